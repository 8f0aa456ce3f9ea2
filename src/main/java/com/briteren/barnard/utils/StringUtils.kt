/*
 * Holds helpers for reflective resource ids, Editable conversion and a small asterisk markdown
 * parser. The parser splits text into runs of asterisks and runs of other characters, then gives
 * each text run the emphasis level set by the asterisk runs before it.
 */
package com.briteren.barnard.utils

import android.text.Editable
import java.lang.StringBuffer

object StringUtils {
    /**
     * Helper method to get a resource id from its name.
     */
    fun getId(resourceName: String, c: Class<*>): Int {
        return try {
            val idField = c.getDeclaredField(resourceName)
            idField.getInt(idField)
        } catch (e: Exception) {
            // Any lookup or access failure, such as a missing name, becomes a RuntimeException
            // naming the resource and class.
            throw RuntimeException("No resource ID found for: $resourceName / $c", e)
        }
    }

    fun String.toEditable(): Editable {
        return Editable.Factory.getInstance().newEditable(this)
    }

    data class MarkdownString(val string: String, val emphasis: Int)

    fun parseBasicMarkdown(inputString: String): List<MarkdownString> {
        val stringList = mutableListOf<MarkdownString>()
        val segmentList = mutableListOf<String>()
        var currentSegment = StringBuffer("")

        for (char in inputString.indices) {
            // A segment that starts with '*' takes only more asterisks, and any other segment
            // takes only non-asterisks, so a change of kind starts a new segment.
            if (inputString[char] == '*' && currentSegment.startsWith('*')) {
                currentSegment.append(inputString[char])
            } else if (inputString[char] != '*' && !currentSegment.startsWith('*')) {
                currentSegment.append(inputString[char])
            } else {
                if (currentSegment.isNotEmpty()) segmentList.add(currentSegment.toString())
                currentSegment = StringBuffer(inputString[char].toString())
            }
        }

        if (currentSegment.isNotEmpty()) segmentList.add(currentSegment.toString())

        var ongoingEffectLevel = 0

        for (stringData in segmentList) {
            if (stringData.startsWith('*')) {
                // A run opens emphasis at its own length, and only a run of equal length closes
                // it; e.g. "**a*b**" gives a and b both at level 2.
                if (ongoingEffectLevel == 0) {
                    ongoingEffectLevel = stringData.length
                } else if (stringData.length == ongoingEffectLevel) {
                    ongoingEffectLevel = 0
                }
            } else {
                stringList.add(
                    MarkdownString(
                        string = stringData,
                        emphasis = ongoingEffectLevel
                    )
                )
            }
        }

        return stringList
    }
}
