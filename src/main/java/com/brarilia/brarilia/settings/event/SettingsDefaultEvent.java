/*
 * Provides one shared INSTANCE of an EventEmitter subclass that adds no members of its own.
 */
package com.brarilia.brarilia.settings.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class SettingsDefaultEvent extends EventEmitter {
    public static final SettingsDefaultEvent INSTANCE = new SettingsDefaultEvent();
}
