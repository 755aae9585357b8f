/*
 * Room DAO over truck_stops: inserts one or many rows and reads by one id or a set of ids, as
 * blocking rather than suspend functions.
 */
package com.brarilia.brarilia.data.truckstops.datasource.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TruckStopsDao {
    /**
     * Without a conflict strategy, Room aborts on a duplicate id.
     */
    @Insert
    fun insert(truckStop: TruckStopMinimalRoomEntity): Long

    @Insert
    fun insert(truckStops: List<TruckStopMinimalRoomEntity>): List<Long>

    @Query("SELECT * from truck_stops WHERE id = :truckStopId")
    fun get(truckStopId: String): TruckStopMinimalRoomEntity?

    @Query("SELECT * from truck_stops WHERE id IN (:truckStopIds)")
    fun get(truckStopIds: List<String>): List<TruckStopMinimalRoomEntity>
}
