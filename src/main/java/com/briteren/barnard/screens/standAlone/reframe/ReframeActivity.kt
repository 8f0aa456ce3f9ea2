/*
 * Hosts a single ReframeFragment in the shared fragment container, with night mode taken from the
 * injected UserManager. onCreate inflates the layout first and then calls initViews, which adds
 * the fragment only when the container is still empty.
 */
package com.briteren.barnard.screens.standAlone.reframe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.databinding.ActivityFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReframeActivity : Hilt_ReframeActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, ReframeActivity::class.java)
    }

    lateinit var binding: ActivityFragmentBinding
    @Inject
    lateinit var userManager: UserManager

    override fun isInNightMode(): Boolean {
        return userManager.isInNightMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initViews()
    }

    private fun initViews() {
        // After a configuration change the fragment manager restores the existing fragment, so
        // adding another here would stack a second copy in the container.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container_view, ReframeFragment.newInstance())
            .commit()
    }
}
