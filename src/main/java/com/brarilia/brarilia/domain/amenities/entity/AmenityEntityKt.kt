/*
 * Codes marking the special filter entries, compared against AmenityEntity.code.
 */
@file:JvmName("AmenityEntityKt")

package com.brarilia.brarilia.domain.amenities.entity

const val SHOW_FAVORITES: String = "favorites"
const val NEW_TO_BRARILIA: String = "new_to_brarilia"
const val TOP_TEN: String = "top_ten"
