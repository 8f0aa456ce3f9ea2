// Stand-in for Astronomy Engine's Astronomy (io.github.cosinekitty:astronomy is not served by any registry
// here): only the local solar eclipse search, computed from low-precision Sun and Moon positions (the Sun
// to about 0.01 degree, the Moon from the principal terms of the lunar theory, to a few arcseconds), seen
// from the observer's place; contact times come out within about a minute.
package io.github.cosinekitty.astronomy

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

object Astronomy {
    private const val RAD = PI / 180.0
    private const val AU_KM = 149_597_870.7
    private const val EARTH_KM = 6378.14
    private const val SUN_KM = 696_000.0
    private const val MOON_KM = 1737.4
    private const val MOON_RATE = 12.190749   // mean motion of the Moon away from the Sun, degrees a day

    /**
     * The first solar eclipse after [startTime] whose greatest phase happens with the Sun above the
     * observer's horizon.
     */
    @JvmStatic
    fun searchLocalSolarEclipse(startTime: Time, observer: Observer): LocalSolarEclipseInfo {
        var newMoon = nextNewMoon(startTime.ut)
        repeat(2500) {   // about two centuries of lunations
            if (abs(moonEcliptic(centuries(newMoon))[1]) < 1.8) {
                localEclipse(newMoon, observer)?.let { if (it.peak.time.ut >= startTime.ut) return it }
            }
            newMoon = nextNewMoon(newMoon + 20.0)
        }
        throw IllegalStateException("No solar eclipse found for $observer")
    }

    private class Geometry(val separation: Double, val sunRadius: Double, val moonRadius: Double, val sunAltitude: Double)

    private fun localEclipse(newMoon: Double, observer: Observer): LocalSolarEclipseInfo? {
        // greatest phase: least distance between the centres, sampled then narrowed down
        val step = 5.0 / 1440.0
        var best = newMoon - 0.6
        var bestSeparation = Double.MAX_VALUE
        var t = best
        while (t <= newMoon + 0.6) {
            val separation = geometry(t, observer).separation
            if (separation < bestSeparation) { best = t; bestSeparation = separation }
            t += step
        }
        var lo = best - step
        var hi = best + step
        repeat(40) {
            val m1 = lo + (hi - lo) / 3
            val m2 = hi - (hi - lo) / 3
            if (geometry(m1, observer).separation < geometry(m2, observer).separation) hi = m2 else lo = m1
        }
        val peakUt = (lo + hi) / 2
        val peak = geometry(peakUt, observer)
        /**
         * An eclipse is dropped here unless the Sun is above the horizon at the peak. Astronomy
         * Engine instead keeps an eclipse when the Sun's centre is above the horizon at the first
         * or last partial contact. So an eclipse that begins before sunset but peaks after it is
         * found there and skipped here.
         */
        if (peak.separation >= peak.sunRadius + peak.moonRadius || peak.sunAltitude <= 0.0) return null

        val partial = { g: Geometry -> g.separation - (g.sunRadius + g.moonRadius) }
        val central = { g: Geometry -> g.separation - abs(g.sunRadius - g.moonRadius) }
        val kind = when {
            peak.separation >= abs(peak.sunRadius - peak.moonRadius) -> EclipseKind.Partial
            peak.moonRadius > peak.sunRadius -> EclipseKind.Total
            else -> EclipseKind.Annular
        }
        val obscuration = when (kind) {
            EclipseKind.Total -> 1.0
            EclipseKind.Annular -> (peak.moonRadius / peak.sunRadius).let { it * it }
            EclipseKind.Partial -> overlap(peak.sunRadius, peak.moonRadius, peak.separation) / (PI * peak.sunRadius * peak.sunRadius)
        }
        val ring = kind != EclipseKind.Partial
        return LocalSolarEclipseInfo(
            kind = kind,
            obscuration = obscuration,
            partialBegin = contact(peakUt - 0.25, peakUt, observer, partial),
            totalBegin = if (ring) contact(peakUt - 0.25, peakUt, observer, central) else null,
            peak = EclipseEvent(Time(peakUt), peak.sunAltitude),
            totalEnd = if (ring) contact(peakUt + 0.25, peakUt, observer, central) else null,
            partialEnd = contact(peakUt + 0.25, peakUt, observer, partial)
        )
    }

    /** The time between [outside] (f > 0) and [inside] (f < 0) where f crosses zero. */
    private fun contact(outside: Double, inside: Double, observer: Observer, f: (Geometry) -> Double): EclipseEvent {
        var out = outside
        var ins = inside
        repeat(40) {
            val mid = (out + ins) / 2
            if (f(geometry(mid, observer)) > 0) out = mid else ins = mid
        }
        val ut = (out + ins) / 2
        return EclipseEvent(Time(ut), geometry(ut, observer).sunAltitude)
    }

    /** Area shared by two discs of radii r1, r2 whose centres are d apart. */
    private fun overlap(r1: Double, r2: Double, d: Double): Double {
        val a1 = acos(((d * d + r1 * r1 - r2 * r2) / (2 * d * r1)).coerceIn(-1.0, 1.0))
        val a2 = acos(((d * d + r2 * r2 - r1 * r1) / (2 * d * r2)).coerceIn(-1.0, 1.0))
        val k = (-d + r1 + r2) * (d + r1 - r2) * (d - r1 + r2) * (d + r1 + r2)
        return r1 * r1 * a1 + r2 * r2 * a2 - 0.5 * sqrt(k.coerceAtLeast(0.0))
    }

    private fun nextNewMoon(ut: Double): Double {
        var t = ut + (360.0 - elongation(ut)) / MOON_RATE
        repeat(10) {
            val e = elongation(t)
            t += -(if (e > 180.0) e - 360.0 else e) / MOON_RATE
        }
        return t
    }

    private fun elongation(ut: Double): Double {
        val c = centuries(ut)
        return norm360(moonEcliptic(c)[0] - sunEcliptic(c)[0])
    }

    /** Topocentric separation and apparent radii of the Sun and Moon, and the Sun's altitude (degrees). */
    private fun geometry(ut: Double, observer: Observer): Geometry {
        val c = centuries(ut)
        // The obliquity is the mean one, with no nutation. Astronomy Engine applies nutation when
        // it turns ecliptic places into equatorial ones, so the Sun and Moon directions here can
        // differ from it by up to the size of the nutation, under 20 arcseconds.
        val eps = 23.439291 - 0.0130042 * c
        val sun = sunEcliptic(c)
        val moon = moonEcliptic(c)
        // The observer is turned by Greenwich mean sidereal time, from gmst(). Astronomy Engine
        // uses apparent sidereal time, which adds the equation of the equinoxes, so the observer's
        // place here can be off by up to about a second of time.
        val theta = gmst(ut) + observer.longitude
        val u = atan(0.99664719 * tan(observer.latitude * RAD))
        val h = observer.height / 1000.0 / EARTH_KM
        val rhoSin = EARTH_KM * (0.99664719 * sin(u) + h * sin(observer.latitude * RAD))
        val rhoCos = EARTH_KM * (cos(u) + h * cos(observer.latitude * RAD))
        val here = doubleArrayOf(rhoCos * cos(theta * RAD), rhoCos * sin(theta * RAD), rhoSin)
        val s = minus(equatorial(sun[0], 0.0, sun[1] * AU_KM, eps), here)
        val m = minus(equatorial(moon[0], moon[1], moon[2], eps), here)
        val up = doubleArrayOf(
            cos(observer.latitude * RAD) * cos(theta * RAD), cos(observer.latitude * RAD) * sin(theta * RAD), sin(observer.latitude * RAD)
        )
        val cross = doubleArrayOf(s[1] * m[2] - s[2] * m[1], s[2] * m[0] - s[0] * m[2], s[0] * m[1] - s[1] * m[0])
        return Geometry(
            separation = atan2(length(cross), dot(s, m)) / RAD,
            sunRadius = asin(SUN_KM / length(s)) / RAD,
            moonRadius = asin(MOON_KM / length(m)) / RAD,
            sunAltitude = asin(dot(s, up) / length(s)) / RAD
        )
    }

    private fun equatorial(lon: Double, lat: Double, dist: Double, eps: Double): DoubleArray {
        val x = dist * cos(lat * RAD) * cos(lon * RAD)
        val y = dist * cos(lat * RAD) * sin(lon * RAD)
        val z = dist * sin(lat * RAD)
        return doubleArrayOf(x, y * cos(eps * RAD) - z * sin(eps * RAD), y * sin(eps * RAD) + z * cos(eps * RAD))
    }

    private fun minus(a: DoubleArray, b: DoubleArray) = doubleArrayOf(a[0] - b[0], a[1] - b[1], a[2] - b[2])
    private fun dot(a: DoubleArray, b: DoubleArray) = a[0] * b[0] + a[1] * b[1] + a[2] * b[2]
    private fun length(a: DoubleArray) = sqrt(dot(a, a))
    private fun norm360(x: Double) = ((x % 360.0) + 360.0) % 360.0

    /** Julian centuries of dynamical time since J2000 (Delta T from a polynomial fit). */
    private fun centuries(ut: Double): Double {
        val y = 2000.0 + ut / 365.25
        val t = y - 2000.0
        val u = (y - 1820.0) / 100.0
        // Astronomy Engine uses a finer piecewise model of Delta T. Here only 1986 to 2050 has its
        // own polynomials, and every other year falls back to the single parabola -20 + 32u²
        // seconds.
        val deltaT = when {
            y >= 1986 && y < 2005 -> 63.86 + 0.3345 * t - 0.060374 * t * t
            y >= 2005 && y < 2050 -> 62.92 + 0.32217 * t + 0.005589 * t * t
            else -> -20.0 + 32.0 * u * u
        }
        return (ut + deltaT / 86400.0) / 36525.0
    }

    /** Greenwich mean sidereal time in degrees. */
    private fun gmst(ut: Double): Double {
        val t = ut / 36525.0
        return norm360(280.46061837 + 360.98564736629 * ut + 0.000387933 * t * t - t * t * t / 38710000.0)
    }

    /** Apparent ecliptic longitude of the Sun (degrees, mean equinox of date) and its distance in AU. */
    private fun sunEcliptic(t: Double): DoubleArray {
        val l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t
        val m = (357.52911 + 35999.05029 * t - 0.0001537 * t * t) * RAD
        val e = 0.016708634 - 0.000042037 * t
        val c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sin(m) + (0.019993 - 0.000101 * t) * sin(2 * m) +
            0.000289 * sin(3 * m)
        val r = 1.000001018 * (1 - e * e) / (1 + e * cos(m + c * RAD))
        return doubleArrayOf(norm360(l0 + c - 0.005694 / r), r)
    }

    // arguments D, M, M', F and coefficients (1e-6 degree, metre) of the principal lunar terms
    private val LR_ARGS = intArrayOf(
        0,0,1,0, 2,0,-1,0, 2,0,0,0, 0,0,2,0, 0,1,0,0, 0,0,0,2, 2,0,-2,0, 2,-1,-1,0, 2,0,1,0, 2,-1,0,0,
        0,1,-1,0, 1,0,0,0, 0,1,1,0, 2,0,0,-2, 0,0,1,2, 0,0,1,-2, 4,0,-1,0, 0,0,3,0, 4,0,-2,0, 2,1,-1,0,
        2,1,0,0, 1,0,-1,0, 1,1,0,0, 2,-1,1,0, 2,0,2,0, 4,0,0,0, 2,0,-3,0, 0,1,-2,0, 2,0,-1,2, 2,-1,-2,0,
        1,0,1,0, 2,-2,0,0, 0,1,2,0, 0,2,0,0, 2,-2,-1,0, 2,0,1,-2, 2,0,0,2, 4,-1,-1,0, 0,0,2,2, 3,0,-1,0,
        2,1,1,0, 4,-1,-2,0, 0,2,-1,0, 2,2,-1,0, 2,1,-2,0, 2,-1,0,-2, 4,0,1,0, 0,0,4,0, 4,-1,0,0, 1,0,-2,0)
    private val L = doubleArrayOf(
        6288774.0, 1274027.0, 658314.0, 213618.0, -185116.0, -114332.0, 58793.0, 57066.0, 53322.0, 45758.0,
        -40923.0, -34720.0, -30383.0, 15327.0, -12528.0, 10980.0, 10675.0, 10034.0, 8548.0, -7888.0,
        -6766.0, -5163.0, 4987.0, 4036.0, 3994.0, 3861.0, 3665.0, -2689.0, -2602.0, 2390.0,
        -2348.0, 2236.0, -2120.0, -2069.0, 2048.0, -1773.0, -1595.0, 1215.0, -1110.0, -892.0,
        -810.0, 759.0, -713.0, -700.0, 691.0, 596.0, 549.0, 537.0, 520.0, -487.0)
    private val R = doubleArrayOf(
        -20905355.0, -3699111.0, -2955968.0, -569925.0, 48888.0, -3149.0, 246158.0, -152138.0, -170733.0, -204586.0,
        -129620.0, 108743.0, 104755.0, 10321.0, 0.0, 79661.0, -34782.0, -23210.0, -21636.0, 24208.0,
        30824.0, -8379.0, -16675.0, -12831.0, -10445.0, -11650.0, 14403.0, -7003.0, 0.0, 10056.0,
        6322.0, -9884.0, 5751.0, 0.0, -4950.0, 4130.0, 0.0, -3958.0, 0.0, 3258.0,
        2616.0, -1897.0, -2117.0, 2354.0, 0.0, 0.0, -1423.0, -1117.0, -1571.0, -1739.0)
    private val B_ARGS = intArrayOf(
        0,0,0,1, 0,0,1,1, 0,0,1,-1, 2,0,0,-1, 2,0,-1,1, 2,0,-1,-1, 2,0,0,1, 0,0,2,1, 2,0,1,-1, 0,0,2,-1,
        2,-1,0,-1, 2,0,-2,-1, 2,0,1,1, 2,1,0,-1, 2,-1,-1,1, 2,-1,0,1, 2,-1,-1,-1, 0,1,-1,-1, 4,0,-1,-1, 0,1,0,1,
        0,0,0,3, 0,1,-1,1, 1,0,0,1, 0,1,1,1, 0,1,1,-1, 0,1,0,-1, 1,0,0,-1, 0,0,3,1, 4,0,0,-1, 4,0,-1,1)
    private val B = doubleArrayOf(
        5128122.0, 280602.0, 277693.0, 173237.0, 55413.0, 46271.0, 32573.0, 17198.0, 9266.0, 8822.0,
        8216.0, 4324.0, 4200.0, -3359.0, 2463.0, 2211.0, 2065.0, -1870.0, 1828.0, -1794.0,
        -1749.0, -1565.0, -1491.0, -1475.0, -1410.0, -1344.0, -1335.0, 1107.0, 1021.0, 833.0)

    /** Geocentric ecliptic longitude and latitude of the Moon (degrees, mean equinox of date), distance in km. */
    private fun moonEcliptic(t: Double): DoubleArray {
        val lp = 218.3164477 + 481267.88123421 * t - 0.0015786 * t * t
        val fundamental = doubleArrayOf(
            297.8501921 + 445267.1114034 * t - 0.0018819 * t * t,
            357.5291092 + 35999.0502909 * t - 0.0001536 * t * t,
            134.9633964 + 477198.8675055 * t + 0.0087414 * t * t,
            93.2720950 + 483202.0175233 * t - 0.0036539 * t * t
        )
        val e = 1 - 0.002516 * t - 0.0000074 * t * t
        fun term(args: IntArray, i: Int): Pair<Double, Double> {
            var arg = 0.0
            for (j in 0..3) arg += args[4 * i + j] * fundamental[j]
            val k = when (abs(args[4 * i + 1])) { 0 -> 1.0; 1 -> e; else -> e * e }
            return Pair(k, arg % 360.0 * RAD)
        }
        var sl = 0.0
        var sr = 0.0
        var sb = 0.0
        for (i in L.indices) term(LR_ARGS, i).let { (k, a) -> sl += k * L[i] * sin(a); sr += k * R[i] * cos(a) }
        for (i in B.indices) term(B_ARGS, i).let { (k, a) -> sb += k * B[i] * sin(a) }
        val a1 = (119.75 + 131.849 * t) * RAD
        val a2 = (53.09 + 479264.290 * t) * RAD
        val a3 = (313.45 + 481266.484 * t) * RAD
        val f = fundamental[3]
        sl += 3958 * sin(a1) + 1962 * sin((lp - f) * RAD) + 318 * sin(a2)
        sb += -2235 * sin(lp * RAD) + 382 * sin(a3) + 175 * sin(a1 - f * RAD) + 175 * sin(a1 + f * RAD) +
            127 * sin((lp - fundamental[2]) * RAD) - 115 * sin((lp + fundamental[2]) * RAD)
        return doubleArrayOf(norm360(lp + sl / 1e6), sb / 1e6, 385000.56 + sr / 1000.0)
    }
}
