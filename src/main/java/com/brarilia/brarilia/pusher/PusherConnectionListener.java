/*
 * Turns Pusher connection callbacks into connection-state values that are pushed to a view model's
 * event stream. For kind 0, each state change is logged through PusherViewModel.log. Its ordinal
 * is then looked up in ConnectionStateMapper's table, and the matching shared state object is
 * offered with tryEmit. Every other kind ignores both callbacks.
 */
package com.brarilia.brarilia.pusher;

import com.brarilia.brarilia.pusher.event.ConnectedState;
import com.brarilia.brarilia.pusher.event.ConnectingState;
import com.brarilia.brarilia.pusher.event.DisconnectedState;
import com.brarilia.brarilia.pusher.event.DisconnectingState;
import com.brarilia.brarilia.pusher.event.ReconnectingState;
import com.brarilia.brarilia.pusher.event.UnknownConnectionState;
import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionState;
import com.pusher.client.connection.ConnectionStateChange;

/**
 * The driver channel's connection listener (kind 0, the target a DriverReservationViewModel). The
 * other kind that R8 merged here was the Pusher client's own user sign-in handler, which the served
 * library keeps in its own class.
 */
public final class PusherConnectionListener implements ConnectionEventListener {
    /**
     * Picks the behaviour. 0 forwards events to target; every other value makes both callbacks
     * return with no effect.
     */
    public final int kind;

    /**
     * Must be a DriverReservationViewModel when kind is 0. Both callbacks cast it, so any other
     * type throws ClassCastException on the first event.
     */
    public final Object target;

    public PusherConnectionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onConnectionStateChange(ConnectionStateChange change) {
        switch (this.kind) {
            case 0:
                DriverReservationViewModel viewModel = (DriverReservationViewModel) this.target;
                ConnectionState state = change.getCurrentState();
                String str = "Connectivity event: " + state;
                PusherViewModel.log(str);
                // A null current state is still logged above, but nothing is emitted for it.
                if (state != null) {
                    // Example: ordinal 3 maps to 3 and emits DisconnectedState, while ordinal 2
                    // maps to 4 and emits DisconnectingState. A table entry of 0 matches no case
                    // and emits nothing.
                    switch (ConnectionStateMapper.$SwitchMap$com$pusher$client$connection$ConnectionState[state.ordinal()]) {
                        case 1:
                            viewModel.getConnectionEvents().tryEmit(ConnectingState.instance);
                            break;
                        case 2:
                            viewModel.getConnectionEvents().tryEmit(ConnectedState.instance);
                            break;
                        case 3:
                            viewModel.getConnectionEvents().tryEmit(DisconnectedState.instance);
                            break;
                        case 4:
                            viewModel.getConnectionEvents().tryEmit(DisconnectingState.instance);
                            break;
                        case 5:
                            viewModel.getConnectionEvents().tryEmit(ReconnectingState.instance);
                            break;
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * For kind 0, emits a new UnknownConnectionState and prints the exception if there is one.
     */
    @Override
    public final void onError(String str, String code, Exception exc) {
        switch (this.kind) {
            case 0:
                ((DriverReservationViewModel) this.target).getConnectionEvents().tryEmit(new UnknownConnectionState());
                // The unknown state is emitted before this check, so it is reported even when the
                // exception is null. Only the stack trace depends on exc.
                if (exc != null) {
                    exc.printStackTrace();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
