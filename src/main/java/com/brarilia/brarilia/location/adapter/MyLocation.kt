/*
 * Listener result for a clicked MyLocationItem row, carrying its LocationEntity.
 */
package com.brarilia.brarilia.location.adapter

import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity

data class MyLocation(val location: LocationEntity) : LocationAdapterBase()
