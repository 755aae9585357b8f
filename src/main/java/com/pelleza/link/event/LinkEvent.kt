package com.pelleza.link.event

import android.util.Log

/** A step of the bank-link flow, reported while the screen is open. */
data class LinkEvent(val eventName: String, val priority: Int = Log.INFO)
