package com.briteren.barnard.data.repository

/**
 * A use-case that syncs user observatories.
 */
class UserObservatoriesSync(private val repository: ObservatoryRepositoryV2) : suspend () -> Unit {
    override suspend fun invoke() {
        // Suspends until synchronize returns; its failures propagate to the caller.
        this.repository.synchronize()
    }
}
