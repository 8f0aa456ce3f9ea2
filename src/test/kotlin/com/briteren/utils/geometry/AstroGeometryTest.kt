package com.briteren.utils.geometry

import com.briteren.domain.astro.EquatorialCoordinates
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The sky projection behind the constellation and mosaic views.
 */
class AstroGeometryTest {

    @Test
    fun projectionGoesBackToTheSameSkyPointWhateverTheRoll() {
        val m31 = EquatorialCoordinates(10.68, 41.27)
        for (roll in listOf(0.0, 35.0)) {
            val geometry = AstroGeometry(EquatorialCoordinates(12.0, 40.0), roll = roll)
            val back = geometry.convert2DToPoint(geometry.equatorialToVector2(m31)).toEquatorial()
            assertEquals(m31.ra, back.ra, 1e-3)
            assertEquals(m31.de, back.de, 1e-3)
        }
        // the centre is the plane's origin; a point north of it lies on +y
        val geometry = AstroGeometry(EquatorialCoordinates(12.0, 40.0))
        assertEquals(0f, geometry.equatorialToVector2(EquatorialCoordinates(12.0, 40.0)).length(), 1e-6f)
        val north = geometry.equatorialToVector2(EquatorialCoordinates(12.0, 41.0))
        assertEquals(Math.toRadians(1.0).toFloat(), north.y, 1e-4f)
        assertEquals(0f, north.x, 1e-6f)
    }
}
