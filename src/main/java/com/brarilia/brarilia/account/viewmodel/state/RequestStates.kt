package com.brarilia.brarilia.account.viewmodel.state

/** A request is running (the reset password's and the profile form's). */
object LoadingState : PasswordMismatchState()

/** The password was reset. */
object ResetPasswordSuccessState : PasswordMismatchState()

/** The profile form's save button can be used. */
object EnabledState : NewPasswordFormState()

object DisabledState : NewPasswordFormState()

/** The profile form was saved. */
object SuccessState : NewPasswordFormState()

/** A referral code is being saved. */
object ReferralSavingState : PasswordEmptyState()

object ReferralSavedState : PasswordEmptyState()
