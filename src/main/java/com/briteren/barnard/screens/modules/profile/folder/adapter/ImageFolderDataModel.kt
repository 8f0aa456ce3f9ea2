/*
 * Holds one folder image's optional URI and creation string as a recycler list item.
 */
package com.briteren.barnard.screens.modules.profile.folder.adapter

import android.net.Uri
import com.briteren.barnard.core.recycler.AbstractDataModel

data class ImageFolderDataModel(
    val imageUri: Uri?,
    val createAt: String?
) : AbstractDataModel()
