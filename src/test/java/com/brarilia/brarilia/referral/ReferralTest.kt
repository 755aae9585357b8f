package com.brarilia.brarilia.referral

import android.app.Application
import com.brarilia.brarilia.whileLooping
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.AppData
import com.brarilia.brarilia.data.invitation.DefaultInvitationsRepository
import com.brarilia.brarilia.data.invitation.datasource.local.DefaultInvitationsLocalDataSource
import com.brarilia.brarilia.data.invitation.datasource.remote.DefaultInvitationsRemoteDataSource
import com.brarilia.brarilia.data.invitation.datasource.remote.InvitationServiceApi
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.invitation.entity.InvitationEntity
import com.brarilia.brarilia.domain.invitation.entity.InvitationStatusEntity
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.invitation.usecase.ResendInvitationUseCase
import com.brarilia.brarilia.domain.parameters
import com.brarilia.brarilia.domain.referral.entity.ReferredEntity
import com.brarilia.brarilia.invite.viewmodel.state.InvitationCopyState
import com.brarilia.brarilia.referral.adapter.ReferralAdapter
import com.brarilia.brarilia.referral.adapter.action.AddPhoneAction
import com.brarilia.brarilia.referral.adapter.action.InvitationAction
import com.brarilia.brarilia.referral.adapter.action.InviteCodeAction
import com.brarilia.brarilia.referral.adapter.model.EarningsItem
import com.brarilia.brarilia.referral.adapter.model.InvitationItem
import com.brarilia.brarilia.referral.adapter.model.ReferralUiModel
import com.brarilia.brarilia.referral.adapter.model.TotalEarnsItem
import com.brarilia.brarilia.referral.viewmodel.ReferralViewModel
import com.brarilia.brarilia.referral.viewmodel.usecasestore.ReferralViewModelUseCaseStore
import com.brarilia.brarilia.rewards.tap
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The referral screen's rows from the driver's invitations, and what its buttons send. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralTest {
    private val backend = StandInBackend.start()
    private val app = AppData(ApplicationProvider.getApplicationContext())

    @After
    fun stop() = backend.stop()

    private fun <T> simple(result: Result<T>) = object : SimpleUseCase<T> {
        override suspend fun getResult() = result
    }

    private fun referral(session: Result<UserEntity>, copy: Boolean = false): ReferralViewModel {
        val invitations = DefaultInvitationsRepository(
            DefaultInvitationsRemoteDataSource(app.service(InvitationServiceApi::class.java, app.interceptor)),
            DefaultInvitationsLocalDataSource(app.couchbase)
        )
        return ReferralViewModel(
            ReferralViewModelUseCaseStore(
                getEarnsAmountUseCase = simple(Result.Success(25.9)),
                getCentsPerGallonUseCase = simple(Result.Failure(Error.InternalError(message = "none"))),
                loadGlobalParamsUseCase = simple(Result.Success(Unit)),
                getInvitationCopyUseCase = GetInvitationCopyUseCase(if (copy) parameters("referral_sms_copy" to "Save with me") else parameters()),
                getCurrentUserSessionUseCase = simple(session),
                getDriverInvitationsUseCase = GetDriverInvitationsUseCase(invitations),
                updateUserSessionUseCase = simple(Result.Success(Unit)),
                resendInvitationUseCase = ResendInvitationUseCase(invitations),
            )
        )
    }

    @Test
    fun aSignedInDriverSeesTheOfferTheCodeAndTheTotalAGuestOnlyTheOffer() = whileLooping {
        val driver = (app.logIn.getResult(UserLoginParams("driver@example.com", "diesel-2024")) as Result.Success).data
        val items = referral(Result.Success(driver.copy(referralRewards = 40.0))).buildReferralItems()
        assertEquals(EarningsItem("$25", "1", driver.referralCode!!, true), items[0])
        assertEquals("$40.00", (items[1] as TotalEarnsItem).earns)
        assertEquals(listOf("Chris P."), items.filterIsInstance<InvitationItem>().map { it.invitation.referred.name })

        val guest = referral(Result.Failure(Error.SessionExpiredError())).buildReferralItems()
        assertEquals(listOf(EarningsItem("$25", "1", "", false)), guest)
    }

    @Test
    fun withoutACopyTheShareIsWrittenFromTheAmountAndTheCode() = whileLooping {
        val viewModel = referral(Result.Failure(Error.SessionExpiredError()))
        val event = async(start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED) { viewModel.copyEvents.first() }
        viewModel.refresh()
        val summary = event.await() as InvitationCopyState.NotAvailable
        assertEquals("$25" to "", summary.earns to summary.invitationCode)
    }

    @Test
    fun theRowsSendTheirActions() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sent = mutableListOf<Any?>()
        val adapter = ReferralAdapter().apply {
            clickHandler = { sent += it }
            itemHandler = { sent += it }
            val remindable = InvitationEntity("9", InvitationStatusEntity.REMINDABLE, ReferredEntity("3", "Sam", phone = "5551234567"))
            items = listOf(EarningsItem("$25", "1", "DANA42", true), TotalEarnsItem("$40.00"), ReferralUiModel, InvitationItem(remindable))
        }
        val list = RecyclerView(activity).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)

        list.getChildAt(0).requireViewById<View>(R.id.textInviteCode).tap()
        list.getChildAt(0).requireViewById<View>(R.id.buttonMessages).tap()
        list.getChildAt(3).requireViewById<View>(R.id.buttonRemind).tap()
        assertEquals(InviteCodeAction("DANA42"), sent[0])
        assertEquals(AddPhoneAction, sent[1])
        assertEquals("9", (sent[2] as InvitationAction).invitation.id)
    }
}
