/*
 * Finds the device's position from the newest last known fix among the enabled providers, with no
 * request for a fresh fix. lastLocation builds an already completed Task: it fails when location
 * is switched off or permission is missing, and otherwise holds the newest fix or null.
 * getLastLocation turns that task into an RxJava Single, mapping a null result to
 * LocationNotAvailable, and getLastLocationV2 exposes it as a suspend call.
 */
package com.briteren.barnard.data.repository

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.suspendCoroutine

/**
 * The device's position from Android's location service: the freshest last known fix among its providers.
 */
@Singleton
class LocationRepository @Inject constructor(private val context: Context) {

    /**
     * The exception message is the reason's name, for example "PermissionDenied".
     */
    class LocalisationError(val reason: LocalisationErrorReason) : Exception(reason.name)

    enum class LocalisationErrorReason {
        LocationDisabled,
        PermissionDenied,
        LocationNotAvailable
    }

    /**
     * Reports whether location is switched on system-wide, whatever the app's permission.
     */
    fun isLocationEnabled(context: Context): Boolean =
        LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    /** Fails with a [LocalisationError] when location is off, not permitted or not known yet. */
    suspend fun getLastLocationV2(): Location {
        val task = lastLocation()
        // The task is already complete when lastLocation returns, so a failure is thrown here
        // before any suspension.
        task.exception?.let { throw it }
        // The executor runs the listener inline on whichever thread completes it.
        return suspendCoroutine { continuation -> task.addOnCompleteListener({ it.run() }, LocationCompleteListener(continuation)) }
    }

    /**
     * Each subscription queries the providers again, and exactly one of onError or onSuccess is
     * emitted per subscription.
     */
    fun getLastLocation(): Single<Location> = Single.create { emitter ->
        lastLocation().addOnCompleteListener({ it.run() }) { task ->
            task.exception?.let { emitter.onError(it) }
                ?: task.result?.let { emitter.onSuccess(it) }
                ?: emitter.onError(LocalisationError(LocalisationErrorReason.LocationNotAvailable))
        }
    }

    /**
     * The missing permission is handled by catching the SecurityException below instead of
     * checking it beforehand.
     */
    @SuppressLint("MissingPermission")
    private fun lastLocation(): Task<Location> {
        val source = TaskCompletionSource<Location>()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        when {
            // This check comes first, so a disabled location service reports LocationDisabled even
            // when permission is also missing.
            !isLocationEnabled(context) -> source.setException(LocalisationError(LocalisationErrorReason.LocationDisabled))
            else -> try {
                // null when no provider has a fix yet; the listener turns it into LocationNotAvailable
                source.setResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
            } catch (e: SecurityException) {
                // Any SecurityException, for example from getLastKnownLocation without permission,
                // is reported as PermissionDenied.
                source.setException(LocalisationError(LocalisationErrorReason.PermissionDenied))
            }
        }
        return source.task
    }
}
