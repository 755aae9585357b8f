package com.brarilia.brarilia.domain.payment.methods.repository

import com.brarilia.brarilia.domain.base.Result

/**
 * A failed readiness check comes back as a Result error, which is distinct from a plain false.
 */
interface GooglePayRepository {

    /**
     * Check whether google pay is ready for usage
     *
     * @return [Result] containing [Boolean]
     */
    suspend fun isReadyToUse(): Result<Boolean>
}
