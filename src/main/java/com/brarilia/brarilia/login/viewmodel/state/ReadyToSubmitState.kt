package com.brarilia.brarilia.login.viewmodel.state

/** Name, e-mail and driver type are filled in, so the first sign-up stage can be sent. */
object ReadyToSubmitState

/** Both fields of the invite-code form are filled in. */
object ReadyState
