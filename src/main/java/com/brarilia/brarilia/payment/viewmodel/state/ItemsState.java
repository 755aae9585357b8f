/*
 * ListState holding a raw, untyped List stored as given.
 */
package com.brarilia.brarilia.payment.viewmodel.state;

import java.util.List;

public final class ItemsState extends ListState {

    public final List items;

    public ItemsState(List list) {
        items = list;
    }
}
