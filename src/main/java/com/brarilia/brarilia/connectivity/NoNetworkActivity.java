package com.brarilia.brarilia.connectivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Lifecycle;

import com.brarilia.brarilia.common.network.ConnectionLost;
import com.brarilia.brarilia.common.network.ConnectionRestored;
import com.brarilia.brarilia.common.network.NetworkMonitor;
import com.brarilia.brarilia.connectivity.fragment.NoConnectionDialogFragment;
import com.brarilia.brarilia.plaid.PlaidHostActivity;

public abstract class NoNetworkActivity extends PlaidHostActivity {
    public NoConnectionDialogFragment noNetworkDialog;

    // Shows the dialog only while resumed and when it is not already visible.
    public final void showNoNetworkDialog() {
        // A finishing activity shows nothing, even while it is still resumed.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED) && !isFinishing()) {
            Fragment dialog = this.noNetworkDialog;
            // A dismissed dialog is no longer visible, so a new one replaces the stale reference.
            if (dialog == null || !dialog.isVisible()) {
                // Any exception from show is caught and dropped, and noNetworkDialog then keeps
                // its previous value.
                try {
                    NoConnectionDialogFragment fragment = new NoConnectionDialogFragment();
                    fragment.show(getSupportFragmentManager(), "NoNetworkConnectionDialog");
                    this.noNetworkDialog = fragment;
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        NetworkMonitor networkMonitor = new NetworkMonitor(this);
        // A lost connection shows the dialog; a restored one closes it. The states arrive while the
        // activity is started.
        FlowLiveDataConversions.asLiveData(networkMonitor.getNetworkState()).observe(this, state -> {
            if (state == ConnectionLost.INSTANCE) {
                showNoNetworkDialog();
            } else if (state == ConnectionRestored.INSTANCE && noNetworkDialog != null) {
                noNetworkDialog.dismissAllowingStateLoss();
                noNetworkDialog = null;
            }
        });
        // networkMonitor is added to the lifecycle only after its state has been handed off
        // above.
        getLifecycle().addObserver(networkMonitor);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the fragment reference so it does not outlive this activity.
        this.noNetworkDialog = null;
    }
}
