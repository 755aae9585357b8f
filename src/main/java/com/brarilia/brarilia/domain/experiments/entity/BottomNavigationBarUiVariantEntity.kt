/*
 * Closed set of bottom navigation bar variants, each carrying its fixed string value.
 */
package com.brarilia.brarilia.domain.experiments.entity

sealed class BottomNavigationBarUiVariantEntity(val value: String) {
    data object Control : BottomNavigationBarUiVariantEntity("icon-and-text")
    data object IconOnly : BottomNavigationBarUiVariantEntity("icon-only")
}
