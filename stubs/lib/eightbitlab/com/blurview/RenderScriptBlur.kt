// Stand-in for the BlurView library's RenderScript blur algorithm (not served by any registry here):
// it only names the algorithm handed to BlurView.setupWith.
package eightbitlab.com.blurview

import android.content.Context

class RenderScriptBlur(val context: Context)
