/*
 * One page of results with its totals; the neighbouring page numbers are null when they are not
 * given.
 */
package com.brarilia.brarilia.domain.base

data class PaginatedResults<out T>(
    val totalEntries: Int,
    val totalPage: Int,
    val previousPage: Int? = null,
    val nextPage: Int? = null,
    val data: List<T>? = null,
)
