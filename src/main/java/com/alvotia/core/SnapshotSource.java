package com.alvotia.core;

public interface SnapshotSource {

    ProfileRecord snapshot();
}
