/*
 * Wraps the row models that one outer row shows as a nested list.
 */
package com.briteren.barnard.screens.modules.planmynight.detail.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel

data class PlanMyNightDetailListDataModel(val objectList: List<AbstractDataModel>) : AbstractDataModel()
