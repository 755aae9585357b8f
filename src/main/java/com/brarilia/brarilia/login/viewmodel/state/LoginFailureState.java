/*
 * Abstract root for login failures, such as InviteCodeError carrying a message.
 */
package com.brarilia.brarilia.login.viewmodel.state;

public abstract class LoginFailureState {
}
