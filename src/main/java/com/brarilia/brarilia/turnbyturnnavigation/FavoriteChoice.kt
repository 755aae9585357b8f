package com.brarilia.brarilia.turnbyturnnavigation

/** How the driver rated the route on arrival. */
enum class FavoriteChoice {
    NO_OPINION,
    LIKE,
    DISLIKE,
}
