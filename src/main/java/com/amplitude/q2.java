package com.amplitude;

public final class q2 {
    public int a;
    public String b;
    public int c;

    /**
     * For example, mask 3 gives code -1 and a null body, while mask 0 keeps 200 and the given
     * body. c always starts at 0.
     */
    public q2(String body, int mask) {
        // Bit 0 of mask selects the default code, bit 1 the default body.
        int code = (mask & 1) != 0 ? -1 : 200;
        String bodyValue = (mask & 2) != 0 ? null : body;
        this.a = code;
        this.b = bodyValue;
        this.c = 0;
    }

    public final String toString() {
        return "SimpleUrlResponse(code=" + this.a + ", body=" + this.b + ')';
    }
}
