/*
 * Action state holding untyped fleet payments and a hasMore flag.
 */
package com.brarilia.brarilia.payment.viewmodel.state

class FleetPaymentsState(val fleetPayments: List<*>, val hasMore: Boolean) : ActionState()
