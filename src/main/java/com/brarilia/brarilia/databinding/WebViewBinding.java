/*
 * Binds a SwipeRefreshLayout root that contains a WebView; bind finds the WebView by id or throws
 * with the id's name.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class WebViewBinding implements ViewBinding {
    public final SwipeRefreshLayout rootView;
    public final WebView webView;

    public WebViewBinding(SwipeRefreshLayout rootView, WebView web) {
        this.rootView = rootView;
        this.webView = web;
    }

    /**
     * getRoot narrows the return type to SwipeRefreshLayout, so callers can use its refresh
     * methods without a cast.
     */
    @Override
    public final SwipeRefreshLayout getRoot() {
        return this.rootView;
    }

    public static WebViewBinding bind(View rootView) {
        int id = R.id.web;
        WebView web = (WebView) ViewBindings.findChildViewById(rootView, id);
        if (web != null) {
            // Throws ClassCastException if the root is not a SwipeRefreshLayout.
            return new WebViewBinding((SwipeRefreshLayout) rootView, web);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
