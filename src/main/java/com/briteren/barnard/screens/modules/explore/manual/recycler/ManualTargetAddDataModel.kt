/*
 * Single shared marker item that makes the adapter show its add card.
 */
package com.briteren.barnard.screens.modules.explore.manual.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel

object ManualTargetAddDataModel: AbstractDataModel()
