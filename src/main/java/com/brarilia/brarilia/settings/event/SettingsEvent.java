/*
 * Abstract class implementing Event without adding members; only subclasses can be instantiated.
 */
package com.brarilia.brarilia.settings.event;

import com.brarilia.brarilia.common.architecture.livedata.Event;

public abstract class SettingsEvent implements Event {
}
