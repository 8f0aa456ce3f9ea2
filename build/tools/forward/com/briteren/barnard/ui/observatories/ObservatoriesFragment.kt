// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/ui/observatories/ObservatoriesFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.ui.observatories

import android.os.Bundle

class ObservatoriesFragment {
    companion object {
        fun inBundle(selectionMode: Boolean): Bundle = throw UnsupportedOperationException("ObservatoriesFragment is kept out of the build")
    }
}
