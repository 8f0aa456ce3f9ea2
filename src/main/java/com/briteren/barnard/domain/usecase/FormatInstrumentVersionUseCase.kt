/*
 * Formats an instrument version as a label that leaves out a major version of 1, so 1.4 gives V4
 * and 2.3 gives V2.3.
 */
package com.briteren.barnard.domain.usecase

import javax.inject.Inject

import io.github.g00fy2.versioncompare.Version

class FormatInstrumentVersionUseCase @Inject constructor() {

    operator fun invoke(version: Version): String {
        return if (version.major == 1L) "V${version.minor}"
        else "V${version.major}.${version.minor}"
    }
}
