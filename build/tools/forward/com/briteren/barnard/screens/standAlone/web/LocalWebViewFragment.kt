// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/standAlone/web/LocalWebViewFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.standAlone.web

import android.os.Bundle

class LocalWebViewFragment {
    companion object {
        fun inBundle(fileToShow: String): Bundle = throw UnsupportedOperationException("LocalWebViewFragment is kept out of the build")
    }
}
