/*
 * Marker interface with no methods; AuthenticationBaseActivity implements it.
 */
package com.brarilia.brarilia.authentication.fragment;

public interface AuthFragmentCallback {
}
