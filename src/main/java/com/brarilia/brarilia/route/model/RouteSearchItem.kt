/*
 * List item that wraps a route search. Its title is the search entity's id.
 */
package com.brarilia.brarilia.route.model

data class RouteSearchItem(val search: RouteSearchUiModel) : RouteItem() {

    override fun getTitle(): String? = search.entity.id

    override fun toString(): String = "Route(search=$search)"

}
