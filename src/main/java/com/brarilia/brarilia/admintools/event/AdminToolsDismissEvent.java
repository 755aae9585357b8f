/*
 * Dismiss event shared through one static instance, dismiss.
 */
package com.brarilia.brarilia.admintools.event;

import com.brarilia.brarilia.common.architecture.livedata.EventEmitter;

public final class AdminToolsDismissEvent extends EventEmitter {
    public static final AdminToolsDismissEvent dismiss = new AdminToolsDismissEvent();
}
