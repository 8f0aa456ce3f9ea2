package com.briteren.barnard.data.repository

import android.location.Location
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes the waiting coroutine with the last known location, or fails when none is available. */
internal class LocationCompleteListener(private val continuation: Continuation<Location>): OnCompleteListener<Location> {

    /**
     * Both branches resume the continuation, and a second resume throws, so attach this listener
     * to one task only.
     */
    override fun onComplete(locTask: Task<Location>) =
        when(val location = if (locTask.isSuccessful) locTask.result else null) {
            // A failed task passes on its exception; a null result or a cancelled task becomes a
            // LocationNotAvailable error, since the continuation cannot carry null.
            null -> continuation.resumeWithException(
                locTask.exception
                    ?: LocationRepository.LocalisationError(LocationRepository.LocalisationErrorReason.LocationNotAvailable)
            )
            else -> continuation.resume(location)
        }
}
