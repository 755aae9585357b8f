/*
 * Adapts a Kotlin Function0 to both a swipe-to-refresh listener and a javax.inject Provider. get
 * invokes the function and casts its result to String whatever the type value, so a non-String
 * result throws ClassCastException. onRefresh invokes the function and discards its result.
 */
package com.brarilia.brarilia.web.extension;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class WebRefreshSupplier implements SwipeRefreshLayout.OnRefreshListener, Provider {
    public final int type;
    private final Function0 supplier;

    public WebRefreshSupplier(int type, Function0 function0) {
        this.type = type;
        this.supplier = function0;
    }

    @Override
    public Object get() {
        switch (type) {
            case 1:
                return (String) this.supplier.invoke();
            case 2:
                return (String) this.supplier.invoke();
            default:
                return (String) this.supplier.invoke();
        }
    }

    @Override
    public void onRefresh() {
        this.supplier.invoke();
    }
}
