// Stand-in for the DurationFormat helper (package "unnamed", not served by any registry here): formats a
// duration in days, hours, minutes and seconds down to the given unit, e.g. 1 h 30 min 5 s in MINUTE
// gives "1h 30m"; a negative duration gives the same text as its absolute value, prefixed with "-".
package unnamed

import kotlin.time.Duration

class DurationFormat {
    enum class Unit(val suffix: String, val seconds: Long) {
        DAY("d", 86_400), HOUR("h", 3_600), MINUTE("m", 60), SECOND("s", 1)
    }

    fun format(duration: Duration, unit: Unit): String {
        var rest = duration.absoluteValue.inWholeSeconds
        val parts = mutableListOf<String>()
        for (u in Unit.values()) {
            val n = rest / u.seconds
            rest %= u.seconds
            if (n > 0 || parts.isNotEmpty() || u == unit) parts += "$n${u.suffix}"
            if (u == unit) break
        }
        val text = parts.joinToString(" ")
        return if (duration.isNegative()) "-$text" else text
    }
}
