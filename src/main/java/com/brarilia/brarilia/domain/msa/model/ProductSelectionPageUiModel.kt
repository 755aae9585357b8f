/*
 * Display data for a product selection page that offers an MSA product and a fuel card; each field
 * is optional and defaults to null.
 */
package com.brarilia.brarilia.domain.msa.model

data class ProductSelectionPageUiModel(
    val pageHeader: String? = null,
    val msaProductName: String? = null,
    val msaImage: String? = null,
    val msaSubHeading: String? = null,
    val fuelCardProductName: String? = null,
    val fuelCardImage: String? = null,
    val fuelCardSubHeading: String? = null
)
