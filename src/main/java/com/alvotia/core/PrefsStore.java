/*
 * Keeps named groups of typed values, each serialized by PrefsCodec into a single string entry of
 * one SharedPreferences file and optionally wrapped by StringCipher. open builds a PrefsEditor for
 * a group from one of three sources, in order: the in-memory cache, the stored string, or a legacy
 * per-group XML file that it migrates into the main file and then deletes. A PrefsEditor holds its
 * values in a map. Its commit encodes them, wraps them in a container with an encoding type and a
 * payload, and writes the result through commitEdits, which chooses between apply and commit. All
 * callers of one store share its cache, so a cache hit returns the same editor object for the same
 * group name.
 */
package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// Wrapper around SharedPreferences that stores each preference group as one encoded string
public class PrefsStore {
    private static final String TAG = AlvotiaLog.tagForClass(PrefsStore.class);
    /**
     * Created lazily by getInstance. applyOrCommit reads this field for its apply preference,
     * including on behalf of stores built with the public constructor.
     */
    private static PrefsStore instance;

    @SuppressLint("SdCardPath")
    public static final String PREFS_PATH_FORMAT = "/data/data/%s/shared_prefs/%s.xml";
    private static final boolean ENABLED = true;

    private final String prefsName;
    /**
     * Main file holding one encoded string entry per group name.
     */
    public SharedPreferences prefs;
    /**
     * Editors already built, keyed by group name. clearCache replaces it with a new map instead of
     * emptying it in place.
     */
    public ConcurrentHashMap<String, PrefsEditor> cache;

    /**
     * Starts true. Only the value on the instance from getInstance is consulted by applyOrCommit.
     */
    private final AtomicBoolean preferApply = new AtomicBoolean(true);

    /**
     * Synchronized so that concurrent first calls create only one instance. The context from the
     * first call is the one kept, and later contexts are ignored.
     */
    public static synchronized PrefsStore getInstance(Context context) {
        if (instance == null)
            instance = new PrefsStore(context);

        return instance;
    }

    /**
     * Takes the file name from Qux.SharedPreferencesNames. It registers the context with
     * ContextHolder, which open and clearAll later use to get the package name.
     */
    private PrefsStore(Context context) {
        cache = new ConcurrentHashMap<>();
        ContextHolder.init(context);
        prefsName = Qux.SharedPreferencesNames.prefsName();
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Builds a store over the given file name. It does not become the instance returned by
     * getInstance.
     */
    public PrefsStore(Context context, String prefsName) {
        cache = new ConcurrentHashMap<>();
        ContextHolder.init(context);
        this.prefsName = prefsName;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public boolean isPreferApply() {
        return preferApply.get();
    }

    public void setPreferApply(boolean preferApply) {
        // compareAndSet succeeds only when the current value differs from the request. When it
        // already matches, nothing needs changing, so either way the flag ends up equal to the
        // argument.
        this.preferApply.compareAndSet(!preferApply, preferApply);
    }

    /**
     * Uses asynchronous apply and reports true without knowing the write outcome when DeviceInfo
     * prefers apply or the shared instance does. Otherwise it blocks on commit and returns that
     * call's result.
     */
    private static boolean applyOrCommit(SharedPreferences.Editor editor) {
        if (DeviceInfo.prefersAsyncApply()) {
            editor.apply();
            return true;
        }
        PrefsStore current = instance;
        if (current != null && current.preferApply.get()) {
            editor.apply();
            return true;
        }

        return editor.commit();
    }

    /**
     * Gives PrefsEditor access to the same apply-or-commit choice.
     */
    public static boolean commitEdits(SharedPreferences.Editor editor) {
        return applyOrCommit(editor);
    }

    /**
     * Checks only for a legacy per-name XML file on disk, not for entries inside the main file.
     */
    public static boolean prefsFileExists(String prefsName, String packageName) {
        File prefsFile = new File(String.format(PREFS_PATH_FORMAT, packageName, prefsName));
        return prefsFile.exists();
    }

    @SuppressLint("CommitPrefEdits")
    public static void release() {
        if (instance != null) {
            instance.clearAll();
            instance = null;
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void clearAll() {
        // The cache is dropped first so no editor with stale values is handed out. The entries are
        // emptied next, and the XML file itself is removed last.
        clearCache();
        applyOrCommit(prefs.edit().clear());
        deletePrefsFile(prefsName, ContextHolder.get().getPackageName());
    }

    @SuppressLint("CommitPrefEdits")
    public void reencodeAll() {
        Map<String, ?> all = prefs.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            String encodedStr = prefs.getString(key, null);
            if (encodedStr != null) {
                PrefsEditor editor = open(key, true);
                if (editor != null) {
                    editor.encrypted = true;
                    editor.commit();
                }
            }
        }
    }

    public void clearCache() {
        // Stored data is untouched, so later opens re-read and decode it.
        cache = new ConcurrentHashMap<>();
    }

    @SuppressLint("CommitPrefEdits")
    public void removePreference(String prefName) {
        // The cached editor is dropped first so that a later open re-reads the file instead of
        // returning the old editor.
        cache.remove(prefName);
        applyOrCommit(prefs.edit().remove(prefName));
    }

    @SuppressLint("CommitPrefEdits")
    public PrefsEditor getEditor(String prefName) {
        // Same as open, with encryption turned on for any group that is newly created or migrated.
        return open(prefName, true);
    }

    @SuppressLint("CommitPrefEdits")
    public PrefsEditor open(String prefName, boolean pref_encrypted) {
        PrefsEditor editor = null;
        if (prefName != null) {
            // A cached editor is returned as it is, so its encrypted flag keeps its earlier value
            // and pref_encrypted is ignored.
            editor = cache.get(prefName);
            if (editor == null) {
                String encodedStr = prefs.getString(prefName, null);
                if (encodedStr == null) {
                    // There is no entry in the main file, so look for a legacy XML file named
                    // after the group and migrate its contents.
                    if (prefsFileExists(prefName, ContextHolder.get().getPackageName())) {
                        SharedPreferences innerPrefs = ContextHolder.get().getSharedPreferences(prefName, Context.MODE_PRIVATE);
                        editor = fromPrefs(innerPrefs, prefName);
                        editor.encrypted = pref_encrypted;
                        cache.put(prefName, editor);
                        // The legacy data is cleared and its file deleted only when the write into
                        // the main file reports success. A failed write leaves the legacy file in
                        // place.
                        if (editor.commit()) {
                            // After converting it successfully,
                            // remove it from old file and delete it.
                            applyOrCommit(innerPrefs.edit().clear());
                            deletePrefsFile(prefName, ContextHolder.get().getPackageName());
                        }
                    } else {
                        // Neither source has data, so an empty group is started. Nothing is
                        // written until commit is called.
                        editor = new PrefsEditor(prefName, prefs.edit(), pref_encrypted);
                        cache.put(prefName, editor);
                    }
                } else {
                    try {
                        // The stored string is either the container written by commit or, when the
                        // encoding_type or object key is missing, a bare map used directly as the
                        // values.
                        ConcurrentHashMap<String, Object> objectJson = PrefsCodec.decodeMap(encodedStr);
                        if (objectJson != null) {
                            ConcurrentHashMap<String, Object> values = null;
                            // This cast holds because decodeMap stores every value as a String.
                            String encodingTypeJSON = (String) objectJson.get(PrefsEditor.KEY_ENCODING_TYPE);
                            String encryptedDataJSON = (String) objectJson.get(PrefsEditor.KEY_OBJECT);
                            if ((encodingTypeJSON == null) || (encryptedDataJSON == null)) {
                                values = objectJson;
                            } else {
                                // A non-numeric type makes parseInt throw NumberFormatException, a
                                // subclass of IllegalArgumentException. The catch below rethrows
                                // it after removing the entry.
                                int encodingType = Integer.parseInt(encodingTypeJSON);
                                if (encodingType == PrefsEditor.ENCODING_PLAIN) {
                                    values = PrefsCodec.decodeMap(encryptedDataJSON);
                                } else if (encodingType == PrefsEditor.ENCODING_ENCRYPTED) {
                                    // A decryption failure leaves values null, so no editor is
                                    // built and null is returned, but the stored entry is kept.
                                    try {
                                        String plain = StringCipher.decryptStringWithKey(encryptedDataJSON);
                                        values = PrefsCodec.decodeMap(plain);
                                    } catch (GeneralSecurityException ignored) {
                                    }
                                } else {
                                    // An unknown encoding number falls back to treating the
                                    // container itself as the values.
                                    values = objectJson;
                                }
                            }
                            if (values != null) {
                                editor = new PrefsEditor(prefName, prefs.edit(), values, pref_encrypted);
                                cache.put(prefName, editor);
                            }
                        }
                    } catch (Throwable e) {
                        // As the stored data is corrupted, clean it up to avoid future crashes.
                        applyOrCommit(prefs.edit().remove(prefName));
                        // This covers the NumberFormatException from parsing the encoding type,
                        // which reaches the caller only after the corrupted entry has been
                        // removed.
                        if (e instanceof IllegalArgumentException) {
                            throw e;
                        }
                    }
                }
            } else {
                // File already fetched, check if we need to delete the old one
                deletePrefsFile(prefName, ContextHolder.get().getPackageName());
            }
        }
        return editor;
    }

    private static void deletePrefsFile(String prefName, String packageName) {
        // Only the legacy file is removed; the result of delete is ignored.
        File prefsXml = new File(String.format(PREFS_PATH_FORMAT, packageName, prefName));
        if (prefsXml.exists()) {
            // Delete the old file format
            prefsXml.delete();
        }
    }

    @SuppressLint("CommitPrefEdits")
    public PrefsEditor fromPrefs(SharedPreferences oldPrefs, String targetFile) {
        ConcurrentHashMap<String, Object> objectJson = new ConcurrentHashMap<>();
        Map<String, ?> all = oldPrefs.getAll(); // key/value map
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key != null && value != null) {
                if (value instanceof Set) {
                    value = PrefsCodec.encodeSet((Set<String>) value);
                }
                objectJson.put(key, value);
            }
        }
        return new PrefsEditor(targetFile, prefs.edit(), objectJson, true);
    }

    public boolean contains(String prefName) {
        // True when the group has a cached editor, even one never committed, or when it has an
        // entry in the main file. Legacy XML files are not checked.
        return (cache.containsKey(prefName) || prefs.contains(prefName));
    }

    /**
     * Holds one group's values in memory. The put and remove methods change only the map, and
     * nothing reaches the file until commit or clear. Every put method ignores a null key, and the
     * string, set and queue methods also ignore a null value.
     */
    public static class PrefsEditor {
        public static final String KEY_ENCODING_TYPE = "encoding_type";
        private static final int ENCODING_PLAIN = 0;
        private static final int ENCODING_ENCRYPTED = 1;

        /**
         * Key under which the whole encoded group is stored in the main file.
         */
        private final String name;
        /**
         * Editor of the main file, reused by every commit and clear of this group.
         */
        private final SharedPreferences.Editor editor;
        private final ConcurrentHashMap<String, Object> values;

        /**
         * Chooses the container form that commit writes. open and reencodeAll switch it directly.
         */
        public boolean encrypted;

        public static final String KEY_OBJECT = "object";

        /**
         * The given map is kept and used as the live values.
         */
        public PrefsEditor(String name, SharedPreferences.Editor editor, ConcurrentHashMap<String, Object> values, boolean encrypted) {
            this.name = name;
            this.editor = editor;
            this.values = values;
            this.encrypted = encrypted;
        }

        public PrefsEditor(String name, SharedPreferences.Editor editor, boolean encrypted) {
            this.name = name;
            this.editor = editor;
            this.values = new ConcurrentHashMap<>();
            this.encrypted = encrypted;
        }

        public SharedPreferences.Editor getEditor() {
            return editor;
        }

        public PrefsEditor putString(String key, String value) {
            if (key != null && value != null) {
                values.put(key, value);
            }

            return this;
        }

        public PrefsEditor putStringSet(String key, Set<String> value) {
            if (key != null && value != null) {
                // A set is stored as a PrefsCodec string, for example {"a","b",}, and is read back
                // by getStringSetValue.
                String encodedSet = PrefsCodec.encodeSet(value);
                values.put(key, encodedSet);
            }

            return this;
        }

        public PrefsEditor putQueue(String key, Queue<String> value) {
            if (key != null && value != null) {
                // The encoded string keeps the queue order, which getQueueValue restores.
                String encodedSet = PrefsCodec.encodeQueue(value);
                values.put(key, encodedSet);
            }

            return this;
        }

        public PrefsEditor putInt(String key, int value) {
            if (key != null) {
                values.put(key, value);
            }

            return this;
        }

        public PrefsEditor putLong(String key, long value) {
            if (key != null) {
                values.put(key, value);
            }

            return this;
        }

        public PrefsEditor putFloat(String key, float value) {
            if (key != null) {
                values.put(key, value);
            }

            return this;
        }

        public PrefsEditor putDouble(String key, double value) {
            if (key != null) {
                values.put(key, value);
            }

            return this;
        }

        public PrefsEditor putBoolean(String key, boolean value) {
            if (key != null) {
                values.put(key, value);
            }

            return this;
        }

        public PrefsEditor remove(String key) {
            if (key != null) {
                values.remove(key);
            }

            return this;
        }

        /**
         * Encodes the values, wraps them in a container of encoding type and payload, encodes that
         * container again, and stores the result under name. Example with plain encoding and
         * values {a=1}: the inner string is a:1; and the stored string holds encoding_type:0; and
         * object:"a%3A1%3B"; in map order.
         */
        public boolean commit() {
            boolean commit = true;
            String map = PrefsCodec.encodeMap(values);
            ConcurrentHashMap<String, Object> container = new ConcurrentHashMap<>();
            if (map != null) {
                // If encryption throws, map still holds the bare encoding of the values and is
                // stored without a container. open reads such a string back as a bare map.
                if (encrypted) {
                    try {
                        String encryptedData = StringCipher.encryptString(map);
                        container.put(PrefsEditor.KEY_ENCODING_TYPE, PrefsEditor.ENCODING_ENCRYPTED);
                        container.put(PrefsEditor.KEY_OBJECT, encryptedData);
                        map = PrefsCodec.encodeMap(container);
                    } catch (GeneralSecurityException ignored) {
                    }
                } else {
                    container.put(PrefsEditor.KEY_ENCODING_TYPE, PrefsEditor.ENCODING_PLAIN);
                    container.put(PrefsEditor.KEY_OBJECT, map);
                    map = PrefsCodec.encodeMap(container);
                }
            }
            // map is null only when encodeMap hit an encoding error. In that case nothing is
            // written and false is returned.
            if (map != null) {
                editor.putString(name, map);
                // When apply is chosen, this reports true before the write reaches disk.
                boolean operationOnPrefsResult = PrefsStore.commitEdits(editor);
                if (!operationOnPrefsResult) {
                    commit = false;
                }
            } else {
                commit = false;
            }

            return commit;
        }

        /**
         * A missing key gives 0. Values decoded from disk are strings and get parsed, so a
         * non-numeric string throws NumberFormatException. Values put in this session are boxed
         * and cast, so a value stored with another put method, such as putLong, throws
         * ClassCastException until the group is reloaded as strings.
         */
        public int getIntValue(String key) {
            if (key == null) {
                return 0;
            }
            Object value = values.get(key);
            if (value == null) {
                return 0;
            } else if (value instanceof String) {
                return Integer.parseInt((String) value);
            } else {
                return (int) value;
            }
        }

        /**
         * Follows the same parse-or-cast rules as getIntValue, returning 0L for a missing key.
         */
        public long getLongValue(String key) {
            if (key == null) {
                return 0L;
            }
            Object value = values.get(key);
            if (value == null) {
                return 0L;
            } else if (value instanceof String) {
                return Long.parseLong((String) value);
            } else {
                return (long) value;
            }
        }

        public float getFloatValue(String key) {
            if (key == null) {
                return 0f;
            }
            Object value = values.get(key);
            if (value == null) {
                return 0f;
            } else if (value instanceof String) {
                return Float.parseFloat((String) values.get(key));
            } else {
                return (float) value;
            }
        }

        /**
         * Follows the same parse-or-cast rules, and a missing key gives zero.
         */
        public double getDoubleValue(String key) {
            if (key == null) {
                return 0f;
            }
            Object value = values.get(key);
            if (value == null) {
                return 0f;
            } else if (value instanceof String) {
                return Double.parseDouble((String) values.get(key));
            } else {
                return (double) value;
            }
        }

        /**
         * A string from disk counts as true only if it equals "true" ignoring case; any other text
         * gives false.
         */
        public boolean getBooleanValue(String key) {
            if (key == null) {
                return false;
            }
            Object value = values.get(key);
            if (value == null) {
                return false;
            } else if (value instanceof String) {
                return Boolean.parseBoolean((String) value);
            } else {
                return (boolean) value;
            }
        }

        /**
         * Casts directly, so a number put in this session throws ClassCastException. After a
         * reload every value is a string.
         */
        public String getStringValue(String key) {
            if (key == null) {
                return null;
            }
            return (String) values.get(key);
        }

        /**
         * For a missing key, null is passed to decodeSet, which returns null.
         */
        public Set<String> getStringSetValue(String key) {
            if (key == null) {
                return null;
            }
            Object setObj = values.get(key);
            return PrefsCodec.decodeSet((String) setObj);
        }

        public Queue<String> getQueueValue(String key) {
            if (key == null) {
                return null;
            }
            Object setObj = values.get(key);
            return PrefsCodec.decodeQueue((String) setObj);
        }

        public String getName() {
            return name;
        }

        /**
         * Looks only at the in-memory values, including any not yet committed.
         */
        public boolean contains(String key) {
            return values != null && values.containsKey(key);
        }

        /**
         * Empties the values and removes the group's entry from the main file. The editor stays
         * cached in PrefsStore, so later opens return this same empty editor.
         */
        public boolean clear() {
            values.clear();
            if (editor != null) {
                editor.remove(name);
                return PrefsStore.commitEdits(editor);
            }
            return false;
        }

        /**
         * Same parse-or-cast rules as getIntValue, but a null or missing key returns def.
         */
        public int getInt(String key, int def) {
            if (key != null) {
                Object value = values.get(key);
                if (value == null) {
                    return def;
                } else if (value instanceof String) {
                    return Integer.parseInt((String) value);
                } else {
                    return (int) value;
                }
            } else {
                return def;
            }
        }

        public long getLong(String key, long def) {
            if (key != null) {
                Object value = values.get(key);
                if (value == null) {
                    return def;
                } else if (value instanceof String) {
                    return Long.parseLong((String) value);
                } else {
                    return (long) value;
                }
            } else {
                return def;
            }
        }

        public float getFloat(String key, float def) {
            if (key != null) {
                Object value = values.get(key);
                if (value == null) {
                    return def;
                } else if (value instanceof String) {
                    return Float.parseFloat((String) value);
                } else {
                    return (float) value;
                }
            } else {
                return def;
            }
        }

        public double getDouble(String key, double def) {
            if (key != null) {
                Object value = values.get(key);
                if (value == null) {
                    return def;
                } else if (value instanceof String) {
                    return Double.parseDouble((String) value);
                } else {
                    return (double) value;
                }
            } else {
                return def;
            }
        }

        public boolean getBoolean(String key, boolean def) {
            if (key != null) {
                Object value =  values.get(key);
                if (value == null) {
                    return def;
                } else if (value instanceof String) {
                    return Boolean.parseBoolean((String) value);
                } else {
                    return (boolean) value;
                }
            } else {
                return def;
            }
        }

        /**
         * Returns def for a null or missing key. As with getStringValue, a number put in this
         * session throws ClassCastException.
         */
        public String getString(String key, String def) {
            if (key != null) {
                Object val = values.get(key);
                if (val != null) {
                    return (String) val;
                } else {
                    return def;
                }
            } else {
                return def;
            }
        }

        /**
         * Returns def unless the stored value is a string. A stored string not in {...} form
         * decodes to an empty queue, not to def.
         */
        public Queue<String> getQueue(String key, Queue<String> def) {
            if (key != null) {
                Object val = values.get(key);
                if (val != null && val instanceof String) {
                    return getQueueValue(key);
                } else {
                    return def;
                }
            } else {
                return def;
            }
        }

        /**
         * Same rules as getQueue, decoding into a set instead.
         */
        public Set<String> getStringSet(String key, Set<String> def) {
            if (key != null) {
                Object val = values.get(key);
                if (val != null && val instanceof String) {
                    return getStringSetValue(key);
                } else {
                    return def;
                }
            } else {
                return def;
            }
        }

        public boolean isEmpty() {
            return values.size() == 0;
        }
    }

    /**
     * Map entries are written as key:value; pairs with URL-encoded keys, and string values are
     * URL-encoded inside double quotes. Sets and queues are written as brace lists such as
     * {"x",null,}. URL encoding turns colon, semicolon, comma, quote and brace characters inside
     * data into %XX sequences, so these characters appear in the text only as structure.
     */
    public static class PrefsCodec {
        private static final String OPEN_BRACE = "{";
        private static final String CLOSE_BRACE = "}";
        private static final String KEY_SEPARATOR = ":";
        private static final String ITEM_SEPARATOR = ",";
        private static final String PAIR_SEPARATOR = ";";
        private static final char QUOTE = '"';
        private static final String NULL_TOKEN = "null";
        private static final String TAG = AlvotiaLog.tagForClass(PrefsCodec.class);

        public static ConcurrentHashMap<String, Object> decodeMap(String encoded_str) {
            ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
            // Every value comes back as a String, so numbers and booleans return as text that the
            // editor getters parse. A piece that does not split into exactly two parts is skipped.
            String[] decoded_objs = encoded_str.split(PAIR_SEPARATOR);
            for (String decoded_obj : decoded_objs) {
                String[] keyval = decoded_obj.split(KEY_SEPARATOR);
                try {
                    if (keyval.length == 2) {
                        // Short or unquoted values such as numbers are decoded as they are. Quoted
                        // values lose their quotes first. Example: a:1 gives "1" and b:"x%20y"
                        // gives "x y". An empty string is stored as two quotes and decodes back to
                        // an empty string.
                        if ((keyval[1].length() < 2) || (keyval[1].charAt(0) != QUOTE)) {
                            values.put(URLDecoder.decode(keyval[0], "UTF-8"),
                                    URLDecoder.decode(keyval[1], "UTF-8"));
                        } else {
                            final String key = URLDecoder.decode(keyval[0], "UTF-8");
                            final String strVal = keyval[1].substring(1, keyval[1].length() - 1);
                            final String unescapedStrVal = URLDecoder.decode(strVal, "UTF-8");
                            values.put(key, unescapedStrVal);
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    // open treats this null result as no values and returns no editor.
                    return null;
                }
            }
            return values;
        }

        public static String encodeMap(ConcurrentHashMap<String, Object> values) {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Object value = entry.getValue();
                try {
                    sb.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    sb.append(KEY_SEPARATOR);
                    // Non-string values are written unquoted in their toString form, which is why
                    // decodeMap checks for a leading quote.
                    if (value == null || !(value instanceof String))
                        sb.append(value);
                    else
                        sb.append(QUOTE).append(URLEncoder.encode(value.toString(), "UTF-8")).append(QUOTE); // URL-encoded string value
                    sb.append(PAIR_SEPARATOR);
                } catch (UnsupportedEncodingException ignored) {
                    return null;
                }
            }
            return sb.toString();
        }

        /**
         * Items are written in iteration order, each followed by a comma, including the last.
         * Example: a set holding a and null becomes {"a",null,}.
         */
        public static String encodeSet(Set<String> values) {
            if (values == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(OPEN_BRACE);
            for (String value : values) {
                try {
                    if (value == null) {
                        sb.append(NULL_TOKEN).append(ITEM_SEPARATOR);
                    } else {
                        sb.append(QUOTE).append(URLEncoder.encode(value, "UTF-8")).append(QUOTE).append(ITEM_SEPARATOR);
                    }
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            sb.append(CLOSE_BRACE);
            return sb.toString();
        }

        public static Set<String> decodeSet(String encoded_str) {
            if (encoded_str == null) {
                return null;
            }
            Set<String> values = new HashSet<>();
            // Input without both braces, or exactly {}, gives an empty set rather than null.
            if ((!encoded_str.startsWith(OPEN_BRACE)) || (!encoded_str.endsWith(CLOSE_BRACE)) || (encoded_str.length() == 2))
                return values;
            // split drops the empty piece after the final comma. Items that are neither the null
            // token nor fully quoted are skipped.
            String[] subStr = encoded_str.substring(1, encoded_str.length() - 1).split(ITEM_SEPARATOR);
            for (String str : subStr) {
                try {
                    if (str.equals(NULL_TOKEN)) {
                        values.add(null);
                    } else if ((str.length() >= 2) && (str.charAt(0) == QUOTE) && (str.charAt(str.length() - 1) == QUOTE)) {
                        String subStr2 = str.substring(1, str.length() - 1);
                        values.add(URLDecoder.decode(subStr2, "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }
            return values;
        }

        public static String encodeQueue(Queue<String> values) {
            if (values == null) {
                return null;
            }
            StringBuilder sb = new StringBuilder(OPEN_BRACE);
            for (String value : values) {
                try {
                    if (value == null) {
                        sb.append(NULL_TOKEN).append(ITEM_SEPARATOR);
                    } else {
                        sb.append(QUOTE).append(URLEncoder.encode(value, "UTF-8")).append(QUOTE).append(ITEM_SEPARATOR);
                    }
                } catch (UnsupportedEncodingException ignored) {
                }
            }
            sb.append(CLOSE_BRACE);
            return sb.toString();
        }

        public static Queue<String> decodeQueue(String encoded_str) {
            return parseList(encoded_str);
        }

        /**
         * Uses the same format as sets, but decodes into a LinkedList, which keeps the stored
         * order and allows duplicates and null.
         */
        private static Queue<String> parseList(String encoded_str) {
            if (encoded_str == null) {
                return null;
            }
            Queue<String> values = new LinkedList<>();
            if ((!encoded_str.startsWith(OPEN_BRACE)) || (!encoded_str.endsWith(CLOSE_BRACE)) || (encoded_str.length() == 2))
                return values;
            String[] subStr = encoded_str.substring(1, encoded_str.length() - 1).split(ITEM_SEPARATOR);
            for (String str : subStr) {
                try {
                    if (str.equals(NULL_TOKEN)) {
                        values.add(null);
                    } else if ((str.length() >= 2) && (str.charAt(0) == QUOTE) && (str.charAt(str.length() - 1) == QUOTE)) {
                        String subStr2 = str.substring(1, str.length() - 1);
                        values.add(URLDecoder.decode(subStr2, "UTF-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    return null;
                }
            }
            return values;
        }
    }
}
