/*
 * Gives every screen a shared base: on each resume it applies or removes the night-mode look
 * according to the subclass's isInNightMode, and it offers error sheets, a loading dialog and bar
 * coloring. All displayError overloads end in the String version, which shows a rounded bottom
 * sheet whose button click returns through onClick. progressDialog is kept to at most one instance
 * by showProgressDialog and hideProgressDialog.
 */
package com.briteren.barnard.core.base

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.ui.loader.LoadingDialog
import com.briteren.barnard.utils.views.removeNightMode
import com.briteren.barnard.utils.views.setupNightMode
import com.briteren.core.LogType
import com.briteren.instruments.sdk.models.status.StellinaError

import timber.log.Timber

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity(), RoundedBottomSheetDialogFragment.OnClickListener {

    var progressDialog: LoadingDialog? = null

    override fun onResume() {
        super.onResume()
        Timber.i(LogType.ACTIVITY.log(javaClass.simpleName + " - onResume"))

        // Checked again on every resume, so a change in the subclass's answer while paused takes
        // effect when the screen comes back.
        if (isInNightMode()) {
            setupNightMode()
        } else {
            removeNightMode()
        }
    }

    abstract fun isInNightMode(): Boolean

    fun displayError(errorMessage: String) {
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(getString(R.string.AndroidErrors_unknownErrorTitle))
            .setMessage(errorMessage)
            .setPositiveButton(getString(R.string.ok))
            .create()
            .show(supportFragmentManager, null)
    }

    fun displayError(errorMessageRes: Int) {
        val message = getString(errorMessageRes)
        displayError(message)
    }

    fun displayError(error: Throwable) {
        // StellinaError builds its text from this context; other throwables fall back to a generic
        // subtitle when their message is null.
        if (error is StellinaError) {
            displayError(error.message(this))
        } else {
            val message = error.message ?: getString(R.string.AndroidErrors_unknownErrorSubtitle)
            displayError(message)
        }
    }

    fun showProgressDialog() {
        // Dismisses any earlier dialog first, so no dialog is left showing without a reference.
        hideProgressDialog()
        progressDialog = LoadingDialog(this)
                .also { dialog ->
                    dialog.showLoadingDialog()
                }
    }

    fun hideProgressDialog() {
        progressDialog?.let {
            if (it.isShowing()) {
                it.dismiss()
                Timber.d(LogType.LOADER.log("hideProgressDialog OK"))
            }
        }
        progressDialog = null
    }

    /**
     * A click on the sheet's button only closes the sheet, whatever the value of which.
     */
    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        dialog.dismiss()
    }

    fun setupNightMode() {
        val view: View = window.decorView.findViewById(android.R.id.content)
        // Resolves to the imported View extension, not this member, because the receiver is the
        // content view.
        view.setupNightMode()
        setupStatusBarColor(R.color.status_bar_color_night_mode)
    }

    fun setupStatusBarColor(colorRes: Int) {
        // Without this flag the window does not draw the bar backgrounds, so the colors below
        // would have no effect; both bars get the same color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
        window.navigationBarColor = ContextCompat.getColor(this, colorRes)
    }

    fun removeNightMode() {
        val view: View = window.decorView.findViewById(android.R.id.content)
        view.removeNightMode()
        setupStatusBarColor(R.color.grey_asphalt)
    }
}
