package com.brarilia.brarilia.parking.fragment

/** Told when the driver has reported a stop's parking (the fuel-code sheet swaps its prompt for thanks). */
interface ParkingUpdateListener {
    fun onParkingUpdated()
}
