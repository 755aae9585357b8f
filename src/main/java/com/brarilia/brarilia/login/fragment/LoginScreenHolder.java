/*
 * Final class with no members, so instances carry no state.
 */
package com.brarilia.brarilia.login.fragment;

public final class LoginScreenHolder {
}
