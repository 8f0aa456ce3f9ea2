// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/main/AccueilFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.main

import android.os.Bundle

class AccueilFragment {
    enum class AccueilPage { spaceCenter, explore, plannedNight, profile }

    companion object {
        fun inBundle(page: AccueilPage): Bundle = throw UnsupportedOperationException("AccueilFragment is kept out of the build")
    }
}
