/*
 * Describes observation settings for a catalog object and instrument, with every field optional.
 * The key fields (objectId, objectType, model, filter) act as wildcards when null in the two
 * matching methods. mergeRules folds a list of rules into one, field by field. The three getters
 * turn the settings into instrument parameter objects only when every field they need is set. The
 * six curve-related fields use Moshi names prefixed "hdrBg_", so JSON with unprefixed names leaves
 * them null.
 */
package com.briteren.barnard.data.model

import com.squareup.moshi.Json
import com.briteren.catalog.data.entities.subs.CatalogObjectType
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaHdrBackgroundParams
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaStackingParams

/**
 * All fields are nullable with null defaults, so any JSON key may be absent, and null means both
 * "unset" and "matches anything".
 */
data class CatalogObservationRule(
    var objectId: String? = null,
    var objectType: CatalogObjectType? = null,
    var model: InstrumentModel? = null,
    var filter: InstrumentFilter? = null,
    var gain: Int? = null,
    var exposure: Int? = null,
    var stackingEnabled: Boolean? = null,
    var histogramEnabled: Boolean? = null,
    var histogramLow: Double? = null,
    var histogramMedium: Double? = null,
    var histogramHigh: Double? = null,
    var backgroundEnabled: Boolean? = null,
    var backgroundPolyorder: Int? = null,
    @Json(name = "hdrBg_curve") var curve: Int? = null,
    @Json(name = "hdrBg_saturation") var saturation: Double? = null,
    @Json(name = "hdrBg_polynomialOrder") var polynomialOrder: Int? = null,
    @Json(name = "hdrBg_whiteMeanNoiseRatio") var whiteMeanNoiseRatio: Double? = null,
    @Json(name = "hdrBg_ratioParam") var ratioParam: Double? = null,
    @Json(name = "hdrBg_ratioParamLocal") var ratioParamLocal: Double? = null,
) {

    companion object {
        // Later rules override the values set by earlier ones; object and instrument keys are not merged.
        fun mergeRules(rules: List<CatalogObservationRule>): CatalogObservationRule {
            // The result starts empty and keys are never copied, so objectId, objectType, model
            // and filter are always null, and an empty list yields an all-null rule. Example:
            // rules [gain=10, exposure=5] then [gain=20] give gain=20, exposure=5.
            return CatalogObservationRule().apply {
                rules.forEach { rule ->
                    rule.gain?.let { this.gain = it }
                    rule.exposure?.let { this.exposure = it }
                    rule.stackingEnabled?.let { this.stackingEnabled = it }
                    rule.histogramEnabled?.let { this.histogramEnabled = it }
                    rule.histogramLow?.let { this.histogramLow = it }
                    rule.histogramMedium?.let { this.histogramMedium = it }
                    rule.histogramHigh?.let { this.histogramHigh = it }
                    rule.backgroundEnabled?.let { this.backgroundEnabled = it }
                    rule.backgroundPolyorder?.let { this.backgroundPolyorder = it }

                    rule.curve?.let { this.curve = it }
                    rule.saturation?.let { this.saturation = it }
                    rule.polynomialOrder?.let { this.polynomialOrder = it }
                    rule.whiteMeanNoiseRatio?.let { this.whiteMeanNoiseRatio = it }
                    rule.ratioParam?.let { this.ratioParam = it }
                    rule.ratioParamLocal?.let { this.ratioParamLocal = it }
                }
            }
        }
    }

    /**
     * Both conditions must hold; a rule with both keys null matches every object, and one with
     * only objectType set matches any object of that type.
     */
    fun isValidForObject(catalogObject: CatalogObject): Boolean {
        return (objectId == null || objectId == catalogObject.id)
                && (objectType == null || objectType == catalogObject.type)
    }

    fun isValidForInstrument(model: InstrumentModel?, filter: InstrumentFilter?): Boolean {
        // A rule with a model set does not match a null model argument, because the set value
        // never equals null; the same holds for filter.
        return (this.model == null || this.model == model)
                && (this.filter == null || this.filter == filter)
    }

    fun getCameraParams(): StellinaCapture.StellinaCameraParams? {
        // Gain and exposure must both be set; the last two constructor arguments are always null
        // here.
        return if (gain == null || exposure == null) null else {
            StellinaCapture.StellinaCameraParams(gain!!, exposure!!, null, null)
        }
    }

    fun getStackingParams(): StellinaStackingParams? {
        // A false or null stackingEnabled yields null even when all histogram and background
        // values are present; stackingEnabled itself is not passed on.
        return if (stackingEnabled != true ||
            histogramEnabled == null ||
            histogramHigh == null ||
            histogramMedium == null ||
            histogramLow == null ||
            backgroundEnabled == null ||
            backgroundPolyorder == null
        ) {
            null
        } else {
            StellinaStackingParams(
                histogramEnabled = histogramEnabled!!,
                histogramLow = histogramLow!!,
                histogramMedium = histogramMedium!!,
                histogramHigh = histogramHigh!!,
                backgroundEnabled = backgroundEnabled!!,
                backgroundPolyorder = backgroundPolyorder!!.toDouble(),
            )
        }
    }

    fun getHdrBackgroundParams(): StellinaHdrBackgroundParams? {
        // All six values are required; a partly filled set returns null rather than a partial
        // object.
        return if (curve == null || saturation == null || polynomialOrder == null || whiteMeanNoiseRatio == null || ratioParam == null || ratioParamLocal == null)
            null else {
            StellinaHdrBackgroundParams(
                curve = curve!!,
                saturation = saturation!!,
                polynomialOrder = polynomialOrder!!,
                whiteMeanNoiseRatio = whiteMeanNoiseRatio!!,
                ratioParam = ratioParam!!,
                ratioParamLocal = ratioParamLocal!!
            )
        }
    }
}
