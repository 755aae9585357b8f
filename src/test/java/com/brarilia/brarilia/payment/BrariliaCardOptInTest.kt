package com.brarilia.brarilia.payment

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationEntity
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationStatusEntity.OPTED_IN
import com.brarilia.brarilia.domain.mudflapcard.entity.BrariliaCardRegistrationStatusEntity.WAITLISTED
import com.brarilia.brarilia.domain.mudflapcard.repository.BrariliaCardRepository
import com.brarilia.brarilia.domain.mudflapcard.repository.params.BrariliaCardConfirmationParams
import com.brarilia.brarilia.domain.mudflapcard.repository.params.SaveUserInfoParams
import com.brarilia.brarilia.domain.mudflapcard.usecase.ConfirmBrariliaCardUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.GetBrariliaCardRegistrationUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.SaveBrariliaCardUserInfoUseCase
import com.brarilia.brarilia.domain.mudflapcard.usecase.UpdateBrariliaCardUserInfoUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.mudflapcard.BrariliaCardOptInActivity
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardConfirmationFragment
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardInfoFragment
import com.brarilia.brarilia.mudflapcard.fragment.BrariliaCardUserFormFragment
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardConfirmationViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardOptInViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardUserFormViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore.BrariliaCardConfirmationUseCaseStore
import com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore.BrariliaCardUserFormUseCaseStore
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J124: the branded card's opt-in: its explainer, the driver's names, then the mailing address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrariliaCardOptInTest {
    /** The card registrations the app keeps, and what the server was sent. */
    private val stored = mutableListOf<BrariliaCardRegistrationEntity>()
    private val sent = mutableListOf<Any>()
    private var confirmFails = false

    private val cards = fake<BrariliaCardRepository>(
        "getRegistration" to { Result.Success(stored.toList()) },
        "saveUserInfo" to { args ->
            val info = args[1] as SaveUserInfoParams
            sent += info
            Result.Success(BrariliaCardRegistrationEntity("reg-1", info.firstName, info.lastName, status = WAITLISTED))
        },
        "confirmRegistration" to { args ->
            val address = args[1] as BrariliaCardConfirmationParams
            sent += address
            if (confirmFails) Result.Failure(Error.InternalError(message = "Address not deliverable"))
            else Result.Success(stored.first().copy(street = address.street, city = address.city, state = address.state, zipcode = address.zipCode, status = OPTED_IN))
        },
        "deleteRegistrations" to { stored.clear(); Result.Success(true) },
        "saveRegistration" to { args -> stored += args[0] as BrariliaCardRegistrationEntity; Result.Success(true) },
    )
    private val session = fake<SessionRepository>("getSessionCredentials" to { Result.Success(AuthenticationCredentialsEntity("access-1")) })
    private val refreshUser = object : SimpleUseCase<UserEntity> {
        override suspend fun getResult() = Result.Success(user())
    }

    init {
        val registration = GetBrariliaCardRegistrationUseCase(session, cards)
        startKoin {
            modules(module {
                viewModel { BrariliaCardOptInViewModel(registration) }
                viewModel {
                    BrariliaCardUserFormViewModel(BrariliaCardUserFormUseCaseStore(
                        SaveBrariliaCardUserInfoUseCase(session, cards), UpdateBrariliaCardUserInfoUseCase(session, cards), registration), Errors)
                }
                viewModel {
                    BrariliaCardConfirmationViewModel(BrariliaCardConfirmationUseCaseStore(
                        registration, ConfirmBrariliaCardUseCase(session, cards), refreshUser), Errors)
                }
            })
        }
    }

    @After
    fun stop() = stopKoin()

    private fun Fragment.type(id: Int, text: String) =
        requireView().findViewById<TextInputLayout>(id)!!.editText!!.setText(text)

    private inline fun <reified T : Fragment> BrariliaCardOptInActivity.shown(): T {
        idleUntil { supportFragmentManager.fragments.lastOrNull() is T }
        return supportFragmentManager.fragments.last() as T
    }

    @Test
    fun aNewDriverReadsTheExplainerGivesTheirNamesAndTheAddressForTheCard() {
        val activity = Robolectric.buildActivity(BrariliaCardOptInActivity::class.java).setup().get()

        val info = activity.shown<BrariliaCardInfoFragment>()
        tap(info.requireView().findViewById(R.id.button_continue)!!)

        val names = activity.shown<BrariliaCardUserFormFragment>()
        names.type(R.id.text_input_carrier_name, "Reyes Freight")
        names.type(R.id.text_input_first_name, "Dana")
        names.type(R.id.text_input_last_name, "Reyes")
        tap(names.requireView().findViewById(R.id.button_next)!!)

        val address = activity.shown<BrariliaCardConfirmationFragment>()
        address.type(R.id.text_input_street, "1 Depot Rd")
        address.type(R.id.text_input_city, "Amarillo")
        address.type(R.id.text_input_state, "TX")
        address.type(R.id.text_input_zip_code, "79101")
        tap(address.requireView().findViewById(R.id.button_save)!!)
        idleUntil { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertEquals(SaveUserInfoParams("Reyes Freight", "Dana", "Reyes"), sent[0])
        assertEquals(BrariliaCardConfirmationParams("reg-1", "TX", "1 Depot Rd", "Amarillo", "79101"), sent[1])
        assertEquals(OPTED_IN, stored.single().status)
    }

    @Test
    fun aWaitListedDriverGoesStraightToTheAddressAndAShortZipKeepsSaveOff() {
        stored += BrariliaCardRegistrationEntity("reg-1", "Dana", "Reyes", status = WAITLISTED)
        val activity = Robolectric.buildActivity(BrariliaCardOptInActivity::class.java).setup().get()

        val address = activity.shown<BrariliaCardConfirmationFragment>()
        address.type(R.id.text_input_street, "1 Depot Rd")
        address.type(R.id.text_input_city, "Amarillo")
        address.type(R.id.text_input_state, "TX")
        address.type(R.id.text_input_zip_code, "7910")
        assertFalse(address.requireView().findViewById<TextView>(R.id.button_save)!!.isEnabled)

        confirmFails = true
        address.type(R.id.text_input_zip_code, "79101")
        tap(address.requireView().findViewById(R.id.button_save)!!)
        idleUntil { sent.isNotEmpty() }
        assertFalse(activity.isFinishing)
        assertEquals(WAITLISTED, stored.single().status)
    }
}
