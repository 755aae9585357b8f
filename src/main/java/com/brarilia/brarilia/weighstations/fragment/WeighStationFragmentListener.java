package com.brarilia.brarilia.weighstations.fragment;

/**
 * Declares no methods, so implementing it adds no obligations.
 */
public interface WeighStationFragmentListener {
}
