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
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Account edit screen; it supplies the phone hint field, handles account fragment events and
 * delegate calls, and acts as a driver distance source.
 */
class UpdateAccountActivity :
    PhoneHintActivity(),
    AccountFragmentEvents,
    AccountFragmentDelegate,
    DriverDistanceSource {

    private val viewModel: AccountViewModel by viewModel()

    /**
     * Synchronized lazy, so the provider runs at most once, on first access, even if several
     * threads reach it.
     */
    private val accountState: Unit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (application as DataApplication).lazyAccountProvider(this)
    }

    /**
     * Reads the lateinit binding, so it is only usable after onCreate has inflated it.
     */
    override val phoneInputLayout: TextInputLayout
        get() = binding.textInputPhone

    private lateinit var binding: ActivityUpdateAccountBinding

    private var adminToolsAdapter: OptionAdapter? = null

    /**
     * Controls whether onCreateOptionsMenu inflates the done action; kept in step with hasChanges.
     */
    private var actionsEnabled: Boolean = false
    private var dateOfBirth: Instant? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init binding and view
        binding = ActivityUpdateAccountBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)

        // setup interface
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()

        // observe ui state
        viewModel.saveState.observe(this) { state ->
            when (state) {
                is SaveState.Unknown -> updateView(loading = false, editable = true)
                is SaveState.Editable -> updateView(loading = false, editable = true)
                is SaveState.Submitting -> updateView(loading = true, editable = true)
                is SaveState.Complete -> updateView(loading = false, editable = false)
                else -> Unit
            }
        }
        // Each emission builds a new adapter, dropping any earlier selection; the reference is
        // kept so item clicks can read the selected value.
        viewModel.driverTypes.observe(this) { driverTypes ->
            val adapter = OptionAdapter(this, driverTypes)
            adminToolsAdapter = adapter
            binding.textInputDriverTypeValue.setAdapter(adapter)
        }
        viewModel.sessionState.observe(this) { state ->
            when (state) {
                is AuthenticationState.Authenticated ->
                    setDriverInfoFromSession(state.session)
                else -> Unit
            }
        }
        viewModel.hasChanges.observe(this) { value ->
            when (value) {
                true -> actionsEnabled = true
                false -> actionsEnabled = false
            }
            // Re-runs onCreateOptionsMenu so the done action appears or disappears with
            // actionsEnabled.
            invalidateOptionsMenu()
        }
        viewModel.navigationEvent.observe(this) { action ->
            navigateWithClass(UpdateAccountActivityDirections, action)
        }
        SessionEventsProvider.observable.observe(this) { event ->
            when (event) {
                SessionEvent.Cleared,
                SessionEvent.NavigateAuth -> requestNavigationAuth(event)
                SessionEvent.Refreshed -> viewModel.updateSessionRequestLoad()
            }
        }

        // add text listeners
        binding.textInputFirstName.editText?.addTextListener { viewModel.setFirstName(it) }
        binding.textInputLastName.editText?.addTextListener { viewModel.setLastName(it) }
        binding.textInputDisplayName.editText?.addTextListener { viewModel.setDisplayName(it) }
        binding.toggleShowDisplayName.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) {
                binding.textInputDisplayName.isVisible = isChecked
                binding.textInputDisplayName.isEnabled = isChecked
                viewModel.setDisplayNameUsed(isChecked)
            }
        }
        binding.textInputEmail.editText?.addTextListener { viewModel.setEmail(it) }
        binding.textTruckNumber.editText?.addTextListener { viewModel.setTruckNumber(it) }
        binding.textInputDriverTypeValue.setOnItemClickListener { _, _, position, _ ->
            adminToolsAdapter?.selectItem(position)
            // selectItem must come first so getSelectedValue reflects this click; a non-String
            // value, or no adapter yet, sends null.
            viewModel.setDriverType(adminToolsAdapter?.getSelectedValue()?.value as? String)
        }
        binding.textInputPhone.editText?.run {
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Gaining focus on the phone field asks PhoneHintActivity for a phone number
                    // hint.
                    requestPhoneHint()
                }
            }
            addTextChangedListener(InputFormatWatcher(1))
            addTextListener { viewModel.setPhoneNumber(it) }
        }
        binding.sectionCarrierInfo.carrierName.editText
            ?.addTextListener { viewModel.setCarrierName(it) }
        binding.sectionCarrierInfo.usdotNumber.editText
            ?.addTextListener { viewModel.setUsdotNumber(it) }
        binding.sectionCarrierInfo.mcNumber.editText?.addTextListener { viewModel.setMcNumber(it) }

        // set action listeners
        binding.buttonAccountDeactivation.setThrottledClick {
            startActivity(Intent(this@UpdateAccountActivity, AccountStatusActivity::class.java))
        }

        // Requested last, once every observer and listener is attached.
        viewModel.loadSession()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (actionsEnabled) {
            menuInflater.inflate(R.menu.account_update_actions, menu)
        }
        // Returning true keeps the menu displayed even when nothing was inflated.
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Every input loses focus and the keyboard hides before submit; submit works from view
            // model state fed by the text listeners.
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
                viewModel.submit()
                true
            }
            else -> false
        }
    }

    fun setLoading(loading: Boolean) {
        binding.loadingProgress.root.setVisibilityFlag(loading)
    }

    /**
     * Listeners are set again on every call, replacing earlier ones; the end icon and the field
     * both open the range request.
     */
    fun setDriverRange(entity: DriverRangeEntity?) {
        // create listeners
        val click: (View) -> Unit = { onRequestDriverRange() }
        binding.textInputDriverRange.setEndIconOnClickListener { click(it) }
        binding.textInputDriverRangeValue.setOnClickListener { click(it) }

        // set value
        val id: Int = when (entity) {
            // A missing or Unknown range shows the "not specified" text instead of a title.
            null, is DriverRangeTypes.Unknown -> R.string.text_not_specified
            else -> entity.titleId
        }
        binding.textInputDriverRangeValue.setText(getString(id), false)
    }

    /**
     * The current dateOfBirth seeds the picker, and the picked value replaces it, so reopening
     * starts from the last choice. The pattern gives a three-letter month, two-digit day and
     * four-digit year.
     */
    fun showDatePicker() {
        binding.textInputDateOfBirth.editText?.let {
            it.showDatePicker(
                dateOfBirth,
                supportFragmentManager,
                "MMM dd, yyyy"
            ) { value ->
                dateOfBirth = value
            }
        }
    }

    private companion object {
        private const val DEFAULT_VALUE: Int = 0
    }
}
