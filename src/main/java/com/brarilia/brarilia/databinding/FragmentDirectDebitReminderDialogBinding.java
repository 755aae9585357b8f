/*
 * Binds the fragment_direct_debit_reminder_dialog layout to a close button, a direct-debit button,
 * a logo image, a separator and two text views. inflate expands the layout unattached and passes
 * the root to bind. bind resolves the six views by ID in order, then builds the binding with the
 * ConstraintLayout root. If any view is missing, it throws a NullPointerException that names that
 * view's ID.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

public final class FragmentDirectDebitReminderDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonClose;

  @NonNull
  public final MaterialButton buttonDirectDebit;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * Held as a plain View, so the separator element in the layout can be of any view type.
   */
  @NonNull
  public final View separatorLogo;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private FragmentDirectDebitReminderDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonClose, @NonNull MaterialButton buttonDirectDebit,
      @NonNull AppCompatImageView imageLogo, @NonNull View separatorLogo,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDirectDebit = buttonDirectDebit;
    this.imageLogo = imageLogo;
    this.separatorLogo = separatorLogo;
    this.textDescription = textDescription;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDirectDebitReminderDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDirectDebitReminderDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; the optional attach below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_direct_debit_reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDirectDebitReminderDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, and id names the lookup that failed.
    missingId: {
      id = R.id.buttonClose;
      MaterialButton buttonClose = rootView.findViewById(id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonDirectDebit;
      MaterialButton buttonDirectDebit = rootView.findViewById(id);
      if (buttonDirectDebit == null) {
        break missingId;
      }

      // The IDs here use camelCase names such as imageLogo and textDescription, so they are
      // different resources from the image_logo and text_description IDs that other bindings look
      // up.
      id = R.id.imageLogo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.separatorLogo;
      View separatorLogo = rootView.findViewById(id);
      if (separatorLogo == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise the cast throws ClassCastException.
      return new FragmentDirectDebitReminderDialogBinding((ConstraintLayout) rootView, buttonClose,
          buttonDirectDebit, imageLogo, separatorLogo, textDescription, textTitle);
    }
    // For example, a layout without textTitle produces a message ending in id/textTitle after five
    // successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
