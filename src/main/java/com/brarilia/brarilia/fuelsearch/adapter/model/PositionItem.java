/*
 * Search list item that carries only an int position, fixed at construction.
 */
package com.brarilia.brarilia.fuelsearch.adapter.model;

public final class PositionItem extends SearchItemBase {
    public final int position;

    public PositionItem(final int position) {
        this.position = position;
    }
}
