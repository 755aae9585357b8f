/*
 * Room data access for per-truck-stop dynamic rows keyed by id: one row can be watched as a Flow
 * or read once, many are read by an id list, and lists are written with replace-on-conflict.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopDynamicDataEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface TruckStopsDynamicDataDao {

    /**
     * Room re-emits whenever the table changes; null while no row has this id.
     */
    @Query("SELECT * FROM truck_stops_dynamic_data WHERE id = :truckStopId")
    fun getFlow(truckStopId: String): Flow<TruckStopDynamicDataEntity?>

    @Query("SELECT * FROM truck_stops_dynamic_data WHERE id = :truckStopId")
    fun get(truckStopId: String): TruckStopDynamicDataEntity?

    @Query("SELECT * FROM truck_stops_dynamic_data WHERE id IN (:truckStopIds)")
    fun get(truckStopIds: List<String>): List<TruckStopDynamicDataEntity>

    /**
     * A row whose key conflicts is replaced; the returned row ids follow input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(truckData: List<TruckStopDynamicDataEntity>): List<Long>
}
