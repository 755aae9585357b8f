/*
 * A no-argument Kotlin function that wraps the stored PreferenceOptionItem in one of five item
 * types chosen by id and hands it to the optional callback. The constructor fixes callback, model
 * and id, and invoke only reads them. Every branch returns Unit.
 */
package com.brarilia.brarilia.loadboard.adapter.holder;

import com.brarilia.brarilia.loadboard.adapter.RouteLoadItem;
import com.brarilia.brarilia.loadboard.adapter.RouteStopItem;
import com.brarilia.brarilia.loadboard.adapter.StopItem;
import com.brarilia.brarilia.route.adapter.AmenityItem;
import com.brarilia.brarilia.route.adapter.TruckStopBrandItem;
import com.brarilia.brarilia.route.adapter.model.PreferenceOptionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes the item selected by {@code id} for {@code model} to the callback, if there is one.
 */
public final class SelectionAction implements Function0 {
    public final int id;
    public final Function1 callback;
    public final PreferenceOptionItem model;

    public SelectionAction(Function1 callback, PreferenceOptionItem model, int id) {
        this.id = id;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // id 0 builds RouteLoadItem, 1 RouteStopItem, 2 StopItem and 3 AmenityItem. Any other
        // value, including negatives or 4 and above, falls to the default and builds
        // TruckStopBrandItem, so id 7 yields a TruckStopBrandItem.
        switch (id) {
            case 0:
                {
                    // The field is copied to a local before the null check. With a null callback
                    // the item is never built in this branch, and invoke just returns Unit.
                    Function1 callback = this.callback;
                    if (callback != null) {
                        callback.invoke(new RouteLoadItem(model));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Function1 callback = this.callback;
                    if (callback != null) {
                        callback.invoke(new RouteStopItem(model));
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Function1 callback = this.callback;
                    if (callback != null) {
                        callback.invoke(new StopItem(model));
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Function1 callback = this.callback;
                    if (callback != null) {
                        callback.invoke(new AmenityItem(model));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 callback = this.callback;
                    if (callback != null) {
                        callback.invoke(new TruckStopBrandItem(model));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
