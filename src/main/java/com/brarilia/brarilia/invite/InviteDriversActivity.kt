/*
 * Shows the device contacts once READ_CONTACTS is granted, and sends a driver invitation by SMS or
 * e-mail to the contact the user picks. onCreate wires the search field, the clear button, the
 * contact list and both view model LiveData streams to InviteCallbacks and SearchInputCallback,
 * then checks the permission. The request button and onRequestPermissionsResult loop back into
 * checkContactsPermission. The callbacks drive the view-state helpers below and, after the
 * invitation copy loads, call sendInvitation with pendingContact. The binding and adapter are
 * lateinit and assigned in onCreate, so the callbacks that touch them must not run before it.
 */
package com.brarilia.brarilia.invite

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AcceptPermissionToAccessContacts
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.DenyPermissionToAccessContactsEvent
import com.brarilia.brarilia.analytics.EmailChannel
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.SmsEvent
import com.brarilia.brarilia.analytics.ViewExplainerForContactsPermission
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityInviteDriversBinding
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.addDividers
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.invite.adapter.InviteAdapter
import com.brarilia.brarilia.invite.viewmodel.InvitationViewModel
import com.brarilia.brarilia.share.action.SmsShareHelper
import com.brarilia.brarilia.widget.SnackbarBuilder
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen that lets the user invite drivers from the device contacts by SMS or e-mail.
 */
class InviteDriversActivity : BaseActivity() {
    val analytics: AnalyticsManager by inject()
    val viewModel: InvitationViewModel by viewModel()
    lateinit var binding: ActivityInviteDriversBinding
    /**
     * Created in onCreate. InviteCallbacks replaces its items whenever a Found state arrives.
     */
    lateinit var contactListAdapter: InviteAdapter
    /**
     * Holds the contact picked from the list while its invitation copy loads. InviteCallbacks sets
     * it on a contact action and clears it after each summary event.
     */
    var pendingContact: ContactEntity? = null

    /**
     * The loading overlay is toggled independently of the contacts and access-request sections.
     */
    fun showLoading() {
        binding.sectionLoading.root.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.sectionLoading.root.visibility = View.GONE
    }

    /**
     * showAccessRequest and showContacts are mutually exclusive: each one hides the other section.
     */
    fun showAccessRequest() {
        binding.sectionContacts.root.visibility = View.GONE
        binding.sectionAccessRequest.root.visibility = View.VISIBLE
    }

    fun showContacts() {
        binding.sectionAccessRequest.root.visibility = View.GONE
        binding.sectionContacts.root.visibility = View.VISIBLE
    }

    /**
     * Replaces the list with the message. A Found state later reverses this by hiding the text and
     * showing the list again.
     */
    fun showEmptyState(stringExtra: String) {
        binding.sectionContacts.textEmptyState.text = stringExtra
        binding.sectionContacts.textEmptyState.visibility = View.VISIBLE
        binding.sectionContacts.listContacts.visibility = View.GONE
    }

    /**
     * Called at startup and after a grant. When the permission is granted, only the access-request
     * section is hidden here; the contacts section becomes visible once a contacts state arrives.
     * When it is not granted, the explainer event is tracked on every call.
     */
    fun checkContactsPermission(){
        when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED -> {
                viewModel.loadContacts()
                binding.sectionAccessRequest.root.visibility = View.GONE
            }
            else -> {
                analytics.track(ViewExplainerForContactsPermission.INSTANCE)
                showAccessRequest()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteDriversBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)

        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        // The request code is matched again in onRequestPermissionsResult.
        binding.sectionAccessRequest.buttonAllowAccess.setDebouncedClick {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), CONTACTS_PERMISSION)
        }

        binding.sectionContacts.run {
            textInputSearch.let {
                // InviteCallbacks type 0 receives the search text and filters the contacts.
                // SearchInputCallback type 0 clears focus and hides the keyboard, and is passed as
                // the editor action.
                SetupSearchInput().setupAction(it, InviteCallbacks(this@InviteDriversActivity, 0), editorAction = SearchInputCallback(this, 0))
                it.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // The clear button is visible only while the field has text. Clearing the
                        // field through the button sets its text to null, which hides the button
                        // again.
                        buttonClear.isVisible = !s.isNullOrEmpty()
                    }
                })
            }
            buttonClear.setThrottledClick(SearchInputCallback(this, 1))
        }

        // Type 2 renders the contacts states. Type 3 falls into the else branch of InviteCallbacks
        // and sends the invitation.
        viewModel.contactsLiveData.observe(this, InviteCallbacks(this, 2))
        viewModel.summaryLiveData.observe(this, InviteCallbacks(this, 3))

        // The adapter starts empty, so the list shows nothing until a Found state replaces its
        // items.
        contactListAdapter = InviteAdapter()
        contactListAdapter.items = emptyList()
        binding.sectionContacts.listContacts.addDividers(0, 7)
        binding.sectionContacts.listContacts.adapter = contactListAdapter
        // A contact action records the contact and starts loading the invitation copy.
        contactListAdapter.listener = InviteCallbacks(this, 1)


        // The permission is checked last, so the observers and the adapter already exist when
        // contacts begin loading.
        checkContactsPermission()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CONTACTS_PERMISSION) {
            // all() on an empty result array is true. A request that returns no results therefore
            // takes this branch, and the recheck then shows the access request again.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                analytics.track(AcceptPermissionToAccessContacts.INSTANCE)
                checkContactsPermission()
            } else {
                // Permanently denied: the user can only enable it from the app settings
                val shouldTriggerSettingsButton =
                        !shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
                // Only the branch where a rationale can still be shown tracks the deny event. The
                // settings branch tracks nothing here and passes analytics to the snackbar.
                when {
                    shouldTriggerSettingsButton -> {
                        showAccessRequest()
                        SnackbarBuilder.showSnackbarWithSettingsAction(
                            binding.root,
                            this,
                            R.string.title_enable_contacts_permission_from_settings,
                            analytics
                        )
                    }
                    else -> {
                        analytics.track(DenyPermissionToAccessContactsEvent.DENY_PERMISSION_TO_ACCESS_CONTACTS)
                        showAccessRequest()
                        SnackbarBuilder.showSnackbarWithResource(
                            binding.root,
                            this,
                            R.string.error_enable_contacts_permission
                        )
                    }
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The screen is closed whatever the superclass call returns.
        finish()
        return super.onSupportNavigateUp()
    }

    companion object {
        /**
         * Request code that ties the permission result back to the contacts request.
         */
        private const val CONTACTS_PERMISSION = 10
    }

    /**
     * The phone number takes priority over the e-mail address: a contact with both is invited only
     * by SMS, and one with neither gets nothing. The channel event is tracked before availability
     * is checked, so it is recorded even when no app can send.
     */
    fun sendInvitation(message: String, contact: ContactEntity, imagePath: String?) {
        val phone = contact.rawPhoneNumber
        val contactEmail = contact.email

        when {
            !phone.isNullOrBlank() -> {
                analytics.track(GenericEvent(SmsEvent.sms, false))
                if(SmsShareHelper.isSmsAvailable(this)){
                    SmsShareHelper.shareMessage(message, null, phone, this@InviteDriversActivity)
                    // Only the SMS path saves the invitation through the view model.
                    viewModel.saveDriverInvitation(contact, message)
                } else {
                    androidx.media3.common.audio.c.S(binding, R.string.title_install_sms_application)
                }
            }
            !contactEmail.isNullOrBlank() -> {
                analytics.track(GenericEvent(EmailChannel.EMAIL, false))
                val intent = Intent(Intent.ACTION_SENDTO)
                // The mailto intent serves only to check that an e-mail app exists. The message
                // itself is sent by SendEmailHelper.
                intent.data = Uri.parse("mailto:")

                if (intent.resolveActivity(this@InviteDriversActivity.packageManager) != null) {
                    // Launched in lifecycleScope, so the send is tied to this activity's
                    // lifecycle.
                    lifecycleScope.launch {
                        SendEmailHelper.sendEmailWithUrlAttachment(this@InviteDriversActivity,contactEmail, imagePath, message, contact)
                    }
                } else {
                    androidx.media3.common.audio.c.S(binding, R.string.title_install_email_application)
                }
            }
        }
    }
}
