package com.brarilia.brarilia.invite

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.test.core.app.ApplicationProvider
import com.brarilia.brarilia.data.contacts.DefaultContactsRepository
import com.brarilia.brarilia.data.contacts.datasource.local.ContactsContentResolver
import com.brarilia.brarilia.data.contacts.datasource.local.DefaultContactsLocalDataSource
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.contacts.usecase.GetContactsUseCase
import com.brarilia.brarilia.domain.fake
import com.brarilia.brarilia.domain.invitation.repository.InvitationsRepository
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams
import com.brarilia.brarilia.domain.invitation.usecase.GetDriverInvitationsUseCase
import com.brarilia.brarilia.domain.invitation.usecase.GetInvitationCopyUseCase
import com.brarilia.brarilia.domain.invitation.usecase.SaveDriverInvitationUseCase
import com.brarilia.brarilia.domain.parameters
import com.brarilia.brarilia.domain.user
import com.brarilia.brarilia.invite.adapter.model.ContactItem
import com.brarilia.brarilia.invite.adapter.model.HeaderItem
import com.brarilia.brarilia.invite.viewmodel.InvitationViewModel
import com.brarilia.brarilia.invite.viewmodel.InviteDriversUseCaseStore
import com.brarilia.brarilia.invite.viewmodel.state.ContactsState
import com.brarilia.brarilia.invite.viewmodel.state.InvitationCopyState
import com.brarilia.brarilia.rewards.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device's address book: two people, one with a US phone number and one with an e-mail. */
class AddressBook : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        when (uri) {
            ContactsContract.Contacts.CONTENT_URI -> MatrixCursor(arrayOf("_id", "display_name", "has_phone_number")).apply {
                addRow(arrayOf("1", "bob Ray", "1"))
                addRow(arrayOf("2", "Ann Lee", ""))
            }
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI -> MatrixCursor(arrayOf("data1")).apply {
                if (args?.first() == "1") addRow(arrayOf("(555) 123-4567"))
            }
            else -> MatrixCursor(arrayOf("data1")).apply { if (args?.first() == "2") addRow(arrayOf("ann@mail.com")) }
        }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

/** The contacts to invite, read from the device and searched; the invitation's copy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InviteDriversTest {

    private val saved = mutableListOf<SaveInvitationParams>()

    private fun invitations(copy: Boolean): InvitationViewModel {
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        val resolver = ApplicationProvider.getApplicationContext<Application>().contentResolver
        val repository = fake<InvitationsRepository>(
            "save" to { args -> saved += args[0] as SaveInvitationParams; Result.Success(true) },
            "getAll" to { Result.Success(emptyList<Any>()) },
            "saveAll" to { Result.Success(true) },
            "deleteAll" to { Result.Success(true) },
        )
        return InvitationViewModel(
            InviteDriversUseCaseStore(
                GetContactsUseCase(DefaultContactsRepository(DefaultContactsLocalDataSource(ContactsContentResolver(resolver)))),
                SaveDriverInvitationUseCase(repository),
                GetDriverInvitationsUseCase(repository),
                GetInvitationCopyUseCase(if (copy) parameters("referral_sms_copy" to "Join me") else parameters()),
                object : SimpleUseCase<com.brarilia.brarilia.domain.account.entity.UserEntity> {
                    override suspend fun getResult() = Result.Success(user().copy(referralCode = "DANA42"))
                },
                object : SimpleUseCase<Double> {
                    override suspend fun getResult() = Result.Failure(Error.InternalError(message = "none"))
                },
            )
        )
    }

    @Test
    fun theAddressBookIsGroupedByInitialAndSearched() {
        val viewModel = invitations(copy = false)
        viewModel.loadContacts()
        waitFor { viewModel.contactsLiveData.value is ContactsState.Found }
        val rows = (viewModel.contactsLiveData.value as ContactsState.Found).contacts
        assertEquals(listOf("A", "ann@mail.com", "B", "5551234567"), rows.map {
            when (it) {
                is HeaderItem -> it.name
                else -> (it as ContactItem).contact.let { c -> c.email ?: c.phoneNumber }
            }
        })

        viewModel.filterContacts("BOB")
        waitFor { (viewModel.contactsLiveData.value as? ContactsState.Found)?.contacts?.size == 2 }
        viewModel.filterContacts("zz")
        waitFor { viewModel.contactsLiveData.value == ContactsState.NoResults }
        assertEquals(ContactsState.NoResults, viewModel.contactsLiveData.value)
    }

    @Test
    fun withoutACopyTheInvitationFallsBackToTheCodeAndASentInviteIsRecorded() {
        val viewModel = invitations(copy = false)
        viewModel.loadInvitationCopy()
        waitFor { viewModel.summaryLiveData.value != null }
        val summary = viewModel.summaryLiveData.value as InvitationCopyState.NotAvailable
        assertEquals("\$10" to "DANA42", summary.earns to summary.invitationCode)

        viewModel.saveDriverInvitation(com.brarilia.brarilia.domain.contacts.entity.ContactEntity("1", "Bob", "5551234567", "(555) 123-4567"), "Join me")
        waitFor { saved.isNotEmpty() }
        assertEquals(SaveInvitationParams("Bob", "(555) 123-4567", null, "Join me"), saved.single())
    }
}
