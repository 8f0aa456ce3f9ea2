/*
 * Ranks list items against a search string. invoke turns each PlanMyNightDataModel into a
 * SearchableModel, computeWeight scores each one, and the results are sorted by score and
 * unwrapped back to the original items. Scoring checks the id first, then the localized names,
 * then the English and French names, and last a position-by-position character match on the id.
 */
package com.briteren.barnard.domain.usecase

import javax.inject.Inject

import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import java.util.Locale

class SearchCatalogObjectUseCase @Inject constructor() {
    /**
     * model keeps the original list item so invoke can return it after sorting.
     */
    data class SearchableModel(
        val model: Any,
        val id: String,
        val localName: String?,
        val localTitle: String?,
        val nameFr: String?,
        val nameEn: String?
    )

    data class SearchWeight(
        val data: SearchableModel,
        val weight: Int
    )
    
    /**
     * Items that are not PlanMyNightDataModel are dropped from the result. Items that score zero
     * stay in it, so a search reorders the list rather than filtering it.
     */
    operator fun <T: Any> invoke(data: List<T>, search: String?): List<T> {
        if (search.isNullOrBlank()) return data
        
        // Highest weight first; equal weights ordered by ascending id
        return computeWeight(convertToSearchableModel(data), search).sortedWith(compareBy<SearchWeight> { it.weight }.thenByDescending { it.data.id }).reversed().map { it.data.model as T }
    }
    
    fun convertToSearchableModel(data: List<Any?>): List<SearchableModel> {
        return data.mapNotNull {
            when (it) {
                is PlanMyNightDataModel -> {
                    convertPlanMyNightDataModel(it)
                }
                
                else -> null
            }
        }
    }
    
    /**
     * Manual targets and stored captures copy one name into all four name fields, so any of the
     * name checks can match them.
     */
    fun convertPlanMyNightDataModel(data: PlanMyNightDataModel): SearchableModel {
        return when (val dataModel = data.model) {
            is PlanMyNightDataModel.AnyTargetObject.CatalogObject -> SearchableModel(data, dataModel.catalogObject.id, dataModel.catalogObject.getLocaleName(), dataModel.catalogObject.getLocaleTitle(), dataModel.catalogObject.nameFr, dataModel.catalogObject.nameEn)
            is PlanMyNightDataModel.AnyTargetObject.ManualTarget -> SearchableModel(data, dataModel.manualTarget.id.toString(), dataModel.manualTarget.name, dataModel.manualTarget.name, dataModel.manualTarget.name, dataModel.manualTarget.name)
            is PlanMyNightDataModel.AnyTargetObject.StoredCapture -> SearchableModel(data, dataModel.storedCapture.storeId, dataModel.storedCapture.target.objectName, dataModel.storedCapture.target.objectName, dataModel.storedCapture.target.objectName, dataModel.storedCapture.target.objectName)
        }
    }
    
    fun computeWeight(models: List<SearchableModel>, search: String): List<SearchWeight> {
        return models.map { model ->
            when {
                model.id == search -> SearchWeight(model, 100)
                model.id.lowercase(Locale.getDefault()) == search.lowercase(Locale.getDefault()) -> SearchWeight(model, 90)
                model.id.contains(search, ignoreCase = true) -> SearchWeight(model, 80)
                model.localName?.contains(search, ignoreCase = true) == true -> SearchWeight(model, 70)
                model.localTitle?.contains(search, ignoreCase = true) == true -> SearchWeight(model, 70)
                model.nameEn?.contains(search, ignoreCase = true) == true -> SearchWeight(model, 60)
                model.nameFr?.contains(search, ignoreCase = true) == true -> SearchWeight(model, 60)
                // Example: id "NGC224" with search "ngc7", and no name matching, gives 2+2+2 for
                // the three case-insensitive matches and 0 for "2" against "7", so the weight is
                // 6.
                containsPartially(model.id, search) > 0 -> SearchWeight(model, containsPartially(model.id, search))
                
                else -> SearchWeight(model, 0)
            }
        }
    }
    
    // Scores position-wise character matches: 5 for exact, 2 for case-insensitive
    fun containsPartially(id: String, search: String): Int {
        var weight = 0
        var index = 0
        // index follows the position in id. Characters of id beyond the end of search add nothing,
        // and characters of search beyond the end of id are never compared.
        id.forEach {
            if (index < search.length) {
                if (it == search[index]) weight += 5
                else if (it.lowercase(Locale.getDefault()) == search[index].lowercase(Locale.getDefault())) weight += 2
            }
            index += 1
        }
        
        return weight
    }

    companion object
}
