/*
 * Holds typed references to one transaction item inflated from item_member_transaction: a nested
 * TruckStopItemBinding plus date and driver-name texts. inflate creates the view, looks up the
 * three children in order and throws a NullPointerException naming the first one missing.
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
import androidx.viewbinding.ViewBindings;

import com.brarilia.brarilia.R;

public final class TransactionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TruckStopItemBinding section;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textDriverName;

  public TransactionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TruckStopItemBinding section, @NonNull AppCompatTextView textDate,
      @NonNull AppCompatTextView textDriverName) {
    this.rootView = rootView;
    this.section = section;
    this.textDate = textDate;
    this.textDriverName = textDriverName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null. The returned root is not attached, so callers add getRoot to a container
   * themselves.
   */
  @NonNull
  public static TransactionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_member_transaction, parent, false);
    int id;
    // Any null lookup breaks out of this block with id holding the id just tried, so the message
    // below names the first missing child.
    missingId: {
      id = R.id.section_transaction_data;
      View sectionTransactionData = ViewBindings.findChildViewById(root, id);
      if (sectionTransactionData == null) {
        break missingId;
      }
      // Runs only after section_transaction_data was found, so bind never gets null. Anything it
      // throws propagates out of inflate.
      TruckStopItemBinding section = TruckStopItemBinding.bind(sectionTransactionData);

      id = R.id.text_date;
      AppCompatTextView textDate = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_driver_name;
      AppCompatTextView textDriverName = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (textDriverName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TransactionItemBinding((ConstraintLayout) root, section, textDate,
          textDriverName);
    }
    // The name has the form package:type/entry, so a missing date text gives a message ending in
    // ":id/text_date".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
