package com.brarilia.brarilia.base

import androidx.annotation.StringRes

/**
 * Abstraction for accessing string resources.
 */
abstract class ResourcesManager {

    /**
     * Return the string data which matches the given resource ID
     *
     * @param id - The desired resource identifier
     *
     * @return The string data associated with the resource.
     */
    abstract fun getString(@StringRes id: Int): String

    /**
     * Return the string data which matches the given resource ID formatted with the given arguments.
     *
     * @param id The desired resource identifier
     * @param formatArgs The format arguments that will be used for substitution.
     * @return the string data associated with the resource.
     */
    abstract fun getString(@StringRes id: Int, vararg formatArgs: String): String
}
