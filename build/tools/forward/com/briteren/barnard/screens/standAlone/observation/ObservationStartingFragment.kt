// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/standAlone/observation/ObservationStartingFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.standAlone.observation

import android.os.Bundle

class ObservationStartingFragment {
    companion object {
        fun inBundle(observationId: String?, storeId: String?): Bundle = throw UnsupportedOperationException("ObservationStartingFragment is kept out of the build")
    }
}
