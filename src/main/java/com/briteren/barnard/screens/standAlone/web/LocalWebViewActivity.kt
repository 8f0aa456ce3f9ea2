/*
 * Shows a local page by passing the "fileToShow" extra from the launching Intent on to a
 * LocalWebViewFragment. newIntent sets that extra, onCreate inflates the shared fragment layout,
 * and initViews adds the fragment once. Night mode comes from the injected UserManager.
 */
package com.briteren.barnard.screens.standAlone.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.databinding.ActivityFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LocalWebViewActivity : Hilt_LocalWebViewActivity() {

    companion object {
        fun newIntent(context: Context, fileToShow: String): Intent {
            val intent = Intent(context, LocalWebViewActivity::class.java)
            // This key must match the one read in initViews. The fragment later passes the value
            // unchanged to WebView.loadUrl.
            intent.putExtra("fileToShow", fileToShow)
            return intent
        }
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
        // Adding is skipped when a restored fragment already fills the container. If the extra is
        // missing, it is replaced by an empty string.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container_view) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container_view, LocalWebViewFragment.newInstance(intent.getStringExtra("fileToShow") ?: ""))
            .commit()
    }
}
