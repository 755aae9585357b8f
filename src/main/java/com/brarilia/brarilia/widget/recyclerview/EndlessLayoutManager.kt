/*
 * Linear layout manager that catches an IndexOutOfBoundsException during child layout and prints
 * its stack trace, so a failing layout pass does not crash the app.
 */
package com.brarilia.brarilia.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessLayoutManager(context: Context? = null) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
