/*
 * Abstract class with no members.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state;

public abstract class SearchState {
}
