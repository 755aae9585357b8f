/*
 * Groups twenty-eight use cases and one error reporter into one immutable value, so a single
 * object can be passed around and unpacked wherever these dependencies are needed. Every property
 * is a read-only val with no default, so each one has to be supplied when the object is built and
 * none can be swapped out afterwards. Five entries are typed only by the generic SimpleUseCase and
 * its result type, while the rest use concrete use-case classes.
 */
package com.brarilia.brarilia.dashboard.viewmodel.usecasestore

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.card.usecase.GetFirstFleetCardUseCase
import com.brarilia.brarilia.domain.card.usecase.PurchaseLockVerificationUseCase
import com.brarilia.brarilia.domain.card.usecase.ReLockPurchasesUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetFleetSpendingReportAvailabilityUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetHideZeroSavingsUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPurchaseLockEnabledUseCase
import com.brarilia.brarilia.domain.featureflag.usecase.GetPurchaseLockPinVerificationEnabledUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetMemberPurchasesUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetSpendingReportUseCase
import com.brarilia.brarilia.domain.fleet.usecase.GetFuelCardFleetUseCase
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerAvailabilityUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerRewardsUseCase
import com.brarilia.brarilia.domain.referral.usecase.GetReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.referral.usecase.SyncReferralTrackerStatusUseCase
import com.brarilia.brarilia.domain.referral.usecase.UpdateReferralTrackerVisibilityUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetBonusDiscountsEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetDollarPointRewardsEnabledUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardPointsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardsProgramUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetZendeskMessagingEnabledUseCase
import com.brarilia.brarilia.domain.spendingreport.usecase.GetSpendingReportUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase

/**
 * Because this is a data class, equals, hashCode and toString are generated from all the
 * constructor properties in declaration order, and equality depends on each property's own equals.
 * copy() returns a new instance with only the named properties changed, and componentN functions
 * follow this exact order, so reordering parameters changes what destructuring yields. The first
 * two properties share the type SimpleUseCase<UserEntity>, so swapping them in a positional call
 * still compiles; named arguments avoid that. Several property names differ from their types, for
 * example getFleetPurchasesUseCase holds a GetFleetMemberPurchasesUseCase, so callers should check
 * the type rather than rely on the name.
 */
data class DashboardFragmentDependencies(
    val getCurrentAccountUseCase: SimpleUseCase<UserEntity>,
    val updateUserSessionUseCase: SimpleUseCase<UserEntity>,
    val getSystemIdentifierUseCase: SimpleUseCase<String>,
    val getCurrentLocationUseCase: SimpleUseCase<LocationEntity>,
    val getEarnsAmountUseCase: SimpleUseCase<Double>,
    val referralTrackerAvailabilityUseCase: GetReferralTrackerAvailabilityUseCase,
    val getReferralTrackerStatusUseCase: GetReferralTrackerStatusUseCase,
    val getReferralTrackerRewardsUseCase: GetReferralTrackerRewardsUseCase,
    val syncReferralTrackerStatusUseCase: SyncReferralTrackerStatusUseCase,
    val updateReferralTrackerVisibilityUseCase: UpdateReferralTrackerVisibilityUseCase,
    val getFuelCardFleetUseCase: GetFuelCardFleetUseCase,
    val getFirstFleetCardUseCase: GetFirstFleetCardUseCase,
    val getSpendingReportUseCase: GetSpendingReportUseCase,
    val getFleetSpendingReportUseCase: GetFleetSpendingReportUseCase,
    val getFleetOwnerSpendingReportAvailabilityUseCase: GetFleetSpendingReportAvailabilityUseCase,
    val getBonusDiscountsEnabledUseCase: GetBonusDiscountsEnabledUseCase,
    val getDollarPointRewardsEnabledUseCase: GetDollarPointRewardsEnabledUseCase,
    val getFleetPurchasesUseCase: GetFleetMemberPurchasesUseCase,
    val getRewardsProgramUseCase: GetRewardsProgramUseCase,
    val getRewardPointsUseCase: GetRewardPointsUseCase,
    val getHideZeroSavingsUseCase: GetHideZeroSavingsUseCase,
    val getPurchaseLockVerificationUseCase: PurchaseLockVerificationUseCase,
    val reLockPurchasesUseCase: ReLockPurchasesUseCase,
    val getPurchaseLockEnabledUseCase: GetPurchaseLockEnabledUseCase,
    val getPurchaseLockPinVerificationEnabledUseCase: GetPurchaseLockPinVerificationEnabledUseCase,
    val authRequirementsUseCase: AuthRequirementsUseCase,
    val errorManager: ErrorReporter,
    val getZendeskMessagingEnabledUseCase: GetZendeskMessagingEnabledUseCase
)
