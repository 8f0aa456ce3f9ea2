package com.briteren.barnard.utils

import android.content.Context
import com.briteren.barnard.R
import com.briteren.catalog.data.model.CatalogObject
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Utils to manipulate catalogObject
 * Mostly to compute nice comparisons
 * Almost all methods truncates the number of decimals with roundToInt()
 * so that the user does not see things like : "X is 3.114052767751987 km brighter than the sun"
 */
class CatalogObjectUtils(val catalogObject: CatalogObject, private val context: Context) {

    // region Getters

    /**
     * @return a comparison in size to a known object, an empty list if the size is unknown,
     * or null if no comparison could be found
     */
    fun getSizeComparison(): List<String>? {

        // getSizeKm() is in km, so times 1000 gives meters. An unknown size returns an empty list,
        // which callers can tell apart from the null returned when no comparison is found.
        val objectSize: Double = getSizeKm()?.times(1000) ?: return emptyList() // size in meters

        // objects to compare in size with
        val comparableObjects: LinkedHashMap<String, Double> = linkedMapOf(
            context.getString(R.string.comparisons_earth) to 12742000.0 // size in meters
        )

        // if we have a direct comparison, return
        var comparisonName: String? = null
        var comparison: Double? = null
        // Keeps the candidate whose normalized ratio is smallest, so a ratio of 0.2 ranks with 5,
        // not below it. An entry whose key equals the object id or title is skipped.
        val objectTitleId = context.resources.getIdentifier("objects_${catalogObject.id.replace('-', '_')}_title", "string", context.packageName)
        comparableObjects.forEach {
            if (it.key == catalogObject.id || (objectTitleId != 0 && it.key == context.getString(objectTitleId)))
                return@forEach

            val comparisonValue = objectSize / it.value

            if (comparison == null || normalize(comparisonValue) < comparison!!) {
                comparison = comparisonValue
                comparisonName = it.key
            }
        }
        // A direct comparison is used only within a factor of 100 either way. A null comparison
        // defaults to 100, which falls through to the indirect comparison. For example, 1,274,200
        // m against Earth gives 0.1, normalized 10, so the result is "10 times smaller".
        if ((comparison?.let { normalize(it) } ?: 100.0) < 100) {
            // Resource names cannot contain '-', so the id is mapped to '_'. getIdentifier returns
            // 0 when no such resource exists.
            val objectNameId = context.resources.getIdentifier("objects_${catalogObject.id.replace('-', '_')}_title", "string", context.packageName)
            val objectFlagId = context.resources.getIdentifier("objects_${catalogObject.id.replace('-', '_')}_titleFlags", "string", context.packageName)
            val objectName: String = setArticleToCatalogObject(objectNameId, objectFlagId)
            // Ratios below 1 are shown by their reciprocal, so 0.25 reads as "4 times smaller".
            if (comparison!! < 1) {
                // object smaller than another object
                val multiplication = (1/comparison!!).roundToInt()
                // A ratio that rounds to 1, such as 1.4, uses the wording without a multiplier.
                return if (multiplication == 1)
                    listOf(String.format(context.getString(R.string.comparisons_sizeDirectSmaller), objectName))
                else
                    listOf(String.format(context.getString(R.string.comparisons_sizeDirectTimesSmaller), objectName, multiplication.toString()))
            } else {
                // object bigger than another object
                val multiplication = comparison!!.roundToInt()
                return if (multiplication == 1)
                    listOf(String.format(context.getString(R.string.comparisons_sizeDirectBigger), objectName))
                else
                    listOf(String.format(context.getString(R.string.comparisons_sizeDirectTimesBigger), objectName, multiplication.toString()))
            }
        }

        // otherwise, we need to do an indirect comparison

        // objects we know the size of
        val knownObjects = mutableListOf<Pair<String, Double>>().apply {
            add(Pair(context.getString(R.string.comparisons_blackPepper), 0.002))
            add(Pair(context.getString(R.string.comparisons_cherry), 0.02))
            add(Pair(context.getString(R.string.comparisons_basketBall), 0.25))
            add(Pair(context.getString(R.string.comparisons_footballField), 100.0))
            add(Pair(context.getString(R.string.comparisons_earth), 12742000.0))
        } // sizes in meters

        var comparableObject: Pair<String, Double>? = null
        var comparableDifference: Double? = null
        var lowestObject: String? = null
        var greatestObject: String? = null

        comparableObjects.forEach {
            val objectScale = objectSize/it.value
            // knownObjects is in ascending size, so each pair i < j has a ratio above 1. The
            // object is scaled as if the smaller item were Earth, then compared with the larger
            // one. For example, 1 ly is about 9.46e15 m, giving objectScale about 7.42e8. The
            // pepper/Earth pair has a ratio of about 6.37e9, which gives about 0.117, so "9 times
            // smaller".
            knownObjects.forEachIndexed { indexKnownObject, _ ->
                for (indexOtherKnownObject in indexKnownObject + 1 until knownObjects.size) {
                    // scale of the object relative to the ratio between the two known objects
                    val objectScaleRelativeToKnown = {
                        objectScale / (knownObjects[indexOtherKnownObject].second / knownObjects[indexKnownObject].second)
                    }

                    // Keeps the pair whose result is closest to 1 once normalized.
                    if (comparableDifference == null || normalize(objectScaleRelativeToKnown()) < normalize(comparableDifference!!)) {
                        comparableObject = Pair(it.key, it.value)

                        lowestObject = knownObjects[indexKnownObject].first
                        greatestObject = knownObjects[indexOtherKnownObject].first
                        comparableDifference = objectScaleRelativeToKnown()
                    }
                }
            }
        }

        // All four values are set once any pair has been evaluated.
        if (comparableObject != null && lowestObject != null && greatestObject != null && comparableDifference != null) {
            val objectNameId = context.resources.getIdentifier("objects_${catalogObject.id.replace('-', '_')}_title", "string", context.packageName)
            val objectFlagId = context.resources.getIdentifier("objects_${catalogObject.id.replace('-', '_')}_titleFlags", "string", context.packageName)
            val objectName: String = setArticleToCatalogObject(objectNameId, objectFlagId)

            // objects sized in light years and far from the known objects get a light years comparison
            if (comparableDifference!! > 10 && catalogObject.realSizeUnit == "ly") {
                return listOf(
                    context.getString(R.string.comparisons_speedOfLight),
                    context.getString(R.string.comparisons_speedOfLight2),
                    String.format(context.getString(R.string.comparisons_sizeLightYears), catalogObject.realSize.toString(), objectName)
                )
            }

            val comparison: String
            if (comparableDifference!! < 1) {
                // object smaller than another object
                val multiplication = (1 / comparableDifference!!).roundToInt()
                comparison = if (multiplication == 1)
                    String.format(
                        context.getString(R.string.comparisons_sizeIndirectSmaller),
                        objectName,
                        greatestObject
                    )
                else
                    String.format(
                        context.getString(R.string.comparisons_sizeIndirectTimesSmaller),
                        objectName,
                        multiplication.toString(),
                        greatestObject
                    )
            } else {
                // object bigger than another object
                val multiplication = comparableDifference!!.roundToInt()
                comparison = if (multiplication == 1)
                    String.format(
                        context.getString(R.string.comparisons_sizeIndirectBigger),
                        objectName,
                        greatestObject
                    )
                else
                    String.format(
                        context.getString(R.string.comparisons_sizeIndirectTimesBigger),
                        objectName,
                        multiplication.toString(),
                        greatestObject
                    )
            }
            // "que" elision depends on the first letter of greatestObject, since that name follows
            // it in the sentence.
            val conjugatedComparison = conjugateFrenchSentence(objectFlagId, comparison, greatestObject!!)
            // The first sentence names lowestObject to set the scale, and the second gives the
            // comparison.
            return listOf(
                String.format(context.getString(R.string.comparisons_sizeIndirectObject), lowestObject!!),
                conjugatedComparison
            )
        }

        // Reached only if comparableObjects or knownObjects is empty.
        return null
    }

    /**
     * @return a comparison in distance to a known object
     * Distances in km are compared to an airliner travel time, other distances to the speed of light
     */
    fun getDistanceComparison(): List<String> {
        val distanceKmDouble: Double
        val objectDistance = catalogObject.distance ?: return emptyList()
        val objectUnit = catalogObject.distanceUnit ?: return emptyList()

        try {
            val numberFormat: NumberFormat = NumberFormat.getInstance(Locale.US).apply {
                isGroupingUsed = false
                maximumIntegerDigits = 20
                minimumFractionDigits = 2
            }
            distanceKmDouble = numberFormat.format(objectDistance).toDouble()
        }
        catch (_: Exception) {
            return emptyList()
        }

        val objectNameId = context.resources.getIdentifier("objects_${catalogObject.id.replace('-', '_')}_title", "string", context.packageName)
        val objectFlagId = context.resources.getIdentifier("objects_${catalogObject.id.replace('-', '_')}_titleFlags", "string", context.packageName)
        val objectName: String = setArticleToCatalogObject(objectNameId, objectFlagId)
        return if (objectUnit == "km") {
            val objects = linkedMapOf(
                "mercury" to 77300000.0,
                "venus" to 40000000.0,
                "mars" to 54600000.0,
                "jupiter" to 588000000.0,
                "saturne" to 1200000000.0,
                "uranus" to 2600000000.0,
                "neptune" to 4298000000.0
            )

            // 21600 km per day is 900 km/h times 24. Planet ids use these fixed distances instead
            // of the catalog value. For mars, 54,600,000 / 21600 is about 2528 days, which is 365
            // or more, so it is shown as 7 years.
            val airlinerDuration = (objects[catalogObject.id] ?: distanceKmDouble) / 21600
            if (airlinerDuration < 365) {
                listOf(String.format(context.getString(R.string.comparisons_distanceAirlinerDays), airlinerDuration.roundToInt().toString(), objectName))
            }
            else {
                val airlinerDurationYears = airlinerDuration/365
                listOf(String.format(context.getString(R.string.comparisons_distanceAirlinerYears), airlinerDurationYears.roundToInt().toString(), objectName))
            }
        } else {
            // every distance not in km is treated as light years
            listOf(
                context.getString(R.string.comparisons_speedOfLight),
                context.getString(R.string.comparisons_speedOfLight2),
                String.format(context.getString(R.string.comparisons_distanceLightYears), distanceKmDouble.toInt().toString(), objectName)
            )
        }

    }
    // endregion

    // region Intern - kinda private methods
    /**
     * Puts a definite article before the object name when its flags contain "a"
     * For example, a catalogObject of name "M31" will become "the M31" in English
     */
    fun setArticleToCatalogObject(nameId: Int, flagId: Int): String {
        var objectName = context.getString(nameId)

        // 0 means no flags resource was found, so the name is returned unchanged.
        if (flagId == 0)
            return objectName

        val flags = context.getString(flagId)
        if (flags.contains("a")) {
            // Order matters in French: plural wins, then elision before a lowercase vowel, then
            // gender. first() requires a non-empty name.
            objectName =  if (Locale.getDefault().language == Locale.FRENCH.language) {
                // french
                if (flags.contains("p")) {
                    // plural
                    "les $objectName"
                }
                else if ("aeiou".contains(objectName.first())) {
                    // vowel
                    "l'$objectName"
                }
                else {
                    if (flags.contains("f")) {
                        // feminine
                        "la $objectName"
                    }
                    else {
                        "le $objectName"
                    }
                }
            } else {
                // other locale (we assume English)
                "the $objectName"
            }
        }

        return objectName
    }

    /**
     * Make the sentence correct in French
     * Fills the "(en)" and "(es)" placeholders from the gender and number flags of the object,
     * and turns "que" into "qu'" when the item name starts with a vowel
     */
    fun conjugateFrenchSentence(flagId: Int, sentence: String, itemName: String): String {
        // no need to conjugate outside of French
        if (flagId == 0 || Locale.getDefault().language != Locale.FRENCH.language)
            return sentence

        val objectFlags = context.getString(flagId)

        var newSentence = sentence // newFlags means new flags to correct the sentence
        val newFlags = StringBuilder()
        // For example, flags "fp" give "es", "f" gives "e", "p" gives "s", and no flags give an
        // empty string.
        if (objectFlags.contains("f"))
            newFlags.append("e")
        if (objectFlags.contains("p"))
            newFlags.append("s")

        // plural objects keep the "en", the others drop it
        val hasAdditionnalS = objectFlags.contains("p")
        if (hasAdditionnalS) {
            newSentence = newSentence.replace("(en)", "en")
        }
        else {
            newSentence = newSentence.replace("(en)", "")
        }

        newSentence = newSentence.replace("(es)", newFlags.toString())
        if ("aeiou".contains(itemName.first()))
            // Replaces every "que" in the sentence. Only a lowercase vowel triggers it.
            newSentence = newSentence.replace("que", "qu'")

        return newSentence
    }

    // endregion

    // region Extensions & workers
    /**
     * size of the object in km, or null if it is unknown
     */
    fun getSizeKm(): Double? {
        return catalogObject.realSize?.let {
            try {
                // Only "km" is parsed as km, and any other unit goes through the light-year
                // conversion. Any exception yields null, meaning the size is unknown.
                if (catalogObject.realSizeUnit == "km")
                    catalogObject.realSize!!.toDouble()
                else
                    UnitsUtils.lightYearToKm(catalogObject.realSize!!.toDouble())
            } catch (_: Exception) {
                null
            }
        }
    }

    /**
     * We need a quantitative measure to compare two numbers, and this depends on how you view things.
     * Comparisons, for example, can be viewed this way: a comparison multiplying something by 0.3 is the same as dividing by 3. But
     * sorting numbers otherwise would give 0.3 at the end, and 3 at the beginning the list, so 3 would be much a bigger number out of nowhere.
     * Normalization puts everything "smaller" than one to its reciprocal.
     */
    fun normalize(ratio: Double): Double {
        // For example, 0.25 and 4 both give 4. A ratio of 0 gives infinity.
        return max(ratio, 1.0/ratio)
    }
    // endregion
}
