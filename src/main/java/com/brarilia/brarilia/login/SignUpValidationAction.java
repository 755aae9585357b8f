/*
 * Kotlin no-argument callback carrying three sign-up screen actions, picked by the variant.
 * Variant 0 handles closing the screen. Variant 1 switches to magic-link login. Any other variant
 * validates the SignUpViewModel2 fields and then either sets one error state or registers a
 * RegisterDriverJob. Each validation failure sets exactly one state on the view model's LiveData
 * and logs a WARNING through its ErrorReporter. The checks stop at the first failure, so later
 * fields are not examined.
 */
package com.brarilia.brarilia.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import com.brarilia.brarilia.base.ErrorReporter;
import com.brarilia.brarilia.domain.account.entity.DriverTypeEntity;
import com.brarilia.brarilia.domain.logger.AppLogger;
import com.brarilia.brarilia.extensions.ActivityExtensionsKt;
import com.brarilia.brarilia.login.viewmodel.RegisterDriverJob;
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel2;
import com.brarilia.brarilia.login.viewmodel.state.ContinueState;
import com.brarilia.brarilia.login.viewmodel.state.EmptyDriverTypeError;
import com.brarilia.brarilia.login.viewmodel.state.EmptyEmailError;
import com.brarilia.brarilia.login.viewmodel.state.EmptyFirstNameError;
import com.brarilia.brarilia.login.viewmodel.state.EmptyLastNameError;
import com.brarilia.brarilia.login.viewmodel.state.EmptyPasswordError;
import com.brarilia.brarilia.login.viewmodel.state.ShortPasswordError;
import com.brarilia.brarilia.login.viewmodel.state.WrongEmailError;
import com.brarilia.brarilia.login.viewmodel.state.WrongPhoneNumberError;
import com.brarilia.brarilia.settings.event.SettingsEventBus;
import com.brarilia.brarilia.settings.event.SignUpDismissedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SignUpValidationAction implements Function0 {
    // Selects which action this callback performs.
    public final int variant;
    public final SignUpActivity activity;

    public SignUpValidationAction(SignUpActivity signUpActivity, int i) {
        this.variant = i;
        this.activity = signUpActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SignUpFlowMarker signUpFlowMarker = SignUpActivity.Companion;
                // While the view state is a ContinueState, this action does nothing. Otherwise the
                // screen is dismissed unless the launching intent asked for initial mode.
                if (!(this.activity.getViewModel().getViewState().getValue() instanceof ContinueState)) {
                    Intent intent = this.activity.getIntent();
                    boolean showInitialMode = false;
                    // With no intent at all, the screen is dismissed. SignUpDismissedEvent is
                    // posted before finish so that listeners on SettingsEventBus hear of it.
                    if (intent == null) {
                        SettingsEventBus.INSTANCE.postEvent(SignUpDismissedEvent.INSTANCE);
                        this.activity.finish();
                    } else {
                        Bundle extras = intent.getExtras();
                        // Only a true "show-initial-mode" extra keeps the screen open. Missing
                        // extras, a missing key or false all lead to the dismissal below.
                        if (extras != null && extras.getBoolean("show-initial-mode") == true) {
                            showInitialMode = true;
                        }
                        if (!showInitialMode) {
                            SettingsEventBus.INSTANCE.postEvent(SignUpDismissedEvent.INSTANCE);
                            this.activity.finish();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                SignUpFlowMarker signUpFlowMarker2 = SignUpActivity.Companion;
                SignUpActivity signUpActivity = this.activity;
                MagicLinkLoginActivity.Companion.getClass();
                // Builds the magic-link intent with a null second argument, then starts it and
                // finishes this activity in one call.
                ActivityExtensionsKt.startActivityAndFinish(signUpActivity, MagicLinkLoginActivity.Companion.createIntent(signUpActivity, null), false);
                return Unit.INSTANCE;
            default:
                SignUpFlowMarker signUpFlowMarker3 = SignUpActivity.Companion;
                SignUpActivity signUpActivity2 = this.activity;
                SignUpViewModel2 viewModel = signUpActivity2.getViewModel();
                ErrorReporter errorReporter = viewModel.getErrorManager();
                MutableLiveData validateSignUp = viewModel.getViewState();
                String firstName = viewModel.getFirstName();
                String lastName = viewModel.getLastName();
                String rawEmail = viewModel.getEmail();
                String email = rawEmail == null ? null : StringsKt.trim(rawEmail).toString();
                String phone = viewModel.getPhone();
                String password = viewModel.getPassword();
                DriverTypeEntity driverType = viewModel.getDriverType();
                String inviteCode = viewModel.getInviteCode();
                // Checks run in this order: first name, last name, email, email pattern, phone,
                // password present, password length, driver type. This differs from the staged
                // flow, which checks the password before the phone.
                if (firstName != null && !StringsKt.isBlank(firstName)) {
                    if (lastName != null && !StringsKt.isBlank(lastName)) {
                        if (email != null && !StringsKt.isBlank(email)) {
                            // The trimmed email and the pattern go to u.P. A false result sets
                            // WrongEmailError and logs the email text.
                            if (!com.facebook.appevents.iap.u.P(email, "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$")) {
                                validateSignUp.setValue(WrongEmailError.INSTANCE);
                                errorReporter.logMessage("Something went wrong when signing up: Invalid email ".concat(email), AppLogger.Level.WARNING);
                            } else if (phone == null || StringsKt.isBlank(phone) || !com.facebook.appevents.iap.u.N(phone)) {
                                validateSignUp.setValue(WrongPhoneNumberError.INSTANCE);
                                errorReporter.logMessage("Something went wrong when signing up: Invalid phone", AppLogger.Level.WARNING);
                            } else if (password != null && !StringsKt.isBlank(password)) {
                                // The log includes the length. For example, "abc123" has 6
                                // characters, so it sets ShortPasswordError and logs "...Invalid
                                // password size 6".
                                if (password.length() < 8) {
                                    validateSignUp.setValue(ShortPasswordError.INSTANCE);
                                    errorReporter.logMessage("Something went wrong when signing up: Invalid password size " + password.length(),
                                            AppLogger.Level.WARNING);
                                } else if (driverType == null) {
                                    validateSignUp.setValue(EmptyDriverTypeError.INSTANCE);
                                    errorReporter.logMessage("Driver type was not defined", AppLogger.Level.WARNING);
                                } else {
                                    kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                                    // The job runs in the view model's scope on the IO dispatcher
                                    // and starts immediately under CoroutineStart.DEFAULT. It is
                                    // registered under "registerDriver" and receives the validated
                                    // values, the trimmed email, and the invite code, which is
                                    // never validated and may be null.
                                    viewModel.registerJob("registerDriver",
                                            BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                            new RegisterDriverJob(viewModel, firstName, lastName, email, password, driverType,
                                            inviteCode, phone)));
                                }
                            } else {
                                // Reached when the password is null or blank, after the email and
                                // phone have passed.
                                validateSignUp.setValue(EmptyPasswordError.INSTANCE);
                                errorReporter.logMessage("Something went wrong when signing up: Empty password", AppLogger.Level.WARNING);
                            }
                        } else {
                            validateSignUp.setValue(EmptyEmailError.INSTANCE);
                            errorReporter.logMessage("Something went wrong when signing up: Empty email", AppLogger.Level.WARNING);
                        }
                    } else {
                        validateSignUp.setValue(EmptyLastNameError.INSTANCE);
                        errorReporter.logMessage("Something went wrong when signing up: Empty last name", AppLogger.Level.WARNING);
                    }
                } else {
                    validateSignUp.setValue(EmptyFirstNameError.INSTANCE);
                    errorReporter.logMessage("Something went wrong when signing up: Empty first name", AppLogger.Level.WARNING);
                }
                return Unit.INSTANCE;
        }
    }
}
