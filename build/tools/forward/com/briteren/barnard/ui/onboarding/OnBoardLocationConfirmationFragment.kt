// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/ui/onboarding/OnBoardLocationConfirmationFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.ui.onboarding

import android.location.Address
import android.os.Bundle

class OnBoardLocationConfirmationFragment {
    companion object {
        fun inBundle(address: Address, fromCoordinates: Boolean): Bundle = throw UnsupportedOperationException("OnBoardLocationConfirmationFragment is kept out of the build")
    }
}
