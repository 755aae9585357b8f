package com.brarilia.brarilia.loadboard.model

import androidx.annotation.StringRes
import com.brarilia.brarilia.R

/** The order of the search results: [value] is sent as sort_by, [titleRes] shown. */
enum class LoadSortType(val value: String, @StringRes val titleRes: Int) {
    DATE("date", R.string.title_sort_date),
}
