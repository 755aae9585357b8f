/*
 * Two map display styles, with no extra data attached to either.
 */
package com.brarilia.brarilia.domain.session.entity

enum class MapStyle {
    NORMAL,
    HYBRID
}
