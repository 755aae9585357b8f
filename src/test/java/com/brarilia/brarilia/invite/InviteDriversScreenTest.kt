package com.brarilia.brarilia.invite

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.ContactsContract
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brarilia.backend.StandInBackend
import com.brarilia.brarilia.R
import com.brarilia.brarilia.rewards.appGraph
import com.brarilia.brarilia.rewards.tap
import com.brarilia.brarilia.rewards.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** From the referral screen's "invite drivers": a contact from the address book invited by text. */
@RunWith(RobolectricTestRunner::class)
class InviteDriversScreenTest {
    private val backend = StandInBackend.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun aContactFromTheAddressBookIsInvitedByText() {
        appGraph()
        Robolectric.setupContentProvider(AddressBook::class.java, ContactsContract.AUTHORITY)
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        val sms = ComponentName("com.example.sms", "com.example.sms.Compose")
        shadowOf(context.packageManager).apply {
            addActivityIfNotPresent(sms)
            addIntentFilterForActivity(sms, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("sms"); addCategory(Intent.CATEGORY_DEFAULT) })
        }

        val screen = Robolectric.buildActivity(InviteDriversActivity::class.java, Intent(context, InviteDriversActivity::class.java)).setup().get()
        waitFor { screen.contactListAdapter.items.size == 4 }
        val list = screen.binding.sectionContacts.listContacts
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
        // The rows: "A", Ann (e-mail), "B", bob Ray (phone).
        list.getChildAt(3).requireViewById<View>(R.id.button_action).tap()

        waitFor { backend.messagesTo("(555) 123-4567").isNotEmpty() }
        val chooser = shadowOf(screen).nextStartedActivity
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(text.data.toString().startsWith("sms:(555) 123-4567?body="))
        assertEquals(1, backend.messagesTo("(555) 123-4567").size)
    }
}
