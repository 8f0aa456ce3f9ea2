package com.briteren.barnard.screens.modules.profile.display.adapter

import android.net.Uri

import com.briteren.barnard.core.recycler.AbstractDataModel

/**
 * represents an observation image data model,
 * this data model contains metadata related to a specific observation, including
 * the object name, title, image URI, sync status, and creation date
 *
 * @param objectName the name of the observed object
 * @param objectTitle the title associated with the object
 * @param imageUri the URI of the image related to the observation
 * @param isSync indicates if the data model has been synced
 * @param createAt timestamp representing when the observation was created
 */
data class ObservationImageDataModel(
    val objectName: String?,
    val objectTitle: String?,
    val imageUri: Uri?,
    var isSync: Boolean,
    val createAt: String,
) : AbstractDataModel(objectName)
