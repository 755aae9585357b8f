/*
 * A common view that lets reservation and transaction events expose a reservation id.
 */
package com.brarilia.brarilia.pusher.event;

public interface ReservationIdentifiable {

    String getReservationId();
}
