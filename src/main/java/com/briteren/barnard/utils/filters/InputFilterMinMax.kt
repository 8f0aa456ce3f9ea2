package com.briteren.barnard.utils.filters

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit of a numeric field only when the text it would leave is a whole number from
 * min to max; an emptied field is accepted too.
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        val value = result.toIntOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
