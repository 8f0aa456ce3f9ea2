/*
 * Wraps AlertDialog.Builder in two helpers: one with confirm and cancel buttons that call separate
 * callbacks, and one with a single acknowledge button. Button labels default to string resources
 * resolved through the given context.
 */
package com.briteren.barnard.ui.utils

import android.content.Context

import androidx.appcompat.app.AlertDialog

import com.briteren.barnard.R

fun yesNoPopup(
    context: Context,
    title: String = "",
    message: String = "",
    yesBtn: String = context.getString(R.string.ok),
    noBtn: String = context.getString(R.string.cancel),
    onDismiss: () -> Unit,  // Callback event when "no" is pressed
    onConfirm: () -> Unit   // Callback event when "yes" is pressed
) {
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
    builder.setMessage(message)
        .setPositiveButton(yesBtn) { _, _ ->
            onConfirm()
        }
        .setNegativeButton(noBtn) { _, _ ->
            onDismiss()
        }
    // Closing the dialog with the back button or an outside tap cancels it instead of clicking a
    // button, so neither callback runs.
    builder.show()
}

fun MessagePopup(
    context: Context,
    title: String = "",
    message: String = "",
    yesBtn: String = context.getString(R.string.ok),
    onConfirm: () -> Unit = {},
) {
    val builder = AlertDialog.Builder(context)
        .setTitle(title)
    builder.setMessage(message)
        .setPositiveButton(yesBtn) { _, _ ->
            onConfirm()
        }
    builder.show()
}
