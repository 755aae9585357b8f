package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_savings: the toolbar, the report periods' tabs and the savings chart.
 */
public final class ActivitySavingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout tabsReport;

  @NonNull
  public final BarChart chartSavings;

  private ActivitySavingsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TabLayout tabsReport, @NonNull BarChart chartSavings) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tabsReport = tabsReport;
    this.chartSavings = chartSavings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_savings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TabLayout tabsReport = rootView.findViewById(R.id.tabs_report);
      if (tabsReport == null) {
        id = R.id.tabs_report;
        break missingId;
      }
      BarChart chartSavings = rootView.findViewById(R.id.chart_savings);
      if (chartSavings == null) {
        id = R.id.chart_savings;
        break missingId;
      }
      return new ActivitySavingsBinding((LinearLayout) rootView, toolbar, tabsReport, chartSavings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
