package com.brarilia.brarilia.data.networking

import android.content.Context
import com.brarilia.brarilia.base.NetworkHelper
import com.brarilia.brarilia.data.twofaverification.datasource.remote.TwoFaRemoteDataSource
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The screens' view of the network layer: the two-factor state that the token interceptor raises
 * when the server asks for a second factor. With no interceptor behind the source nothing is
 * emitted.
 */
class DefaultNetworkHelper(private val twoFaRemoteDataSource: TwoFaRemoteDataSource) : NetworkHelper {
    override fun getNetworkChangesFlow(context: Context): Flow<TwoFaState> =
        twoFaRemoteDataSource.getTwoFaFlow() ?: emptyFlow()
}
