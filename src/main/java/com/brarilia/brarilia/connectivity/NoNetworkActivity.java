package com.brarilia.brarilia.connectivity;

import android.os.Bundle;

import androidx.compose.foundation.text.h1;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.i1;
import androidx.lifecycle.w;

import com.brarilia.brarilia.common.network.NetworkMonitor;
import com.brarilia.brarilia.connectivity.fragment.NoConnectionDialogFragment;
import com.brarilia.brarilia.extensions.LifecycleCollectLambda;
import com.brarilia.brarilia.plaid.PlaidHostActivity;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.g0;

public abstract class NoNetworkActivity extends PlaidHostActivity {
    public NoConnectionDialogFragment noNetworkDialog;

    // Shows the dialog only while resumed and when it is not already visible.
    public final void showNoNetworkDialog() {
        // A finishing activity shows nothing, even while it is still resumed.
        if (getLifecycle().b().a(w.RESUMED) && !isFinishing()) {
            Fragment dialog = this.noNetworkDialog;
            // A dismissed dialog is no longer visible, so a new one replaces the stale reference.
            if (dialog == null || !dialog.isVisible()) {
                // Any exception from show is caught and dropped, and noNetworkDialog then keeps
                // its previous value.
                try {
                    NoConnectionDialogFragment fragment = new NoConnectionDialogFragment();
                    fragment.show(getSupportFragmentManager(), "NoNetworkConnectionDialog");
                    this.noNetworkDialog = fragment;
                    Result.constructor_impl(Unit.INSTANCE);
                } catch (Throwable e) {
                    Result.constructor_impl(ResultKt.createFailure(e));
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NetworkMonitor networkMonitor = new NetworkMonitor(this);
        Flow statusFlow = (Flow) networkMonitor.statusFlow.getValue();
        h1 onStatusChange = new h1(networkMonitor, this, null, 4);
        g0.q(i1.g(this), null, null, new LifecycleCollectLambda(this, statusFlow, onStatusChange, null, 0), 3);
        // networkMonitor is added to the lifecycle only after its statusFlow has been handed off
        // above.
        getLifecycle().a(networkMonitor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the fragment reference so it does not outlive this activity.
        this.noNetworkDialog = null;
    }
}
