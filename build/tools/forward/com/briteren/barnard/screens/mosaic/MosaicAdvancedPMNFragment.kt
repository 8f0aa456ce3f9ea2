// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/mosaic/MosaicAdvancedPMNFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.mosaic

import android.os.Bundle
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel

class MosaicAdvancedPMNFragment {
    companion object {
        fun inBundle(objectDataModel: PlanMyNightDataModel, instrument: String, storedCaptureAmount: Int): Bundle = throw UnsupportedOperationException("MosaicAdvancedPMNFragment is kept out of the build")
    }
}
