package com.brarilia.brarilia.base

import android.content.Context

/**
 * Concrete implementation of the resources manager that relies on application Context.
 *
 * @param context Android application context.
 */
class DefaultResourcesManager(private val context: Context) : ResourcesManager() {

    override fun getString(id: Int): String {
        return context.getString(id)
    }

    /**
     * The arguments are spread, so each one fills the resource's placeholders in order.
     */
    override fun getString(id: Int, vararg formatArgs: String): String {
        return context.getString(id, *formatArgs)
    }
}
