package com.brarilia.brarilia.dashboard.fragment;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface DashboardCallbacks {
}
