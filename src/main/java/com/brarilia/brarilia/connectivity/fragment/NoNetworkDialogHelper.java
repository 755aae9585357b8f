/*
 * Declares an empty final class with no fields or methods.
 */
package com.brarilia.brarilia.connectivity.fragment;

public final class NoNetworkDialogHelper {
}
