/*
 * Marker interface with no methods for implementers to supply.
 */
package com.brarilia.brarilia.login.fragment;

public interface LoginCallbacks {
}
