package com.briteren.barnard.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that hands the final text of a search field to onTextChanged, with the field.
 */
abstract class SearchTextChangedListener<T>(private val target: T) : TextWatcher {

    abstract fun onTextChanged(target: T, s: Editable?)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onTextChanged(target, s)
    }
}
