/*
 * Holds a ConstraintLayout root with a Rive animation view, a MaterialButton and a text view, all
 * supplied to the constructor and fixed afterwards. No bind or inflate exists here, so the caller
 * must locate every child before building it; getRoot returns the root.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.rive.runtime.kotlin.RiveAnimationView;

import com.google.android.material.button.MaterialButton;

public final class RiveButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RiveAnimationView animation;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatTextView text;

  public RiveButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RiveAnimationView animation, @NonNull MaterialButton button,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.animation = animation;
    this.button = button;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
