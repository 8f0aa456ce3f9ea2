package com.briteren.barnard.screens.modules.profile.display.adapter

import android.net.Uri

import com.briteren.barnard.core.recycler.AbstractDataModel

/**
 * data model representing an observation folder, which contains metadata about the object,
 * its image, and the number of related pictures
 *
 * @param objectName name of the astronomical object.
 * @param objectTitle display title
 * @param imageUri uri of the main image
 * @param isSync whether the data has been synchronized
 * @param pictureNumber number of pictures in the folder
 */
data class ObservationFolderDataModel(
    val objectName: String?,
    val objectTitle: String?,
    val imageUri: Uri?,
    var isSync: Boolean,
    var pictureNumber: Int = 0,
) : AbstractDataModel(objectName)
