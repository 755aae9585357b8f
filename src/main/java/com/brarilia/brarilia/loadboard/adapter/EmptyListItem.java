/*
 * A single shared list item subclass with no state of its own.
 */
package com.brarilia.brarilia.loadboard.adapter;

public final class EmptyListItem extends BaseListItem {

    public static final EmptyListItem INSTANCE = new EmptyListItem();
}
