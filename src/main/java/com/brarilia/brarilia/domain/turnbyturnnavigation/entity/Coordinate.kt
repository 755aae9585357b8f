package com.brarilia.brarilia.domain.turnbyturnnavigation.entity

data class Coordinate(
    val latitude: Double,
    val longitude: Double
)
