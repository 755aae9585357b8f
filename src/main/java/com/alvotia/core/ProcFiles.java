package com.alvotia.core;

/** The process's cgroup file and the marker of its cpu line ("N:cpu:/group"). */
public final class ProcFiles {
    public static final String PID_PATH_FORMAT = "/proc/%d/cgroup";
    public static final String LINE_MARKER = ":cpu:";

    private ProcFiles() {
    }
}
