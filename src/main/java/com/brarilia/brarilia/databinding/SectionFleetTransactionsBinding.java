package com.brarilia.brarilia.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The fleet card's latest transactions with the view-all button.
 * The dashboard builds it from the views it looks up in fragment_dashboard.
 * Fields named as the sections read them: list is list_transactions.
 */
public final class SectionFleetTransactionsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton buttonViewTransactions;
    public final View dividerTransactions;
    public final RecyclerView list;

    public SectionFleetTransactionsBinding(ConstraintLayout rootView, MaterialButton buttonViewTransactions, View dividerTransactions, RecyclerView list) {
        this.rootView = rootView;
        this.buttonViewTransactions = buttonViewTransactions;
        this.dividerTransactions = dividerTransactions;
        this.list = list;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
