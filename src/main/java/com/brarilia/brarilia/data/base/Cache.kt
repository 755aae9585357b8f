/*
 * Key-value cache contract whose mutators report success as a Boolean.
 */
package com.brarilia.brarilia.data.base

interface Cache<K, T> {

    fun fetchAll(): List<T>

    fun fetch(key: K): T?

    fun put(key: K, value: T): Boolean

    fun remove(key: K): Boolean

    fun clear(): Boolean
}
