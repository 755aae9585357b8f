package com.brarilia.brarilia.login.viewmodel.state

/** The password-reset request is on its way. */
object PasswordResetSendingState : ViewEffect()

/** The reset e-mail was sent (or no driver has that e-mail, which the screen doesn't reveal). */
object PasswordResetCompleteState : ViewEffect()

/** The request failed for another reason; [message] says why. */
class PasswordResetFailedState(val message: String) : ViewEffect()
