package com.brarilia.brarilia.base

import android.content.Context
import com.brarilia.brarilia.domain.twofaverification.entity.TwoFaState
import kotlinx.coroutines.flow.Flow

/**
 * What each screen hears from the network layer: the two-factor state that the token interceptor
 * raises when the server asks for a second factor (BaseActivity opens the 2FA screen on Start).
 */
fun interface NetworkHelper {
    fun getNetworkChangesFlow(context: Context): Flow<TwoFaState>
}
