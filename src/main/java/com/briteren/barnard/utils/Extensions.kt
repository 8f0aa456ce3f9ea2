/*
 * Gathers independent extension helpers that share no state: visibility toggles and keyboard
 * hiding for views, a single-use LiveData observer, and a suspend function that turns an
 * instrument sky position into a horizontal coordinate for an observatory at a given time.
 */
package com.briteren.barnard.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition
import com.briteren.kaa.AAPlus
import com.briteren.utils.convertToJulianDate
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// region Generic extensions
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // INVISIBLE keeps the view's layout space, unlike remove(), which uses GONE.
    visibility = View.INVISIBLE
}

fun View.remove() {
    visibility = View.GONE
}

fun View.hideKeyboard(): Boolean {
    return try {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Returns the input manager's own result; a RuntimeException from the service lookup, the
        // cast or the call yields false instead.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    } catch (ignored: RuntimeException) {
        false
    }
}

/**
 * Observes only the first change, then removes the observer
 */
fun <T> MutableLiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // Removing this wrapper, not the caller's observer, detaches it after the first
            // delivered value, which may be one already held when observing starts.
            removeObserver(this)
        }
    })
}
// endregion

// region Instrument extensions
suspend fun StellinaSkyPosition.calculateHorizontalCoordinate(calendar: Calendar, observatory: OrionObservatory): Double {
    // Runs on Dispatchers.Default and returns element 1 of the array that
    // AAPlus.equatorial2Horizontal returns.
    return withContext(Dispatchers.Default) {
        AAPlus.equatorial2Horizontal(
            calendar.convertToJulianDate(),
            ra ?: 0.0, // ra and de default to 0.0 when missing
            de ?: 0.0,
            observatory.latitude,
            observatory.longitude,
            true
        )[1]
    }
}
// endregion
