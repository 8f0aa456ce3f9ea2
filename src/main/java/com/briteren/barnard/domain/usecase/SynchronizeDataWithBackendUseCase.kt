/*
 * Brings local data in line with the backend by running each repository's synchronize on the IO
 * dispatcher, one after another. invoke first handles the observation image, observatory, object
 * preference, target, plan-my-night and article repositories in that order, then the shop step and
 * the trivia step. Those last two steps are public and switch to IO themselves, so they can also
 * run on their own.
 */
package com.briteren.barnard.domain.usecase

import javax.inject.Inject

import com.briteren.barnard.data.repository.ArticleRepository
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.ObjectPreferenceRepository
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.data.repository.mosaic.MosaicRepository
import com.briteren.barnard.data.repository.planmynight.PlanMyNightRepository
import com.briteren.barnard.data.repository.store.ShopRepository
import com.briteren.barnard.data.repository.trivia.TriviaRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Responsible for synchronizing local data with the online backend
 */
class SynchronizeDataWithBackendUseCase @Inject constructor(
    val mosaicRepository: MosaicRepository,
    val observationImageRepository: ObservationImageRepository,
    val observatoryRepository: ObservatoryRepositoryV2,
    val articleRepository: ArticleRepository,
    val objectPreferenceRepository: ObjectPreferenceRepository,
    val targetsRepository: ManualTargetRepository,
    val planMyNightRepository: PlanMyNightRepository,
    val shopRepository: ShopRepository,
    val triviaRepository: TriviaRepository,
    val catalogRepository: CatalogRepository
) {

    suspend operator fun invoke() {

        // Each synchronize call finishes before the next one starts. If one throws, the exception
        // leaves invoke and the rest are skipped.
        withContext(Dispatchers.IO) {

            observationImageRepository.synchronize()
            observatoryRepository.synchronize()
            objectPreferenceRepository.synchronize()
            targetsRepository.synchronize()
            planMyNightRepository.synchronize()
            articleRepository.synchronize()

            syncShop()
            syncCatalog()
        }
    }

    suspend fun syncCatalog() {

        // syncCatalog synchronizes only the trivia repository. Called from invoke, this
        // withContext targets the same dispatcher, so it needs no new dispatch.
        withContext(Dispatchers.IO) {
            triviaRepository.synchronize()
        }
    }

    suspend fun syncShop() {

        withContext(Dispatchers.IO) {
            shopRepository.synchronize()
        }
    }
}
