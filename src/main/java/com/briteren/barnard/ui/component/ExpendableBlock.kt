/*
 * Shows a title with a content text that the user expands or collapses by tapping a click zone.
 * Initial title, content, caps and expanded state come from XML attributes. A tap flips isExpended
 * and calls animateToggle, which asks the content view to expand or collapse and rotates the arrow
 * as it goes. When the block starts expanded, init runs animateToggle once.
 */
package com.briteren.barnard.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.briteren.barnard.R
import com.briteren.barnard.databinding.ExpendableBlockBinding

class ExpendableBlock(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    var isExpended = false
    var titleText = ""
    set(value) {
        field = value
        binding.textViewExpendableTitle.text = field
    }
    var contentText = ""
    set(value) {
        field = value
        binding.textViewExpendableContent.text = field
    }
    var allCaps = false
    set(value) {
        field = value
        binding.textViewExpendableContent.isAllCaps = field
        binding.textViewExpendableTitle.isAllCaps = field
    }
    /**
     * The init block's setters write into binding, which works only because binding is declared
     * before it.
     */
    private var binding: ExpendableBlockBinding = ExpendableBlockBinding.inflate(LayoutInflater.from(context))

    init {
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.ExpendableBlock)
        titleText = attrsArray.getString(R.styleable.ExpendableBlock_title_text) ?: ""
        contentText = attrsArray.getString(R.styleable.ExpendableBlock_content_text) ?: ""
        isExpended = attrsArray.getBoolean(R.styleable.ExpendableBlock_is_expended, false)
        allCaps = attrsArray.getBoolean(R.styleable.ExpendableBlock_all_caps, false)
        // The TypedArray is released once every attribute has been read.
        attrsArray.recycle()
        binding.apply {
            textViewExpendableTitle.text = titleText
            textViewExpendableContent.text = contentText
        }

        addView(binding.root)
        binding.expandleBlocClicZone.setOnClickListener {
            isExpended = !isExpended
            animateToggle()
        }
        if(isExpended) {
            animateToggle()
        }
    }

    fun animateToggle() {
        binding.textViewExpendableContent.apply {
            // The arrow's rotation follows the animation progress; progress 0.5 gives 90 degrees.
            onProgressListener = { progress ->
                binding.imageViewExpendableArrow.rotationX = 180 * progress
            }
            expandOrCollapse()
        }
    }

}
