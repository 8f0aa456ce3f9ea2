// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/information/ObservationInfoFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.information

import android.os.Bundle
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation

class ObservationInfoFragment {
    companion object {
        fun inBundle(objectId: String?, sunModePov: StellinaSunModeOperation.StellinaSunModePov?): Bundle = throw UnsupportedOperationException("ObservationInfoFragment is kept out of the build")
    }
}
