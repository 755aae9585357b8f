/*
 * A reservation event subtype with no added state; it passes the payload to ReservationEvent.
 */
package com.brarilia.brarilia.pusher.event;

public final class ReservationUpdatedEvent extends ReservationEvent {
    public ReservationUpdatedEvent(ReservationEventPayload reservationEventPayload) {
        super(reservationEventPayload);
    }
}
