package com.brarilia.brarilia.admintools.event

/** The environment dialog was saved with nothing changed; it only closes. */
object NoChangeEvent : AdminToolsEvent()
