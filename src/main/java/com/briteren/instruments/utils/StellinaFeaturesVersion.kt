package com.briteren.instruments.utils

import io.github.g00fy2.versioncompare.Version

/**
 * Minimum versions at which each feature becomes available; randomMode and expertMode share the
 * same threshold.
 */
object StellinaFeaturesVersion {

    /* Random mode */
    val randomMode: Version = Version("1.26.0")

    /* Expert mode */
    val expertMode : Version = Version("1.26.0")

    /* Plan my night */
    val planMyNight : Version = Version("1.28.0")

    /* Storage update */
    val storageUpdate : Version = Version("2.3.1")

    /* Instrument settings */
    val instrumentSettings : Version = Version("2.24.0")
    
    /* Covalens2 */
    val covalens2 : Version = Version("2.28.0")

    /* Control system */
    val controlSystem : Version = Version("2.18.0")

    /* Mono darks */
    val monoDarks : Version = Version("2.32.0")
}
