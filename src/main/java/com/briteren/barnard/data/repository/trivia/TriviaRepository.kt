/*
 * Builds and caches a short run of trivia cards for an observed catalog object, and keeps the
 * local trivia store in step with a remote version. createTriviaSession gets every stored trivia
 * that getMatchReason accepts through getTriviaForObject and orders them by last-use count. It
 * then interleaves science trivia, other trivia and size or distance cards, following the user's
 * running view count. The result is kept in triviaSession and returned again while the observation
 * id and capture step stay the same. updateCount advances the view count, and synchronize replaces
 * the stored trivia through synchronizeTrivia when the remote version is newer or the store is
 * empty.
 */
package com.briteren.barnard.data.repository.trivia

import javax.inject.Singleton

import javax.inject.Inject

import com.briteren.barnard.R
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.api.trivia.TriviaAPI
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.datasource.local.manager.TriviaDatabaseManager
import com.briteren.barnard.data.model.response.trivia.Content
import com.briteren.barnard.data.model.response.trivia.MatchedTrivia
import com.briteren.barnard.data.model.response.trivia.MatchedTrivia.MatchReason
import com.briteren.barnard.data.model.response.trivia.Trivia
import com.briteren.barnard.data.model.response.trivia.TriviaSession
import com.briteren.barnard.data.repository.SynchronisedRepository
import com.briteren.barnard.data.repository.catchExceptions
import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * One instance per injection component, so the triviaSession cache is shared by every caller that
 * receives this repository.
 */
@Singleton
class TriviaRepository @Inject constructor(
    val triviaAPI: TriviaAPI,
    val triviaDatabaseManager: TriviaDatabaseManager,
    val userManager: UserManager,
    userLocalDataSource: UserLocalDataSource,
    val dispatcher: CoroutineDispatcher
) : SynchronisedRepository(
    userLocalDataSource = userLocalDataSource
), ITriviaRepository {

    /**
     * Last built session; createTriviaSession reuses it while both observationId and captureStep
     * match and replaces it otherwise.
     */
    var triviaSession: TriviaSession? = null

    /**
     * Returns an empty list when the database gives no trivia list; otherwise each accepted trivia
     * is paired with its last-use count from the database, which createTriviaSession sorts on.
     */
    suspend fun getTriviaForObject(catalogObject: CatalogObject): List<MatchedTrivia> {
        val matchedTrivia: MutableList<MatchedTrivia> = ArrayList()
        val trivia: List<Trivia> = triviaDatabaseManager.getTrivia() ?: return matchedTrivia
        for (exampleTrivia in trivia) {
            val matchReason = getMatchReason(catalogObject, exampleTrivia)
            if (matchReason != null) {
                val lastUse: Int = triviaDatabaseManager.getTriviaLastUseCount(exampleTrivia)
                matchedTrivia.add(MatchedTrivia(exampleTrivia, matchReason, lastUse))
            }
        }
        return matchedTrivia
    }

    /**
     * The checks run in a fixed order and the first hit wins, so a trivia matching both
     * constellation and keyword reports Constellation.
     */
    fun getMatchReason(catalogObject: CatalogObject, trivia: Trivia): MatchReason? {
        val constellations = trivia.constellations
        if (constellations != null && constellations.contains(catalogObject.constellation)) {
            return MatchReason.Constellation
        }
        // Only the text before the first hyphen is compared here, so "galaxy-spiral" gives
        // "galaxy", and a category without a hyphen is used whole.
        val category = catalogObject.category.split('-')[0]
        val categories = trivia.categories
        if (categories != null && categories.contains(category)) {
            return MatchReason.Category
        }
        val subcategories = trivia.categories
        if (subcategories != null && subcategories.contains(catalogObject.category)) {
            return MatchReason.Subcategory
        }
        val objectIds = trivia.objectIds
        if (objectIds != null && objectIds.contains(catalogObject.id)) {
            return MatchReason.ObjectId
        }
        val keywords = trivia.keywords
        if (keywords != null) {
            val triviaKeywords = catalogObject.triviaKeywords
            // A null keyword set on the object is treated as empty, so it can never produce a
            // Keyword match.
            if (keywords.intersect(triviaKeywords ?: setOf()).isNotEmpty()) {
                return MatchReason.Keyword
            }
        }
        return null
    }

    /**
     * Rebuilds only when no session exists or the observation id or capture step differs;
     * otherwise the cached session is returned unchanged, whatever catalogObject is passed.
     */
    override suspend fun createTriviaSession(catalogObject: CatalogObject, observationId: String, captureStep: Int): TriviaSession {
        if (triviaSession == null || triviaSession!!.observationId != observationId || triviaSession!!.captureStep != captureStep) {
            val scienceTrivia: MutableList<MatchedTrivia> = ArrayList()
            val trivia: MutableList<MatchedTrivia> = ArrayList()
            val finalTrivia: MutableList<Content> = ArrayList()

            // The sun skips matching entirely: four shuffled sun string resources make up the
            // whole session, with no size or distance cards.
            if (catalogObject.id == "sun") {
                val suns = sunTrivia.take(TOTAL_COUNT + 1)
                finalTrivia.add(Content.Sun(suns[0]))
                finalTrivia.add(Content.Sun(suns[1]))
                finalTrivia.add(Content.Sun(suns[2]))
                finalTrivia.add(Content.Sun(suns[3]))

                triviaSession = TriviaSession(observationId, captureStep, catalogObject, finalTrivia)
                return triviaSession!!
            }

            // The running view count offsets the slot pattern, so consecutive sessions continue
            // the alternation instead of restarting it.
            val triviaViewCount = userManager.triviaViewCount
            // Lowest lastUse first, so the least recently shown trivia leads; ties are ordered by
            // trivia id to keep the order stable.
            val selectedTrivia: List<MatchedTrivia> =
                getTriviaForObject(catalogObject).sortedWith(compareBy({ it.lastUse }, { it.trivia.id }))

            for (aTrivia in selectedTrivia) {
                if (aTrivia.trivia.isScienceTrivia()) {
                    scienceTrivia.add(aTrivia)
                } else {
                    trivia.add(aTrivia)
                }
            }

            // Fills up to TOTAL_COUNT + 1 = 4 slots. For example, with view count 6 and an object
            // that has both distance and realSize, counts 6, 7, 8 and 9 give science, other,
            // Distance and other.
            for (counter in 0..TOTAL_COUNT ) {
                val currentCount = counter + triviaViewCount
                // Every eighth count becomes a measurement card, but only for objects with both
                // distance and realSize; multiples of 16 give Size, and the other multiples of 8
                // give Distance.
                if (catalogObject.distance != null && catalogObject.realSize != null && currentCount % 8 == 0) {
                    when {
                        currentCount % 16 == 0 -> {
                            finalTrivia.add(Content.Size())
                        }
                        else -> {
                            finalTrivia.add(Content.Distance())
                        }
                    }
                } else {
                    // Even counts prefer science trivia and odd counts prefer other trivia. When
                    // other trivia run out, science is taken on any count, and when science runs
                    // out, other trivia are taken on even counts too.
                    val newEntry: MatchedTrivia? = if ((currentCount % 2 == 0 && scienceTrivia.isNotEmpty()) || trivia.isEmpty()) {
                        scienceTrivia.removeFirstOrNull()
                    } else {
                        trivia.removeFirstOrNull()
                    }
                    if(newEntry != null) {
                        finalTrivia.add(newEntry)
                    } else {
                        // A null entry here means both pools are exhausted, so the remaining slots
                        // are left empty.
                        break
                    }
                }
            }

            // Pad short sessions with a size and a distance card
            if(finalTrivia.size <= TOTAL_COUNT) {
                // A session with three or fewer cards gains whichever of Size and Distance it
                // lacks, so it can grow to five entries; these are added without checking distance
                // or realSize.
                if(finalTrivia.firstOrNull { it is Content.Size} == null)
                    finalTrivia.add(Content.Size())
                if(finalTrivia.firstOrNull { it is Content.Distance} == null)
                    finalTrivia.add(Content.Distance())
            }

            triviaSession = TriviaSession(observationId, captureStep, catalogObject, finalTrivia)

            return triviaSession!!
        }
        return triviaSession!!
    }

    /**
     * Computed on every access: the 28 sun string resources in a fresh random order, so each new
     * sun session draws a different set.
     */
    val sunTrivia: List<Int>
        get() {
            val list = mutableListOf(
                R.string.sunTrivia_text1,
                R.string.sunTrivia_text2,
                R.string.sunTrivia_text3,
                R.string.sunTrivia_text4,
                R.string.sunTrivia_text5,
                R.string.sunTrivia_text6,
                R.string.sunTrivia_text7,
                R.string.sunTrivia_text8,
                R.string.sunTrivia_text9,
                R.string.sunTrivia_text10,
                R.string.sunTrivia_text11,
                R.string.sunTrivia_text12,
                R.string.sunTrivia_text13,
                R.string.sunTrivia_text14,
                R.string.sunTrivia_text15,
                R.string.sunTrivia_text16,
                R.string.sunTrivia_text17,
                R.string.sunTrivia_text18,
                R.string.sunTrivia_text19,
                R.string.sunTrivia_text20,
                R.string.sunTrivia_text21,
                R.string.sunTrivia_text22,
                R.string.sunTrivia_text23,
                R.string.sunTrivia_text24,
                R.string.sunTrivia_text25,
                R.string.sunTrivia_text26,
                R.string.sunTrivia_text27,
                R.string.sunTrivia_text28
            )
            return list.shuffled()
        }

    /**
     * The view count advances even for a null trivia, which shifts the next session's slot
     * pattern. Only a non-null trivia has its database last-use set to the new count.
     */
    override suspend fun updateCount(trivia: Trivia?) {
        userManager.triviaViewCount = (userManager.triviaViewCount + 1)
        if (trivia == null)
            return
        triviaDatabaseManager.updateCount(trivia, userManager.triviaViewCount)
        Timber.i("New trivia count: ${userManager.triviaViewCount} trivia: ${trivia.id}" )

    }

    /**
     * The last slot index of the fill loop, so a session holds up to four entries before padding.
     */
    val TOTAL_COUNT = 3

    /**
     * Returns true only after the store has been cleared and refilled. It returns false when the
     * refresh is skipped, and any exception is logged and also reported as false.
     */
    suspend fun synchronizeTrivia(newTriviaVersion: Int): Boolean = withContext(dispatcher) {
        try {
            val localPathDBSize = triviaDatabaseManager.pathDatabaseSize()
            // Skips the download only when the store is non-empty and the remote version is not
            // newer; an empty store forces a refill even at the same version.
            if (localPathDBSize != 0 && newTriviaVersion <= userManager.triviaVersion) {
                return@withContext false
            }
            // Cleared before fetching, so the downloaded list replaces the old rows rather than
            // merging with them.
            triviaDatabaseManager.clearTriviaData()
            val trivias = triviaAPI.getTrivias()
            trivias.forEach {
                triviaDatabaseManager.insertTrivia(it)
            }
            return@withContext true
        } catch (e: Exception) {
            Timber.e(e)
            return@withContext false
        }
    }

    /**
     * The stored version is updated only after synchronizeTrivia succeeds, so a failed refill is
     * attempted again on the next synchronize.
     */
    override suspend fun synchronize() { withContext(dispatcher) {
        catchExceptions {
            invokeCall {
                val newTriviaVersion = triviaAPI.getVersion().version
                if (synchronizeTrivia(newTriviaVersion)) {
                    Timber.i("Trivia updated")
                    userManager.triviaVersion = newTriviaVersion
                }
            }
        }
    } }
}
