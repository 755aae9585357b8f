package com.dalratix.idplus.device.internal.thread

/** Where the emitters send their events. */
interface EventTarget
