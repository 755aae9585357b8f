/*
 * Holds fuel-code entries split into three lists: ready to fuel, pending and processed.
 */
package com.brarilia.brarilia.fuelcodes.model

import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeBase

data class PurchasesModel(val readyToFuel: ArrayList<FuelCodeBase>, val pending: ArrayList<FuelCodeBase>, val processed: ArrayList<FuelCodeBase>)
