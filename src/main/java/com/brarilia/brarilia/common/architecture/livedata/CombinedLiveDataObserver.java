/*
 * A callback that records each incoming value in the first v0 holder by setting its a_3 flag and
 * storing the value in b. It pushes a Pair into the target MediatorLiveData only once the second
 * holder's a_3 is also set. The pair combines the new value with the second holder's latest b, and
 * order decides which one takes the pair's first slot.
 */
package com.brarilia.brarilia.common.architecture.livedata;

import androidx.appcompat.app.v0;
import androidx.lifecycle.MediatorLiveData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CombinedLiveDataObserver implements Function1<Object, Unit> {
    public final v0 second;
    public final v0 first;
    public final MediatorLiveData target;
    /**
     * With 0, this callback's value goes first in the Pair; with any other number it goes second.
     */
    public final int order;

    public CombinedLiveDataObserver(v0 first, v0 second, MediatorLiveData target, int order) {
        super();
        this.order = order;
        this.first = first;
        this.second = second;
        this.target = target;
    }

    // Stores the value and, once both sides have one, publishes the pair in the given order
    @Override
    public final Unit invoke(Object value) {
        switch (order) {

            case 0: {
                // Setting a_3 before the check lets a callback that writes the second holder see
                // this side as ready later; until both flags are set, nothing is published.
                first.a_3 = true;
                first.b = value;
                if (second.a_3) {
                    Object otherValue = second.b;
                    Pair pair = new Pair(value, otherValue);
                    target.setValue(pair);
                }
                return Unit.INSTANCE;

            }
            default: {
                first.a_3 = true;
                first.b = value;
                if (second.a_3) {
                    Object otherValue = second.b;
                    Pair pair = new Pair(otherValue, value);
                    target.setValue(pair);
                }
                return Unit.INSTANCE;
            }

        }
    }
}
