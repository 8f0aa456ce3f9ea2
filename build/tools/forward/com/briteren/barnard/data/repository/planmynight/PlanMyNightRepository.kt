// Forward declaration (build/tools/forward, see copy-sources.py): the build uses it only while the real
// com/briteren/barnard/data/repository/planmynight/PlanMyNightRepository.kt is kept out; it fails if run.
package com.briteren.barnard.data.repository.planmynight

import javax.inject.Inject

class PlanMyNightRepository @Inject constructor() {
    suspend fun synchronize(): Unit = throw UnsupportedOperationException("PlanMyNightRepository is kept out of the build")
}
