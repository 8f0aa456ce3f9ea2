/*
 * Holds the latest observation bitmap in one shared instance; it is null until set.
 */
package com.briteren.barnard.data.datasource.cache.sessions.observation

import android.graphics.Bitmap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ObservationSessionCache @Inject constructor() {

    var lastObservation: Bitmap? = null

}
