/*
 * DAO that reads the one storage row kept per profile; writes come from AbstractDao.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.entities.ProfileStorageEntity

@Dao
interface ProfileStorageDao: AbstractDao<ProfileStorageEntity> {
    @Query("SELECT * FROM profile_storage WHERE profile = :userId")
    suspend fun getStorage(userId: Int): ProfileStorageEntity
}
