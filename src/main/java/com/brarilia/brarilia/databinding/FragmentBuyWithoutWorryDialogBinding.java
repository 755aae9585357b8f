/*
 * Binds the buy-without-worry dialog layout: a done button and two text views under a
 * ConstraintLayout root. The inflate overloads create the view tree and then call bind, which
 * finds each view by id in a fixed order. bind throws a NullPointerException naming the first id
 * that is absent, so callers either get all three views or no binding at all.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class FragmentBuyWithoutWorryDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDone;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private; bind calls it only after all three lookups returned views.
   */
  private FragmentBuyWithoutWorryDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDone, @NonNull AppCompatTextView textMessage,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller must place getRoot() in a container.
   */
  @NonNull
  public static FragmentBuyWithoutWorryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyWithoutWorryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which is
    // what bind needs. Attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_buy_without_worry_dialog, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order is buttonDone, then textMessage, then text_title. When several are absent, the
   * error names the earliest one.
   */
  @NonNull
  public static FragmentBuyWithoutWorryDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.buttonDone;
      MaterialButton buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.textMessage;
      AppCompatTextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      // The view carrying this id must be an AppCompatTextView, and if no view has it, the
      // missing-view error names it.
      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or this line throws
      // ClassCastException.
      return new FragmentBuyWithoutWorryDialogBinding((ConstraintLayout) rootView, buttonDone,
          textMessage, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
