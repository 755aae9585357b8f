/*
 * Final class with no members, state or behaviour.
 */
package com.brarilia.brarilia.admintools.fragment;

public final class AdminToolsDialogs {}
