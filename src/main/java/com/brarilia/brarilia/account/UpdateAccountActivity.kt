/*
 * Lets the signed-in driver edit their account details, and offers account deletion. The form is
 * filled from the session that AccountViewModel loads. Each edit is pushed into the view model and
 * then revalidated. A Done menu item submits the form, and it exists only while the view model
 * reports changes. Save, deletion and session outcomes return through LiveData observers, which
 * lock or unlock the inputs, show or hide the progress overlay, and show messages. Every observer
 * and listener is registered in onCreate before loadSession() is called, so the session result has
 * somewhere to land.
 */
package com.brarilia.brarilia.account

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.AccountFragmentDelegate
import com.brarilia.brarilia.account.fragment.AccountFragmentEvents
import com.brarilia.brarilia.account.viewmodel.AccountViewModel
import com.brarilia.brarilia.admintools.adapter.OptionAdapter
import com.brarilia.brarilia.base.PhoneHintActivity
import com.brarilia.brarilia.common.widget.InputFormatWatcher
import com.brarilia.brarilia.data.authentication.event.SessionEventsProvider
import com.brarilia.brarilia.databinding.ActivityUpdateAccountBinding
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.repository.datasource.DriverRangeTypes
import com.brarilia.brarilia.driverdistance.DriverDistanceSource
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.addTextListener
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.showDatePicker
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import com.brarilia.brarilia.account.fragment.DeleteAccountDialog
import com.brarilia.brarilia.account.fragment.DeleteAccountSuccessDialog
import com.brarilia.brarilia.account.viewmodel.state.MissingFirstNameState
import com.brarilia.brarilia.account.viewmodel.state.MissingLastNameState
import com.brarilia.brarilia.account.viewmodel.state.MissingWebsiteState
import com.brarilia.brarilia.account.viewmodel.state.SavedState
import com.brarilia.brarilia.account.viewmodel.state.SavingState
import com.brarilia.brarilia.account.viewmodel.state.WarningMessageState
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.DeleteAccountRequestedEvent
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity
import com.brarilia.brarilia.driverdistance.DriverDistanceFragment
import com.brarilia.brarilia.extensions.openSupport
import com.brarilia.brarilia.extensions.showMessage
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.settings.viewmodel.state.DeleteAccountLoadingState
import com.brarilia.brarilia.settings.viewmodel.state.DeleteAccountSuccessState
import com.brarilia.brarilia.settings.viewmodel.state.MessageState
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpdateAccountActivity :
    PhoneHintActivity(),
    AccountFragmentEvents,
    AccountFragmentDelegate,
    DriverDistanceSource {

    /**
     * Koin resolves this on first access from the activity's ViewModel store. Every observer and
     * listener below talks to this one instance.
     */
    val viewModel: AccountViewModel by viewModel()

    /**
     * Built once, under a lock, on first read. The only read is in the deletion success branch,
     * which casts it to AnalyticsManager.
     */
    private val accountState by lazy(LazyThreadSafetyMode.SYNCHRONIZED, UpdateAccountLazyProvider(this, 0))

    /**
     * Reads the lateinit binding, so the base class may ask for this layout only after onCreate
     * has inflated it.
     */
    override fun getPhoneInputLayout(): TextInputLayout = binding.textInputPhone

    private lateinit var binding: ActivityUpdateAccountBinding

    /**
     * Null until the first driverTypes emission. The driver type click listener looks up the
     * picked item in it by position.
     */
    private var adminToolsAdapter: OptionAdapter? = null

    /**
     * Mirrors the view model's hasChanges. onCreateOptionsMenu reads it to decide whether the Done
     * action is inflated.
     */
    private var actionsEnabled: Boolean = false
    /**
     * Null until the user picks a date, even when the session already holds a birth date, so the
     * first picker is handed null.
     */
    private var dateOfBirth: Instant? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init binding and view
        binding = ActivityUpdateAccountBinding.inflate(layoutInflater)
        // The layout must be set before the toolbar and the field listeners below use views from
        // the binding.
        setContentViewApplyingSystemBarsInsets(binding.root)

        // setup interface
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        // observe ui state
        viewModel.saveState.observe(this) { state ->
            when (state) {
                is SavingState -> updateView(loading = true, editable = false)
                is SavedState -> updateView(loading = false, editable = true)
                // A refused form or a failed save: its message, and the form stays editable.
                is WarningMessageState -> {
                    updateView(loading = false, editable = true)
                    showMessage(state.message)
                }
                // A Done refused for a missing name or email tells which is missing.
                MissingFirstNameState, MissingLastNameState, MissingWebsiteState -> {
                    updateView(loading = false, editable = true)
                    showMessage(getString(when (state) {
                        MissingFirstNameState -> R.string.error_empty_first_name
                        MissingLastNameState -> R.string.error_empty_last_name
                        else -> R.string.error_empty_email_address
                    }))
                }
                else -> updateView(loading = false, editable = true)
            }
        }
        // Each new list replaces the adapter and the stored reference together. A clicked position
        // therefore indexes the list that is on screen.
        viewModel.driverTypes.observe(this) { driverTypes ->
            val adapter = OptionAdapter(this, driverTypes, 2)
            adminToolsAdapter = adapter
            binding.textInputDriverTypeValue.setAdapter(adapter)
        }
        // Only SessionStarted fills the form. Any other session state leaves the fields as they
        // are.
        viewModel.sessionState.observe(this) { state ->
            when (state) {
                is AccountSessionState.SessionStarted ->
                    setDriverInfoFromSession(state.user)
                else -> Unit
            }
        }
        viewModel.hasChanges.observe(this) { value ->
            when (value) {
                true -> actionsEnabled = true
                false -> actionsEnabled = false
            }
            // Makes the framework call onCreateOptionsMenu again, which adds Done or leaves it out
            // according to actionsEnabled.
            invalidateOptionsMenu()
        }
        // The account deletion's outcome (DeleteAccountAction).
        viewModel.navigationEvent.observe(this) { state ->
            when (state) {
                // Only the progress overlay is shown. The inputs keep their enabled state while
                // deletion runs.
                DeleteAccountLoadingState -> setLoading(true)
                DeleteAccountSuccessState -> {
                    (accountState as AnalyticsManager).track(DeleteAccountRequestedEvent.deleteAccountRequested)
                    setLoading(false)
                    // The success dialog reports back to this activity through its callback.
                    DeleteAccountSuccessDialog().also { it.callback = this }.show(supportFragmentManager, "DeleteAccountSuccessDialog")
                }
                is MessageState -> {
                    setLoading(false)
                    // An empty message falls back to the general error title, so the user never
                    // gets blank text.
                    showMessage(state.message.ifEmpty { getString(R.string.title_general_error) })
                }
            }
        }
        SessionEventsProvider.observable.observe(this) { event ->
            when (event) {
                // An expired session closes the form; the base screen asks for sign-in.
                SessionEventsProvider.SessionExpired -> finish()
            }
        }

        // add text listeners
        // The view model keeps each field under the name of the one it stands in for (see refreshValidity).
        binding.textInputFirstName.editText?.addTextListener { viewModel.setFirstName(it); viewModel.refreshValidity() }
        binding.textInputLastName.editText?.addTextListener { viewModel.setLastName(it); viewModel.refreshValidity() }
        binding.textInputDisplayName.editText?.addTextListener { viewModel.setAvatarUrl(it); viewModel.refreshValidity() }
        binding.toggleShowDisplayName.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                binding.textInputDisplayName.isVisible = isChecked
                binding.textInputDisplayName.isEnabled = isChecked
                viewModel.setSocialNamePublic(isChecked)
                viewModel.refreshValidity()
            }
        }
        binding.textInputEmail.editText?.addTextListener { viewModel.setWebsiteUrl(it); viewModel.refreshValidity() }
        binding.textTruckNumber.editText?.addTextListener { viewModel.setOccupation(it); viewModel.refreshValidity() }
        binding.textInputDriverTypeValue.setOnItemClickListener { _, _, position, _ ->
            // No adapter yet sends null.
            viewModel.setDriverType(adminToolsAdapter?.getItem(position) as DriverTypeEntity?)
            viewModel.refreshValidity()
        }
        binding.textInputPhone.editText?.run {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // The hint is requested each time the field gains focus. The PhoneHintActivity
                    // base handles it, using getPhoneInputLayout.
                    requestPhoneNumberHint()
                }
            }
            addTextChangedListener(InputFormatWatcher(1))
            addTextListener { viewModel.setCompanyName(it); viewModel.refreshValidity() }
        }
        binding.sectionCarrierInfo.carrierName.editText
            ?.addTextListener { viewModel.setAddress(it); viewModel.refreshValidity() }
        binding.sectionCarrierInfo.usdotNumber.editText
            ?.addTextListener { viewModel.setPostalCode(it); viewModel.refreshValidity() }
        binding.sectionCarrierInfo.mcNumber.editText?.addTextListener { viewModel.setLanguage(it); viewModel.refreshValidity() }

        // set action listeners
        binding.buttonAccountDeactivation.setThrottledClick {
            // The account's status: the request to delete it.
            DeleteAccountDialog().also { it.listener = this }.show(supportFragmentManager, "DeleteAccountDialog")
        }

        // Called last, after every observer is in place, so its SessionStarted state reaches the
        // observer that fills the form.
        viewModel.loadSession()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With no changes the menu is left empty. Returning true still keeps it displayed, so Done
        // appears as soon as an invalidation finds actionsEnabled true.
        if (actionsEnabled) {
            menuInflater.inflate(R.menu.account_update_actions, menu)
        }
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is handled like a back press before the default up navigation runs.
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.done_action -> {
                // clear inputs from focus and hide kb
                binding.textInputFirstName.editText?.clearFocusAndHideKeyboard(true)
                binding.textInputLastName.editText?.clearFocusAndHideKeyboard(true)
                binding.textInputDisplayName.editText?.clearFocusAndHideKeyboard(true)
                binding.textInputEmail.editText?.clearFocusAndHideKeyboard(true)
                binding.textInputPhone.editText?.clearFocusAndHideKeyboard(true)
                binding.textInputDriverTypeValue.clearFocusAndHideKeyboard(true)
                binding.textTruckNumber.editText?.clearFocusAndHideKeyboard(true)
                binding.textInputDateOfBirth.editText?.clearFocusAndHideKeyboard(true)
                binding.sectionCarrierInfo.mcNumber.editText?.clearFocusAndHideKeyboard(true)
                binding.sectionCarrierInfo.usdotNumber.editText?.clearFocusAndHideKeyboard(true)
                binding.sectionCarrierInfo.carrierName.editText?.clearFocusAndHideKeyboard(true)
                // The outcome returns through saveState. SavingState locks the inputs, and a
                // saved, refused or failed result unlocks them.
                viewModel.submit()
                true
            }
            else -> false
        }
    }

    private fun updateView(loading: Boolean, editable: Boolean) {
        setLoading(loading)
        // Enables or disables these eleven input layouts. The display name toggle, the driver type
        // dropdown and the deletion button are not in the list and keep their state.
        listOf(
            binding.textInputFirstName, binding.textInputLastName, binding.textInputDisplayName, binding.textInputEmail,
            binding.textInputPhone, binding.textTruckNumber, binding.textInputDateOfBirth, binding.textInputDriverRange,
            binding.sectionCarrierInfo.carrierName, binding.sectionCarrierInfo.usdotNumber, binding.sectionCarrierInfo.mcNumber
        ).forEach { it.isEnabled = editable }
    }

    /** Fills the form with the signed-in driver's details, as loadSession() copies them into the view model. */
    private fun setDriverInfoFromSession(user: UserUIModel) {
        binding.textInputFirstName.editText?.setText(user.firstName)
        binding.textInputLastName.editText?.setText(user.lastName)
        // The toggle is checked when the display name is not private, and the field's visibility
        // follows the toggle. Because this is a programmatic change, the toggle listener does
        // nothing.
        binding.toggleShowDisplayName.isChecked = !user.entity.socialDisplayNamePrivate
        binding.textInputDisplayName.isVisible = binding.toggleShowDisplayName.isChecked
        binding.textInputDisplayName.editText?.setText(user.displayName)
        binding.textInputEmail.editText?.setText(user.email)
        binding.textInputPhone.editText?.setText(user.phone)
        // The false argument sets the text without filtering. No driver info leaves the field
        // empty.
        binding.textInputDriverTypeValue.setText(user.entity.driverInfo?.let { getString(it.titleId) }.orEmpty(), false)
        binding.textTruckNumber.editText?.setText(user.truckNumber)
        binding.textInputDateOfBirth.editText?.setText(user.dateOfBirth)
        binding.sectionCarrierInfo.carrierName.editText?.setText(user.carrierName)
        binding.sectionCarrierInfo.usdotNumber.editText?.setText(user.usDotNumber)
        binding.sectionCarrierInfo.mcNumber.editText?.setText(user.mcNumber)
        // A stored range is mapped to its type entity. No range gives null, which setDriverRange
        // shows as not specified.
        setDriverRange(user.entity.driverRange?.let { DriverRangeTypes.getDriverType(it) })
        // Wires the date picker to the birth date field once the rest of the form is filled.
        showDatePicker()
    }

    private fun onRequestDriverRange() {
        // Shown with this activity as its listener, in its role as DriverDistanceSource.
        DriverDistanceFragment().also { it.listener = this }.show(supportFragmentManager, "DriverDistanceFragment")
    }

    /** The driver range picked in the driver distance sheet. */
    fun showDriverRange(entity: DriverRangeEntity?) = setDriverRange(entity)

    override fun contactSupport() = openSupport()

    fun setLoading(loading: Boolean) {
        // Toggles the root view of the progress overlay.
        binding.loadingProgress.root.setVisibilityFlag(loading)
    }

    fun setDriverRange(entity: DriverRangeEntity?) {
        // create listeners
        val click: (View) -> Unit = { onRequestDriverRange() }
        // Both the end icon and the value field open the range picker. Each call replaces the
        // listeners set by the previous call.
        binding.textInputDriverRange.setEndIconOnClickListener { click(it) }
        binding.textInputDriverRangeValue.setOnClickListener { click(it) }

        // set value
        val id: Int = when (entity) {
            // Null and Unknown both show the not specified text. Any other entity shows its own
            // title.
            null, is DriverRangeTypes.Unknown -> R.string.text_not_specified
            else -> entity.titleId
        }
        // Set without filtering, as with the driver type, so no dropdown list opens.
        binding.textInputDriverRangeValue.setText(getString(id), false)
    }

    fun showDatePicker() {
        // If the layout has no edit text, no picker is wired.
        binding.textInputDateOfBirth.editText?.let {
            it.showDatePicker(
                dateOfBirth,
                supportFragmentManager,
                "MMM dd, yyyy"
            ) { value ->
                // Sent in UTC with milliseconds, so 1990-05-01 goes as "1990-05-01T00:00:00.000Z".
                viewModel.setCountry(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC).format(value))
                viewModel.refreshValidity()
                // Stores the pick and then wires the picker again. The next picker is handed the
                // date just chosen as its starting value.
                dateOfBirth = value
                showDatePicker()
            }
        }
    }

    private companion object {
        private const val DEFAULT_VALUE: Int = 0
    }
}
