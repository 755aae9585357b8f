package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.brarilia.brarilia.R;

/**
 * The load board: its tabs (find loads, bookings, quotes), the search form, the bookings and
 * quotes lists with their empty states, the call-us row and the search's progress.
 */
public final class FragmentLoadBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final Group groupFindLoads;

  @NonNull
  public final CallUsBinding includeCallUs;

  @NonNull
  public final RecyclerView listBookings;

  @NonNull
  public final RecyclerView listQuotes;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final CircularProgressIndicator progressFindLoads;

  @NonNull
  public final PartialLoadBoardEmptyStateBinding sectionBookingsEmptyState;

  @NonNull
  public final PartialFindLoadsBinding sectionFindLoads;

  @NonNull
  public final PartialLoadBoardEmptyStateBinding sectionQuotesEmptyState;

  @NonNull
  public final TabLayout sectionTabs;

  private FragmentLoadBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack,
      @NonNull Group groupFindLoads,
      @NonNull CallUsBinding includeCallUs,
      @NonNull RecyclerView listBookings,
      @NonNull RecyclerView listQuotes,
      @NonNull AppCompatImageView notificationIcon,
      @NonNull CircularProgressIndicator progressFindLoads,
      @NonNull PartialLoadBoardEmptyStateBinding sectionBookingsEmptyState,
      @NonNull PartialFindLoadsBinding sectionFindLoads,
      @NonNull PartialLoadBoardEmptyStateBinding sectionQuotesEmptyState,
      @NonNull TabLayout sectionTabs) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.groupFindLoads = groupFindLoads;
    this.includeCallUs = includeCallUs;
    this.listBookings = listBookings;
    this.listQuotes = listQuotes;
    this.notificationIcon = notificationIcon;
    this.progressFindLoads = progressFindLoads;
    this.sectionBookingsEmptyState = sectionBookingsEmptyState;
    this.sectionFindLoads = sectionFindLoads;
    this.sectionQuotesEmptyState = sectionQuotesEmptyState;
    this.sectionTabs = sectionTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_load_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = rootView.findViewById(id);
      if (buttonBack == null) {
        break missingId;
      }
      id = R.id.group_find_loads;
      Group groupFindLoads = rootView.findViewById(id);
      if (groupFindLoads == null) {
        break missingId;
      }
      id = R.id.include_call_us;
      View includeCallUs = rootView.findViewById(id);
      if (includeCallUs == null) {
        break missingId;
      }
      CallUsBinding binding_includeCallUs = CallUsBinding.bind(includeCallUs);
      id = R.id.list_bookings;
      RecyclerView listBookings = rootView.findViewById(id);
      if (listBookings == null) {
        break missingId;
      }
      id = R.id.list_quotes;
      RecyclerView listQuotes = rootView.findViewById(id);
      if (listQuotes == null) {
        break missingId;
      }
      id = R.id.notification_icon;
      AppCompatImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        break missingId;
      }
      id = R.id.progress_find_loads;
      CircularProgressIndicator progressFindLoads = rootView.findViewById(id);
      if (progressFindLoads == null) {
        break missingId;
      }
      id = R.id.section_bookings_empty_state;
      View sectionBookingsEmptyState = rootView.findViewById(id);
      if (sectionBookingsEmptyState == null) {
        break missingId;
      }
      PartialLoadBoardEmptyStateBinding binding_sectionBookingsEmptyState = PartialLoadBoardEmptyStateBinding.bind(sectionBookingsEmptyState);
      id = R.id.section_find_loads;
      View sectionFindLoads = rootView.findViewById(id);
      if (sectionFindLoads == null) {
        break missingId;
      }
      PartialFindLoadsBinding binding_sectionFindLoads = PartialFindLoadsBinding.bind(sectionFindLoads);
      id = R.id.section_quotes_empty_state;
      View sectionQuotesEmptyState = rootView.findViewById(id);
      if (sectionQuotesEmptyState == null) {
        break missingId;
      }
      PartialLoadBoardEmptyStateBinding binding_sectionQuotesEmptyState = PartialLoadBoardEmptyStateBinding.bind(sectionQuotesEmptyState);
      id = R.id.section_tabs;
      TabLayout sectionTabs = rootView.findViewById(id);
      if (sectionTabs == null) {
        break missingId;
      }
      return new FragmentLoadBoardBinding((ConstraintLayout) rootView, buttonBack, groupFindLoads, binding_includeCallUs, listBookings, listQuotes, notificationIcon, progressFindLoads, binding_sectionBookingsEmptyState, binding_sectionFindLoads, binding_sectionQuotesEmptyState, sectionTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
