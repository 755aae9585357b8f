/*
 * Kotlin no-argument callback carrying one of six actions of the two-stage sign-up screen, picked
 * by the variant. Variants 0 and 4 show the first stage, and 3 opens the referral code dialog.
 * Variants 1 and 2 validate stage one and stage two against the values held in the activity's
 * SignUpViewModel. They post the first failing check as an error state on that stage's LiveData.
 * When every check passes, they register a save job on the view model. All remaining variants show
 * a warning.
 */
package com.brarilia.brarilia.login;

import androidx.lifecycle.i1;
import androidx.lifecycle.MutableLiveData;

import com.brarilia.brarilia.account.fragment.ReferralCodeDialog;
import com.brarilia.brarilia.analytics.TapNextToSaveSignupProgress;
import com.brarilia.brarilia.domain.experiments.entity.ProgressiveSignupStepEntity;
import com.brarilia.brarilia.login.viewmodel.SaveFirstStageInfoJob;
import com.brarilia.brarilia.login.viewmodel.SaveSecondStageInfoJob;
import com.brarilia.brarilia.login.viewmodel.SignUpViewModel;
import com.brarilia.brarilia.login.viewmodel.state.StageOneEmptyDriverTypeError;
import com.brarilia.brarilia.login.viewmodel.state.StageOneEmptyEmailError;
import com.brarilia.brarilia.login.viewmodel.state.StageOneEmptyFirstNameError;
import com.brarilia.brarilia.login.viewmodel.state.StageOneEmptyLastNameError;
import com.brarilia.brarilia.login.viewmodel.state.StageOneWrongEmailError;
import com.brarilia.brarilia.login.viewmodel.state.StageTwoEmptyPasswordError;
import com.brarilia.brarilia.login.viewmodel.state.StageTwoEmptyPhoneError;
import com.brarilia.brarilia.login.viewmodel.state.StageTwoShortPasswordError;
import com.brarilia.brarilia.login.viewmodel.state.StageTwoWrongPhoneError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.g0;

public final class PartialSignUpAction implements Function0 {
    // Selects which action this callback performs.
    public final int variant;
    public final PartialSignUpActivity activity;

    public PartialSignUpAction(PartialSignUpActivity partialSignUpActivity, int i) {
        this.variant = i;
        this.activity = partialSignUpActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 and 4 differ only in the boolean passed to showStage. Variant 5 and any
        // higher value reach default.
        switch (this.variant) {
            case 0:
                PartialSignUpFlowMarker partialSignUpFlowMarker = PartialSignUpActivity.Companion;
                // Shows the first stage with the flag false, while variant 4 passes true.
                this.activity.showStage(ProgressiveSignupStepEntity.FIRST_STAGE, false);
                return Unit.INSTANCE;
            case 1:
                PartialSignUpFlowMarker partialSignUpFlowMarker2 = PartialSignUpActivity.Companion;
                // Input fields are enabled before validation, so they are usable again whichever
                // error or save path follows.
                this.activity.enableInputFields();
                PartialSignUpActivity partialSignUpActivity = this.activity;
                SignUpViewModel viewModel = partialSignUpActivity.getViewModel();
                MutableLiveData stageOneState = viewModel.firstStageState;
                String firstName = viewModel.firstName;
                // Stage one checks in a fixed order: first name, last name, email, email pattern,
                // driver type. Only the first failure is posted. For example, a blank last name
                // with an empty email posts only StageOneEmptyLastNameError.
                if (firstName == null || StringsKt.isBlank(firstName)) {
                    // postValue delivers the state to observers asynchronously on the main thread.
                    // Stage two below uses setValue, which updates at once.
                    stageOneState.postValue(StageOneEmptyFirstNameError.INSTANCE);
                } else {
                    String lastName = viewModel.lastName;
                    if (lastName == null || StringsKt.isBlank(lastName)) {
                        stageOneState.postValue(StageOneEmptyLastNameError.INSTANCE);
                    } else {
                        String rawEmail = viewModel.email;
                        if (rawEmail == null || StringsKt.isBlank(rawEmail)) {
                            stageOneState.postValue(StageOneEmptyEmailError.INSTANCE);
                        } else {
                            // The email goes to u.P together with the pattern. A false result
                            // posts StageOneWrongEmailError, and the driver type is not checked.
                            if (!com.facebook.appevents.iap.u.P(rawEmail, "(?:[a-zA-Z\\d-]+\\.)+[a-zA-Z]{2,6}$")) {
                                stageOneState.postValue(StageOneWrongEmailError.INSTANCE);
                            } else if (viewModel.driverType == null) {
                                stageOneState.postValue(StageOneEmptyDriverTypeError.INSTANCE);
                            } else {
                                kotlinx.coroutines.CoroutineScope scope = i1.i(viewModel);
                                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                                // The job built from the view-model scope, the IO dispatcher and a
                                // SaveFirstStageInfoJob is registered under the key
                                // "saveFirstStageInfo". The job receives the view model, not the
                                // field values, so it reads them from there.
                                viewModel.registerJob("saveFirstStageInfo",
                                        g0.q(scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                                        new SaveFirstStageInfoJob(viewModel, null), 2));
                            }
                        }
                    }
                }
                // The tap is tracked after the chain on every path, whether validation failed or
                // the save job was registered.
                partialSignUpActivity.getAnalyticsTracker().track(TapNextToSaveSignupProgress.tapNextToSaveSignupProgress);
                return Unit.INSTANCE;
            case 2:
                PartialSignUpFlowMarker partialSignUpFlowMarker3 = PartialSignUpActivity.Companion;
                this.activity.enableInputFields();
                PartialSignUpActivity partialSignUpActivity2 = this.activity;
                SignUpViewModel viewModel2 = partialSignUpActivity2.getViewModel();
                // Stage two checks the password before the phone. Unlike stage one, its field
                // values are captured into locals and passed straight into the save job.
                MutableLiveData stageTwoState = viewModel2.secondStageState;
                String password = viewModel2.password;
                String phone = viewModel2.phone;
                if (password == null || StringsKt.isBlank(password)) {
                    stageTwoState.setValue(StageTwoEmptyPasswordError.INSTANCE);
                } else if (password.length() < 8) {
                    stageTwoState.setValue(StageTwoShortPasswordError.INSTANCE);
                } else if (phone == null || StringsKt.isBlank(phone)) {
                    stageTwoState.setValue(StageTwoEmptyPhoneError.INSTANCE);
                } else if (!StringsKt.isBlank(phone) && !com.facebook.appevents.iap.u.N(phone)) {
                    stageTwoState.setValue(StageTwoWrongPhoneError.INSTANCE);
                } else {
                    kotlinx.coroutines.CoroutineScope scope = i1.i(viewModel2);
                    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // The job, given the view model, password and phone, is registered under
                    // "saveSecondStageInfo".
                    viewModel2.registerJob("saveSecondStageInfo",
                            g0.q(scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                            new SaveSecondStageInfoJob(viewModel2, password, phone, null), 2));
                }
                return Unit.INSTANCE;
            case 3:
                PartialSignUpFlowMarker partialSignUpFlowMarker4 = PartialSignUpActivity.Companion;
                // A new ReferralCodeDialog is created on each call and shown under the tag
                // "ReferralCodeDialog" through the activity's fragment manager.
                new ReferralCodeDialog().show(this.activity.getSupportFragmentManager(), "ReferralCodeDialog");
                return Unit.INSTANCE;
            case 4:
                PartialSignUpFlowMarker partialSignUpFlowMarker5 = PartialSignUpActivity.Companion;
                // The same stage as variant 0, but with the flag true.
                this.activity.showStage(ProgressiveSignupStepEntity.FIRST_STAGE, true);
                return Unit.INSTANCE;
            default:
                PartialSignUpFlowMarker partialSignUpFlowMarker6 = PartialSignUpActivity.Companion;
                // Any variant from 5 upward only shows the warning.
                this.activity.showWarning();
                return Unit.INSTANCE;
        }
    }
}
