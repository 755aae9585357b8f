package com.brarilia.brarilia.spendaccount.accountmanager;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.brarilia.brarilia.R;

/**
 * The actions of the manager graph's msaManagerFragment destination, in the form Safe Args gives
 * them (res/xml/spend_account_manager_graph.xml).
 */
public class MsaManagerFragmentDirections {
    private MsaManagerFragmentDirections() {
    }

    /** To the documents menu. */
    @NonNull
    public static NavDirections openStatements() {
        return new ActionOnlyNavDirections(R.id.openStatements);
    }
}
