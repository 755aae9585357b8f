package com.brarilia.brarilia.logger.dependencies

import android.content.Context
import com.brarilia.brarilia.common.network.NetworkMonitor2
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetAllPaymentMethodsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetDefaultPaymentMethodUseCase
import com.brarilia.brarilia.domain.platform.AppInformationManager
import com.brarilia.brarilia.domain.platform.EnvironmentManager

/**
 * Dependencies handed to the logger.
 */
data class LoggerDependencies(
    val appInformationManager: AppInformationManager,
    val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
    val networkConnectivityChecker: NetworkMonitor2,
    val getDefaultPaymentMethodUseCase: GetDefaultPaymentMethodUseCase,
    val getAllPaymentMethodsUseCase: GetAllPaymentMethodsUseCase,
    val getSessionCredentialsUseCase: SimpleUseCase<AuthenticationCredentialsEntity?>,
    val systemDefaultEnvironmentManager: EnvironmentManager,
    val context: Context
)
