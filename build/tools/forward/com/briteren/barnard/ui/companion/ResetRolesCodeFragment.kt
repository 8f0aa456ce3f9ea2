// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/ui/companion/ResetRolesCodeFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.ui.companion

import android.os.Bundle

class ResetRolesCodeFragment {
    companion object {
        fun inBundle(code: String?): Bundle = throw UnsupportedOperationException("ResetRolesCodeFragment is kept out of the build")
    }
}
