/*
 * Returns the stored index if the item at that position has the same id, otherwise -1, including
 * for out-of-range indices.
 */
package com.brarilia.brarilia.route.view

fun List<NamedItem>.indexOfItemId(itemId: RoutePlannerItemId): Int {
    return this
        .mapIndexedNotNull { index, namedItem ->
            if (itemId.index == index && namedItem.id == itemId.id) { index } else { null }
        }
        .firstOrNull() ?: -1
}
