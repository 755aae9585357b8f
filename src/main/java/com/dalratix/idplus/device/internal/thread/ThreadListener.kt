package com.dalratix.idplus.device.internal.thread

/** What receives the events that the worker thread's messages carry. */
internal interface ThreadListener
