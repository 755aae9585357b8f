/*
 * Binds a toolbar, a tab strip and a ViewPager2 under a LinearLayoutCompat root. bind finds the
 * three by id and stops at the first absent one with an exception naming it; otherwise it returns
 * the binding. Linking tabs to pages is not done here; the caller works with tabLayout and
 * viewPager after bind.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brarilia.brarilia.R;
import com.google.android.material.tabs.TabLayout;

public final class TabsPagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    public TabsPagerBinding(@NonNull LinearLayoutCompat rootView, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TabsPagerBinding bind(@NonNull View rootView) {
        int id;
        // Each missing lookup breaks out of the block with id set to that view; for example, a
        // missing view_pager gives a message ending in id/view_pager.
        missingId: {
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast requires a LinearLayoutCompat; any other root type throws a
            // ClassCastException instead.
            return new TabsPagerBinding((LinearLayoutCompat) rootView, tabLayout, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
