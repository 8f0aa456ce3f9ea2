// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/screens/modules/explore/manual/info/ManualTargetInfoFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.screens.modules.explore.manual.info

import android.os.Bundle

class ManualTargetInfoFragment {
    companion object {
        fun inBundle(manualTargetId: String, withEdit: Boolean): Bundle = throw UnsupportedOperationException("ManualTargetInfoFragment is kept out of the build")
    }
}
