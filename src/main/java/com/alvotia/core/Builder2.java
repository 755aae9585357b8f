package com.alvotia.core;

/** Tags TimedRecord's public constructor apart from its builder-only one. */
public final class Builder2 {
    private Builder2() {
    }
}
