/*
 * Binds a rewards card layout: bind looks up nineteen required children of the root in a fixed
 * order, casts each to its expected widget type, and returns a holder that exposes them, including
 * the custom ArcView and MonthlyDiscountsView. The first absent view stops the search and produces
 * a NullPointerException naming its id, which i carries there. The root is stored twice, as
 * rootView and contentLayout, so both fields refer to the same ConstraintLayout. Nothing is
 * inflated here; the caller supplies an already-inflated root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;
import com.brarilia.brarilia.dashboard.view.MonthlyDiscountsView;
import com.brarilia.brarilia.widget.ArcView;

public final class RewardsCardBinding implements ViewBinding {
    /**
     * Found under R.id.current_month_bonus_view, an id that does not match the field name; bind
     * casts it to ArcView.
     */
    public final ArcView bonusArc;
    /**
     * A child found by R.id.constraint_layout beneath the root, so it is never the same object as
     * rootView or as a contentLayout set by bind.
     */
    public final ConstraintLayout constraintLayout;
    /**
     * When it came from bind, changes made through this field, such as visibility, apply to the
     * whole card, because bind hands it the root.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Typed as plain View; bind does not cast it, so any widget with R.id.divider qualifies.
     */
    public final View divider;
    /**
     * Found under R.id.item_monthly_discounts and cast to MonthlyDiscountsView; a different view
     * class at that id makes bind throw ClassCastException.
     */
    public final MonthlyDiscountsView monthlyDiscounts;
    public final ConstraintLayout nextMonthProgressSection;
    public final AppCompatTextView nextMonthSubtitle;
    public final AppCompatTextView nextMonthSubtitleTruckStop;
    public final AppCompatTextView nextMonthTitle;
    public final AppCompatTextView nextMonthTitleTruckStop;
    public final ConstraintLayout nextMonthTitleSection;
    public final ConstraintLayout rootView;
    /**
     * The three Space fields come from space_bottom, space_divider and space_top, and bind
     * requires each of them even though a Space draws nothing.
     */
    public final Space spaceBottom;
    public final Space spaceDivider;
    public final Space spaceTop;
    /**
     * thisMonthBonusText and thisMonthBonusValue are separate required text views, looked up one
     * after the other once the spaces are found.
     */
    public final AppCompatTextView thisMonthBonusText;
    public final AppCompatTextView thisMonthBonusValue;
    public final AppCompatTextView thisMonthDiscountTitle;
    /**
     * The only image view in the card, cast to AppCompatImageView in bind.
     */
    public final AppCompatImageView tierBolt;
    public final AppCompatTextView titleFleetInfo;
    /**
     * Looked up first in bind, from R.id.button_view_rewards, so a layout missing it reports that
     * id no matter what else is absent.
     */
    public final MaterialButton viewRewardsButton;

    /**
     * Parameter order does not follow the fields: viewRewardsButton comes right after the root,
     * and contentLayout is seventh, between monthlyDiscounts and nextMonthSubtitle. bind relies on
     * this exact order.
     */
    public RewardsCardBinding(ConstraintLayout rootView, MaterialButton viewRewardsButton, ConstraintLayout constraintLayout, ArcView bonusArc, View divider, MonthlyDiscountsView monthlyDiscounts, ConstraintLayout contentLayout, AppCompatTextView nextMonthSubtitle, AppCompatTextView nextMonthSubtitleTruckStop, AppCompatTextView nextMonthTitle, AppCompatTextView nextMonthTitleTruckStop, ConstraintLayout nextMonthProgressSection, ConstraintLayout nextMonthTitleSection, Space spaceBottom, Space spaceDivider, Space spaceTop, AppCompatTextView thisMonthBonusText, AppCompatTextView thisMonthBonusValue, AppCompatTextView thisMonthDiscountTitle, AppCompatImageView tierBolt, AppCompatTextView titleFleetInfo) {
        this.rootView = rootView;
        this.viewRewardsButton = viewRewardsButton;
        this.constraintLayout = constraintLayout;
        this.bonusArc = bonusArc;
        this.divider = divider;
        this.monthlyDiscounts = monthlyDiscounts;
        this.contentLayout = contentLayout;
        this.nextMonthSubtitle = nextMonthSubtitle;
        this.nextMonthSubtitleTruckStop = nextMonthSubtitleTruckStop;
        this.nextMonthTitle = nextMonthTitle;
        this.nextMonthTitleTruckStop = nextMonthTitleTruckStop;
        this.nextMonthProgressSection = nextMonthProgressSection;
        this.nextMonthTitleSection = nextMonthTitleSection;
        this.spaceBottom = spaceBottom;
        this.spaceDivider = spaceDivider;
        this.spaceTop = spaceTop;
        this.thisMonthBonusText = thisMonthBonusText;
        this.thisMonthBonusValue = thisMonthBonusValue;
        this.thisMonthDiscountTitle = thisMonthDiscountTitle;
        this.tierBolt = tierBolt;
        this.titleFleetInfo = titleFleetInfo;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches below rootView and never
     * matches rootView itself, so the root's own id plays no part. The explicit casts throw
     * ClassCastException if a found view has another class.
     */
    public static RewardsCardBinding bind(View rootView) {
        int i = R.id.button_view_rewards;
        MaterialButton viewRewardsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
        if (viewRewardsButton != null) {
            i = R.id.constraint_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (constraintLayout != null) {
                i = R.id.current_month_bonus_view;
                ArcView bonusArc = (ArcView) ViewBindings.findChildViewById(rootView, i);
                if (bonusArc != null) {
                    i = R.id.divider;
                    View divider = ViewBindings.findChildViewById(rootView, i);
                    if (divider != null) {
                        i = R.id.item_monthly_discounts;
                        MonthlyDiscountsView monthlyDiscounts = (MonthlyDiscountsView) ViewBindings.findChildViewById(rootView, i);
                        if (monthlyDiscounts != null) {
                            // the root layout is also exposed as the content layout
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                            // By this point the root has been cast to ConstraintLayout, so a root
                            // of another class fails with ClassCastException even though the first
                            // five views were found, and before any next-month view is checked.
                            i = R.id.next_month_discount_subtitle;
                            AppCompatTextView nextMonthSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                            if (nextMonthSubtitle != null) {
                                // The truck-stop subtitle and title are required separately from
                                // the plain ones, so a layout must contain all four next-month
                                // texts.
                                i = R.id.next_month_discount_subtitle_truck_stop;
                                AppCompatTextView nextMonthSubtitleTruckStop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                if (nextMonthSubtitleTruckStop != null) {
                                    i = R.id.next_month_discount_title;
                                    AppCompatTextView nextMonthTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (nextMonthTitle != null) {
                                        i = R.id.next_month_discount_title_truck_stop;
                                        AppCompatTextView nextMonthTitleTruckStop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                        if (nextMonthTitleTruckStop != null) {
                                            i = R.id.next_month_progress_section;
                                            ConstraintLayout nextMonthProgressSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (nextMonthProgressSection != null) {
                                                i = R.id.next_month_title_section;
                                                ConstraintLayout nextMonthTitleSection = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (nextMonthTitleSection != null) {
                                                    // The Space lookups come after the two sections; a
                                                    // missing space_bottom is reported before
                                                    // space_divider or space_top are checked.
                                                    i = R.id.space_bottom;
                                                    Space spaceBottom = (Space) ViewBindings.findChildViewById(rootView, i);
                                                    if (spaceBottom != null) {
                                                        i = R.id.space_divider;
                                                        Space spaceDivider = (Space) ViewBindings.findChildViewById(rootView, i);
                                                        if (spaceDivider != null) {
                                                            i = R.id.space_top;
                                                            Space spaceTop = (Space) ViewBindings.findChildViewById(rootView, i);
                                                            if (spaceTop != null) {
                                                                i = R.id.this_month_bonus_text;
                                                                AppCompatTextView thisMonthBonusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (thisMonthBonusText != null) {
                                                                    i = R.id.this_month_bonus_value;
                                                                    AppCompatTextView thisMonthBonusValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (thisMonthBonusValue != null) {
                                                                        i = R.id.this_month_discount_title;
                                                                        AppCompatTextView thisMonthDiscountTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (thisMonthDiscountTitle != null) {
                                                                            i = R.id.tier_bolt;
                                                                            AppCompatImageView tierBolt = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (tierBolt != null) {
                                                                                i = R.id.title_fleet_info;
                                                                                AppCompatTextView titleFleetInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (titleFleetInfo != null) {
                                                                                    // Reached only after all nineteen lookups succeed.
                                                                                    // The binding then holds direct references, so later
                                                                                    // uses of its fields need no further searching.
                                                                                    return new RewardsCardBinding(rootLayout, viewRewardsButton, constraintLayout, bonusArc, divider, monthlyDiscounts, rootLayout, nextMonthSubtitle, nextMonthSubtitleTruckStop, nextMonthTitle, nextMonthTitleTruckStop, nextMonthProgressSection, nextMonthTitleSection, spaceBottom, spaceDivider, spaceTop, thisMonthBonusText, thisMonthBonusValue, thisMonthDiscountTitle, tierBolt, titleFleetInfo);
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
            }
        }
        // Worked case: if every view is present except tier_bolt, i was last set to
        // R.id.tier_bolt, so the message ends with the resource name of tier_bolt and
        // title_fleet_info is never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Returns the same object as contentLayout when the binding came from bind.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
