/*
 * Hosts the mosaic tutorial. On first creation it reads a boolean extra set by newIntent and adds
 * either the resumable-observation tutorial fragment or the intro fragment into the fragment
 * container. Night mode follows the injected user manager.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.databinding.ActivityFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MosaicTutorialActivity : Hilt_MosaicTutorialActivity(){
    lateinit var binding : ActivityFragmentBinding

    @Inject
    lateinit var userManager: UserManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This runs only on first creation: after recreation the fragment manager restores the
        // fragment already added, and adding again would stack a second copy. Missing extras
        // become an empty bundle, so the flag reads as false.
        if (savedInstanceState == null) initViews(intent.extras ?: Bundle())
    }

    fun initViews(bundle: Bundle){
        val mosaicFragment =
            if(bundle.getBoolean("goToResumableObservztionTutorial")) ResumableTutorialFragment.newInstance()
            else MosaicTutorialIntroFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragment_container_view,
                mosaicFragment,
            )
            .commit()
    }

    companion object {
        /**
         * The extra key here must match the one read in initViews. If it differs, getBoolean falls
         * back to false and the intro fragment is shown.
         */
        fun newIntent(context: Context, goToResumableObservztionTutorial: Boolean): Intent {
            return Intent(context, MosaicTutorialActivity::class.java).apply {
                putExtra("goToResumableObservztionTutorial", goToResumableObservztionTutorial)
            }
        }
    }

    override fun isInNightMode(): Boolean = userManager.isInNightMode
}
