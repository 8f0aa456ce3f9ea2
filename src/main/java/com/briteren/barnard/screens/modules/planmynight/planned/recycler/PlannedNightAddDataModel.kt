/*
 * A stateless singleton item that the adapter gives the add view type, since it is not a
 * PlannedNightDataModel.
 */
package com.briteren.barnard.screens.modules.planmynight.planned.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel

object PlannedNightAddDataModel : AbstractDataModel()
