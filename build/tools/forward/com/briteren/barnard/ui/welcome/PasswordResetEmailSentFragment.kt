// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/ui/welcome/PasswordResetEmailSentFragment.kt is kept out; it holds just what files in the build call, and it fails if run.
package com.briteren.barnard.ui.welcome

import android.os.Bundle

class PasswordResetEmailSentFragment {
    companion object {
        fun inBundle(email: String): Bundle = throw UnsupportedOperationException("PasswordResetEmailSentFragment is kept out of the build")
    }
}
