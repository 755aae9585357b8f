package com.brarilia.brarilia.weighstations.fragment;

/**
 * The host of the background-location explainer: told to show the weigh station map mode once
 * the explainer is done.
 */
public interface WeighStationFragmentListener {
    void showWeighStationMapMode();
}
