/*
 * Abstract Action implementation with no members; subclasses supply any behavior.
 */
package com.brarilia.brarilia.fuelsearch.adapter.actions;

import com.brarilia.brarilia.base.Action;

public abstract class SearchFilterAction implements Action {
}
