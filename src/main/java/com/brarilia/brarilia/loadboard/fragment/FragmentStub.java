/*
 * An empty final class with no members or state.
 */
package com.brarilia.brarilia.loadboard.fragment;

public final class FragmentStub {}
