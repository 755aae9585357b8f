/*
 * Sort state holding an untyped recommendations list; callers must cast its items.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

class Recommendations(val recommendations: List<*>): FuelStationSort()
