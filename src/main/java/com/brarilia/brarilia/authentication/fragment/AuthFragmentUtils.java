/*
 * Empty final class with no members beyond the implicit public constructor.
 */
package com.brarilia.brarilia.authentication.fragment;

public final class AuthFragmentUtils {}
