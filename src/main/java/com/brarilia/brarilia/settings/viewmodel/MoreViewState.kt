package com.brarilia.brarilia.settings.viewmodel

import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState

/** The More tab's profile: the account session state it shows (user details or guest options). */
typealias MoreViewState = AccountSessionState
