/*
 * Inflates the truck information screen and wires its views into one object: four buttons, a
 * divider, two text input layouts with their edit texts, a buttons container, a scroll view, a
 * description text and a toolbar. inflate builds the layout detached from its parent, then looks
 * up seventeen children in a fixed order; thirteen are kept as fields and four more are only
 * checked for presence. The first missing child stops the walk and throws with that child's
 * resource name, so a returned binding has no null fields.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brarilia.brarilia.R;

public final class TruckInfoFragmentBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton buttonContinue;
    public final MaterialButton buttonNext;
    public final MaterialButton buttonNotNow;
    public final MaterialButton buttonSkip;
    public final View divider;
    /**
     * Each TextInputLayout and its TextInputEditText are separate fields; entered text is read
     * from the edit text field, while the layout is where input decorations such as error text are
     * set.
     */
    public final TextInputLayout inputMpg;
    public final TextInputEditText mpgEditText;
    public final TextInputLayout inputTankSize;
    public final TextInputEditText tankSizeEditText;
    public final LinearLayout onboardingButtonsContainer;
    public final NestedScrollView scrollContent;
    public final AppCompatTextView textDescription;
    public final Toolbar toolbar;

    public TruckInfoFragmentBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, MaterialButton materialButton2, MaterialButton materialButton3, MaterialButton materialButton4, View view, TextInputLayout textInputLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout2, TextInputEditText textInputEditText2, LinearLayout linearLayout, NestedScrollView nestedScrollView, AppCompatTextView appCompatTextView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.buttonContinue = materialButton;
        this.buttonNext = materialButton2;
        this.buttonNotNow = materialButton3;
        this.buttonSkip = materialButton4;
        this.divider = view;
        this.inputMpg = textInputLayout;
        this.mpgEditText = textInputEditText;
        this.inputTankSize = textInputLayout2;
        this.tankSizeEditText = textInputEditText2;
        this.onboardingButtonsContainer = linearLayout;
        this.scrollContent = nestedScrollView;
        this.textDescription = appCompatTextView;
        this.toolbar = toolbar;
    }

    /**
     * The lookups are nested so each runs only after the previous one found its view; i is
     * reassigned to the next ID before every lookup, which lets the single throw at the end name
     * the exact missing child.
     */
    public static TruckInfoFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false: viewGroup only supplies layout parameters, and the caller is
        // responsible for attaching getRoot, for instance by returning it as a fragment's view.
        View view = layoutInflater.inflate(R.layout.fragment_route_truck_info, viewGroup, false);
        int i = R.id.button_continue;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_continue);
        if (materialButton != null) {
            i = R.id.button_next;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_next);
            if (materialButton2 != null) {
                i = R.id.button_not_now;
                MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_not_now);
                if (materialButton3 != null) {
                    i = R.id.button_skip;
                    MaterialButton materialButton4 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_skip);
                    if (materialButton4 != null) {
                        i = R.id.divider;
                        // The divider is kept as a plain View, so no cast can fail here; any view
                        // type with this ID satisfies the check.
                        View dividerView = ViewBindings.findChildViewById(view, R.id.divider);
                        if (dividerView != null) {
                            i = R.id.image_truck;
                            // image_truck is required but discarded after the check: the binding
                            // has no field for it, so code that needs the image must look it up
                            // again.
                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image_truck)) != null) {
                                i = R.id.input_mpg;
                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_mpg);
                                if (textInputLayout != null) {
                                    i = R.id.input_mpg_edit_text;
                                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_mpg_edit_text);
                                    if (textInputEditText != null) {
                                        i = R.id.input_tank_size;
                                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.input_tank_size);
                                        if (textInputLayout2 != null) {
                                            i = R.id.input_tank_size_edit_text;
                                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.input_tank_size_edit_text);
                                            if (textInputEditText2 != null) {
                                                i = R.id.onboarding_buttons_container;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.onboarding_buttons_container);
                                                if (linearLayout != null) {
                                                    i = R.id.scroll_content;
                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_content);
                                                    if (nestedScrollView != null) {
                                                        i = R.id.text_description;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_description);
                                                        if (appCompatTextView != null) {
                                                            i = R.id.text_tank_size;
                                                            // text_tank_size, text_title and text_truck_mpg are
                                                            // checked in turn like image_truck and then dropped;
                                                            // among the text views only text_description gets a
                                                            // field.
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_tank_size)) != null) {
                                                                i = R.id.text_title;
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_title)) != null) {
                                                                    i = R.id.text_truck_mpg;
                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.text_truck_mpg)) != null) {
                                                                        i = R.id.toolbar;
                                                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                        if (toolbar != null) {
                                                                            // Reached only when all seventeen lookups succeeded;
                                                                            // the root cast assumes the layout's top-level view
                                                                            // is a ConstraintLayout and throws
                                                                            // ClassCastException otherwise. The four buttons
                                                                            // share a type, so their order here must match the
                                                                            // constructor's continue, next, not now, skip order
                                                                            // or they are mislabeled without a compile error.
                                                                            return new TruckInfoFragmentBinding((ConstraintLayout) view, materialButton, materialButton2, materialButton3, materialButton4, dividerView, textInputLayout, textInputEditText, textInputLayout2, textInputEditText2, linearLayout, nestedScrollView, appCompatTextView, toolbar);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if input_tank_size_edit_text is missing, the checks through input_tank_size
        // pass, i is then set to R.id.input_tank_size_edit_text, that lookup returns null, and the
        // message ends with that resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
