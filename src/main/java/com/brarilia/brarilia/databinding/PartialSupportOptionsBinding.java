/*
 * Binds the support options layout, which holds two parallel entries, call and chat, each made of
 * a background View, a ConstraintLayout container, an image and a text. Callers enter through
 * inflate or bind. bind looks up the eight children in a fixed order and throws a
 * NullPointerException carrying the resource name of the first one it cannot find. The ids here
 * are camelCase, so each R.id name matches its field name exactly.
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

import com.brarilia.brarilia.R;

public final class PartialSupportOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundCall;

  @NonNull
  public final View backgroundChat;

  /**
   * Held as its ConstraintLayout type, so callers can use layout-specific methods as well as View
   * ones such as setOnClickListener on the whole entry.
   */
  @NonNull
  public final ConstraintLayout buttonCallUs;

  @NonNull
  public final ConstraintLayout buttonChat;

  @NonNull
  public final AppCompatImageView imageCall;

  @NonNull
  public final AppCompatImageView imageChat;

  @NonNull
  public final AppCompatTextView textCall;

  @NonNull
  public final AppCompatTextView textChat;

  private PartialSupportOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundCall, @NonNull View backgroundChat,
      @NonNull ConstraintLayout buttonCallUs, @NonNull ConstraintLayout buttonChat,
      @NonNull AppCompatImageView imageCall, @NonNull AppCompatImageView imageChat,
      @NonNull AppCompatTextView textCall, @NonNull AppCompatTextView textChat) {
    this.rootView = rootView;
    this.backgroundCall = backgroundCall;
    this.backgroundChat = backgroundChat;
    this.buttonCallUs = buttonCallUs;
    this.buttonChat = buttonChat;
    this.imageCall = imageCall;
    this.imageChat = imageChat;
    this.textCall = textCall;
    this.textChat = textChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialSupportOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialSupportOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view for bind, while a non-null parent
    // still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.partial_support_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialSupportOptionsBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching. A break therefore exits with id naming the missing
    // view, and only the first missing view in this order is reported.
    missingId: {
      id = R.id.backgroundCall;
      View backgroundCall = rootView.findViewById(id);
      if (backgroundCall == null) {
        break missingId;
      }

      id = R.id.backgroundChat;
      View backgroundChat = rootView.findViewById(id);
      if (backgroundChat == null) {
        break missingId;
      }

      id = R.id.buttonCallUs;
      ConstraintLayout buttonCallUs = rootView.findViewById(id);
      if (buttonCallUs == null) {
        break missingId;
      }

      id = R.id.buttonChat;
      ConstraintLayout buttonChat = rootView.findViewById(id);
      if (buttonChat == null) {
        break missingId;
      }

      id = R.id.imageCall;
      AppCompatImageView imageCall = rootView.findViewById(id);
      if (imageCall == null) {
        break missingId;
      }

      id = R.id.imageChat;
      AppCompatImageView imageChat = rootView.findViewById(id);
      if (imageChat == null) {
        break missingId;
      }

      id = R.id.textCall;
      AppCompatTextView textCall = rootView.findViewById(id);
      if (textCall == null) {
        break missingId;
      }

      id = R.id.textChat;
      AppCompatTextView textChat = rootView.findViewById(id);
      if (textChat == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new PartialSupportOptionsBinding((ConstraintLayout) rootView, backgroundCall,
          backgroundChat, buttonCallUs, buttonChat, imageCall, imageChat, textCall, textChat);
    }
    // Example: backgroundCall through imageChat all resolve but textCall does not. id is
    // R.id.textCall, and the message ends with a name of the form package:id/textCall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
