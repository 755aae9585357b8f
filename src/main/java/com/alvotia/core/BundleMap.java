/*
 * Holds its own HashMap of key/value pairs, copied from a Bundle, a PersistableBundle or another
 * map, and exposes it for lookups. Equality and hash code come from the map contents.
 */
package com.alvotia.core;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.PersistableBundle;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class BundleMap {

	private final Map<String, Object> map;

	public BundleMap() {
		this.map = new HashMap<>();
	}

	/**
	 * Returns the live internal map, so changes made through it, or through keys(), alter this
	 * object and its hash code.
	 */
	public Map<String, Object> getMap() {
		return map;
	}

	public Object get(String key) {
		return map.get(key);
	}

	public BundleMap(Map<String, Object> map) {
		// The pairs are copied, so later changes to the argument do not reach this object.
		this.map = new HashMap<>(map);
	}

	/**
	 * The PersistableBundle constructor resolves to this overload. Each key is read with the
	 * generic get and stored as it is.
	 */
	private void putAll(BaseBundle bundle) {
		for (String key : bundle.keySet()) {
			Object value = bundle.get(key);
			map.put(key, value);
		}
	}

	public BundleMap(Bundle bundle) {
		this();
		// Overload resolution picks putAll(Bundle), the most specific match, rather than the
		// BaseBundle version.
		putAll(bundle);
	}

	private void putAll(Bundle bundle) {
		for (String key : bundle.keySet()) {
			Object value = bundle.get(key);
			map.put(key, value);
		}
	}

	public BundleMap(PersistableBundle persistableBundle) {
		this();
		putAll(persistableBundle);
	}

	public int size() {
		return map.size();
	}

	public Set<String> keys() {
		return map.keySet();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		BundleMap bundleMap = (BundleMap) o;

		return map.equals(bundleMap.map);
	}

	@Override
	public int hashCode() {
		return map.hashCode();
	}

	@Override
	public String toString() {
		// Gives Object's identity string, not the map contents.
		return super.toString();
	}
}
