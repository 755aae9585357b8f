package com.alvotia.core;

/** The event store's name for EventCallback: what its table does when the database is created,
 *  upgraded or downgraded. */
public interface DbLifecycle extends EventCallback {
}
