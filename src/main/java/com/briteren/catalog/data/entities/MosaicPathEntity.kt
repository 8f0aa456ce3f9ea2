/*
 * Pairs a catalog object id string with its list of path entries.
 */
package com.briteren.catalog.data.entities

import com.briteren.catalog.data.entities.subs.MosaicDatabasePath

data class MosaicPathEntity(
    var id: Long?=null,
    val catalogObjectId: String,
    val path:List<MosaicDatabasePath>
)
