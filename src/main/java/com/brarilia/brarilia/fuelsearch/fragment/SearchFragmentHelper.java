/*
 * Final class with no members, so it holds no state or behavior.
 */
package com.brarilia.brarilia.fuelsearch.fragment;

public final class SearchFragmentHelper {
}
