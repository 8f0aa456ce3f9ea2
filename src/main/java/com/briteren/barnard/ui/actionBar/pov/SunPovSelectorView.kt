/*
 * A panel that lets the user swipe or tap through every StellinaSunModePov in a ViewPager2 and
 * reports choices to a PovOnChangeListener. Paging drives selection: each page change moves the
 * adapter's selected flag, updates currentPage and calls onPovChange. Tapping an item only scrolls
 * the pager to it. Both the close button and lastSunPov's setter report a pov through
 * onCloseButtonClicked. show and hide slide and fade the panel in and out.
 */
package com.briteren.barnard.ui.actionBar.pov

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.briteren.barnard.R
import com.briteren.barnard.databinding.UiSunPovSelectorBinding
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation.StellinaSunModePov

import kotlin.math.abs

class SunPovSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    SunPOVAdapter.ClickListener {

    private val binding: UiSunPovSelectorBinding

    private val adapter = SunPOVAdapter(this)
    /**
     * Page indexes match adapter positions, since the adapter items are built from this list in
     * the same order.
     */
    private val items = StellinaSunModePov.values().toList()
    /**
     * Must be updated only after setSelected, so the row at the previous page can still be
     * cleared.
     */
    var currentPage = 0

    var listener: PovOnChangeListener? = null
    var lastSunPov: StellinaSunModePov? = null
        set(value) {
            field = value
            value?.let { listener?.onCloseButtonClicked(value) }
        }

    interface PovOnChangeListener {
        fun onPovChange(sunModePov: StellinaSunModePov)
        fun onCloseButtonClicked(sunModePov: StellinaSunModePov)
    }

    init {
        binding = UiSunPovSelectorBinding.inflate(LayoutInflater.from(context), this)

        // Starts pushed down and transparent until show() animates it in.
        y = 300f
        alpha = 0f
        orientation = VERTICAL

        binding.sunPovSelectorCloseButton.setOnClickListener {
            listener?.onCloseButtonClicked(items[currentPage])
        }

        binding.sunPovSelectorRecycler.apply {
            adapter = this@SunPovSelectorView.adapter
            // Keeps up to five pages on each side laid out, so the neighbours peeking beside the
            // current page are already drawn.
            offscreenPageLimit = 5
            val nextItemVisibleOffset =
                resources.getDimension(R.dimen.viewpager_next_item_visible) +
                        resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin)

            // position is the page's offset from the centre, in pages. Pulling each page back by
            // the per-page offset lets its neighbours show at the edges. For example, a page at 1
            // scales to 0.75, and one at 0.5 scales to 0.875.
            setPageTransformer { page, position ->
                page.translationX = -nextItemVisibleOffset * (position)
                page.scaleY = 1f - (0.25f * abs(position))
                page.scaleX = 1f - (0.25f * abs(position))
                page.alpha = 0.25f + (1 - abs(position))
            }
        }

        adapter.items = items.map { SunPOVObjectDataModel(it) }
        // indexOf returns -1 when lastSunPov is null or not in the list, which falls back to the
        // first page.
        val index = items.indexOf(lastSunPov)
        binding.sunPovSelectorRecycler.setCurrentItem(if (index >= 0) index else 0, true)

        // Registered after the initial setCurrentItem. onPageSelected clears the row at the old
        // currentPage, marks the new one, then notifies the listener.
        binding.sunPovSelectorRecycler.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                adapter.setSelected(currentPage, position)
                currentPage = position
                listener?.onPovChange(items[currentPage])
            }
        })
    }

    /**
     * Tapping a row scrolls to it. Selection and onPovChange then follow from onPageSelected.
     */
    override fun onItemClicked(position: Int) {
        binding.sunPovSelectorRecycler.setCurrentItem(position, true)
    }

    fun show() {
        // visibility is set to VISIBLE when the animation starts, so the fade-in can be seen.
        animate()
            .translationY(0f)
            .alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = VISIBLE
                }
            })
            .start()
    }

    fun hide() {
        // visibility becomes GONE only at the end, after the slide-out and fade have run.
        animate()
            .translationY(300f)
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                }
            })
            .start()
    }
}
