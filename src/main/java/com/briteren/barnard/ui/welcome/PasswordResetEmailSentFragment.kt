/*
 * Shows the confirmation screen after a password reset email is sent. The caller builds the
 * arguments with inBundle, and onCreateView reads the address back under the same "email" key. It
 * formats the address into the explanation string and splits that text and the contact-support
 * label into paragraphs with StringUtils.parseBasicMarkdown. Each paragraph is colored by its
 * emphasis value and appended in list order. The OK button pops the back stack, and the support
 * button opens an email chooser.
 */
package com.briteren.barnard.ui.welcome

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentPasswordResetSentBinding
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import com.briteren.barnard.utils.StringUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PasswordResetEmailSentFragment : Hilt_PasswordResetEmailSentFragment() {

    private lateinit var passwordResetSentBinding: FragmentPasswordResetSentBinding
    private val loginViewModel: LoginViewModel by viewModels()

    companion object {
        // Packs the address under the "email" key that onCreateView reads, so both sides must use
        // the same key.
        fun inBundle(email: String): Bundle {
            val bundle = Bundle()
            bundle.putString("email", email)
            return bundle
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        passwordResetSentBinding = FragmentPasswordResetSentBinding.inflate(inflater, container, false)

        // This is null when the fragment was created without inBundle's arguments, and the value
        // is passed to the format string unchanged.
        val email = arguments?.getString("email")

        val resultText = getString(R.string.resetPassword_successExplanation, email)
        val paragraphs = StringUtils.parseBasicMarkdown(resultText)
        val stringBuilder = SpannableStringBuilder()
        paragraphs.forEach { paragraph ->
            val spannable = SpannableString(paragraph.string)
            // Emphasis 0 gets the secondary title color, and any other value, such as 1 or 2, gets
            // the rare color, so every paragraph is colored.
            when (paragraph.emphasis) {
                0 -> {
                    spannable.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(
                                R.color.text_secondary_title
                            )
                        ), 0, paragraph.string.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                else -> {
                    spannable.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(
                                R.color.text_rare
                            )
                        ), 0, paragraph.string.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            // Appending keeps each paragraph's span, and the paragraphs sit back to back with no
            // separator added here.
            stringBuilder.append(spannable)
        }

        val contactSupportText = getString(R.string.resetPassword_contactSupport)
        val contactSupportParagraphs = StringUtils.parseBasicMarkdown(contactSupportText)
        val contactSupportStringBuilder = SpannableStringBuilder()
        contactSupportParagraphs.forEach { paragraph ->
            val spannable = SpannableString(paragraph.string)
            // Uses the same coloring rule as the explanation text above.
            when (paragraph.emphasis) {
                0 -> {
                    spannable.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(
                                R.color.text_secondary_title
                            )
                        ), 0, paragraph.string.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
                else -> {
                    spannable.setSpan(
                        ForegroundColorSpan(
                            resources.getColor(
                                R.color.text_rare
                            )
                        ), 0, paragraph.string.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            }
            contactSupportStringBuilder.append(spannable)
        }
        // Setting a spannable keeps the per-paragraph colors on the button label.
        passwordResetSentBinding.buttonPasswordResetContactSupport.setText(contactSupportStringBuilder)

        passwordResetSentBinding.textViewResetPasswordSentExplanation.setText(stringBuilder)

        passwordResetSentBinding.buttonPasswordResetEmailSentOk.setOnClickListener {
            // Returns to the splash screen destination, leaving this screen behind; signed in, the
            // reset form was opened from edit profile, which shows again.
            val fromEditProfile = parentFragmentManager.findFragmentByTag(FragmentDestinationKey.editProfileFragment.name) != null
            // Looks in the parent fragment manager for a fragment tagged with the edit profile
            // destination name. When one is present, the pop targets edit profile; otherwise it
            // targets the splash screen.
            popBackStack(if (fromEditProfile) FragmentDestinationKey.editProfileFragment else FragmentDestinationKey.splashScreenFragment)
        }

        passwordResetSentBinding.buttonPasswordResetContactSupport.setOnClickListener {
            // ACTION_SENDTO with a bare mailto URI limits handlers to email apps, and the
            // recipient goes in EXTRA_EMAIL.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:")
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            // The chooser lets the user pick an email app and is titled with the contact-support
            // help string.
            startActivity(Intent.createChooser(intent, getString(R.string.help_contactSupport)))
        }

        return passwordResetSentBinding.root
    }
}
