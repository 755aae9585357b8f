/*
 * Binds a layout that holds an image view and three plain views. inflate builds the tree from its
 * layout resource and passes the root to bind, which finds the four children by ID and keeps them
 * in final fields next to the root. The root must be a ConstraintLayout, and a missing child makes
 * bind throw a NullPointerException naming its ID.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class PartialFrequentlyAskedQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageFAQ;

  /**
   * This field is typed only as View, so subclass-specific calls need a cast.
   */
  @NonNull
  public final View sectionBackground;

  @NonNull
  public final View separatorBottom;

  @NonNull
  public final View separatorTop;

  private PartialFrequentlyAskedQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageFAQ, @NonNull View sectionBackground,
      @NonNull View separatorBottom, @NonNull View separatorTop) {
    this.rootView = rootView;
    this.imageFAQ = imageFAQ;
    this.sectionBackground = sectionBackground;
    this.separatorBottom = separatorBottom;
    this.separatorTop = separatorTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialFrequentlyAskedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent, if given, supplies layout parameters; attachToParent set
    // to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.partial_frequently_asked_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialFrequentlyAskedQuestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in field order and stop at the first null, which leaves that view's ID in id
    // for the error message.
    missingId: {
      id = R.id.imageFAQ;
      AppCompatImageView imageFAQ = rootView.findViewById(id);
      if (imageFAQ == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      View sectionBackground = rootView.findViewById(id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.separatorBottom;
      View separatorBottom = rootView.findViewById(id);
      if (separatorBottom == null) {
        break missingId;
      }

      id = R.id.separatorTop;
      View separatorTop = rootView.findViewById(id);
      if (separatorTop == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other layout type.
      return new PartialFrequentlyAskedQuestionsBinding((ConstraintLayout) rootView, imageFAQ,
          sectionBackground, separatorBottom, separatorTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
