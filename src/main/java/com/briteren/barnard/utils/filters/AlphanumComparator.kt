package com.briteren.barnard.utils.filters

/**
 * Orders names as people read them: runs of digits compare by their value, so "M2" comes before
 * "M13", and the rest compares character by character, ignoring case.
 */
class AlphanumComparator : Comparator<String> {

    override fun compare(first: String, second: String): Int {
        var i = 0
        var j = 0
        while (i < first.length && j < second.length) {
            val a = first[i]
            val b = second[j]
            if (a.isDigit() && b.isDigit()) {
                val startA = i
                val startB = j
                while (i < first.length && first[i].isDigit()) i++
                while (j < second.length && second[j].isDigit()) j++
                val numberA = first.substring(startA, i).trimStart('0')
                val numberB = second.substring(startB, j).trimStart('0')
                if (numberA.length != numberB.length) return numberA.length - numberB.length
                val byDigits = numberA.compareTo(numberB)
                if (byDigits != 0) return byDigits
            } else {
                val byChar = a.lowercaseChar().compareTo(b.lowercaseChar())
                if (byChar != 0) return byChar
                i++
                j++
            }
        }
        return (first.length - i) - (second.length - j)
    }
}
