package com.brarilia.brarilia.turnbyturnnavigation.fragment;

/**
 * Declares an empty final class with no declared fields, methods or constructors.
 */
public final class FragmentCompanion {}
