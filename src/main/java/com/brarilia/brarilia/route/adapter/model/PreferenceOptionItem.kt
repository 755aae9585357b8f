/*
 * Pairs any option value, possibly null, with a mutable selected flag.
 */
package com.brarilia.brarilia.route.adapter.model

data class PreferenceOptionItem(val item: Any?, var isSelected: Boolean) {

}
