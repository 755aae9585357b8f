package com.brarilia.brarilia.dashboard.fragment;

/**
 * Declares no methods, and DialogDismissAction casts values of this type to DashboardFragment.
 */
public interface DashboardActionListener {
}
