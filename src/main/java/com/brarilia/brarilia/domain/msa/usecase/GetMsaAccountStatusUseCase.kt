/*
 * Maps the session user's spend account application status to a SpendAccountState. A user without
 * the spend account enabled, including when no user is loaded, is shown as under review unless the
 * android-release-msa feature flag is on; otherwise the status string picks the state.
 */
package com.brarilia.brarilia.domain.msa.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

/**
 * The user's status must match these strings exactly, including case.
 */
private const val DENIED = "denied"
private const val APPROVED = "approved"
private const val PENDING = "pending"
private const val NOT_SUBMITTED = "not_submitted"
private const val UNDER_REVIEW = "under_review"

class GetMsaAccountStatusUseCase(
    private val sessionRepository: SessionRepository,
    private val experimentsRepository: ExperimentsRepository,
) : SimpleUseCase<SpendAccountState> {

    private suspend fun msaReleaseFlag(): Boolean {
        return experimentsRepository.isFeatureFlagEnabled("android-release-msa")
    }

    override suspend fun getResult(): Result<SpendAccountState> {

        // A failed user lookup is treated the same as having no user.
        val user = sessionRepository.getUser().getDataOrNull()

        // Users without the spend account enabled only see it once the release flag is on
        if (user == null || user.isSpendAccountEnabled != true) {
            if (!msaReleaseFlag()) {
                return Result.Success(SpendAccountState.MsaUnderReview)
            }
        }

        val status = user?.brariliaSpendAccountApplicationStatus

        // Any unknown non-null status also counts as under review; only a null status, for example
        // no user while the flag is on, leads to onboarding.
        val state = when (status) {

            DENIED -> SpendAccountState.MsaDenied

            APPROVED -> SpendAccountState.MsaDashboard

            PENDING, NOT_SUBMITTED -> SpendAccountState.MsaUnderReview

            UNDER_REVIEW -> SpendAccountState.MsaUnderReview

            else -> status?.let { SpendAccountState.MsaUnderReview }
                ?: SpendAccountState.MsaOnboarding(user)

        }

        return Result.Success(state)
    }
}
