package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarilia.brarilia.R;

/** Binding for item_route_search: the root and the views its screen uses, each required. */
public final class ItemRouteSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView textTitle;

    @NonNull
    public final AppCompatTextView textStopsCount;

    private ItemRouteSearchBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView textTitle, @NonNull AppCompatTextView textStopsCount) {
        this.rootView = rootView;
        this.textTitle = textTitle;
        this.textStopsCount = textStopsCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRouteSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRouteSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_route_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view in turn; the id of the first one missing names it in the exception.
     */
    @NonNull
    public static ItemRouteSearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_title;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.text_stops_count;
            AppCompatTextView textStopsCount = ViewBindings.findChildViewById(rootView, id);
            if (textStopsCount == null) {
                break missingId;
            }
            return new ItemRouteSearchBinding((LinearLayout) rootView, textTitle, textStopsCount);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
