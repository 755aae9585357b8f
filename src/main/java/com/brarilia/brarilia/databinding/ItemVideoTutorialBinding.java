/*
 * Gives typed access to the views of the item_video_tutorial layout: a CardView, two ImageViews
 * and three text views. inflate builds the tree from that layout and hands its root to bind. bind
 * finds the six views by id in a fixed order and returns a new instance holding them with the
 * ConstraintLayout root. Some fields use the plain ImageView and TextView classes rather than
 * their AppCompat variants, so the matching views must be of those classes or subclasses.
 */
package com.brarilia.brarilia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brarilia.brarilia.R;

public final class ItemVideoTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * This field is typed as the plain platform ImageView, so any ImageView subclass in the layout
   * satisfies it.
   */
  @NonNull
  public final ImageView imageVideoUrl;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final AppCompatTextView textVideoDate;

  /**
   * Like imageView2, this field is named after its view id and uses the plain TextView type.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final AppCompatTextView videoTitle;

  /**
   * The constructor is private, so instances come only from bind, after all six views are found.
   */
  private ItemVideoTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageVideoUrl,
      @NonNull ImageView imageView2, @NonNull AppCompatTextView textVideoDate,
      @NonNull TextView textView3, @NonNull AppCompatTextView videoTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageVideoUrl = imageVideoUrl;
    this.imageView2 = imageView2;
    this.textVideoDate = textVideoDate;
    this.textView3 = textView3;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so the returned view is the layout root. Attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_video_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the exception can name it.
    int id;
    // The lookups run from cardView to videoTitle, so when several views are absent the message
    // names the earliest one in that order.
    missingId: {
      id = R.id.cardView;
      // Assigning to CardView casts the result; a view with this id of another class throws
      // ClassCastException.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_video_url;
      ImageView imageVideoUrl = rootView.findViewById(id);
      if (imageVideoUrl == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.text_video_date;
      AppCompatTextView textVideoDate = rootView.findViewById(id);
      if (textVideoDate == null) {
        break missingId;
      }

      id = R.id.textView3;
      // Because the variable is typed TextView, an AppCompatTextView or any other TextView
      // subclass under this id also passes.
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      AppCompatTextView videoTitle = rootView.findViewById(id);
      if (videoTitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ItemVideoTutorialBinding((ConstraintLayout) rootView, cardView, imageVideoUrl,
          imageView2, textVideoDate, textView3, videoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
