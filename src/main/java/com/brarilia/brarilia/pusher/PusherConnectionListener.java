package com.brarilia.brarilia.pusher;

import androidx.appcompat.app.h0;

import com.brarilia.brarilia.pusher.event.ConnectedState;
import com.brarilia.brarilia.pusher.event.ConnectingState;
import com.brarilia.brarilia.pusher.event.DisconnectedState;
import com.brarilia.brarilia.pusher.event.DisconnectingState;
import com.brarilia.brarilia.pusher.event.ReconnectingState;
import com.brarilia.brarilia.pusher.event.UnknownConnectionState;

/**
 * One listener serves two targets. For kind 0 the target is a DriverReservationViewModel; for any
 * other kind it is a Pusher user object.
 */
public final class PusherConnectionListener implements com.pusher.client.connection.a {
    public final int kind;

    public final Object target;

    public PusherConnectionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.pusher.client.connection.a
    public final void a(com.pusher.client.connection.c change) {
        switch (this.kind) {
            case 0:
                // With kind 0 the target must be a DriverReservationViewModel, or this cast throws
                // ClassCastException.
                DriverReservationViewModel viewModel = (DriverReservationViewModel) this.target;
                com.pusher.client.connection.b state = change.b;
                String str = "Connectivity event: " + state;
                h0.H(str);
                // A null state is still logged but emits nothing.
                if (state != null) {
                    // Ordinal 2 reaches case 4 (Disconnecting) and ordinal 3 reaches case 3
                    // (Disconnected). An unmapped ordinal reads 0 and emits nothing.
                    switch (ConnectionStateMapper.$SwitchMap$com$pusher$client$connection$b[state.ordinal()]) {
                        case 1:
                            viewModel.connectionEvents.a(ConnectingState.instance);
                            break;
                        case 2:
                            viewModel.connectionEvents.a(ConnectedState.instance);
                            break;
                        case 3:
                            viewModel.connectionEvents.a(DisconnectedState.instance);
                            break;
                        case 4:
                            viewModel.connectionEvents.a(DisconnectingState.instance);
                            break;
                        case 5:
                            viewModel.connectionEvents.a(ReconnectingState.instance);
                            break;
                    }
                }
                return;
            default:
                // Unlike kind 0, a null state here throws NullPointerException.
                int ordinal = change.b.ordinal();
                // Only ordinals 0 and 3 act here; through the mapper these are Connecting and
                // Disconnected.
                if (ordinal == 0 || ordinal == 3) {
                    com.pusher.client.user.impl.a user = (com.pusher.client.user.impl.a) this.target;
                    // The call on user.a happens only when d equals 3, and before user.c is
                    // cleared.
                    if (user.b_3.d == 3) {
                        user.a.d(user.b_3.c());
                    }
                    user.c = null;
                }
                return;
        }
    }

    /**
     * For kind 0, emits a new UnknownConnectionState and prints the exception if there is one.
     * Other kinds only log the message as a warning.
     */
    @Override // com.pusher.client.connection.a
    public final void b(Exception exc, String str) {
        switch (this.kind) {
            case 0:
                ((DriverReservationViewModel) this.target).connectionEvents.a(new UnknownConnectionState());
                if (exc != null) {
                    exc.printStackTrace();
                    return;
                }
                return;
            default:
                com.pusher.client.user.impl.a.e.warning(str);
                return;
        }
    }
}
