/*
 * Abstract root type for list items; it adds nothing beyond implementing Action.
 */
package com.brarilia.brarilia.loadboard.adapter;

import com.brarilia.brarilia.base.Action;

public abstract class BaseListItem implements Action {}
