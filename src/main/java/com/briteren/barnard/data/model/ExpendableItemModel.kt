package com.briteren.barnard.data.model

data class ExpendableItemModel(
    val title: String,
    val content: String
) {
    // UI state only; not part of equality or the copy
    var isExpended: Boolean = false
}
