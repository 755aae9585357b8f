/*
 * Closed set of three data source kinds: local, remote and cache.
 */
package com.brarilia.brarilia.domain.base

sealed class DataSourceType {
    data object Local : DataSourceType()
    data object Remote : DataSourceType()
    data object Cache : DataSourceType()
}
