package com.alvotia.core;

/** A record the SDK produces and passes on: results of lookups, detections and state reads. */
public interface ActivityResult2 {
}
