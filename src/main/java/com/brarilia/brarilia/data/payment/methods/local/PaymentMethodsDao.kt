/*
 * Gives Room access to the payment_methods table: a Flow that emits the row for one pm_id (null
 * when there is none), a one-shot read of every row, a replacing bulk insert and a delete-all, and
 * a transactional method that chains the last two to swap the table's contents.
 */
package com.brarilia.brarilia.data.payment.methods.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface PaymentMethodsDao {

    @Query("SELECT * FROM payment_methods WHERE pm_id = :pmId")
    fun getById(pmId: String): Flow<PaymentMethodEntity?>

    @Query("SELECT * FROM payment_methods")
    fun getAll(): List<PaymentMethodEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(list: List<PaymentMethodEntity>): List<Long>

    @Query("DELETE FROM payment_methods")
    fun deleteAll(): Int

    @Transaction
    fun insertAndDeleteInTransaction(list: List<PaymentMethodEntity>): List<Long> {
        // Anything inside this method runs in a single transaction.
        deleteAll()
        return insert(list)
    }

}
