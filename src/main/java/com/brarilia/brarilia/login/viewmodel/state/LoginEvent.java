/*
 * Abstract root for login events; EmailWarningState is one subtype.
 */
package com.brarilia.brarilia.login.viewmodel.state;

public abstract class LoginEvent {
}
