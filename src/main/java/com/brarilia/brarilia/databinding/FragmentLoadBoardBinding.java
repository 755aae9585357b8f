package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * quotes sections (each a list and its empty state), the call-us row and the search's progress.
 */
public final class FragmentLoadBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final PartialLoadBoardEmptyStateBinding emptyStateBookings;

  @NonNull
  public final PartialLoadBoardEmptyStateBinding emptyStateBookingsAndQuotes;

  @NonNull
  public final Group groupFindLoads;

  @NonNull
  public final CallUsBinding includeCallUs;

  @NonNull
  public final PartialFindLoadBinding includeFindLoad;

  @NonNull
  public final RecyclerView listBookings;

  @NonNull
  public final RecyclerView listQuotes;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final CircularProgressIndicator progressFindLoads;

  @NonNull
  public final FrameLayout sectionBookings;

  @NonNull
  public final FrameLayout sectionQuotes;

  @NonNull
  public final TabLayout sectionTabs;

  private FragmentLoadBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack,
      @NonNull PartialLoadBoardEmptyStateBinding emptyStateBookings,
      @NonNull PartialLoadBoardEmptyStateBinding emptyStateBookingsAndQuotes,
      @NonNull Group groupFindLoads,
      @NonNull CallUsBinding includeCallUs,
      @NonNull PartialFindLoadBinding includeFindLoad,
      @NonNull RecyclerView listBookings,
      @NonNull RecyclerView listQuotes,
      @NonNull AppCompatImageView notificationIcon,
      @NonNull CircularProgressIndicator progressFindLoads,
      @NonNull FrameLayout sectionBookings,
      @NonNull FrameLayout sectionQuotes,
      @NonNull TabLayout sectionTabs) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.emptyStateBookings = emptyStateBookings;
    this.emptyStateBookingsAndQuotes = emptyStateBookingsAndQuotes;
    this.groupFindLoads = groupFindLoads;
    this.includeCallUs = includeCallUs;
    this.includeFindLoad = includeFindLoad;
    this.listBookings = listBookings;
    this.listQuotes = listQuotes;
    this.notificationIcon = notificationIcon;
    this.progressFindLoads = progressFindLoads;
    this.sectionBookings = sectionBookings;
    this.sectionQuotes = sectionQuotes;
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
      id = R.id.empty_state_bookings;
      View emptyStateBookings = rootView.findViewById(id);
      if (emptyStateBookings == null) {
        break missingId;
      }
      PartialLoadBoardEmptyStateBinding binding_emptyStateBookings = PartialLoadBoardEmptyStateBinding.bind(emptyStateBookings);
      id = R.id.empty_state_bookings_and_quotes;
      View emptyStateBookingsAndQuotes = rootView.findViewById(id);
      if (emptyStateBookingsAndQuotes == null) {
        break missingId;
      }
      PartialLoadBoardEmptyStateBinding binding_emptyStateBookingsAndQuotes = PartialLoadBoardEmptyStateBinding.bind(emptyStateBookingsAndQuotes);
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
      id = R.id.include_find_load;
      View includeFindLoad = rootView.findViewById(id);
      if (includeFindLoad == null) {
        break missingId;
      }
      PartialFindLoadBinding binding_includeFindLoad = PartialFindLoadBinding.bind(includeFindLoad);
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
      id = R.id.section_bookings;
      FrameLayout sectionBookings = rootView.findViewById(id);
      if (sectionBookings == null) {
        break missingId;
      }
      id = R.id.section_quotes;
      FrameLayout sectionQuotes = rootView.findViewById(id);
      if (sectionQuotes == null) {
        break missingId;
      }
      id = R.id.section_tabs;
      TabLayout sectionTabs = rootView.findViewById(id);
      if (sectionTabs == null) {
        break missingId;
      }
      return new FragmentLoadBoardBinding((ConstraintLayout) rootView, buttonBack, binding_emptyStateBookings, binding_emptyStateBookingsAndQuotes, groupFindLoads, binding_includeCallUs, binding_includeFindLoad, listBookings, listQuotes, notificationIcon, progressFindLoads, sectionBookings, sectionQuotes, sectionTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
