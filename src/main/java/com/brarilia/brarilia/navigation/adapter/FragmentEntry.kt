/*
 * Pairs a Fragment with a Long id; data-class equality compares both.
 */
package com.brarilia.brarilia.navigation.adapter

import androidx.fragment.app.Fragment

internal data class FragmentEntry(
    val id: Long,
    val fragment: Fragment
)
