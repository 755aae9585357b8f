package com.brarilia.brarilia.invitationaccepted

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.data.notifications.DefaultNotificationsRepository
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.account.usecase.CreateUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams
import com.brarilia.brarilia.domain.invitation.usecase.SaveDriverInvitationUseCase
import com.brarilia.brarilia.domain.notifications.repository.NotificationsRepository
import com.brarilia.brarilia.invitationaccepted.fragment.InvitationAcceptedFragment
import com.brarilia.brarilia.invite.model.InvitationUIModel
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import com.brarilia.brarilia.whileLooping
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The map's notice that an invited driver joined, from the backend's summary; shown, it is marked as seen. */
@RunWith(RobolectricTestRunner::class)
class InvitationAcceptedTest {
    private val backend = StandInBackend.start()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theJoinedDriversNoticeShowsOnceAndIsMarkedSeen() {
        val notifications = appGraph("owner@example.com", "fleet-2024").get<NotificationsRepository>(named<DefaultNotificationsRepository>())
        val summary = (whileLooping { notifications.getSummary() } as Result.Success).data
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        // The map's popup handler shows it with these arguments.
        val notice = InvitationAcceptedFragment().apply {
            arguments = Bundle().apply {
                putString("title", summary.title)
                putString("message", summary.body)
                putParcelable("invitation", summary.referred.run { InvitationUIModel(name, phone, email) })
            }
        }
        notice.show(host.get().supportFragmentManager, "InvitationAcceptedDialogFragment")
        waitFor { notice.view != null }
        assertEquals("Chris P. joined", notice.requireView().requireViewById<android.widget.TextView>(R.id.textTitle).text.toString())

        waitFor { whileLooping { notifications.getSummary() } !is Result.Success }
        assertTrue(whileLooping { notifications.getSummary() } !is Result.Success)
        notice.requireView().requireViewById<android.view.View>(R.id.buttonSubmit).tap()
        assertNull(host.get().supportFragmentManager.findFragmentByTag("InvitationAcceptedDialogFragment"))
        host.destroy()
    }

    /** By use: the owner invites Jo by e-mail (the earlier notice already seen), Jo signs up by that e-mail, and the owner, signed
     *  back in, gets the notice that Jo joined, its buttons in words. */
    @Test
    fun anInvitedDriverWhoSignsUpBringsTheNotice() {
        val koin = appGraph("owner@example.com", "fleet-2024")
        val notifications = koin.get<NotificationsRepository>(named<DefaultNotificationsRepository>())
        whileLooping { koin.get<ComplexUseCase<SaveInvitationParams, Boolean>>(named<SaveDriverInvitationUseCase>()).getResult(SaveInvitationParams("Jo Park", email = "jo@example.com")) }
        whileLooping { notifications.markAllAsSeen() }
        whileLooping { koin.get<ComplexUseCase<UserDataParams, UserEntity>>(named<CreateUserUseCase>())
            .getResult(UserDataParams(firstName = "Jo", lastName = "Park", email = "jo@example.com", password = "long-haul-77", driverType = "independent")) }
        appGraph("owner@example.com", "fleet-2024")
        val summary = (whileLooping { notifications.getSummary() } as Result.Success).data
        assertEquals("Jo Park joined", summary.title)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        val notice = InvitationAcceptedFragment().apply { arguments = Bundle().apply { putString("title", summary.title); putString("message", summary.body) } }
        notice.show(host.get().supportFragmentManager, "InvitationAcceptedDialogFragment")
        waitFor { notice.view != null }
        assertEquals(listOf("Got it", "Close"), listOf(R.id.buttonSubmit, R.id.buttonCancel).map { notice.requireView().requireViewById<android.widget.TextView>(it).text.toString() })
        host.destroy()
    }
}
