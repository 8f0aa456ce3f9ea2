/*
 * Plain JUnit checks, with no Android runner, of small rule functions. They merge catalog
 * observation rules into HDR background params and map azimuths to cardinal points and moon codes
 * to phases. They also type mosaic objects from a category string and order object names by the
 * value of their numbers.
 */
package com.briteren.barnard.screens

import com.briteren.barnard.data.model.CatalogObservationRule
import com.briteren.barnard.screens.modules.profile.informations.Cardinals
import com.briteren.barnard.screens.modules.profile.informations.MoonPhase
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectType
import com.briteren.barnard.utils.filters.AlphanumComparator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ScreensRulesTest {

    @Test
    fun mergedObservationRulesGiveTheHdrBackgroundParamsTheInstrumentReads() {
        val base = CatalogObservationRule(curve = 2, saturation = 0.5, polynomialOrder = 3, whiteMeanNoiseRatio = 1.5, ratioParam = 0.2, ratioParamLocal = 0.3)
        val specific = CatalogObservationRule(polynomialOrder = 4, ratioParamLocal = 0.7)
        // Later rules override earlier ones field by field. specific's polynomialOrder 4 and
        // ratioParamLocal 0.7 win, while base's ratioParam 0.2 is kept.
        val params = CatalogObservationRule.mergeRules(listOf(base, specific)).getHdrBackgroundParams()!!
        assertEquals(4, params.polynomialOrder)
        assertEquals(0.2, params.ratioParam, 0.0)
        assertEquals(0.7, params.ratioParamLocal, 0.0)
        // one of the six values missing: no params at all
        assertNull(CatalogObservationRule.mergeRules(listOf(specific)).getHdrBackgroundParams())
    }

    @Test
    fun azimuthsAndMoonCodesNameTheirPhases() {
        assertEquals(Cardinals.NORTH, Cardinals.getFromAzimuth(350))
        assertEquals(Cardinals.EAST, Cardinals.getFromAzimuth(100))
        // A negative azimuth of -90 is expected to name WEST, the same point as 270.
        assertEquals(Cardinals.WEST, Cardinals.getFromAzimuth(-90))
        // 320 falls between the main points and is expected to name NORTH_WEST.
        assertEquals(Cardinals.NORTH_WEST, Cardinals.getFromAzimuth(320))
        // the code is the next principal phase: the Moon is in the one before it
        assertEquals(MoonPhase.WAXING_GIBBOUS, MoonPhase.getMoonPhase(3))
        assertEquals(MoonPhase.WANING_CRESCENT, MoonPhase.getMoonPhase(1))
        // Code 0 is expected to give NEW_MOON itself, not the phase before it.
        assertEquals(MoonPhase.NEW_MOON, MoonPhase.getMoonPhase(0))
    }

    @Test
    fun mosaicObjectsTakeTheirTypeFromTheFirstSegmentOfTheCategory() {
        assertEquals(MosaicObjectType.NEBULA, MosaicObjectType.defineType("nebula-cluster-open"))
        assertEquals(MosaicObjectType.GALAXY, MosaicObjectType.defineType("galaxy-spiral"))
        // A first segment with no matching type, such as "solar", falls back to STAR, and so does
        // a null category.
        assertEquals(MosaicObjectType.STAR, MosaicObjectType.defineType("solar-planet"))
        assertEquals(MosaicObjectType.STAR, MosaicObjectType.defineType(null))
    }

    @Test
    fun namesSortByTheValueOfTheirNumbers() {
        val sorted = listOf("M110", "m2", "M13", "IC 434", "M 31", "M13b").sortedWith(AlphanumComparator())
        // Digit runs compare by numeric value (2 < 13 < 110), and the lowercase "m2" sorts among
        // the "M" names. "M13b" is expected between "M13" and "M110".
        assertEquals(listOf("IC 434", "M 31", "m2", "M13", "M13b", "M110"), sorted)
    }
}
