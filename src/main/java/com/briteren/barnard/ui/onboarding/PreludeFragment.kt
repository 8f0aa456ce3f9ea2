/*
 * Opening onboarding screen: it joins two string resources into one text view with a blank line
 * between them. Its begin button then navigates, through the base class, to the location selection
 * destination.
 */
package com.briteren.barnard.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.databinding.FragmentOnboardingPreludeBinding
import com.briteren.barnard.ui.navigation.AbsNavigationFragment
import com.briteren.barnard.ui.navigation.FragmentDestinationKey

class PreludeFragment : AbsNavigationFragment() {

    lateinit var preludeBinding: FragmentOnboardingPreludeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        preludeBinding = FragmentOnboardingPreludeBinding.inflate(inflater, container, false)

        // The two newlines give one empty line between the paragraphs. The strings are read again
        // each time the view is created.
        preludeBinding.textViewOnboardingPreludeText1.text =
            "${getString(R.string.onboarding_prelude_text1)}\n\n" +
            getString(R.string.onboarding_prelude_text2)

        return preludeBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is set here, after onCreateView has assigned the lateinit binding. Reading
        // the binding before that assignment would throw UninitializedPropertyAccessException.
        preludeBinding.buttonOnboardingPreludeBegin.setOnClickListener {
            navigate(FragmentDestinationKey.onBoardLocationSelectionFragment)
        }
    }
}
