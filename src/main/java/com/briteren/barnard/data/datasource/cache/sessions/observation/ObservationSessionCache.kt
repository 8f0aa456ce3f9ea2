package com.briteren.barnard.data.datasource.cache.sessions.observation

import android.graphics.Bitmap

/**
 * Memory only; holds the latest bitmap, null until set.
 */
class ObservationSessionCache {

    var lastObservation: Bitmap? = null

}
