/*
 * Pairs a text form with a Double value, and both are read-only.
 */
package com.brarilia.brarilia.domain.turnbyturnnavigation.entity

data class UnitEntity(
  val text: String,
  val value: Double
)
