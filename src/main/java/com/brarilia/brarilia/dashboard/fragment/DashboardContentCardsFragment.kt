/*
 * Dashboard content cards screen: the Braze fragment unchanged, left open for subclassing.
 */
package com.brarilia.brarilia.dashboard.fragment

import com.braze.ui.contentcards.ContentCardsFragment

open class DashboardContentCardsFragment : ContentCardsFragment()
