/*
 * Binds a ConstraintLayout after confirming that two guidelines, a loading bar and a message text
 * exist below it. Only the root is stored, so none of those children can be reached from this
 * binding.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class GuidelineProgressBinding implements ViewBinding {

    public final ConstraintLayout root;

    public GuidelineProgressBinding(
        ConstraintLayout root
    )
    {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Each nested check moves to the next ID only after the previous view is found; none of the
     * found views is kept.
     */
    public static GuidelineProgressBinding bind(View view) {
        int id = R.id.guidelineEnd;
        if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
            id = R.id.guidelineStart;
            if ((Guideline) ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.progressLoading;
                if ((ContentLoadingProgressBar) ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.textProgressMessage;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                        return new GuidelineProgressBinding((ConstraintLayout) view);
                    }
                }
            }
        }
        // id holds the first ID whose lookup failed; for example, it is guidelineStart when
        // guidelineEnd exists but guidelineStart does not.
        String resourceMId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceMId));
    }
}
