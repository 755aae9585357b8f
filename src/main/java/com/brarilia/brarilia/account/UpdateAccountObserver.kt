/*
 * Applies values observed by the account update screen to the activity or its view model, with
 * kind choosing both the branch and the type newValue must have. Most text branches store the
 * value on the view model and then call refreshValidity, so form validity is recomputed after
 * every edit. Other branches show saving and result messages, fill the form from a started
 * session, install the driver type dropdown, toggle menu actions, follow account deletion and
 * react to session expiry. A value of the wrong type for the kind throws at its cast.
 */
package com.brarilia.brarilia.account

import android.telephony.PhoneNumberUtils
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.DeleteAccountSuccessDialog
import com.brarilia.brarilia.account.viewmodel.state.PasswordErrorState
import com.brarilia.brarilia.account.viewmodel.state.SavedState
import com.brarilia.brarilia.account.viewmodel.state.SavingState
import com.brarilia.brarilia.account.viewmodel.state.WarningMessageState
import com.brarilia.brarilia.admintools.adapter.DropdownAdapter
import com.brarilia.brarilia.analytics.DeleteAccountRequestedEvent
import com.brarilia.brarilia.data.authentication.event.SessionEventsProvider
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.repository.datasource.DriverRangeTypes
import com.brarilia.brarilia.domain.account.repository.datasource.DriverTypes
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.settings.viewmodel.state.DeleteAccountLoadingState
import com.brarilia.brarilia.settings.viewmodel.state.DeleteAccountSuccessState
import com.brarilia.brarilia.settings.viewmodel.state.MessageState
import com.brarilia.brarilia.settings.viewmodel.state.SettingsUiState
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Handles the values observed by [UpdateAccountActivity]; [kind] selects which value this instance handles.
 */
class UpdateAccountObserver(
    val activity: UpdateAccountActivity,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * newValue is typed Any? so one class can serve every observed value, and each branch casts it
     * to the type that kind expects.
     */
    override fun invoke(newValue: Any?) {
        when (kind) {
            0 -> {
                val rootLayout = activity.binding.sections.root
                // Only SavingState shows the sections root; SavedState, WarningMessageState and
                // every other state hide it.
                when (val uiState = newValue as PasswordErrorState) {
                    is SavingState -> rootLayout.setVisible()
                    is SavedState -> {
                        rootLayout.setGone()
                        androidx.media3.common.audio.c.S(activity.binding, R.string.title_account_updated)
                    }
                    is WarningMessageState -> {
                        rootLayout.setGone()
                        androidx.media3.common.audio.c.T(activity.binding, uiState.message)
                    }
                    else -> { rootLayout.setGone() }
                }
            }
            1 -> {
                val viewModel = activity.viewModel
                // Trimming turns "  Smith " into "Smith", and a blank entry into an empty string;
                // null stays null.
                viewModel.lastName = (newValue as String?)?.trim()
                viewModel.refreshValidity()
            }
            2 -> {
                val viewModel = activity.viewModel
                viewModel.avatarUrl = (newValue as String?)?.trim()
                viewModel.refreshValidity()
            }
            3 -> {
                val viewModel = activity.viewModel
                // Unlike the name fields, the website value is stored untrimmed.
                viewModel.websiteUrl = newValue as String?
                viewModel.refreshValidity()
            }
            4 -> {
                val viewModel = activity.viewModel
                viewModel.occupation = newValue as String?
                viewModel.refreshValidity()
            }
            5 -> {
                val viewModel = activity.viewModel
                viewModel.companyName = PhoneNumberUtils.stripSeparators(newValue as String?) ?: ""
                viewModel.refreshValidity()
            }
            6 -> {
                val viewModel = activity.viewModel
                viewModel.address = newValue as String?
                viewModel.refreshValidity()
            }
            7 -> {
                val list = newValue as List<*>
                // A new adapter is built for each emitted list and kept on the activity, where
                // AccountItemClickListener kind 0 reads it to resolve clicked positions.
                activity.adminToolsAdapter = DropdownAdapter(activity, list, 2)
                activity.binding.driverTypeInput.setAdapter(activity.adminToolsAdapter)
            }
            8 -> {
                val convertedInstant = newValue as Instant
                val viewModel = activity.viewModel
                viewModel.country = convertedInstant.run {
                    try {
                        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX").withZone(ZoneOffset.UTC).format(this)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                viewModel.refreshValidity()
                // dateOfBirth is set before showDatePicker is called, so that call sees the new
                // instant.
                activity.dateOfBirth = convertedInstant
                activity.showDatePicker()
            }
            9 -> {
                // Only SessionStarted fills the form; every other session state is ignored.
                when (val uiState = newValue as AccountSessionState) {
                    is AccountSessionState.SessionStarted -> {
                        val user = uiState.user
                        val userEntity = user.userEntity
                        // A blank or unparsable birth date yields null instead of failing:
                        // "1990-04-15" becomes midnight UTC on that day, while "04/15/1990"
                        // throws, is printed and gives null.
                        activity.dateOfBirth = userEntity.birthDate?.takeUnless { it.isBlank() }?.run {
                            try {
                                LocalDate.parse(this, DateTimeFormatter.ofPattern("yyyy-MM-dd")).atStartOfDay().toInstant(
                                    ZoneOffset.UTC
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        activity.binding.run {
                            firstNameLayout.editText?.setText(user.firstName)
                            lastNameLayout.editText?.setText(user.lastName)
                            displayNameLayout.editText?.setText(user.displayName)
                            // The field and the switch both follow the inverse of
                            // socialDisplayNamePrivate; if an AccountSwitchListener of kind 0 is
                            // attached, its isPressed check keeps this change made from code out
                            // of the view model.
                            displayNameLayout.editText?.isEnabled = !userEntity.socialDisplayNamePrivate
                            socialNamePublicSwitch.isChecked = !userEntity.socialDisplayNamePrivate
                            emailLayout.editText?.setText(user.email)
                            // The stored phone is formatted for display using the US country code.
                            phoneLayout.editText?.setText(PhoneNumberUtils.formatNumber(user.phone, Locale.US.country))
                            dateOfBirthLayout.editText?.setText(user.dateOfBirth)
                        }
                        // Called after dateOfBirth is set from the session, so it uses the parsed
                        // date or null.
                        activity.showDatePicker()
                        activity.binding.run {
                            truckNumberLayout.editText?.setText(user.truckNumber)
                            carrierInfo.carrierName.editText?.setText(user.carrierName)
                            carrierInfo.usdotNumber.editText?.setText(user.usDotNumber)
                            carrierInfo.mcNumber.editText?.setText(user.mcNumber)
                        }
                        // A missing driver range falls back to DriverRangeTypes.Unknown; a present
                        // one is mapped by getDriverType.
                        val driverRange: DriverRangeEntity = userEntity.driverRange?.run { DriverRangeTypes.getDriverType(this) }
                            ?: DriverRangeTypes.Unknown()
                        activity.setDriverRange(driverRange)
                        val driverType = DriverTypes.getDriverType(user.driverType)
                        activity.binding.driverTypeInput.setText(activity.getString(driverType.titleId), false)
                    }
                    else -> {
                    }
                }
            }
            10 -> {
                activity.actionsEnabled = newValue as Boolean
                // invalidateOptionsMenu makes the menu be prepared again so the new actionsEnabled
                // value takes effect.
                activity.invalidateOptionsMenu()
            }
            11 -> {
                // Three states are handled; any other SettingsUiState does nothing.
                when (val state = newValue as SettingsUiState) {
                    DeleteAccountLoadingState -> {
                        activity.setLoading(true)
                    }
                    DeleteAccountSuccessState -> {
                        // The deletion event is tracked only on success, before loading is cleared
                        // and the dialog is shown.
                        activity.analyticsTracker.track(DeleteAccountRequestedEvent.deleteAccountRequested)
                        activity.setLoading(false)
                        DeleteAccountSuccessDialog().apply {
                            // The activity becomes the dialog's callback, and the tag names the
                            // fragment in the fragment manager.
                            this.callback = activity
                            show(activity.supportFragmentManager, "DeleteAccountSuccessDialog")
                        }
                    }
                    is MessageState -> {
                        activity.setLoading(false)
                        val message: String = state.message
                        // An empty message falls back to the general error string resource.
                        if (message.isNotEmpty()) {
                            androidx.media3.common.audio.c.T(activity.binding, message)
                        } else {
                            androidx.media3.common.audio.c.S(activity.binding, R.string.title_general_error)
                        }
                    }
                }
            }
            12 -> {
                val sessionExpired: SessionEventsProvider.SessionExpired? = newValue as SessionEventsProvider.SessionExpired?
                sessionExpired?.let { activity.handleSessionExpired() }
            }
            13 -> {
                val viewModel = activity.viewModel
                viewModel.firstName = (newValue as String?)?.trim()
                viewModel.refreshValidity()
            }
            14 -> {
                val viewModel = activity.viewModel
                viewModel.postalCode = newValue as String?
                viewModel.refreshValidity()
            }
            else -> {
                val viewModel = activity.viewModel
                // Every kind above 14, or below 0, lands here and sets the language.
                viewModel.language = newValue as String?
                viewModel.refreshValidity()
            }
        }
    }
}
