package com.brarilia.brarilia.onboarding

import android.os.Looper
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.entity.WelcomeScreenVariantEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.GetDriverRangeTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.GetWelcomeScreenVariantsUseCase
import com.brarilia.brarilia.domain.account.usecase.SaveDriverRangeUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.experiments.entity.ExperimentVariant
import com.brarilia.brarilia.domain.experiments.entity.NavOnboardingEntity
import com.brarilia.brarilia.domain.experiments.entity.OnboardingMagicMomentEntity
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.domain.experiments.repository.ExperimentsRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetNavOnboardingEnabledUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnBoardingVariantUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetOnboardingMagicMomentUseCase
import com.brarilia.brarilia.domain.experiments.usecase.GetReferralSourcesVariantUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.featureflag.entity.FeatureFlagEntity
import com.brarilia.brarilia.domain.featureflag.usecase.GetOnBoardingDriverRangeEnabledUseCase
import com.brarilia.brarilia.domain.onboarding.entity.ReferralSourcesEntity
import com.brarilia.brarilia.domain.onboarding.repository.ReferralSourcesRepository
import com.brarilia.brarilia.domain.onboarding.usecase.GetReferralSourcesUseCase
import com.brarilia.brarilia.domain.parameters
import com.brarilia.brarilia.domain.reservations.usecase.GetCreditCardFeeUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveWhatBringsYouHereParamsUseCase
import com.brarilia.brarilia.domain.session.usecase.UpdatePaymentSelectionStateUseCase
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.onboarding.model.ReferralSourcesModel
import com.brarilia.brarilia.onboarding.model.ReferralSourcesState
import com.brarilia.brarilia.onboarding.pages.viewmodel.DriverDistanceViewModel
import com.brarilia.brarilia.onboarding.pages.viewmodel.OnboardingPagesViewModel
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.PaymentSelectorViewModel
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.dependencies.PaymentSelectorViewModelDependencies
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.WelcomeScreenViewModel
import com.brarilia.brarilia.onboarding.viewmodel.OnboardingViewModel
import com.brarilia.brarilia.onboarding.viewmodel.dependencies.OnBoardingDependencies
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The onboarding flow's decisions as its view models take them from the experiments, the session
 * and the backend's answers.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelsTest {

    /** A session that keeps what the onboarding stores in it. */
    private val stored = mutableMapOf<String, Any?>()
    private val session: SessionRepository = fake(
        "getWhatBringsYouHereParams" to { _ ->
            stored["reason"]?.let { Result.Success(it as WhatBringsYouHere) } ?: Result.Failure(Error.InternalError(message = "none"))
        },
        "setWhatBringsYouHereParams" to { args -> stored["reason"] = args[0]; Result.Success(true) },
        "setOnboardingPaymentMethodSelection" to { args -> stored["payment"] = args[0]; Result.Success(true) },
        "isUserSessionActive" to { _ -> false },
        "setDriverRange" to { args -> stored["range"] = args[0]; Result.Success(true) },
    )

    private fun experiments(variant: String?, driverRange: Boolean): ExperimentsRepository = fake(
        "fetchExperimentVariant" to { _ ->
            variant?.let { Result.Success(ExperimentVariant(it)) } ?: Result.Failure(Error.InternalError(message = "offline"))
        },
        "fetchFeatureFlagValue" to { args -> Result.Success(FeatureFlagEntity(args[0] as String, enabled = driverRange)) },
    )

    private fun onboarding(experiments: ExperimentsRepository) = OnboardingViewModel(
        OnBoardingDependencies(
            GetOnBoardingVariantUseCase(session, experiments),
            GetOnBoardingDriverRangeEnabledUseCase(experiments),
            GetOnboardingMagicMomentUseCase(experiments),
            GetNavOnboardingEnabledUseCase(experiments),
            SaveWhatBringsYouHereParamsUseCase(session),
            GetWhatBringsYouHereParamsUseCase(session),
        )
    )

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theExperimentsPickTheOnboardingSteps() = runBlocking {
        val nav = onboarding(experiments("onboarding-nav", driverRange = true))
        assertEquals(NavOnboardingEntity.Nav, nav.getNavOnboardingEnabled())
        assertTrue(nav.isDriverRangeEnabled())
        // An unknown key and a failed fetch both fall back to the control variants.
        val unknown = onboarding(experiments("something-else", driverRange = false))
        assertEquals(NavOnboardingEntity.Control, unknown.getNavOnboardingEnabled())
        assertEquals(OnboardingMagicMomentEntity.Control, unknown.getOnboardingMagicMoment())
        assertFalse(unknown.isDriverRangeEnabled())
        assertEquals(OnboardingMagicMomentEntity.Control, onboarding(experiments(null, false)).getOnboardingMagicMoment())
        assertEquals(OnboardingMagicMomentEntity.List,
            onboarding(experiments("onboarding-magic-moment-list", false)).getOnboardingMagicMoment())
    }

    @Test
    fun theSurveyAnswerIsKeptInTheSession() = runBlocking {
        val viewModel = onboarding(experiments(null, false))
        // Before the survey there is no answer.
        assertNull(viewModel.getWhatBringsYouHereParams())
        viewModel.saveWhatBringsYouHerePreference(WhatBringsYouHere.TruckSafeNavigation)
        assertEquals(WhatBringsYouHere.TruckSafeNavigation, viewModel.getWhatBringsYouHereParams())
    }

    @Test
    fun thePaymentStepStoresTheChoiceAndLoadsTheSurcharge() = runBlocking {
        val viewModel = PaymentSelectorViewModel(
            PaymentSelectorViewModelDependencies(
                UpdatePaymentSelectionStateUseCase(session),
                GetCreditCardFeeUseCase(parameters("credit_card_payment_surcharge_percentage" to 2.5)),
                GetWhatBringsYouHereParamsUseCase(session),
                GetReferralSourcesVariantUseCase(experiments("show-referral-sources", false)),
            )
        )
        viewModel.updatePaymentSelection(PaymentMethodSelectionStateEntity.SKIPPED)
        viewModel.loadFee()
        waitFor { viewModel.paymentSelectionState.value != null && viewModel.pendingResult.value != null }
        assertEquals(PaymentMethodSelectionStateEntity.SKIPPED, stored["payment"])
        assertEquals(2.5, viewModel.pendingResult.value!!, 0.0)
    }

    @Test
    fun referralSourcesAreShownAndThePickIsSent() = runBlocking {
        val sent = mutableListOf<UserDataParams>()
        val account: AccountRepository = fake(
            "updateUser" to { args -> sent.add(args[0] as UserDataParams); Result.Success(user()) },
        )
        var answer: Result<List<ReferralSourcesEntity>> =
            Result.Success(listOf(ReferralSourcesEntity(3, "A friend"), ReferralSourcesEntity(4, "Radio")))
        val sources: ReferralSourcesRepository = fake("getReferralSources" to { _ -> answer })
        val viewModel = OnboardingPagesViewModel(
            GetReferralSourcesUseCase(sources), GetWhatBringsYouHereParamsUseCase(session),
            UpdateUserUseCase(fake("setUser" to { _ -> Result.Success(true) }), account),
        )
        viewModel.loadReferralSources()
        idle()
        val shown = viewModel.referralSources.value as ReferralSourcesState.Shown
        assertEquals(listOf(ReferralSourcesModel(3, "A friend"), ReferralSourcesModel(4, "Radio")), shown.data)

        // Nothing picked: nothing is sent. A pick is sent with the user's profile.
        viewModel.saveReferralSource()
        viewModel.selectedReferralSource = shown.data[1]
        viewModel.saveReferralSource()
        waitFor { sent.isNotEmpty() }
        assertEquals(listOf(4), sent.map { it.referralSource })

        // A failed lookup leaves the list empty rather than showing an error.
        answer = Result.Failure(Error.InternalError(message = "offline"))
        viewModel.loadReferralSources()
        idle()
        assertEquals(ReferralSourcesState.Empty, viewModel.referralSources.value)
    }

    @Test
    fun thePickedDrivingRangeIsSavedBeforeItIsPosted() = runBlocking {
        val ranges = listOf(DriverRangeEntity("local", 1, 2), DriverRangeEntity("regional", 3, 4))
        val account: AccountRepository = fake("getDriverRangeTypes" to { _ -> Result.Success(ranges) })
        val viewModel = DriverDistanceViewModel(GetDriverRangeTypesUseCase(account), SaveDriverRangeUseCase(session, account))
        viewModel.loadDriverRangeTypes()
        idle()
        assertEquals(ranges, viewModel.driverRangeTypes.value)
        // Without a pick nothing is saved or posted.
        viewModel.saveDriverRange()
        idle()
        assertNull(viewModel.driverRangeUpdates.value)
        viewModel.driverRange = ranges[1]
        viewModel.saveDriverRange()
        idle()
        assertEquals(ranges[1], stored["range"])
        assertEquals(ranges[1], viewModel.driverRangeUpdates.value)
    }

    @Test
    fun noWelcomeVariantIsShownWhenNoneCanBeLoaded() = runBlocking {
        fun welcome(answer: Result<List<WelcomeScreenVariantEntity>>) =
            WelcomeScreenViewModel(GetWelcomeScreenVariantsUseCase(fake("getWelcomeScreenVariantTypes" to { _ -> answer })))
        assertNull(welcome(Result.Failure(Error.InternalError(message = "offline"))).fetchWelcomeScreenVariants())
        assertNull(welcome(Result.Success(emptyList())).fetchWelcomeScreenVariants())
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
