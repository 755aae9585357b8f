/*
 * Final class with no members, so instances carry no state.
 */
package com.brarilia.brarilia.login.viewmodel;

public final class LoginViewModelHolder {
}
