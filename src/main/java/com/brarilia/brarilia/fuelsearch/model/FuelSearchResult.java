/*
 * Describes a fuel search result as an abstract contract: subclasses supply a non-null title,
 * route polyline bounds and a raw list of filters.
 */
package com.brarilia.brarilia.fuelsearch.model;

import androidx.annotation.NonNull;

import com.brarilia.brarilia.maps.model.RoutePolylineUiModel;

import java.util.List;

public abstract class FuelSearchResult {

    @NonNull
    public abstract String getTitle();

    public abstract RoutePolylineUiModel getBounds();

    @NonNull
    public abstract List getFilters();
}
