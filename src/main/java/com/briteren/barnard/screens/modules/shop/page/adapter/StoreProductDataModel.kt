/*
 * Immutable row data for a plain store product, where the description and image URL may be null.
 */
package com.briteren.barnard.screens.modules.shop.page.adapter

import com.briteren.barnard.core.recycler.AbstractDataModel

data class StoreProductDataModel(
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val productUrl: String,
) : AbstractDataModel()
