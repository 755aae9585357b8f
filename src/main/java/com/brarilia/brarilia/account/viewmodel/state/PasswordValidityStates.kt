package com.brarilia.brarilia.account.viewmodel.state

// What the reset-password form's fields hold, checked as they are typed (PasswordTextWatcher).

/** Both fields hold the same acceptable password. */
object ValidPassword : NewPasswordValidityState()

object EmptyNewPassword : NewPasswordValidityState()

object ShortNewPassword : NewPasswordValidityState()

object NewPasswordMismatch : NewPasswordValidityState()

object EmptyConfirmPassword : NewPasswordValidityState()

object ShortConfirmPassword : NewPasswordValidityState()

object ConfirmPasswordMismatch : NewPasswordValidityState()

/** The confirmation is acceptable; the new password may not be yet. */
object ConfirmPasswordAccepted : NewPasswordValidityState()
