// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/modules/profile/informations/ImageDetailFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.modules.profile.informations

import android.os.Bundle

class ImageDetailFragment {
    companion object {
        fun inBundle(captureId: String, imageIndex: Int): Bundle = throw UnsupportedOperationException("ImageDetailFragment is kept out of the build")
    }
}
