/*
 * Bundles every use case the invitation screen needs into one value, which InvitationViewModel and
 * its action classes reach through viewModel.useCaseStore.
 */
package com.brarilia.brarilia.invite.viewmodel

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase

/**
 * The contacts, session and earnings use cases take no parameters. Saving takes
 * SaveInvitationParams and yields a Boolean the view model does not inspect, and the sync use case
 * is given a DataSourceType.
 */
data class InviteDriversUseCaseStore(val getContactsUseCase: SimpleUseCase<List<ContactEntity>>,
                                     val saveDriverInvitationUseCase: ComplexUseCase<SaveInvitationParams, Boolean>,
                                     val syncInvitationsUseCase: GetDriverInvitationsUseCase,
                                     val getInvitationCopyUseCase: GetInvitationCopyUseCase,
                                     val getCurrentUserSessionUseCase: SimpleUseCase<UserEntity>,
                                     val getEarnsAmountUseCase: SimpleUseCase<Double>)
