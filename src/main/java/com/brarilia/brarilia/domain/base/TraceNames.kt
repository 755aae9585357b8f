/*
 * Constant names for performance traces around truck stop model mapping, filtering, fetching by
 * ids, map data loading and route search. Most names come in pairs where the second adds a _comp
 * suffix to the value. TRUCK_STOP_MODELS_MAPPING and FILTERING_TRUCK_STOPS have no such partner.
 */
package com.brarilia.brarilia.domain.base

object TraceNames {
    const val TRUCK_STOP_MODELS_MAPPING = "truck_stop_models_mapping"
    const val FILTERING_TRUCK_STOPS = "filtering_truck_stops"
    const val FETCH_TRUCK_STOPS_BY_IDS = "fetch_truck_stop_by_ids"
    const val FETCH_TRUCK_STOPS_BY_IDS_COMP = "fetch_truck_stop_by_ids_comp"
    const val FIRST_MAP_DATA_FETCH_TIME_COMP = "first_map_data_fetch_time_comp"
    const val FIRST_MAP_DATA_FETCH_TIME = "first_map_data_fetch_time"
    const val SUBSEQUENT_MAP_DATA_FETCH_TIME = "subsequent_map_data_fetch_time"
    const val SUBSEQUENT_MAP_DATA_FETCH_TIME_COMP = "subsequent_map_data_fetch_time_comp"
    //Optimized with two apis
    const val OPTIMIZED_ROUTE_SEARCH_TWO_APIS = "optimized_route_search_two_apis"
    const val OPTIMIZED_ROUTE_SEARCH_TWO_APIS_COMP = "optimized_route_search_two_apis_comp"
    //UnOptimized with two apis
    const val ROUTE_SEARCH_TWO_APIS = "route_search_two_apis"
    const val ROUTE_SEARCH_TWO_APIS_COMP = "route_search_two_apis_comp"
}
