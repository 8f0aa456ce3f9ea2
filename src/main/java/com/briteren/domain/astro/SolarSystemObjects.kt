package com.briteren.domain.astro

/**
 * The solar-system bodies the astronomy library computes, by the number it knows them by ([id]) and the catalog
 * object id they stand for ([lib]).
 */
enum class SolarSystemObjects(val id: Int, val lib: String) {
    SUN(0, "sun"),
    MOON(1, "moon"),
    MERCURY(2, "mercury"),
    VENUS(3, "venus"),
    MARS(4, "mars"),
    JUPITER(5, "jupiter"),
    SATURN(6, "saturn"),
    URANUS(7, "uranus"),
    NEPTUNE(8, "neptune");

    companion object {
        /** The body whose catalog id is [lib] (case ignored); throws NoSuchElementException for any other id. */
        fun getFromLib(lib: String): SolarSystemObjects = entries.first { it.lib.equals(lib, ignoreCase = true) }
    }
}
