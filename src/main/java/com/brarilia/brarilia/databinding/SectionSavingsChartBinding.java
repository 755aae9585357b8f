package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;

/**
 * The savings chart card.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: savingsTitle is text_savings_title, totalSavingsText is text_total_savings.
 */
public final class SectionSavingsChartBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton buttonViewSavings;
    public final BarChart savingsChart;
    public final AppCompatTextView savingsTitle;
    public final AppCompatTextView totalSavingsText;

    public SectionSavingsChartBinding(ConstraintLayout rootView, MaterialButton buttonViewSavings, BarChart savingsChart, AppCompatTextView savingsTitle, AppCompatTextView totalSavingsText) {
        this.rootView = rootView;
        this.buttonViewSavings = buttonViewSavings;
        this.savingsChart = savingsChart;
        this.savingsTitle = savingsTitle;
        this.totalSavingsText = totalSavingsText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
