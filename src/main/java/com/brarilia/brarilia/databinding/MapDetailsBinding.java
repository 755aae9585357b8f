/*
 * Gathers the views of a map details screen under one CoordinatorLayout: collapsing toolbar and
 * toolbar, header image and texts, two RecyclerViews, a CustomMapView, two buttons, three
 * dividers, a spacer and five nested section bindings. Only the constructor fills these fields;
 * nothing in this class inflates or looks up views, so the caller must pass views taken from the
 * same hierarchy. getRoot hands back the CoordinatorLayout so the screen can be attached as a
 * whole.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.maps.widget.CustomMapView;

public final class MapDetailsBinding implements ViewBinding {
    /**
     * getRoot returns this field, so it is the view to add to a parent or set as content.
     */
    public final CoordinatorLayout root;
    public final AppCompatTextView headerText;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final View headerDivider;
    public final View contentDivider;
    public final View footerDivider;
    public final AppCompatImageView headerImage;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    /**
     * Typed as CustomMapView, so callers can use that class's members without a cast.
     */
    public final CustomMapView mapView;
    /**
     * headerSection, summarySection, contentSection, footerSection and actionsSection are
     * bindings, not views; their children are reached through each binding's own fields, while
     * sectionsContainer among them is a plain LinearLayout.
     */
    public final DetailsHeaderBinding headerSection;
    public final DetailsSummaryBinding summarySection;
    public final LinearLayout sectionsContainer;
    public final DetailsContentBinding contentSection;
    public final DetailsFooterBinding footerSection;
    public final DetailsActionsBinding actionsSection;
    public final Space bottomSpace;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView detailsText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView toolbarTitleText;
    public final Toolbar toolbar;

    /**
     * Takes 25 arguments purely by position, and many share a type: six AppCompatTextViews, three
     * plain Views, two RecyclerViews and two MaterialButtons. Java cannot catch a swap between
     * same-typed arguments, so passing footerText where detailsText belongs compiles and silently
     * mislabels both fields.
     */
    public MapDetailsBinding(CoordinatorLayout root, AppCompatTextView headerText, MaterialButton primaryButton, MaterialButton secondaryButton, CollapsingToolbarLayout collapsingToolbar, View headerDivider, View contentDivider, View footerDivider, AppCompatImageView headerImage, RecyclerView primaryList, RecyclerView secondaryList, CustomMapView mapView, DetailsHeaderBinding headerSection, DetailsSummaryBinding summarySection, LinearLayout sectionsContainer, DetailsContentBinding contentSection, DetailsFooterBinding footerSection, DetailsActionsBinding actionsSection, Space bottomSpace, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailsText, AppCompatTextView footerText, AppCompatTextView toolbarTitleText, Toolbar toolbar) {
        this.root = root;
        this.headerText = headerText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.collapsingToolbar = collapsingToolbar;
        this.headerDivider = headerDivider;
        this.contentDivider = contentDivider;
        this.footerDivider = footerDivider;
        this.headerImage = headerImage;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.mapView = mapView;
        this.headerSection = headerSection;
        this.summarySection = summarySection;
        this.sectionsContainer = sectionsContainer;
        this.contentSection = contentSection;
        this.footerSection = footerSection;
        this.actionsSection = actionsSection;
        this.bottomSpace = bottomSpace;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsText = detailsText;
        this.footerText = footerText;
        this.toolbarTitleText = toolbarTitleText;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
