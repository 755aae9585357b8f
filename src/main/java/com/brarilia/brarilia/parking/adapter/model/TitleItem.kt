/*
 * List entry that carries a header string for TitleHolder to display.
 */
package com.brarilia.brarilia.parking.adapter.model

class TitleItem(
    val title: String
) : ParkingAdapterModel()
