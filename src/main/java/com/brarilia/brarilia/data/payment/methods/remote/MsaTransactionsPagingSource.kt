/*
 * Feeds MSA activity for one carrier and funding account into Paging 3, with pages numbered from
 * 1. Each load requests the keyed page with the requested load size and turns a Failure into
 * LoadResult.Error. Otherwise it returns the activities as a page.
 */
package com.brarilia.brarilia.data.payment.methods.remote

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.MsaActivityEntity

private const val FIRST_PAGE = 1

class MsaTransactionsPagingSource(
    private val carrierId: String,
    private val fundingAccountCode: String?,
    private val remoteDataSource: PaymentMethodsRemoteDataSource
) : PagingSource<Int, MsaActivityEntity>() {
    /**
     * Returning null makes every refresh reload from FIRST_PAGE.
     */
    override fun getRefreshKey(state: PagingState<Int, MsaActivityEntity>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MsaActivityEntity> = try {
        val nextPage = params.key ?: FIRST_PAGE
        val activities = mutableListOf<MsaActivityEntity>()
        val response = remoteDataSource.getMsaActivityById(carrierId, fundingAccountCode, nextPage, params.loadSize)
        // A failed request ends the load with an error instead of an empty last page.
        if (response is Result.Failure) throw IllegalStateException("MSA activity unavailable", response.error)
        response.dataOrNull?.let { activities.addAll(it.activities) }

        // For example, key 3 gives prevKey 2 and nextKey 4. An empty page, including a null
        // success value, sets nextKey to null and ends appending.
        LoadResult.Page(
            activities,
            prevKey = if (nextPage == FIRST_PAGE) null else nextPage - 1,
            nextKey = if (activities.isEmpty()) null else nextPage + 1
        )
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
