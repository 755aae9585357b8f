/*
 * In-memory Cache backed by a ConcurrentHashMap; put, remove and clear always return true, even
 * when remove finds no key.
 */
package com.brarilia.brarilia.data.base

import java.util.concurrent.ConcurrentHashMap

class MemoryCache<K, T> : Cache<K, T> {

    private var data = ConcurrentHashMap<K, T>()

    override fun fetchAll(): List<T> = data.values.toList()

    override fun fetch(key: K): T? = data[key]

    override fun put(key: K, value: T): Boolean {
        data[key] = value
        return true
    }

    override fun remove(key: K): Boolean {
        data.remove(key)
        return true
    }

    override fun clear(): Boolean {
        data.clear()
        return true
    }

    /**
     * Unlike fetchAll, which copies to a list, this returns the map's live values view.
     */
    fun getValues(): Collection<T> = data.values
}
