package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.core.recycler.AbstractDataModel

/**
 * Concatenate two lists of [AbstractDataModel] together.
 */
internal val mergeDataModels: suspend (List<AbstractDataModel>, List<AbstractDataModel>) -> List<AbstractDataModel> =
        { abstractDataModel, recyclerList -> abstractDataModel + recyclerList }
