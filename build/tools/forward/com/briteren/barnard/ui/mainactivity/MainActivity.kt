// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/ui/mainactivity/MainActivity.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.ui.mainactivity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briteren.barnard.ui.navigation.FragmentDestinationKey

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?): Unit =
        throw UnsupportedOperationException("MainActivity is kept out of the build")

    fun popBackStackSafe(fragmentDestinationKey: FragmentDestinationKey, bundle: Bundle? = null): Unit =
        throw UnsupportedOperationException("MainActivity is kept out of the build")
}
