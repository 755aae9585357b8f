package com.brarilia.brarilia.truckstop.model

/** The stop reports that it is out of fuel (its operational status). */
object OutOfFuelState
