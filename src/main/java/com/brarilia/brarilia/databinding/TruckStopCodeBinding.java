/*
 * Binds an already-inflated truck stop code item: bind looks up seven children in order, keeps six
 * of them alongside the ConstraintLayout root, and fails on the first one that is missing. The
 * text_code_indicator child is only checked, never stored.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.c;
import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class TruckStopCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Filled from the view with ID buttonView, so the field name and the ID differ; search the
     * layout for buttonView when tracing this button.
     */
    public final MaterialButton button;
    /**
     * A ConstraintLayout Group is a helper, not a drawn view; changing its visibility applies to
     * every view it references, so the views it lists can be shown or hidden together.
     */
    public final Group groupCode;
    public final AppCompatTextView textCode;
    public final AppCompatTextView textCodesCount;
    public final AppCompatTextView textState;
    public final AppCompatTextView textTruckStopName;

    public TruckStopCodeBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, Group group, AppCompatTextView textView, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4) {
        this.rootView = constraintLayout;
        this.button = materialButton;
        this.groupCode = group;
        this.textCode = textView;
        this.textCodesCount = textView2;
        this.textState = textView3;
        this.textTruckStopName = textView4;
    }

    /**
     * i tracks the ID about to be searched; since the lookups are nested, the throw after the
     * chain reports the first ID that was not found.
     */
    public static TruckStopCodeBinding bind(View view) {
        int i = R.id.buttonView;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonView);
        if (materialButton != null) {
            i = R.id.groupCode;
            Group group = (Group) ViewBindings.findChildViewById(view, R.id.groupCode);
            if (group != null) {
                i = R.id.textCode;
                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textCode);
                if (textView != null) {
                    i = R.id.text_code_indicator;
                    // The indicator must exist for bind to succeed, but no reference to it is
                    // kept.
                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_code_indicator)) != null) {
                        i = R.id.textCodesCount;
                        AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textCodesCount);
                        if (textView2 != null) {
                            i = R.id.textState;
                            AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textState);
                            if (textView3 != null) {
                                i = R.id.textTruckStopName;
                                AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textTruckStopName);
                                if (textView4 != null) {
                                    // Only reached after all seven children were found; the root
                                    // cast assumes a ConstraintLayout top-level view. The four
                                    // text views share a type, so their order here must match the
                                    // constructor's textCode, textCodesCount, textState,
                                    // textTruckStopName order.
                                    return new TruckStopCodeBinding((ConstraintLayout) view, materialButton, group, textView, textView2, textView3, textView4);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if textState is missing, i was set to R.id.textState just before its lookup, so
        // the message names textState even though the earlier children were found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
