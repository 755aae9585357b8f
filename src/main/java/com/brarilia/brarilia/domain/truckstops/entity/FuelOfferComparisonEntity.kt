/*
 * Pairs a current fuel offer with a list of other offers to compare against.
 */
package com.brarilia.brarilia.domain.truckstops.entity

data class FuelOfferComparisonEntity(
    val currentOffer: FuelOfferEntity,
    val nearOffers: List<FuelOfferEntity>,
)
