/*
 * Base for reservation events. It holds the payload and answers getReservationId by asking that
 * payload.
 */
package com.brarilia.brarilia.pusher.event;

public abstract class ReservationEvent implements ReservationIdentifiable {

    public final ReservationEventPayload payload;

    public ReservationEvent(ReservationEventPayload reservationEventPayload) {
        this.payload = reservationEventPayload;
    }

    @Override // com.brarilia.brarilia.pusher.event.ReservationIdentifiable
    public final String getReservationId() {
        // Reads the id through the payload on every call, so a null payload throws here rather
        // than in the constructor.
        return this.payload.getReservationId();
    }
}
