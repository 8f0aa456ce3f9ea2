/*
 * Describes the header row of a plan detail list: plan identity, observatory, the instrument and
 * filter the plan expects, date and time window, object count, observe-button state and warnings.
 * The header view holder reads it to fill and color its views. The adapter changes its button
 * fields in place.
 */
package com.briteren.barnard.screens.modules.planmynight.detail.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.screens.instrument.InstrumentPlanMyNightButtonModule
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightDataModel
import com.briteren.instruments.sdk.models.status.InstrumentFilter

class PlanMyNightDetailHeaderDataModel(
   val id: String,
   val name: String?,
   val observatoryId: String,
   val observatoryName: String?,

   val linkedInstrument: String?,
   val filter: InstrumentFilter?,

   val date: String,
   val startTime: String?,
   val endTime: String?,
   val totalObject: Int,
   var buttonText: String?,
   var isEnabled: Boolean,
   var instrumentState: InstrumentPlanMyNightButtonModule.PlanButtonStatus,
   val warnings: List<PlannedNightDataModel.WarningType>,
   val canStartAnyway: Boolean
) : AbstractDataModel(id) {

   /**
    * The connected instrument and installed filter both start null and change only through
    * setConnectedInstrument. They are left out of equals, hashCode and toString, so two models
    * that differ only in them compare equal.
    */
   var connectedInstrument: String? = null
      private set
   var installedFilter: InstrumentFilter? = null
      private set

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PlanMyNightDetailHeaderDataModel) return false

      if (id != other.id) return false
      if (name != other.name) return false
      if (observatoryId != other.observatoryId) return false
      if (observatoryName != other.observatoryName) return false
      if (linkedInstrument != other.linkedInstrument) return false
      // filter is compared by reference, while the other fields use equals.
      if (filter !== other.filter) return false
      if (date != other.date) return false
      if (startTime != other.startTime) return false
      if (endTime != other.endTime) return false
      if (totalObject != other.totalObject) return false
      if (buttonText != other.buttonText) return false
      if (isEnabled != other.isEnabled) return false
      if (instrumentState != other.instrumentState) return false
      if (warnings != other.warnings) return false
      if (canStartAnyway != other.canStartAnyway) return false

      return true
   }

   /**
    * Folds the same fifteen fields that equals checks. Each step multiplies by 31 and adds the
    * field's hash, with null counting as 0, so equal models get equal hashes.
    */
   override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (name?.hashCode() ?: 0)
      result = 31 * result + observatoryId.hashCode()
      result = 31 * result + (observatoryName?.hashCode() ?: 0)
      result = 31 * result + (linkedInstrument?.hashCode() ?: 0)
      result = 31 * result + (filter?.hashCode() ?: 0)
      result = 31 * result + date.hashCode()
      result = 31 * result + (startTime?.hashCode() ?: 0)
      result = 31 * result + (endTime?.hashCode() ?: 0)
      result = 31 * result + totalObject.hashCode()
      result = 31 * result + (buttonText?.hashCode() ?: 0)
      result = 31 * result + isEnabled.hashCode()
      result = 31 * result + instrumentState.hashCode()
      result = 31 * result + warnings.hashCode()
      result = 31 * result + canStartAnyway.hashCode()
      return result
   }

   override fun toString(): String {
      return "PlanMyNightDetailHeaderDataModel(id=$id, name=$name, observatoryId=$observatoryId, observatoryName=$observatoryName, linkedInstrument=$linkedInstrument, filter=$filter, date=$date, startTime=$startTime, endTime=$endTime, totalObject=$totalObject, buttonText=$buttonText, isEnabled=$isEnabled, instrumentState=$instrumentState, warnings=$warnings, canStartAnyway=$canStartAnyway)"
   }

   /**
    * Sets both values together. The header view holder colors the instrument and filter text by
    * comparing them with linkedInstrument and filter.
    */
   fun setConnectedInstrument(instrument: String?, filter: InstrumentFilter?) {
      connectedInstrument = instrument
      installedFilter = filter
   }
}
