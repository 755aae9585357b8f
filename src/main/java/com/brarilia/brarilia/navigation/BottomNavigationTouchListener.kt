/*
 * Watches touches on a navigation item. On finger lift, calls onReselect when the touched view's
 * id differs from the selected item id, then performs a click on that view.
 */
package com.brarilia.brarilia.navigation

import android.view.MotionEvent
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationTouchListener(private val navigationView: BottomNavigationView, private val onReselect: () -> Unit) : View.OnTouchListener {

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            if (navigationView.selectedItemId != view.id) {
                 onReselect()
            }
            view.performClick()
        }
        // Returning false leaves the event unconsumed, so the view's normal touch handling still
        // runs.
        return false
    }
}
