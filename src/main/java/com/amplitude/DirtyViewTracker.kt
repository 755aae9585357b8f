package com.amplitude

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnPreDrawListener

import androidx.core.view.children

import java.lang.ref.WeakReference

/**
 * Weakly referenced, so the root view can be collected. After that the set stays empty.
 */
internal class DirtyViewTracker(rootView: View) : OnPreDrawListener {
    private val rootViewRef = WeakReference(rootView)
    val dirtyViewHashes = mutableSetOf<Int>()

    /**
     * The set is cleared and rebuilt before every draw. Returning true lets the draw proceed.
     */
    override fun onPreDraw(): Boolean {
        dirtyViewHashes.clear()
        rootViewRef.get()?.let { root ->
            collectDirtyViews(root)
        }
        return true
    }

    private fun collectDirtyViews(view: View) {
        // If this view is dirty, add its hash to our set.
        if (view.isDirty) {
            // Stores hash codes rather than views, so two distinct views could collide.
            dirtyViewHashes.add(view.hashCode())
        }
        // Recurse if the view is a ViewGroup.
        if (view is ViewGroup) {
            for (child in view.children) {
                collectDirtyViews(child)
            }
        }
    }
}
