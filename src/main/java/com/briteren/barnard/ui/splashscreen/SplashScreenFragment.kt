/*
 * Shows a splash screen with a login button and a register button, each of which calls the
 * inherited navigate with its own destination key. onCreateView obtains the view model and
 * inflates the binding, and onViewCreated then sets the click listeners, so the binding must exist
 * before the listeners are set.
 */
package com.briteren.barnard.ui.splashscreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.briteren.barnard.databinding.FragmentSplashscreenBinding
import com.briteren.barnard.ui.navigation.FragmentDestinationKey
import dagger.hilt.android.AndroidEntryPoint

/**
 * Suppresses the lint warning about custom splash screen implementations.
 */
@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashScreenFragment : Hilt_SplashScreenFragment() {
    private lateinit var viewModel: SplashScreenViewModel
    private lateinit var splashBinding: FragmentSplashscreenBinding

    override fun needClearAfter(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[SplashScreenViewModel::class.java]
        // attachToRoot is false because the fragment machinery adds the returned root view to the
        // container itself.
        splashBinding = FragmentSplashscreenBinding.inflate(inflater, container, false)
        return splashBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        splashBinding.splashButtonLogin.setOnClickListener {
            navigate(FragmentDestinationKey.navigation_login)
        }

        splashBinding.splashButtonRegister.setOnClickListener {
            navigate(FragmentDestinationKey.registerFragment)
        }
    }
}
