/*
 * Room DAO for saved observation images; it selects rows to upload, delete remotely or show per
 * user and capture.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.entities.SavedObservationImage

@Dao
interface ObservationImageDao: AbstractDao<SavedObservationImage> {
    /**
     * A null data column marks an image that still needs uploading.
     */
    @Query("SELECT * FROM observation_image WHERE data IS NULL")
    suspend fun getObservationImagesThatNeedToBeUploaded() : List<SavedObservationImage>

    /**
     * The three columns together pick one image; null when none matches.
     */
    @Query("SELECT * FROM observation_image WHERE userId = :userId AND captureId = :captureId AND imageIndex = :imageIndex")
    suspend fun getObservationImage(userId: Int, captureId: String, imageIndex: Int) : SavedObservationImage?

    @Query("SELECT * FROM observation_image WHERE userId = :userId AND captureId IS NULL")
    suspend fun readUserObservation(userId: Int): List<SavedObservationImage>

    /**
     * SQLite reads NOT NULL here as IS NOT NULL, so these are synced rows marked for deletion.
     */
    @Query("SELECT * FROM observation_image WHERE synced = 1 AND delete_date NOT NULL")
    suspend fun getObservationImagesThatNeedToBeDeletedOnTheServer(): List<SavedObservationImage>

    /**
     * Runs the same query as readUserObservation: user images with no captureId.
     */
    @Query("SELECT * FROM observation_image WHERE userId = :userId AND captureId IS NULL")
    suspend fun getUserObservation(userId: Int): List<SavedObservationImage>
}
