package com.brarilia.brarilia.loadboard.model

/** The colours of a load's status banner. */
enum class BannerStyle {
    Error,
    Success,
    TimeSensitive,
    Warning,
}

/** How a load's status banner is drawn. */
enum class BannerVariant {
    Elevated,
    Subtle,
    SubtleCompact,
}
