/*
 * Keeps one boolean in the injected preferences store that records whether the first discount has
 * been applied, and reports both the read and the write through the domain Result type.
 */
package com.brarilia.brarilia.data.promotions.datasource.local

import com.brarilia.brarilia.data.preferences.SharedPreferences
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result

class DefaultPromotionsLocalDataSource(
    private val preferencesManager: SharedPreferences
): PromotionsLocalDataSource {

    companion object {
        private const val HAS_APPLIED_FIRST_DISCOUNT_KEY = "has-applied-first-discount"
    }

    override suspend fun hasAppliedFirstDiscount(): Result<Boolean> {
        // A missing value, where getBoolean returns null, counts as not applied, so this read
        // always returns Success.
        val hasFirstDiscountBeenApplied = preferencesManager.getBoolean(HAS_APPLIED_FIRST_DISCOUNT_KEY) ?: false
        return Result.Success(hasFirstDiscountBeenApplied)
    }

    override suspend fun setFirstDiscountApplied(): Result<Boolean> =
        preferencesManager.putBoolean(
            HAS_APPLIED_FIRST_DISCOUNT_KEY,
            true
        ).let {
            // putBoolean's boolean outcome decides the result: true becomes Success(true), and
            // false becomes a DataStorageError failure.
            if (it) Result.Success(it)
            else Result.Failure(Error.DataStorageError("Something went wrong while saving fist discount state"))
        }
}
