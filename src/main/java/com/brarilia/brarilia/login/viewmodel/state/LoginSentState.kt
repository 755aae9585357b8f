package com.brarilia.brarilia.login.viewmodel.state

/** The magic sign-in link went out. */
object LoginSentState : ViewState()

/** The typed e-mail or phone number can't take a link. */
object InvalidIdentifierState : ViewState()
