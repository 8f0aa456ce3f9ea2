/*
 * Extension helpers on Context that unwrap Hilt's fragment context wrapper, fire a one-shot
 * vibration through the vibrator service the API level offers, and check whether the default
 * locale is French.
 */
package com.briteren.barnard.utils.context

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import dagger.hilt.android.internal.managers.ViewComponentManager

import java.util.Locale

fun Context.unwrapContext(): Context {
    // Hilt wraps fragment contexts; return the underlying one
    if (this is ViewComponentManager.FragmentContextWrapper) {
        return baseContext!!
    }
    return this
}

@SuppressLint("MissingPermission")
fun Context.vibrate(milliseconds: Long = 20L, amplitude: Int = 55) {
    // From API 31 (S) the default vibrator comes from VibratorManager, while older releases read
    // the deprecated VIBRATOR_SERVICE directly.
    val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude))
}

fun Context.isFrench(): Boolean {
    // Matches only plain French or French-France, so a locale such as fr_CA returns false.
    return Locale.getDefault() == Locale.FRANCE || Locale.getDefault() == Locale.FRENCH
}
