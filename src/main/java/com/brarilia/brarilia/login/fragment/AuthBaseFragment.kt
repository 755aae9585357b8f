package com.brarilia.brarilia.login.fragment

import androidx.fragment.app.Fragment
import com.brarilia.brarilia.base.Checkable

/**
 * Base fragment that holds a reference to its login host.
 * */
abstract class AuthBaseFragment : Fragment, Checkable {
    constructor()

    /**
     * This is null until a host assigns it, so every caller must handle null.
     */
    var loginHost: LoginCallbacks? = null
}
