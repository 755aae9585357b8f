package com.brarilia.brarilia.admintools.event;

import com.brarilia.brarilia.common.architecture.livedata.Event;

// Base class for admin tools events

public abstract class AdminToolsEvent implements Event {}
