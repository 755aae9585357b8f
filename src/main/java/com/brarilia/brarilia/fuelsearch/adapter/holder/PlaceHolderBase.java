/*
 * Abstract Action implementation with no members; subclasses supply any behavior.
 */
package com.brarilia.brarilia.fuelsearch.adapter.holder;

import com.brarilia.brarilia.base.Action;

public abstract class PlaceHolderBase implements Action {
}
