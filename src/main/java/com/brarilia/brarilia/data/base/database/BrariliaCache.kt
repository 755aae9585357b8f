/*
 * Declares a database that exposes three DAOs: truck stops, truck-stop dynamic data and payment
 * methods. The concrete subclass serves each abstract accessor by building the DAO on the first
 * call and returning that same instance on later calls.
 */
package com.brarilia.brarilia.data.base.database

import androidx.room.RoomDatabase
import com.brarilia.brarilia.data.payment.methods.local.PaymentMethodsDao
import com.brarilia.brarilia.data.truckstops.datasource.local.TruckStopsDao
import com.brarilia.brarilia.data.truckstops.datasource.local.TruckStopsDynamicDataDao

abstract class BrariliaCache : RoomDatabase() {
    abstract fun truckStopsDao(): TruckStopsDao
    abstract fun truckStopsDynamicDataDao(): TruckStopsDynamicDataDao
    abstract fun paymentMethodsDao(): PaymentMethodsDao
}
