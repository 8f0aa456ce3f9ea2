/*
 * Holds one manual target as the adapter's row data: identifier, name, pointing algorithm, object
 * type, sky coordinates, and optional exposure and gain. Hand-written equals, hashCode and
 * toString give it value semantics.
 */
package com.briteren.barnard.screens.modules.explore.manual.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

class ManualTargetDataModel(
    val id: String,
    val name: String,
    val pointingAlgorithm: StellinaObservationOperation.StellinaPointingAlgorithm,
    val objectType: OrionManualTarget.ManualTargetObjectType,
    val equatorialCoordinates: EquatorialCoordinates,
    val exposure: Int?,
    val gain: Int?
): AbstractDataModel() {

    /**
     * Two models are equal only when all seven fields match. A null exposure or gain equals only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManualTargetDataModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (pointingAlgorithm != other.pointingAlgorithm) return false
        if (objectType != other.objectType) return false
        if (equatorialCoordinates != other.equatorialCoordinates) return false
        if (exposure != other.exposure) return false
        if (gain != other.gain) return false

        return true
    }

    /**
     * Folds the same seven fields with the usual multiply-by-31 scheme, with a null exposure or
     * gain adding 0, so models that are equal under equals hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + pointingAlgorithm.hashCode()
        result = 31 * result + objectType.hashCode()
        result = 31 * result + equatorialCoordinates.hashCode()
        result = 31 * result + (exposure?.hashCode() ?: 0)
        result = 31 * result + (gain?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints every field by name, in declaration order.
     */
    override fun toString(): String {
        return "ManualTargetDataModel(id=$id, name=$name, pointingAlgorithm=$pointingAlgorithm, objectType=$objectType, equatorialCoordinates=$equatorialCoordinates, exposure=$exposure, gain=$gain)"
    }
}
