// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/modules/explore/manual/edit/ManualTargetEditFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.modules.explore.manual.edit

import android.os.Bundle
import com.briteren.barnard.data.model.OrionManualTarget

class ManualTargetEditFragment {
    companion object {
        fun inBundle(target: OrionManualTarget?, fromTemplate: Boolean): Bundle = throw UnsupportedOperationException("ManualTargetEditFragment is kept out of the build")
    }
}
