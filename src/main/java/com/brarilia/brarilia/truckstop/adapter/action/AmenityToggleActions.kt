package com.brarilia.brarilia.truckstop.adapter.action

/** The details' amenities row asks for every amenity of the stop (its show-more row). */
object AmenityExpand : TruckStopAction()

/** The details' amenities row asks for the first few amenities again (its show-less row). */
object AmenityCollapse : TruckStopAction()
