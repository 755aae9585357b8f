/*
 * Creates or binds a row of three text views: inflate builds updates_history_item and hands the
 * result to bind. bind finds the title, subtitle and value texts and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class ThreeTextBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * The constructor takes value before subtitle, while bind looks up subtitle before value, so
     * bind reorders the arguments when it calls it.
     */
    public ThreeTextBinding2(ConstraintLayout rootView, AppCompatTextView titleText, AppCompatTextView valueText, AppCompatTextView subtitleText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

  /** Inflates updates_history_item, the row this binding holds. */
  @NonNull
  public static ThreeTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching lets the inflater build layout params from a
    // non-null parent without adding the row; the row is then added by hand only when asked. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.updates_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeTextBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = R.id.value_text;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      return new ThreeTextBinding2((ConstraintLayout) rootView, titleText, valueText, subtitleText);
    }
    // id names whichever of the three lookups failed first; for example, with subtitle_text
    // absent, value_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
