/*
 * Typed read-only view over a JSON configuration object, held in an AtomicReference so that update
 * can swap in a new payload while readers keep calling getters. Each getter reads the current
 * object once per call and returns the caller's fallback when the key is absent, the value has the
 * wrong shape, or anything throws. The string list and set getters drop empty strings, and
 * getDecryptedStringList also decrypts the raw list through StringCipher.
 */
package com.alvotia.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConfig implements Config {

    /**
     * Public and mutable; the constructor guarantees it starts with a non-null object.
     */
    public AtomicReference<JSONObject> config;

    @Override
    public void update(TimestampedJson timestampedJson) {
        // A null payload leaves the previous configuration in place rather than clearing it.
        if(timestampedJson.getPayload() != null) {
            this.config.set(timestampedJson.getPayload());
        }
    }

    @Override
    public List<String> getDecryptedStringList(String key, List<String> fallback) {
        try {
            List<String> encStrings = getStringList(key, fallback);
            List<String> strings;
            // A result equal to fallback is taken to mean the key was absent or unreadable, and
            // fallback is returned without decrypting; a stored list equal in content to the
            // fallback is therefore also returned undecrypted.
            if (!encStrings.equals(fallback)) {
                List<String> decrypted = StringCipher.decryptList(encStrings);
                strings = new ArrayList<>();
                for (String str: decrypted) {
                    // Empty strings are removed both before decryption, in getStringList, and
                    // again after it.
                    if (!str.isEmpty()) {
                        strings.add(str);
                    }
                }
            } else {
                return fallback;
            }

            return strings;
        } catch (Throwable e) {
            return fallback;
        }
    }

    @Override
    public boolean getBoolean(String key, boolean fallback) {
        try {
            // org.json's opt methods return the fallback for a missing key or a value they cannot
            // coerce, so the catch mainly guards against other failures.
            return config.get().optBoolean(key, fallback);
        } catch (Throwable e){
            return fallback;
        }
    }

    @Override
    public long getLong(String key, long fallback) {
        try {
            return config.get().optLong(key, fallback);
        } catch (Throwable e){
            return fallback;
        }
    }

    @Override
    public double getDouble(String key, double fallback) {
        try {
            return config.get().optDouble(key, fallback);
        } catch (Throwable e){
            return fallback;
        }
    }

    @Override
    public int getInt(String key, int fallback) {
        try {
            // optInt truncates a fractional number, so a stored 2.9 reads as 2.
            return config.get().optInt(key, fallback);
        } catch (Throwable e){
            return fallback;
        }
    }

    @Override
    public float getFloat(String key, float fallback) {
        try {
            // Reads through getDouble and narrows the result, so a stored 0.1 comes back as the
            // nearest float.
            return (float) getDouble(key, (double)fallback);
        } catch (Throwable e){
            return fallback;
        }
    }

    @Override
    public List<String> getStringList(String key, List<String> fallback) {
        try {
            JSONArray array = config.get().optJSONArray(key);
            if(array != null){
                List<String> list = new ArrayList<>();
                for (int i= 0; i < array.length(); i++) {
                    // An element that makes getString throw sends the whole call to the fallback
                    // rather than being skipped.
                    String str = array.getString(i);
                    if (!str.isEmpty()) {
                        list.add(str);
                    }
                }
                // An array that is present but holds only empty strings yields an empty list, not
                // the fallback.
                return list;
            }
        } catch (Throwable e){
            return fallback;
        }

        return fallback;
    }

    @Override
    public Set<StatePair> getStatePairs(String key, Set<StatePair> fallback) {
        try {
            JSONArray array = config.get().optJSONArray(key);
            if(array != null){
                Set<StatePair> list = new HashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    // One malformed element makes the whole call return fallback, and duplicates
                    // collapse in the HashSet according to StatePair equality.
                    StatePairJson item = new StatePairJson(array.getJSONObject(i));
                    list.add(item.toStatePair());
                }
                return list;
            }
        } catch (Throwable e){
            return fallback;
        }

        return fallback;
    }

    @Override
    public Map<String, JSONObject> getJsonObjectMap(String key, Map<String, JSONObject> fallback) {
        try {
            JSONObject object = config.get().optJSONObject(key);
            if(object != null){
                Map<String, JSONObject> objectMap = new HashMap<>();
                for (Iterator<String> it = object.keys(); it.hasNext();) {
                    String sensorName = it.next();
                    // optJSONObject returns null for members that are not objects, and putSafe
                    // receives that null.
                    MapUtils.putSafe(objectMap, sensorName, object.optJSONObject(sensorName));
                }
                return objectMap;
            }
        } catch (Throwable e){
            return fallback;
        }

        return fallback;
    }

    @Override
    public Snapshot getSnapshot(String key, Snapshot fallback) {
        try {
            JSONObject object = config.get().optJSONObject(key);
            if(object != null) {
                // The JSON object is read through IntSize and converted to a Snapshot.
                IntSize settings = new IntSize(object);
                return settings.toSnapshot();
            }
        } catch (Throwable e){
            return fallback;
        }

        return fallback;
    }

    @Override
    public Set<Rule> getRules(String key, Set<Rule> fallback) {
        try {
            JSONArray array = config.get().optJSONArray(key);
            if (array != null) {
                Set<Rule> list = new HashSet<>();
                for (int i = 0; i < array.length(); i++) {
                    RuleJson item = new RuleJson(array.getJSONObject(i));
                    list.add(item.toRule());
                }
                return list;
            }
        } catch (Throwable e) {
            return fallback;
        }
        return fallback;
    }

    public JsonConfig(TimestampedJson config) {
        // A null wrapper or null payload starts with an empty object, so the getters return their
        // fallbacks instead of failing on null.
        this.config = new AtomicReference<>(
                config != null && config.getPayload() != null ? config.getPayload() : new JSONObject()
        );
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> fallback) {
        try {
            // The fallback is copied into a list to pass through getStringList, and duplicates
            // collapse in the HashSet; a null fallback makes the copy throw, and the catch then
            // returns that null.
            return new HashSet<>(getStringList(key, new ArrayList<>(fallback)));
        } catch (Throwable e) {
            return fallback;
        }
    }
}
