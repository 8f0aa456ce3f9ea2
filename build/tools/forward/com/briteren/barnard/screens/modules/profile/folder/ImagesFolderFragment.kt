// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/modules/profile/folder/ImagesFolderFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.modules.profile.folder

import android.os.Bundle

class ImagesFolderFragment {
    companion object {
        fun inBundle(objectName: String?): Bundle = throw UnsupportedOperationException("ImagesFolderFragment is kept out of the build")
    }
}
