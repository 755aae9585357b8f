package com.brarilia.brarilia.rewards

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.rive.runtime.kotlin.RiveAnimationView
import com.brarilia.brarilia.R
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardLoadingState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.rewards.entity.PointsEntity
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import com.brarilia.brarilia.domain.rewards.entity.RewardProgram
import com.brarilia.brarilia.domain.rewards.entity.RewardProgramMembership
import com.brarilia.brarilia.domain.rewards.entity.RewardsMultiplier
import com.brarilia.brarilia.domain.rewards.entity.REWARD_PROGRAM_TYPE_DOLLAR_POINTS
import com.brarilia.brarilia.domain.rewards.repository.RewardsRepository
import com.brarilia.brarilia.domain.rewards.usecase.GetRedemptionOptionsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.GetRewardPointsUseCase
import com.brarilia.brarilia.domain.rewards.usecase.RedeemPointsRewardsUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.IsSpendAccountUserUseCase
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [done] holds (the view models load on the IO dispatcher). */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (System.currentTimeMillis() < end && !done()) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A user's tap: the screens' throttled buttons take a tap half a second after the last one. */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The rewards rules on the Application's graph: no program, the points-earned screen. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    private fun rewards(member: Boolean = true) = fake<RewardsRepository>(
        "getRewardProgramMemberships" to {
            Result.Success(if (member) listOf(RewardProgramMembership(1, "active", "2026-01-01", null,
                RewardProgram(77, REWARD_PROGRAM_TYPE_DOLLAR_POINTS))) else emptyList())
        },
        "getRewardPoints" to { args ->
            Result.Success(PointsEntity(args[0] as Int, 2500, 0, 0, 0, "0", 0f,
                listOf(RewardsMultiplier("2x", "Double points on diesel this week"))))
        },
        "getRedemptionOptions" to { Result.Success(listOf(RedemptionOption(2000, "20.0"), RedemptionOption(5000, "50.0"))) },
    )

    @After
    fun stop() = stopKoin()

    @Test
    fun withoutADollarPointProgramThereIsNoBalanceNorOptions() = runBlocking {
        val session = fake<SessionRepository>("getUser" to { Result.Success(user()) }, "isSpendAccountEnabled" to { true })
        val viewModel = RewardsViewModel(GetRewardPointsUseCase(rewards(member = false)), RedeemPointsRewardsUseCase(rewards(), session),
            GetRedemptionOptionsUseCase(rewards()), IsSpendAccountUserUseCase(session))
        viewModel.loadRewardProgressData()
        assertEquals(DashboardLoadingState, viewModel.rewardPointsState.value)
        viewModel.loadRewardsContent(restoreInputs = true, isRedemptionOptionUpdate = false)
        assertEquals(DashboardLoadingState, viewModel.redemptionOptionsState.value)
    }

    @Test
    fun theEarnedPointsScreenCelebratesThePointsAndCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), EarnedPointsActivity::class.java).putExtra("points", 3)
        val activity = Robolectric.buildActivity(EarnedPointsActivity::class.java, intent).setup().get()
        assertEquals("You will earn 3 points", activity.requireViewById<TextView>(R.id.text_points).text.toString())
        assertEquals(listOf("State Machine 1/2x"), activity.requireViewById<RiveAnimationView>(R.id.animation_view).firedTriggers)
        activity.requireViewById<View>(R.id.button_okay).tap()
        assertTrue(activity.isFinishing)
    }
}
