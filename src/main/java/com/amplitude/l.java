/*
 * Concrete q1 event that passes all four values straight to the base constructor.
 */
package com.amplitude;

public final class l extends q1 {
    public l(int type, long timestamp, Object data, long seqId) {
        super(type, timestamp, data, seqId);
    }
}
