package com.brarilia.brarilia.fuelsearch.view

/**
 * How an icon of the grid is framed: in an outlined circle (brand logos) or bare in its bounds
 * (amenity icons).
 */
enum class IconShape {
    CIRCULAR,
    NORMAL,
}
