/*
 * Gives typed access to the nine child views of the card explainer layout and to its
 * ConstraintLayout root. inflate produces the root and hands it to bind. bind resolves each child
 * by ID in declaration order. It then either builds the holder with all of them or throws on the
 * first absent ID, so a returned instance never has a gap. The fields are final, so the references
 * stay fixed for the life of the binding.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.brarilia.brarilia.R;

/**
 * Holds the views of partial_brarilia_card_explainer, whose root is a ConstraintLayout. Every field
 * is set once by bind and is never null afterwards.
 */
public final class PartialBrariliaCardExplainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout background;

  @NonNull
  public final MaterialButton buttonJoin;

  @NonNull
  public final MaterialButton buttonSkipOnboarding;

  @NonNull
  public final AppCompatImageView imageHeader;

  @NonNull
  public final AppCompatImageView imageLogo;

  /**
   * Typed only as View, so any view class placed under separator_image passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View separatorImage;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textIntroducing;

  @NonNull
  public final AppCompatTextView textTitle;

  private PartialBrariliaCardExplainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout background, @NonNull MaterialButton buttonJoin,
      @NonNull MaterialButton buttonSkipOnboarding, @NonNull AppCompatImageView imageHeader,
      @NonNull AppCompatImageView imageLogo, @NonNull View separatorImage,
      @NonNull AppCompatTextView textDescription, @NonNull AppCompatTextView textIntroducing,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.background = background;
    this.buttonJoin = buttonJoin;
    this.buttonSkipOnboarding = buttonSkipOnboarding;
    this.imageHeader = imageHeader;
    this.imageLogo = imageLogo;
    this.separatorImage = separatorImage;
    this.textDescription = textDescription;
    this.textIntroducing = textIntroducing;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialBrariliaCardExplainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialBrariliaCardExplainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params while still returning the root itself. Attaching is then done by hand, so bind
    // always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.partial_brarilia_card_explainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialBrariliaCardExplainerBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.background;
      FrameLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.buttonJoin;
      MaterialButton buttonJoin = rootView.findViewById(id);
      if (buttonJoin == null) {
        break missingId;
      }

      id = R.id.buttonSkipOnboarding;
      MaterialButton buttonSkipOnboarding = rootView.findViewById(id);
      if (buttonSkipOnboarding == null) {
        break missingId;
      }

      // These three IDs are snake_case while their fields are camelCase. Renaming an ID in the
      // layout means changing the matching R.id reference here as well.
      id = R.id.image_header;
      AppCompatImageView imageHeader = rootView.findViewById(id);
      if (imageHeader == null) {
        break missingId;
      }

      id = R.id.image_logo;
      AppCompatImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.separator_image;
      View separatorImage = rootView.findViewById(id);
      if (separatorImage == null) {
        break missingId;
      }

      id = R.id.textDescription;
      AppCompatTextView textDescription = rootView.findViewById(id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textIntroducing;
      AppCompatTextView textIntroducing = rootView.findViewById(id);
      if (textIntroducing == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A layout whose root is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than with the
      // missing-view error.
      return new PartialBrariliaCardExplainerBinding((ConstraintLayout) rootView, background,
          buttonJoin, buttonSkipOnboarding, imageHeader, imageLogo, separatorImage, textDescription,
          textIntroducing, textTitle);
    }
    // id still holds the ID whose lookup returned null. getResourceName throws
    // Resources.NotFoundException instead if that ID cannot be resolved to a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
