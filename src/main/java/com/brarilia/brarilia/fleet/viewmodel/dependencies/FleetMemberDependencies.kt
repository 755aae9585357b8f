/*
 * Groups the use cases that read, pause and unpause a member, read, lock and unlock its card, and
 * fetch its purchases, plus an error reporter, into one value passed as a single constructor
 * argument. As a data class, two instances holding the same references compare equal.
 */
package com.brarilia.brarilia.fleet.viewmodel.dependencies

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.card.usecase.GetFleetMemberCardUseCase
import com.brarilia.brarilia.domain.card.usecase.LockMemberCardUseCase
import com.brarilia.brarilia.domain.card.usecase.UnlockMemberCardUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberPurchasesUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.PauseFleetMemberUseCase
import com.brarilia.brarilia.domain.fleet.usecase.UnpauseFleetMemberUseCase

/**
 * Each direction of a toggle is a separate use case, so pausing and unpausing, or locking and
 * unlocking, go through different fields.
 */
data class FleetMemberDependencies(
    val getMember: GetFleetMemberUseCase,
    val pauseMember: PauseFleetMemberUseCase,
    val unpauseMember: UnpauseFleetMemberUseCase,
    val getCard: GetFleetMemberCardUseCase,
    val lockCard: LockMemberCardUseCase,
    val unlockCard: UnlockMemberCardUseCase,
    val getPurchases: GetFleetMemberPurchasesUseCase,
    val errorManager: ErrorReporter
)
