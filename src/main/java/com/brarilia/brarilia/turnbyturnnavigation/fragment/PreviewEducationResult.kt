package com.brarilia.brarilia.turnbyturnnavigation.fragment

/** What the route preview reports to its host ("turn-by-turn-preview-request"): it was closed. */
enum class PreviewEducationResult {
    CLOSE,
}
