/*
 * A reservation event subtype with no added state; it only tags the payload by its type.
 */
package com.brarilia.brarilia.pusher.event;

public final class ReservationCreatedEvent extends ReservationEvent {
    public ReservationCreatedEvent(ReservationEventPayload reservationEventPayload) {
        super(reservationEventPayload);
    }
}
