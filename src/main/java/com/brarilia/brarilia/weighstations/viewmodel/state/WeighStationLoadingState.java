package com.brarilia.brarilia.weighstations.viewmodel.state;

/**
 * Posted to the update history while it loads. Stateless, so INSTANCE is shared.
 */
public final class WeighStationLoadingState extends WeighStationHistoryState {
    public static final WeighStationLoadingState INSTANCE = new WeighStationLoadingState();
}
