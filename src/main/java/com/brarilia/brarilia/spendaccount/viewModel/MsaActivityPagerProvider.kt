/*
 * Wraps the use case result for a carrier as a paging flow cached in viewModelScope, so collecting
 * it again reuses loaded pages.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.payment.methods.entity.MsaActivityEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.GetMsaActivityUseCase
import kotlinx.coroutines.flow.Flow

class MsaActivityPagerProvider(val getMsaActivityUseCase: GetMsaActivityUseCase) :
    JobsViewModel() {

    /**
     * The cast is unchecked, and a result without data yields null.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getMsaActivityFlow(carrierId: String) = (getMsaActivityUseCase.getResult(carrierId)
        .getDataOrNull() as Flow<PagingData<MsaActivityEntity>>?)
        ?.cachedIn(viewModelScope)
}
