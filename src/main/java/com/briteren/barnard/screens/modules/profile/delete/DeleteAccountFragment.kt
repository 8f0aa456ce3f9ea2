/*
 * Shows the account-deletion screen. It has a back toolbar, an explanation whose address can be
 * tapped, and cancel and confirm buttons. Confirm opens a bottom sheet tagged with
 * DELETE_DRAWER_TAG. When the user presses a button in that sheet, the press comes back through
 * onClick, which asks the view model to delete the account. The view model's deleteViewState then
 * restarts MainActivity, while isLoading shows or hides the progress dialog.
 */
package com.briteren.barnard.screens.modules.profile.delete

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.briteren.barnard.R
import com.briteren.barnard.core.base.BaseFragment
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.databinding.FragmentDeleteAccountBinding
import com.briteren.barnard.ui.mainactivity.MainActivity
import com.briteren.barnard.ui.toolbar.ToolbarType
import com.briteren.barnard.utils.observe
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteAccountFragment : BaseFragment() {

    companion object {
        /**
         * This tag is used both to show the confirmation sheet and to recognise it in onClick, so
         * the two uses must match.
         */
        private const val DELETE_DRAWER_TAG = "DRAWER_DELETE_ACCOUNT"
    }

    val viewModel: DeleteAccountViewModel by viewModels()

    /**
     * Casts the base class's _binding, so it only works after onCreateView has assigned it.
     */
    val binding: FragmentDeleteAccountBinding
        get() = _binding as FragmentDeleteAccountBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        setupZAxisAnimation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindViewModel()
    }

    private fun initViews() {
        binding.deleteAccountToolbar.build(
            activity = requireActivity(),
            title = getString(R.string.deleteAccount_title),
            type = ToolbarType.BACK
        )
        binding.deleteAccountCancelButton.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.deleteAccountConfirmButton.setOnClickListener {
            showDeleteConfirmDrawer()
        }
        setClickableEmail(getString(R.string.deleteAccount_explanation))
    }

    private fun bindViewModel() {
        // Any value emitted here restarts MainActivity, whatever the value contains.
        viewModel.deleteViewState.observe(viewLifecycleOwner) {
            val intent = Intent(requireActivity(), MainActivity::class.java)
            // CLEAR_TOP together with NEW_TASK removes the activities above an existing
            // MainActivity instead of stacking a new instance on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it is BaseViewModel.LoadingViewState.Show) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
    }

    fun setClickableEmail(content: String) {
        val email = "dpo@company.example"
        val ss = SpannableString(content)
        // The explanation text is expected to contain the address. The span starts at the
        // address's first occurrence and covers its length.
        val startIndex = content.indexOf(email)
        val clickableSpan: ClickableSpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                openEmail()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour applied by the parent call but removes the underline.
                ds.isUnderlineText = false
            }
        }
        ss.setSpan(clickableSpan, startIndex, startIndex + email.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        with(binding.deleteAccountContent) {
            text = ss
            // Without LinkMovementMethod, the TextView would not pass taps on to the
            // ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            // Hides the background highlight that would otherwise flash over the link when it is
            // tapped.
            highlightColor = Color.TRANSPARENT
        }
    }

    override fun onClick(dialog: BottomSheetDialogFragment, which: Int) {
        // The base handling runs first. The sheet's tag then decides which dialog produced this
        // result, and any tag not listed is ignored.
        super.onClick(dialog, which)
        when (dialog.tag) {
            DELETE_DRAWER_TAG -> {
                // The negative button of the confirmation drawer is the "delete" action
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    viewModel.deleteAccount()
                }
            }
        }
    }

    fun showDeleteConfirmDrawer() {
        // Delete is placed on the negative button and cancel on the positive one, which is why
        // onClick checks BUTTON_NEGATIVE. Showing the sheet on childFragmentManager with
        // DELETE_DRAWER_TAG lets onClick recognise it.
        RoundedBottomSheetDialogFragment.Builder()
            .setTitle(getString(R.string.deleteAccount_confirmationAlert_title))
            .setMessage(getString(R.string.deleteAccount_confirmationAlert_message))
            .setIcon(R.drawable.ic_error)
            .setButtons(RoundedBottomSheetDialogFragment.BUTTONS_SIDE_BY_SIDE)
            .setNegativeButton(getString(R.string.delete))
            .setPositiveButton(getString(R.string.cancel))
            .create()
            .show(childFragmentManager, DELETE_DRAWER_TAG)
    }

    fun openEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The bare mailto: URI limits the chooser to email apps, and the recipient is passed
            // separately through EXTRA_EMAIL as a one-element array.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, arrayOf("dpo@company.example"))
        }
        // Wrapping the intent in a chooser lets the user pick an email app each time rather than
        // opening a default one directly.
        startActivity(Intent.createChooser(intent, getString((R.string.help_contactSupport))))
    }
}
