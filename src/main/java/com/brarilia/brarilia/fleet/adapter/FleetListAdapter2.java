/*
 * LoadingAdapter subclass adding one public, mutable MoreTransactionsObserver callback field, null
 * until assigned.
 */
package com.brarilia.brarilia.fleet.adapter;

import com.brarilia.brarilia.fleet.MoreTransactionsObserver;
import com.brarilia.brarilia.widget.recyclerview.LoadingAdapter;

public final class FleetListAdapter2 extends LoadingAdapter {
    public MoreTransactionsObserver callback;
}
