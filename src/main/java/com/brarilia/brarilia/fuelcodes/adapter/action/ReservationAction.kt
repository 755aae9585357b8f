/*
 * Action carrying the id of the reservation whose code button was tapped.
 */
package com.brarilia.brarilia.fuelcodes.adapter.action

class ReservationAction(val reservationId: String) : FuelCodeAction()
