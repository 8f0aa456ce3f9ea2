/*
 * RxJava DAO reading the observatory table; the Maybe completes empty when the id is missing or
 * the row has a deleteDate.
 */
package com.briteren.barnard.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.briteren.barnard.data.datasource.local.BaseDao
import com.briteren.barnard.data.datasource.local.entities.Observatory
import io.reactivex.rxjava3.core.Maybe

@Dao
interface ObservatoryDao : BaseDao<Observatory> {
    @Query("SELECT * FROM observatory where deleteDate IS NULL and id = :uuid")
    fun getObservatory(uuid: String): Maybe<Observatory>
}
