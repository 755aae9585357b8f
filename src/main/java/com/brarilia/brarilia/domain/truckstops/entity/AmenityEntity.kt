/*
 * Holds an amenity's name and code, with optional description and icon.
 */
package com.brarilia.brarilia.domain.truckstops.entity

data class AmenityEntity(
    val name: String,
    val code: String,
    val description: String? = null,
    val icon: String? = null,
)
