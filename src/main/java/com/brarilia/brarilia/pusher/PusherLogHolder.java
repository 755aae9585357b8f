package com.brarilia.brarilia.pusher;

import com.brarilia.brarilia.pusher.event.PaymentMethodEvent;
import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;

/**
 * The listener bound to a Pusher event. Index 0-7 are the driver channel's events, as
 * DriverReservationViewModel binds them; 8 is the payment-methods refresh.
 */
public final class PusherLogHolder implements SubscriptionEventListener {
    public final int index;

    public final PusherViewModel logger;

    public PusherLogHolder(PusherViewModel logger, int i) {
        this.index = i;
        this.logger = logger;
    }

    @Override
    public final void onEvent(PusherEvent event) {
        PusherViewModel.log(event.getEventName() + ": " + event.getData());
        if (this.index == 8) {
            ((PaymentMethodsPusherViewModel) this.logger).getEvents().tryEmit(PaymentMethodEvent.Refresh.INSTANCE);
        } else {
            ((DriverReservationViewModel) this.logger).receive(this.index, event);
        }
    }
}
