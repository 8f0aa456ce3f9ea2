// Stand-in for the BlurView library's view (not served by any registry here): a plain FrameLayout that
// keeps its blur set-up (root view, algorithm, radius) and draws its children without blurring what lies
// beneath it.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var blurRoot: ViewGroup? = null
        private set
    var blurAlgorithm: RenderScriptBlur? = null
        private set
    var blurRadius = 16f
        private set

    fun setupWith(rootView: ViewGroup, algorithm: RenderScriptBlur): BlurView {
        blurRoot = rootView
        blurAlgorithm = algorithm
        return this
    }

    fun setBlurRadius(radius: Float): BlurView {
        blurRadius = radius
        return this
    }
}
