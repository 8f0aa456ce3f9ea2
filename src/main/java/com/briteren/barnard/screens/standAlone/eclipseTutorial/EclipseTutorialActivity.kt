/*
 * Hosts the eclipse tutorial. onCreate inflates a shared fragment-container layout, sets it as
 * content, then adds an EclipseTutorialFragment only if the container is empty. userManager is
 * injected by the Hilt-generated base class and decides night mode.
 */
package com.briteren.barnard.screens.standAlone.eclipseTutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.databinding.ActivityFragmentBinding

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EclipseTutorialActivity : Hilt_EclipseTutorialActivity() {

    private lateinit var binding: ActivityFragmentBinding

    @Inject
    lateinit var userManager: UserManager

    companion object {
        fun newIntent(context: Context) = Intent(context, EclipseTutorialActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFragmentBinding.inflate(layoutInflater).also { setContentView(it.root) }

        initViews()
    }

    private fun initViews() {

        // After recreation, the fragment manager restores the existing fragment, so adding only
        // when none is found prevents a duplicate stacked on top.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) == null) {
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.fragment_container_view,
                    EclipseTutorialFragment.newInstance()
                )
                .commit()
        }

    }

    /**
     * Overrides a base-class hook and reads the user's current preference on each call.
     */
    override fun isInNightMode(): Boolean = userManager.isInNightMode

}
