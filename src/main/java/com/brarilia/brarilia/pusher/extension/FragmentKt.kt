/*
 * Extension lookups that reach the PurchaseEventsManager held by the application object, from
 * either an Activity or a Fragment.
 */
package com.brarilia.brarilia.pusher.extension

import android.app.Activity

import androidx.fragment.app.Fragment

import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.pusher.PurchaseEventsManager

/**
 * Returns null when the application is not a BrariliaApplication.
 */
fun Activity.getPusherClient(): PurchaseEventsManager? = (application as? BrariliaApplication)?.purchaseEventsManager

/**
 * Also returns null when the fragment is not attached to an activity.
 */
fun Fragment.getPusherClient(): PurchaseEventsManager? = (activity?.application as? BrariliaApplication)?.purchaseEventsManager
