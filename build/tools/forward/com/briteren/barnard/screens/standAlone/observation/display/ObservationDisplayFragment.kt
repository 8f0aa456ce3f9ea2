// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/standAlone/observation/display/ObservationDisplayFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.standAlone.observation.display

import android.os.Bundle

class ObservationDisplayFragment {
    companion object {
        fun inBundle(observationId: String?, storeId: String?): Bundle = throw UnsupportedOperationException("ObservationDisplayFragment is kept out of the build")
    }
}
