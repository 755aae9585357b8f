/*
 * Holds a ConstraintLayout root with a RecyclerView and two RiveAnimationView fields, all supplied
 * through the constructor. The constructor takes animationTop before list and animationBottom
 * last, and nothing here looks views up.
 */
package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.rive.runtime.kotlin.RiveAnimationView;

public final class RewardsListBinding implements ViewBinding {
    public final RiveAnimationView animationBottom;
    public final RiveAnimationView animationTop;
    public final RecyclerView list;
    public final ConstraintLayout rootView;

    public RewardsListBinding(ConstraintLayout rootView, RiveAnimationView animationTop, RecyclerView list, RiveAnimationView animationBottom) {
        this.rootView = rootView;
        this.animationTop = animationTop;
        this.list = list;
        this.animationBottom = animationBottom;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
