package com.brarilia.brarilia.rewards

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.PaginatedResults
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.invitation.entity.InvitationCopyEntity
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.rewards.entity.RewardEntity
import com.brarilia.brarilia.domain.rewards.usecase.params.RewardsSearchParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.parking.MessageReporter
import com.brarilia.brarilia.rewards.adapter.LoadingData
import com.brarilia.brarilia.rewards.adapter.RewardsAppendedState
import com.brarilia.brarilia.rewards.adapter.RewardsListAdapter
import com.brarilia.brarilia.rewards.adapter.RewardsLoadedState
import com.brarilia.brarilia.rewards.adapter.model.LoadingItem
import com.brarilia.brarilia.rewards.adapter.model.RewardListItem
import com.brarilia.brarilia.rewards.adapter.model.TitleItem
import com.brarilia.brarilia.rewards.viewmodel.RewardsUseCaseStore
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel2
import com.brarilia.brarilia.rewards.viewmodel.state.EmptyRewardsState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardInfoState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardListState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardsEmptyState
import com.brarilia.brarilia.rewards.viewmodel.state.RewardsIdle
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The value last posted to it, once the main looper has run. */
fun <T> LiveData<T>.posted(): T? {
    shadowOf(Looper.getMainLooper()).idle()
    return value
}

/** The rewards rules: the rewards pages, the driver's totals, the guest's empty account, the list rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardsHomeTest {

    private fun <T> simple(result: Result<T>) = object : SimpleUseCase<T> {
        override suspend fun getResult() = result
    }

    private fun home(page: Result<PaginatedResults<RewardEntity>>, signedIn: Boolean = true) = RewardsViewModel2(
        RewardsUseCaseStore(
            getCurrentUserSessionUseCase = simple(if (signedIn) Result.Success(user().copy(credits = 12.5, network = 3)) else Result.Failure(Error.SessionExpiredError())),
            getAllRewardsUseCase = object : ComplexUseCase<RewardsSearchParams, PaginatedResults<RewardEntity>> {
                override suspend fun getResult(params: RewardsSearchParams) = page
            },
            updateUserSessionUseCase = simple(Result.Success(Unit)),
            loadGlobalParamsUseCase = simple(Result.Success(Unit)),
            getEarnsAmountUseCase = simple(Result.Success(25.0)),
            getCentsPerGallonUseCase = simple(Result.Failure(Error.InternalError(message = "none"))),
            getInvitationCopyUseCase = GetInvitationCopyUseCase(fake<ParametersRepository>()),
        ),
        MessageReporter
    )

    @Test
    fun aPageOfRewardsIsListedAndAnEmptyOrFailedPageIsSaid() = runBlocking {
        val reward = RewardEntity(1, 5.0, "Dana joined", "2026-03-02T14:05:00.000Z")
        val loaded = home(Result.Success(PaginatedResults(1, 1, nextPage = null, data = listOf(reward))))
        loaded.fetchRewardsPage(false, 1)
        val rewards = (loaded.rewardsLiveData.posted() as RewardListState).rewards
        assertEquals("Dana joined", rewards.single().description)
        assertTrue(loaded.lastResults != null)

        val empty = home(Result.Success(PaginatedResults(0, 0, data = emptyList())))
        empty.fetchRewardsPage(false, 1)
        assertEquals(EmptyRewardsState, empty.rewardsLiveData.posted())

        val failed = home(Result.Failure(Error.PoorConnectionError()))
        failed.fetchRewardsPage(false, 1)
        assertTrue(failed.rewardsLiveData.posted() is RewardsIdle)
        assertEquals(null, failed.lastResults)
    }

    @Test
    fun theDriversTotalsShowAndAGuestGetsTheSignUpOffer() = runBlocking {
        val driver = home(Result.Failure(Error.PoorConnectionError()))
        driver.loadUserInfo()
        val info = (driver.userInfoLiveData.posted() as RewardInfoState).rewardsInfo
        assertEquals("3", info.network)
        assertTrue(info.credits.contains("12.50"))

        driver.loadReferralPair()
        // The cents per gallon falls back to 1 when its parameter is missing.
        assertEquals(25 to 1, driver.referralPairLiveData.posted()!!.let { it.first to it.second })

        val guest = home(Result.Failure(Error.PoorConnectionError()), signedIn = false)
        guest.loadUserInfo()
        assertEquals(RewardsEmptyState, guest.userInfoLiveData.posted())
    }

    @Test
    fun theListPutsATitleFirstAndAppendsPagesAfterTheLoadingRow() {
        val adapter = RewardsListAdapter()
        val model = com.brarilia.brarilia.rewards.model.RewardUIModel(RewardEntity(1, 5.0), "a", "$5.00", "")
        adapter.applyState(RewardsLoadedState(arrayListOf(model)))
        adapter.applyState(LoadingData.instance)
        assertEquals(listOf(TitleItem, LoadingItem), listOf(adapter.items[0], adapter.items[2]))
        adapter.applyState(RewardsAppendedState(arrayListOf(model, model)))
        assertEquals(4, adapter.items.size)
        assertTrue(adapter.items.drop(1).all { it is RewardListItem })
        assertEquals(-1, adapter.loadingIndex)
    }

    /** A page appended after the loading row: the rows the list is told of add up to the rows it holds, also after a reload. */
    @Test
    fun anAppendedPageTellsTheListOfTheRowsItAdds() {
        val adapter = RewardsListAdapter()
        var told = 0
        adapter.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told = adapter.itemCount }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        val model = com.brarilia.brarilia.rewards.model.RewardUIModel(RewardEntity(1, 5.0), "a", "$5.00", "")
        adapter.applyState(RewardsLoadedState(arrayListOf(model)))
        adapter.applyState(LoadingData.instance)
        adapter.applyState(RewardsAppendedState(arrayListOf(model, model)))
        assertEquals(adapter.itemCount, told)

        // A reload while a page loads drops the loading row, so the next page keeps every reward.
        adapter.applyState(LoadingData.instance)
        adapter.applyState(RewardsLoadedState(arrayListOf(model, model, model)))
        adapter.applyState(RewardsAppendedState(arrayListOf(model, model)))
        assertEquals(6, adapter.itemCount)
    }
}
