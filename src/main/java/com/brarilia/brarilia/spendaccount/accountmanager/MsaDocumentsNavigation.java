/*
 * Navigates from an MsaDocumentsFragment to the statements destination through the
 * action_to_statements action; index 0 passes a bundle flagging the charge statement type, and any
 * other index navigates with no arguments.
 */
package com.brarilia.brarilia.spendaccount.accountmanager;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.brarilia.brarilia.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MsaDocumentsNavigation implements Function0<Unit> {
    public final MsaDocumentsFragment fragment;
    public final int i;

    public MsaDocumentsNavigation(MsaDocumentsFragment msaDocumentsFragment, int i) {
        this.i = i;
        this.fragment = msaDocumentsFragment;
    }

    @Override
    public final Unit invoke() {
        switch (this.i) {
            case 0:
                MsaDocumentsFragment msaDocumentsFragment = this.fragment;
                // findNavController throws IllegalStateException if the fragment is not inside a
                // NavHostFragment hierarchy.
                NavController navigation = androidx.navigation.fragment.NavHostFragment.findNavController(msaDocumentsFragment);
                int i = R.id.action_to_statements;
                MsaStatementsFragment.Companion.getClass();
                Bundle bundle = new Bundle();
                // The destination reads this key from its arguments; the default branch passes
                // null arguments, so there the key is absent.
                bundle.putBoolean("show_charge_statement_type", true);
                navigation.navigate(i, bundle);
                return Unit.INSTANCE;
            default:
                MsaDocumentsFragment msaDocumentsFragment2 = this.fragment;
                androidx.navigation.fragment.NavHostFragment.findNavController(msaDocumentsFragment2).navigate(R.id.action_to_statements, null);
                return Unit.INSTANCE;
        }
    }
}
