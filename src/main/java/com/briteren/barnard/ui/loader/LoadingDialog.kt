/*
 * Shows a non-cancelable AlertDialog around one binding that is inflated once and reused each time
 * the dialog is shown. Every show closes the previous dialog and builds a new one.
 */
package com.briteren.barnard.ui.loader

import com.briteren.barnard.R

class LoadingDialog(private val activity: android.app.Activity) {
    private val binding: com.briteren.barnard.databinding.DialogLoadingBinding =
        com.briteren.barnard.databinding.DialogLoadingBinding.inflate(activity.layoutInflater)
    
    private var alertDialog: androidx.appcompat.app.AlertDialog? = null
    
    public fun showLoadingDialog(): kotlin.Unit {
        // A view can have only one parent, so the reused root must be detached from the previous
        // dialog before setView attaches it again.
        if (binding.root.parent != null) {
            (binding.root.parent as android.view.ViewGroup).removeView(binding.root)
        }
        alertDialog?.dismiss()
        val builder = androidx.appcompat.app.AlertDialog.Builder(activity, R.style.ThemeOverlay_AlertDialog)
        // Back and outside taps cannot close the dialog. Only dismiss() does; a previous dialog
        // is closed before a new one is created.
        builder.setCancelable(false)
        builder.setView(binding.root)
        binding.loadingDialogBackground.visibility = android.view.View.VISIBLE
        alertDialog = builder.create()
        alertDialog?.show()
    }
    
    public fun isShowing(): kotlin.Boolean {
        // False if showLoadingDialog has never been called.
        return alertDialog?.isShowing ?: false
    }
    
    public fun dismiss(): kotlin.Unit {
        alertDialog?.dismiss()
    }
}
