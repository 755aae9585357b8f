/*
 * Abstract login screen fragment holding a nullable, caller-assigned delegate for login actions.
 */
package com.brarilia.brarilia.login.fragment

import androidx.fragment.app.Fragment
import com.brarilia.brarilia.base.LoginScreenBase

abstract class LogInFragment : Fragment(), LoginScreenBase {
    var listener: LoginActionsDelegate? = null
}
