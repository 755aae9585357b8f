/*
 * Drives the dashboard screen. loadContent first finds the signed-in account, or falls back to a
 * session refresh, and then starts parallel IO coroutines for the fleet, monthly discount program,
 * dollar-point rewards and spending report. Each coroutine publishes a state object to its own
 * LiveData. Values are typed as Any, so observers have to match on the state classes posted here.
 * Fleet loading writes the shared fields purchaseLockEnabled, cardId and fleetInfo, and
 * loadReferralStatus reads purchaseLockEnabled at whatever moment its coroutine runs.
 * contentMediator merges the fleet and discount streams into one pair for the UI.
 */
package com.brarilia.brarilia.dashboard.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.common.utils.formatWithDollarSign
import com.brarilia.brarilia.dashboard.mapper.MonthlyDiscountProgramMapper
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardLoadingState
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardUiStateLoading
import com.brarilia.brarilia.dashboard.viewmodel.state.DollarPointRewardProgramState
import com.brarilia.brarilia.dashboard.viewmodel.state.ErrorState2
import com.brarilia.brarilia.dashboard.viewmodel.state.IdleState
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountState
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsEmpty
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsLoading
import com.brarilia.brarilia.dashboard.viewmodel.state.ReferralTrackerState
import com.brarilia.brarilia.dashboard.viewmodel.state.SavingsState
import com.brarilia.brarilia.dashboard.viewmodel.usecasestore.DashboardFragmentDependencies
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.fleet.entity.MemberStatus
import com.brarilia.brarilia.domain.fleet.repository.params.FleetSpendingReportParams
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableFleet
import com.brarilia.brarilia.fleet.viewmodel.state.FleetEmptyState2
import com.brarilia.brarilia.fleet.viewmodel.state.FleetInitialState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadFailedState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadedState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadingState2
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.referral.model.ReferralBonusTier
import com.brarilia.brarilia.referral.model.RewardStagesUIModel
import com.brarilia.brarilia.rewards.model.DollarPointRewardProgramUiModel
import com.brarilia.brarilia.savings.model.SavingsGraphModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardViewModel(val dependencies: DashboardFragmentDependencies) : JobsViewModel() {

    /**
     * Written by loadFleetContent: false when there is no fleet or the lookup fails, otherwise the
     * combined card, flag and PIN rule. loadReferralStatus skips all work while this is true.
     */
    var purchaseLockEnabled: Boolean = false
    /**
     * Set only when the first-card lookup succeeds, and still null if that success carries no
     * card.
     */
    var cardId: Int? = null
    /**
     * Assigned by loadContent before initJobs runs, which lets initJobs use user!!; reloadContent
     * treats null as "nothing loaded yet".
     */
    var user: UserEntity? = null
    /**
     * Updated only on a successful first-card lookup, so a fleet whose card lookup fails leaves
     * the previous value in place.
     */
    var fleetInfo: FleetInfoEntity? = null
    /**
     * Holds the user's lifeTimeSavings string, taken from the mapped user model in initJobs and
     * passed to both report loaders as totalLifetimeSavings.
     */
    var selectedFilter = ""

    /**
     * Posted only by syncFleetInfo, and only when the fleet call returns data.
     */
    val fleetInfoLiveData = MutableLiveData<Any>()
    val fleetCardLiveData = MutableLiveData<Any>()
    val referralLiveData = MutableLiveData<Any>()
    val fleetContentLiveData = MutableLiveData<Any>()
    val spendingReportLiveData = MutableLiveData<Any>()
    /**
     * Receives FleetLoadedState only in the empty-fleet and failed-fleet branches of
     * loadFleetContent.
     */
    val purchaseLockLiveData = MutableLiveData<Any>()
    /**
     * Starts in the loading state, so the mediator's second slot has a value before any fetch
     * finishes.
     */
    val rewardsProgramLiveData = MutableLiveData<Any>(MonthlyDiscountsLoading)
    val pointsLiveData = MutableLiveData<Any>(DashboardUiStateLoading)
    val fleetStateLiveData = MutableLiveData<Any>(FleetInitialState)

    /**
     * Each source replaces only its own half and keeps the other half from the previous pair. Once
     * observed, the initial discount value gives Pair(null, MonthlyDiscountsLoading); a fleet post
     * of FleetLoadingState2 then gives Pair(FleetLoadingState2, MonthlyDiscountsLoading).
     */
    val contentMediator = MediatorLiveData<Pair<Any?, Any?>>().apply {
        addSource(fleetContentLiveData) { value = Pair(it, value?.second) }
        addSource(rewardsProgramLiveData) { value = Pair(value?.first, it) }
    }

    /**
     * Posts a loading state, fetches the fleet, and then posts one of: empty, failed, or an
     * AvailableFleet. It also computes purchaseLockEnabled and, for owners, starts the
     * member-purchases job.
     */
    private suspend fun loadFleetContent() {
        val emittedLiveData = fleetContentLiveData
        // postValue hands off to the main thread, so if the fetch returns quickly, observers may
        // only ever see the later value.
        fleetContentLiveData.postValue(FleetLoadingState2)
        val fleetResult = dependencies.getFuelCardFleetUseCase.getResult()

        if (fleetResult is Result.Success) {
            val fleetInfo = fleetResult.data

            // A successful call with no data means the user has no fleet; this is distinct from a
            // failure, which posts FleetLoadFailedState.
            if (fleetInfo == null) {
                purchaseLockEnabled = false
                emittedLiveData.postValue(FleetEmptyState2)
                purchaseLockLiveData.postValue(FleetLoadedState)
            } else {
                // Both feature flags are fetched before the card lookup, so each AvailableFleet
                // branch can carry the PIN flag.
                val purchaseLockedEnabled = dependencies.getPurchaseLockEnabledUseCase.getResult().isDataTrue()
                val pinVerificationEnabled = isPurchaseLockPinVerificationEnabled()
                val firstFleetCard = dependencies.getFirstFleetCardUseCase.getResult(fleetInfo.id)
                if (firstFleetCard is Result.Success) {
                    this.fleetInfo = fleetInfo
                    cardId = firstFleetCard.data?.id
                    val availableFleet = AvailableFleet(
                        fleet = fleetInfo,
                        card = firstFleetCard.data,
                        shouldShowHeader = purchaseLockedEnabled,
                        pinCodeVerificationEnabled = pinVerificationEnabled
                    )
                    emittedLiveData.postValue(availableFleet)
                } else if (firstFleetCard is Result.Failure) {
                    // On card failure the fleet is still shown, but without a card or header.
                    val availableFleet = AvailableFleet(
                        fleet = fleetInfo,
                        pinCodeVerificationEnabled = pinVerificationEnabled
                    )
                    emittedLiveData.postValue(availableFleet)
                }
                // Without a card, purchase lock only applies when PIN verification is enabled
                purchaseLockEnabled = (
                    (firstFleetCard.dataOrNull as CardEntity?)?.purchaseLockFeatureAppActivated != false
                    ) &&
                    purchaseLockedEnabled &&
                    ((firstFleetCard.dataOrNull as CardEntity?) != null || pinVerificationEnabled)
                // Only owners trigger loading of member purchases, in a separate IO job keyed
                // "load-transactions".
                if (fleetInfo.isOwner) {
                    val fleetId = fleetInfo.id
                    addJob("load-transactions", viewModelScope.launch(Dispatchers.IO) { loadMemberPurchases(fleetId) })
                }
            }
        } else if (fleetResult is Result.Failure) {
            purchaseLockEnabled = false
            emittedLiveData.postValue(FleetLoadFailedState)
            purchaseLockLiveData.postValue(FleetLoadedState)
        }
    }

    private suspend fun isBonusDiscountsEnabled() =
        dependencies.getBonusDiscountsEnabledUseCase.getResult().isDataTrue()

    suspend fun isDollarPointRewardsEnabled() =
        dependencies.getDollarPointRewardsEnabledUseCase.getResult().isDataTrue()

    suspend fun isPurchaseLockPinVerificationEnabled(): Boolean =
        dependencies.getPurchaseLockPinVerificationEnabledUseCase.getResult().isDataTrue()

    private suspend fun hasIssuedFleetCard(): Boolean {
        val fleetResult = dependencies.getFuelCardFleetUseCase.getResult()
        if (fleetResult !is Result.Success) return false
        val fleet = fleetResult.data ?: return false
        if (fleet.memberStatus != MemberStatus.ACTIVE) return false
        val fleetCard = dependencies.getFirstFleetCardUseCase.getResult(fleet.id).dataOrNull
        return fleetCard?.isIssued() == true
    }

    /**
     * Posts IdleState when the tracker is unavailable, the availability call fails, or there are
     * no rewards; otherwise it posts the stage reached with four formatted amounts.
     */
    suspend fun loadReferralStatus() {
        if (purchaseLockEnabled) return

        val referralTrackerAvailability = dependencies.referralTrackerAvailabilityUseCase.getResult()
        if (referralTrackerAvailability !is Result.Success || referralTrackerAvailability.data == false) {
            referralLiveData.postValue(IdleState)
            return
        }
        val referralStatusResult = dependencies.getReferralTrackerStatusUseCase.getResult()
        val referralTracker = referralStatusResult.dataOrNull
        val rewards = referralTracker?.rewards

        if (referralTracker == null || rewards == null || rewards.isEmpty()) {
            referralLiveData.postValue(IdleState)
            return
        }

        // Rewards are matched by the string index "1" to "4". Order in the list doesn't matter,
        // and a missing index falls back to an amount of 0 and a not-completed stage.
        val rewardOne = rewards.find { it.index == "1" }
        val rewardTwo = rewards.find { it.index == "2" }
        val rewardThree = rewards.find { it.index == "3" }
        val rewardFour = rewards.find { it.index == "4" }

        val formattedRewardOne = formatWithDollarSign(rewardOne?.amount ?: 0)
        val formattedRewardTwo = formatWithDollarSign(rewardTwo?.amount ?: 0)
        val formattedRewardThree = formatWithDollarSign(rewardThree?.amount ?: 0)
        val formattedRewardFour = formatWithDollarSign(rewardFour?.amount ?: 0)

        // The highest completed stage wins, and totallyCompleted or a completed fourth reward
        // overrides everything. Example: rewards 1 and 2 completed, 3 and 4 not, totallyCompleted
        // false gives SECOND.
        val stage =
            if (referralTracker.totallyCompleted.not() && rewardFour?.completed != true) {
                if (rewardThree?.completed == true) {
                    ReferralBonusTier.THIRD
                } else if (rewardTwo?.completed == true) {
                    ReferralBonusTier.SECOND
                } else if (rewardOne?.completed == true) {
                    ReferralBonusTier.FIRST
                } else {
                    ReferralBonusTier.NONE
                }
            } else {
                ReferralBonusTier.ALL_COMPLETED
            }
        val stages = RewardStagesUIModel(
            stage = stage,
            firstStageReward = formattedRewardOne,
            secondStageReward = formattedRewardTwo,
            thirdStageReward = formattedRewardThree,
            fourthStageReward = formattedRewardFour
        )
        referralLiveData.postValue(ReferralTrackerState(stages))
    }

    /**
     * Loads the user's own seven-day report; any non-success result posts ErrorState2 with an
     * empty message.
     */
    suspend fun loadSpendingReport() {
        val spendingReportResult = dependencies.getSpendingReportUseCase.getResult(ReportType.SevenDay)

        if (spendingReportResult is Result.Success) {
            val filter = selectedFilter
            // The hide-zero-savings flag is fetched at load time, so each reload picks up its
            // current value.
            val userPaysFleetExpenses = isHideZeroSavings()
            val savingsGraphModel = SavingsGraphModel(
                entity = spendingReportResult.data,
                reportType = ReportType.SevenDay,
                totalLifetimeSavings = filter,
                hideZeroSavings = userPaysFleetExpenses
            )
            spendingReportLiveData.postValue(SavingsState(savingsGraphModel))
        } else {
            spendingReportLiveData.postValue(ErrorState2(""))
        }
    }

    /**
     * Loads the seven-day report for the given fleet and stamps the fleet id into the graph model.
     */
    suspend fun loadFleetSpendingReport(fleetId: Int) {
        val params = FleetSpendingReportParams(
            fleetId = fleetId,
            reportType = ReportType.SevenDay
        )
        val fleetSpendingReportResult = dependencies.getFleetSpendingReportUseCase.getResult(params)

        if (fleetSpendingReportResult is Result.Success) {
            val filter = selectedFilter
            val userPaysFleetExpenses = isHideZeroSavings()
            val spendingReportModel = SavingsGraphModel(
                entity = fleetSpendingReportResult.data,
                reportType = params.reportType,
                totalLifetimeSavings = filter,
                hideZeroSavings = userPaysFleetExpenses,
                fleetId = params.fleetId
            )
            spendingReportLiveData.postValue(SavingsState(spendingReportModel))
        }
    }

    suspend fun isFleetSpendingReportAvailable(): Boolean =
        dependencies.getFleetOwnerSpendingReportAvailabilityUseCase.getResult().isDataTrue()

    suspend fun isHideZeroSavings(): Boolean =
        dependencies.getHideZeroSavingsUseCase.getResult().isDataTrue()

    /**
     * Tries the fleet report first; the personal report is loaded if the availability flag is off,
     * there is no fleet, or the user isn't its owner.
     */
    private suspend fun loadSpendingReports() {
        var reportLoaded = false

        // Fleet owners get the fleet report; everyone else falls back to their own report
        if (isFleetSpendingReportAvailable()) {
            val fleet = dependencies.getFuelCardFleetUseCase.getResult().dataOrNull

            if (fleet != null && fleet.isOwner) {
                loadFleetSpendingReport(fleet.id)
                reportLoaded = true
            }
        }

        if (!reportLoaded) {
            loadSpendingReport()
        }
    }

    /**
     * Posts the points program on success and DashboardLoadingState on any other result.
     */
    suspend fun loadRewardPoints() {
        val rewardPointsResult = dependencies.getRewardPointsUseCase.getResult()

        if (rewardPointsResult is Result.Success) {
            val dollarPointRewardsProgramModel = DollarPointRewardProgramUiModel(
                entity = rewardPointsResult.data
            )
            val dollarPointRewardProgramState = DollarPointRewardProgramState(
                dollarPointRewardProgram = dollarPointRewardsProgramModel,
                isProgramDisabled = false
            )
            pointsLiveData.postValue(dollarPointRewardProgramState)
        } else {
            pointsLiveData.postValue(DashboardLoadingState)
        }
    }

    /**
     * Success is mapped into a MonthlyDiscountState, and any other result posts
     * MonthlyDiscountsEmpty; both values reach contentMediator's second slot.
     */
    private suspend fun loadRewardsProgram() {
        val rewardsProgramResult = dependencies.getRewardsProgramUseCase.getResult()

        if (rewardsProgramResult is Result.Success) {
            val monthlyDiscountState = MonthlyDiscountState(
                discountProgramModel = MonthlyDiscountProgramMapper.mapFrom(rewardsProgramResult.data)
            )
            rewardsProgramLiveData.postValue(monthlyDiscountState)
        } else {
            rewardsProgramLiveData.postValue(MonthlyDiscountsEmpty)
        }
    }

    suspend fun isZendeskMessagingEnabled(): Boolean =
        dependencies.getZendeskMessagingEnabledUseCase.getResult().isDataTrue()

    /**
     * Loads the user and then launches the per-section jobs. If both the account lookup and the
     * session refresh return no user, no section job starts and every LiveData keeps its earlier
     * value.
     */
    fun loadContent() {
        // Deferred in a lambda so it only runs after user has been assigned by one of the two
        // branches below.
        val initJobs = {
            // The savings card's lifetime total, from the driver whose session starts here (as SessionStartLambda sets it).
            selectedFilter = UserEntityToUserModel.mapFrom(user!!).lifeTimeSavings
            addJob("load-fleet", viewModelScope.launch(Dispatchers.IO) { loadFleetContent() })
            addJob("load-rewards-program", viewModelScope.launch(Dispatchers.IO) { loadRewardsProgram() })

            addJob("load-dollar-point-rewards", viewModelScope.launch(Dispatchers.IO) {
                // Runs alongside "load-points", and both post to pointsLiveData, so the value
                // shown last depends on which coroutine posts later.
                val dollarPointRewardsState = if (isDollarPointRewardsEnabled()) {
                    DashboardUiStateLoading
                } else {
                    // The disabled state carries no program model, only isProgramDisabled set to
                    // true.
                    DollarPointRewardProgramState(isProgramDisabled = true)
                }
                pointsLiveData.postValue(dollarPointRewardsState)
            })

            addJob("load-points", viewModelScope.launch(Dispatchers.IO) { loadRewardPoints() })
            addJob("load-reporting", viewModelScope.launch(Dispatchers.IO) { loadSpendingReports() })
        }

        addJob("loadContent", viewModelScope.launch(Dispatchers.IO) {
            val currentUser = dependencies.getCurrentAccountUseCase.getResult().dataOrNull

            if (currentUser != null) {
                user = currentUser
                // The referral status is requested only for dealer members found by the first
                // lookup; the refreshed-session branch never starts it.
                if (currentUser.dealerMember) {
                    addJob("load-referral-status", viewModelScope.launch(Dispatchers.IO) { loadReferralStatus() })
                }
                initJobs()
            } else {
                // Called only when no current account is available; a null result here ends the
                // load silently.
                val refreshedUser = dependencies.updateUserSessionUseCase.getResult().dataOrNull

                if (refreshedUser != null) {
                    user = refreshedUser
                    initJobs()
                }
            }
        })
    }

    /**
     * The reload on resume: a forced one always loads again; otherwise only a dashboard with no
     * driver loaded yet does.
     */
    fun reloadContent(force: Boolean) {
        if (force || user == null) {
            loadContent()
        }
    }

    fun syncFleetInfo() {
        // Refreshes the fleet independently of loadContent and leaves fleetInfoLiveData unchanged
        // when the call returns no data.
        addJob("syncFleetInfo", viewModelScope.launch(Dispatchers.IO) {
            val fleetInfoResult = dependencies.getFuelCardFleetUseCase.getResult()
            val syncedFleetInfo = fleetInfoResult.dataOrNull

            if (syncedFleetInfo != null) {
                fleetInfoLiveData.postValue(syncedFleetInfo)
            }
        })
    }

    private suspend fun loadMemberPurchases(fleetId: Int) {
        MemberPurchasesLambda(fleetId, this).run()
    }
}
