package com.brarilia.brarilia.logger.dependencies

import android.content.Context
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.common.network.NetworkConnectivityChecker
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.platform.AppInformationManager

/**
 * Dependencies handed to the logger. Two fields share the SimpleUseCase type, so swapping the
 * session and credential use cases in a positional call still compiles.
 */
data class LoggerDependencies(
    val appInformationManager: AppInformationManager,
    val getCurrentUserSessionUseCase: SimpleUseCase,
    val networkConnectivityChecker: NetworkConnectivityChecker,
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
    val getSessionCredentialsUseCase: SimpleUseCase,
    val systemDefaultEnvironmentManager: EnvironmentManagerImpl,
    val context: Context
)
