// Stand-in for Astronomy Engine's local solar eclipse result (not served by any registry here): the kind,
// the fraction of the Sun's disc covered at the peak, and the times of the contacts with the Sun's altitude
// in degrees; totalBegin/totalEnd are null for a partial eclipse (for an annular one they bound the ring).
package io.github.cosinekitty.astronomy

class EclipseEvent(val time: Time, val altitude: Double)

class LocalSolarEclipseInfo(
    val kind: EclipseKind,
    val obscuration: Double,
    val partialBegin: EclipseEvent,
    val totalBegin: EclipseEvent?,
    val peak: EclipseEvent,
    val totalEnd: EclipseEvent?,
    val partialEnd: EclipseEvent
)
