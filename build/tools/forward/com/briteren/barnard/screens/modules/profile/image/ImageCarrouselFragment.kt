// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/modules/profile/image/ImageCarrouselFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.modules.profile.image

import android.os.Bundle

class ImageCarrouselFragment {
    companion object {
        fun inBundle(objectName: String?, index: Int): Bundle = throw UnsupportedOperationException("ImageCarrouselFragment is kept out of the build")
    }
}
