/*
 * Lets callers start a remote invitation sync through the view model's dependencies by invoking
 * this object as a suspend function.
 */
package com.brarilia.brarilia.navigation.viewmodel

import com.brarilia.brarilia.domain.base.DataSourceType

internal class InvitationsRefreshLambda(private val viewModel: NavigationViewModel) {

    suspend operator fun invoke() {
        viewModel.dependencies.syncInvitationsUseCase.getResult(DataSourceType.Remote)
    }
}
