/*
 * Holds an icon's URL, an integer placeholder and a shape as one immutable value.
 */
package com.brarilia.brarilia.fuelsearch.view

data class IconModel(
    val iconUrl: String,
    val placeholder: Int,
    val shape: IconShape
)
