/*
 * List state subclass that forwards its item list to the parent unchanged.
 */
package com.brarilia.brarilia.route.viewmodel.state;

import java.util.ArrayList;

public final class RouteListUpdated extends RouteListState {
    public RouteListUpdated(ArrayList items) {
        super(items);
    }
}
