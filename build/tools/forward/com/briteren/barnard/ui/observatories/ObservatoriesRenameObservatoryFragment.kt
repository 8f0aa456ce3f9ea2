// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/ui/observatories/ObservatoriesRenameObservatoryFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.ui.observatories

import android.location.Address
import android.location.Location
import android.os.Bundle

class ObservatoriesRenameObservatoryFragment {
    companion object {
        fun inBundle(address: Address?, location: Location?): Bundle = throw UnsupportedOperationException("ObservatoriesRenameObservatoryFragment is kept out of the build")
    }
}
