package com.alvotia.core;

/** Log tags: the SDK's name, then the class's. */
public final class LogTags {
    private LogTags() {
    }

    public static String tagFor(String name) {
        return AlvotiaLog.tagFor(name);
    }

    public static String tagForClass(Class<?> c) {
        return AlvotiaLog.tagForClass(c);
    }
}
