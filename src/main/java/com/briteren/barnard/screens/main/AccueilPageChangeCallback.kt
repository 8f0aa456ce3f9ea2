/*
 * Logs which home pager page becomes selected.
 */
package com.briteren.barnard.screens.main

import androidx.viewpager2.widget.ViewPager2

import com.briteren.core.LogType

import timber.log.Timber

class AccueilPageChangeCallback: ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The position indexes the enum entries directly, so pager page order must follow the
        // enum's declaration order.
        Timber.i(LogType.FRAGMENTS.log("Open ${AccueilFragment.AccueilPage.entries[position].name}"))
    }
}
