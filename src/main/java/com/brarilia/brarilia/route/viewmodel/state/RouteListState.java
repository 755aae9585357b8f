/*
 * Abstract list state keeping, as a final field, the item list its subclasses pass in.
 */
package com.brarilia.brarilia.route.viewmodel.state;

import java.util.ArrayList;

public abstract class RouteListState {

    public final ArrayList items;


    public RouteListState(ArrayList items) {
        this.items = items;
    }
}
