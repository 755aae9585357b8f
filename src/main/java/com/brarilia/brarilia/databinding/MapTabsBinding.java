/*
 * Bundles a tabbed map screen under one root: a Play services MapView, a TabLayout, a divider, a
 * LinearLayout container and nested header, content and footer bindings. The constructor only
 * stores the views it receives, and getRoot returns that root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.brarilia.brarilia.widget.viewgroup.DisableableConstraintLayout;

public final class MapTabsBinding implements ViewBinding {
    /**
     * Typed as DisableableConstraintLayout rather than a plain ConstraintLayout, so callers can
     * use that type's own members through this field without casting.
     */
    public final DisableableConstraintLayout rootView;
    public final LinearLayout container;
    /**
     * The Play services MapView needs its host's lifecycle calls forwarded to it before it shows a
     * map; holding it here does not do that.
     */
    public final MapView mapView;
    public final MapHeaderBinding header;
    public final MapContentBinding content;
    public final MapFooterBinding footer;
    public final TabLayout tabLayout;
    public final View divider;

    public MapTabsBinding(DisableableConstraintLayout disableableConstraintLayout, LinearLayout linearLayout, MapView mapView, MapHeaderBinding mapHeaderBinding, MapContentBinding mapContentBinding, MapFooterBinding mapFooterBinding, TabLayout tabLayout, View view) {
        this.rootView = disableableConstraintLayout;
        this.container = linearLayout;
        this.mapView = mapView;
        this.header = mapHeaderBinding;
        this.content = mapContentBinding;
        this.footer = mapFooterBinding;
        this.tabLayout = tabLayout;
        this.divider = view;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
