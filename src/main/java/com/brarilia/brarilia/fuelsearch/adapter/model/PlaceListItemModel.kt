package com.brarilia.brarilia.fuelsearch.adapter.model

/**
 * Marker interface for place list item models.
 */
interface PlaceListItemModel
