package com.briteren.barnard.ui.instrument

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.briteren.barnard.R

/**
 * The two parts of the instrument's storage: the user's folders (browsable) and the system's.
 */
enum class StorageType(@StringRes val resTitle: Int, @DrawableRes val resIcon: Int) {
    User(R.string.instrumentStorage_foldersTitle, R.drawable.ic_folder_gradient),
    System(R.string.instrumentStorage_system, R.drawable.ic_storage),
}
