/*
 * Item model with no state, marked only by PlaceListItemModel.
 */
package com.brarilia.brarilia.fuelsearch.adapter.model

class LocationIndicatorItemModel : PlaceListItemModel
