// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/standAlone/mosaic/field/MosaicFieldFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.standAlone.mosaic.field

import android.os.Bundle

class MosaicFieldFragment {
    companion object {
        fun inBundle(catalogObjectId: String?, manualObjectId: String?): Bundle = throw UnsupportedOperationException("MosaicFieldFragment is kept out of the build")
    }
}
