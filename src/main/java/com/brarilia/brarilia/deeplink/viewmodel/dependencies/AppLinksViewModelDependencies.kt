/*
 * Bundles nine collaborators (lookup, sync, login and save use cases plus a network connectivity
 * checker) into one value with read-only properties, so they can be handed over together as a
 * single constructor argument.
 */
package com.brarilia.brarilia.deeplink.viewmodel.dependencies

import com.brarilia.brarilia.common.network.NetworkConnectivityChecker
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.usecase.SaveUserUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.usecase.SearchTransactionByIdUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.magictokens.usecase.MagicLinkLoginUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.weighstations.usecase.GetWeighStationByIdUseCase

/**
 * As a data class, equals, hashCode, toString and copy cover all nine properties. The two
 * SimpleUseCase fields differ only in their result type, Boolean or UserEntity, so passing them in
 * swapped positions fails to compile.
 */
data class AppLinksViewModelDependencies(
    val syncGlobalParameters: SimpleUseCase<Boolean>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getTruckStopByIdUseCase: GetTruckStopMinimalByIdUseCase,
    val syncDriverInvitations: GetDriverInvitationsUseCase,
    val searchTransactionByIdUseCase: SearchTransactionByIdUseCase,
    val getWeighStationByIdUseCase: GetWeighStationByIdUseCase,
    val magicLinkLoginUseCase: MagicLinkLoginUseCase,
    val saveUserUseCase: SaveUserUseCase,
    val networkConnectivityChecker: NetworkConnectivityChecker
)
