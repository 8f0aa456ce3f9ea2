/*
 * Row data for one carousel image: URI, capture size and stacking count and duration, with name
 * handed to AbstractDataModel.
 */
package com.briteren.barnard.screens.modules.profile.image.adapter

import android.net.Uri

import com.briteren.barnard.core.recycler.AbstractDataModel

data class CarrouselImageDataModel (
    val imageUri: Uri?,
    val height: Int,
    val width: Int,
    val name: String?,
    val stackingDuration: Long,
    val stackingCount: Int?
) : AbstractDataModel(name)
