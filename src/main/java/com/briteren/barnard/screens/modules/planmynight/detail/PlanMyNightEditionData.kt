/*
 * Holds the editable fields of one plan (id, name, date, observatory, instrument, filter), all
 * nullable and null until set. It implements Serializable, so a selectedDate value must also be
 * serializable when the object is written.
 */
package com.briteren.barnard.screens.modules.planmynight.detail

import com.briteren.barnard.screens.modules.planmynight.date.PlanMyNightDateViewModel
import java.io.Serializable

class PlanMyNightEditionData : Serializable {
   var planId: String? = null
   var planName: String? = null
   var selectedDate: PlanMyNightDateViewModel.SelectedDateModel? = null
   var observatoryId: String? = null
   var linkedInstrument: String? = null
   var filter: String? = null

   override fun toString(): String {
      return "PlanMyNightEditionData(planId=$planId, planName=$planName, selectedDate=$selectedDate, observatoryId=$observatoryId, linkedInstrument=$linkedInstrument, filter=$filter)"
   }
}
