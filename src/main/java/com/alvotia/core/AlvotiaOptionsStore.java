/*
 * Holds the SDK's options, opt-out flag, runtime location-tracking flag and consent state in
 * memory as atomic references, and mirrors each change into a shared-preferences store. The first
 * construction on a device migrates values from the privacy store and up to three legacy
 * preference stores, then writes RECOVERY_COMPLETE_KEY so that later constructions only restore
 * from the SDK store. Options come either from the caller through setOptions or from app resources
 * through loadOptionsFromResources. readFromFile records which of the two sources is active and is
 * persisted, so restoreState can tell whether the stored JSON options apply. getInstance returns
 * one shared instance until reset drops it.
 */
package com.alvotia.core;

import android.content.Context;

import com.alvotia.ConsentTypes;
import com.alvotia.AlvotiaOptions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AlvotiaOptionsStore {

    private static final String TAG = AlvotiaLog.tagForClass(AlvotiaOptionsStore.class);
    public static final String IN_LOCO_OPTIONS_KEY = "in_loco_options";
    public static final String OPTIONS_MIGRATED_KEY = "options_migrated_from_version_4";
    public static final String SDK_OPT_OUT_KEY = "sdk_opt_out";
    public static final String RECOVERY_COMPLETE_KEY = "recovery_complete";

    @SuppressWarnings("WeakerAccess")
    public static final String LOCATION_TRACKING_ENABLED_KEY = "location_tracking_enabled_at_runtime";
    @SuppressWarnings("WeakerAccess")
    public static final String DETAILED_USER_CONSENT_KEY = "detailed_user_consent";
    @SuppressWarnings("WeakerAccess")
    public static final String READ_OPTIONS_FROM_FILE_KEY = "read_options_from_file";

    /**
     * The single shared instance; it is null until the first getInstance call and again after
     * reset.
     */
    private static final AtomicReference<AlvotiaOptionsStore> INSTANCE =
            new AtomicReference<>();

    /**
     * True while options come from resources rather than from the caller; it is persisted under
     * READ_OPTIONS_FROM_FILE_KEY and read in the constructor before restoreState needs it.
     */
    private final AtomicBoolean readFromFile;
    private AtomicReference<AlvotiaOptions> options;
    /**
     * A null value means the flag was never set, and isSdkOptedOut reads that as false.
     */
    private AtomicReference<Boolean> sdkOptOut;
    /**
     * A null value means no runtime setting was made, and isVisitsEnabled then falls back to the
     * options' visits default.
     */
    private AtomicReference<Boolean> locationTrackingEnabled;
    private AtomicReference<ConsentState> consent;

    private PrefsStore.PrefsEditor prefs() {
        return openPrefs(Qux.OptionsClassNames.sdkPreferencesProviderClassName());
    }

    /**
     * Consent with no recorded types, marked required only when the current options demand
     * consent; it reads whatever options reference is set at the moment of the call.
     */
    private ConsentState defaultConsent() {
        return ConsentState.of(null, isPrivacyConsentRequired());
    }

    /**
     * Any Throwable from the resource lookup counts as the id being absent.
     */
    private boolean hasInlocoAppId() {
        try {
            return ResourceReader.isResourcePresent(ContextHolder.get(), "inloco_app_id",
                    ResourceKeys.INLOCO_KEYS.get("inloco_app_id"));
        } catch (Throwable e) {
            return false;
        }
    }

    private boolean hasAlvotiaAppId() {
        try {
            return ResourceReader.isResourcePresent(ContextHolder.get(), "alvotia_app_id",
                    ResourceKeys.ALVOTIA_KEYS.get("alvotia_app_id"));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Copies the opt-out flag from the privacy preference store into the SDK store; a missing flag
     * stays null and persisting null removes the key, so absence carries over as absence.
     */
    private void loadSdkOptOut() {
        PrefsStore.PrefsEditor prefs = openPrefs(Qux.OptionsClassNames.privacyProviderClassName());
        Boolean optOut = readBooleanFrom(prefs, SDK_OPT_OUT_KEY);
        sdkOptOut = new AtomicReference<>(optOut);
        persistSdkOptOut();
    }

    /**
     * Unparsable JSON is deleted so the next load does not fail on it again, and the default
     * consent is returned instead; the same default applies when nothing is stored.
     */
    private ConsentState loadConsent() {
        PrefsStore.PrefsEditor prefs = prefs();
        String json = prefs.getString(DETAILED_USER_CONSENT_KEY, null);
        ConsentState state = null;
        if (json != null) {
            try {
                state = new ConsentMapper(new JSONObject(json)).toConsent();
            } catch (AlvotiaParseException | JSONException e) {
                prefs().remove(DETAILED_USER_CONSENT_KEY).commit();
            }
        }
        return state != null ? state : defaultConsent();
    }

    /**
     * Returns null both when nothing is stored and when the stored JSON fails to parse; in the
     * second case the bad entry is removed first.
     */
    private AlvotiaOptions loadOptions() {
        PrefsStore.PrefsEditor prefs = prefs();
        String json = prefs.getString(IN_LOCO_OPTIONS_KEY, null);
        if (json != null) {
            try {
                AlvotiaConfig config = new AlvotiaConfig(new JSONObject(json));
                return config.toAlvotiaOptions();
            } catch (AlvotiaParseException | JSONException e) {
                prefs().remove(IN_LOCO_OPTIONS_KEY).commit();
                return null;
            }
        }
        return null;
    }

    /**
     * Inloco keys are used only when the alvotia id is absent and the inloco id is present. In
     * every other case, including neither present, alvotia keys are used. Errors are logged and
     * yield null.
     */
    private AlvotiaOptions readOptionsFromResources() {
        try {
            boolean isInloco = !hasAlvotiaAppId() && hasInlocoAppId();
            Map<String, String> keys = isInloco ? ResourceKeys.INLOCO_KEYS : ResourceKeys.ALVOTIA_KEYS;
            Map<String, Object> values = ResourceReader.getResourceValues(ContextHolder.get(), keys);
            AlvotiaConfig config = new AlvotiaConfig(values, isInloco);
            return config.toAlvotiaOptions();
        } catch (Throwable e) {
            Logger2.error("Error reading options from resources: " + e.getMessage());
            return null;
        }
    }

    /**
     * Writes the current options as JSON; when they are null or cannot be converted, the stored
     * copy is removed so a later loadOptions does not bring back stale values.
     */
    private void persistOptions() {
        AlvotiaOptions o = options.get();
        if (o != null) {
            try {
                AlvotiaConfig config = new AlvotiaConfig(o);
                JSONObject json = config.toJson();
                prefs().putString(IN_LOCO_OPTIONS_KEY, json.toString()).commit();
                return;
            } catch (AlvotiaParseException e) {
                // ignore and delete:
            }
        }
        prefs().remove(IN_LOCO_OPTIONS_KEY).commit();
    }

    private void persistSdkOptOut() {
        writeBoolean(SDK_OPT_OUT_KEY, sdkOptOut.get());
    }

    /**
     * Follows the same pattern as persistOptions: null consent or a conversion failure removes the
     * stored entry instead of leaving the old one.
     */
    private void persistConsent() {
        ConsentState c = consent.get();
        if (c != null) {
            try {
                ConsentMapper mapper = new ConsentMapper(c);
                JSONObject json = mapper.toJson();
                prefs().putString(DETAILED_USER_CONSENT_KEY, json.toString()).commit();
                return;
            } catch (AlvotiaParseException e) {
                // ignore and delete:
            }
        }
        prefs().remove(DETAILED_USER_CONSENT_KEY).commit();
    }

    private void persistLocationTracking() {
        writeBoolean(LOCATION_TRACKING_ENABLED_KEY, locationTrackingEnabled.get());
    }

    /**
     * Read by isMigrated; set only when a legacy store held an app id.
     */
    private void markMigrated() {
        prefs().putBoolean(OPTIONS_MIGRATED_KEY, true).commit();
    }

    private void clearOptions() {
        prefs().remove(IN_LOCO_OPTIONS_KEY).commit();
    }

    private Boolean readBoolean(String key) {
        return readBooleanFrom(prefs(), key);
    }

    /**
     * Gives a three-state result: null when the key is absent, otherwise the stored boolean;
     * writeBoolean removes the key for null, so the two round-trip.
     */
    private Boolean readBooleanFrom(PrefsStore.PrefsEditor editor, String key) {
        if (!editor.contains(key)) {
            return null;
        }
        return editor.getBooleanValue(key);
    }

    private void writeBoolean(String key, Boolean value) {
        if (value != null) {
            prefs().putBoolean(key, value).commit();
        } else {
            prefs().remove(key).commit();
        }
    }

    /**
     * In file mode the stored JSON is ignored and options start null, so getOptions returns
     * defaults until resources are read again. Options are assigned before loadConsent because the
     * default consent reads isPrivacyConsentRequired from them.
     */
    private void restoreState() {
        options = new AtomicReference<>(readFromFile.get() ? null : loadOptions());
        sdkOptOut = new AtomicReference<>(readBoolean(SDK_OPT_OUT_KEY));
        consent = new AtomicReference<>(loadConsent());
        locationTrackingEnabled = new AtomicReference<>(readBoolean(LOCATION_TRACKING_ENABLED_KEY));
    }

    /**
     * Returns false without side effects when the legacy store has no app id, and a null key name
     * skips that setting. Otherwise the options and consent found replace the in-memory state, are
     * persisted, and the migrated flag is set. Example: a stored consent-given of true gives
     * ConsentTypes.ALL, false gives an empty set, absent gives null; an absent consent-required
     * value becomes false.
     */
    private boolean tryLoadOptions(String prefsClassName, String appIdKey,
                                   String loggingEnabledKey, String visitsEnabledKey, String screenTrackingKey,
                                   String consentGivenKey, String requiresConsentKey, String backgroundWakeupKey) {
        PrefsStore.PrefsEditor prefs = openPrefs(prefsClassName);
        if (!prefs.contains(appIdKey)) return false;
        AlvotiaOptions.Builder optionsBuilder =
                new AlvotiaOptions.Builder().appId(prefs.getStringValue(appIdKey));
        if (visitsEnabledKey != null && prefs.contains(visitsEnabledKey)) {
            optionsBuilder.visitsEnabledByDefault(prefs.getBooleanValue(visitsEnabledKey));
        }
        if (screenTrackingKey != null && prefs.contains(screenTrackingKey)) {
            optionsBuilder.screenTrackingEnabled(prefs.getBooleanValue(screenTrackingKey));
        }
        if (requiresConsentKey != null && prefs.contains(requiresConsentKey)) {
            optionsBuilder.privacyConsentRequired(prefs.getBooleanValue(requiresConsentKey));
        }
        if (loggingEnabledKey != null && prefs.contains(loggingEnabledKey)) {
            optionsBuilder.logEnabled(prefs.getBooleanValue(loggingEnabledKey));
        }
        if (backgroundWakeupKey != null && prefs.contains(backgroundWakeupKey)) {
            optionsBuilder.backgroundWakeupEnabled(prefs.getBooleanValue(backgroundWakeupKey));
        }

        Boolean consentRequired = null;
        if (requiresConsentKey != null) {
            consentRequired = readBooleanFrom(prefs, requiresConsentKey);
        }
        Set<String> consentTypes = null;
        if (consentGivenKey != null) {
            Boolean consentGiven = readBooleanFrom(prefs, consentGivenKey);
            consentTypes = consentGiven != null
                    ? (consentGiven ? ConsentTypes.ALL : Collections.emptySet()) : null;
        }

        ConsentState c = ConsentState.of(consentTypes, consentRequired != null ? consentRequired : false);
        options = new AtomicReference<>(optionsBuilder.build());
        consent = new AtomicReference<>(c);
        persistOptions();
        persistConsent();
        markMigrated();
        return true;
    }

    /**
     * The opt-out flag is migrated first, whatever the outcome of the rest. Legacy stores are
     * tried in the order location, ads, engagement, and the first that holds an app id wins; the
     * ads store supplies no visits, screen-tracking or background-wakeup keys. Legacy stores are
     * cleared only after their values are copied, and RECOVERY_COMPLETE_KEY is written last so a
     * later construction takes the restore path.
     */
    private void migrateOptions() {
        loadSdkOptOut();
        if (tryLoadOptions(Qux.OptionsClassNames.locationOptionsClassName(),
                Qux.OptionsClassNames.locationKeyName(),
                Qux.OptionsClassNames.locationLogsEnabledKey(),
                Qux.OptionsClassNames.locationTrackingEnabledKey(),
                Qux.OptionsClassNames.locationScreenTrackingKey(),
                Qux.OptionsClassNames.locationPrivacyConsentGivenKey(),
                Qux.OptionsClassNames.locationRequiresPrivacyConsentKey(),
                Qux.OptionsClassNames.locationBackgroundWakeupKey())) {
            // no op
        } else if (tryLoadOptions(Qux.OptionsClassNames.adsOptionsClassName(),
                Qux.OptionsClassNames.adsPrivacyKeyConstant(),
                Qux.OptionsClassNames.adsLogsEnabledKey(),
                null,
                null,
                Qux.OptionsClassNames.adsPrivacyConsentGivenKey(),
                Qux.OptionsClassNames.adsRequiresPrivacyConsentKey(),
                null)) {
            // no op
        } else if (tryLoadOptions(Qux.OptionsClassNames.engagementOptionsClassName(),
                Qux.OptionsClassNames.engagementLocationKeyName(),
                Qux.OptionsClassNames.engagementLogsEnabledKey(),
                Qux.OptionsClassNames.engagementLocationTrackingKey(),
                Qux.OptionsClassNames.engagementScreenTrackingKey(),
                Qux.OptionsClassNames.engagementPrivacyConsentGivenKey(),
                Qux.OptionsClassNames.engagementRequiresPrivacyConsentKey(),
                Qux.OptionsClassNames.engagementBackgroundWakeupKey())) {
            // no op
        } else {
            // No legacy app id was found: options stay null, so the default consent is computed
            // against default options.
            options = new AtomicReference<>(null);
            consent = new AtomicReference<>(defaultConsent());
        }
        // The runtime tracking flag is not migrated; it starts unset and nothing is written for
        // it.
        locationTrackingEnabled = new AtomicReference<>(null);
        openPrefs(Qux.OptionsClassNames.privacyProviderClassName()).clear();
        openPrefs(Qux.OptionsClassNames.locationOptionsClassName()).clear();
        openPrefs(Qux.OptionsClassNames.adsOptionsClassName()).clear();
        openPrefs(Qux.OptionsClassNames.engagementOptionsClassName()).clear();
        writeBoolean(RECOVERY_COMPLETE_KEY, true);
    }

    private PrefsStore.PrefsEditor openPrefs(String className) {
        try {
            return PrefsStore.getInstance(ContextHolder.get()).getEditor(className);
        } catch (IllegalArgumentException e) {
            return PrefsStore.getInstance(ContextHolder.get()).getEditor(className);
        }
    }

    /**
     * The context must be set first, because every prefs lookup reads it through ContextHolder.
     */
    private AlvotiaOptionsStore(Context context) {
        ContextHolder.set(context);
        PrefsStore.PrefsEditor prefs = prefs();
        readFromFile = new AtomicBoolean(prefs.getBoolean(READ_OPTIONS_FROM_FILE_KEY, false));
        // Gives the field a non-null empty reference before either the restore path or the
        // migration path assigns it.
        options = new AtomicReference<>();
        // RECOVERY_COMPLETE_KEY separates a device that has already been migrated from a first
        // run.
        if (prefs.getBoolean(RECOVERY_COMPLETE_KEY, false)) {
            restoreState();
        } else {
            migrateOptions();
        }
    }

    /**
     * Several threads may each build an instance, but compareAndSet publishes only the first. A
     * thread whose swap fails leaves the loop once the field is non-null and returns the winner.
     * Example: threads A and B both construct; A's swap succeeds, B's fails, and B returns A's
     * instance.
     */
    public static AlvotiaOptionsStore getInstance(Context context) {
        AlvotiaOptionsStore current = INSTANCE.get();
        if (current == null) {
            AlvotiaOptionsStore newInstance = new AlvotiaOptionsStore(context);
            while (!INSTANCE.compareAndSet(null, newInstance) && INSTANCE.get() == null)
                ;
            return INSTANCE.get();
        }
        return current;
    }

    /**
     * Calls getInstance first, which may construct and migrate an instance just to clear it.
     * Clearing the SDK store also removes RECOVERY_COMPLETE_KEY, so the next getInstance runs
     * migration again against the now-empty legacy stores.
     */
    public static void reset(Context context) {
        AlvotiaOptionsStore store = getInstance(context);
        store.prefs().clear();
        store.openPrefs(Qux.OptionsClassNames.privacyProviderClassName()).clear();
        store.openPrefs(Qux.OptionsClassNames.locationOptionsClassName()).clear();
        store.openPrefs(Qux.OptionsClassNames.adsOptionsClassName()).clear();
        store.openPrefs(Qux.OptionsClassNames.engagementOptionsClassName()).clear();
        INSTANCE.set(null);
    }

    /**
     * Precedence: provided options when preferProvided is set, then the alvotia resource file,
     * then the provided options, then the inloco resource file. When none applies, the current
     * options or the defaults are returned.
     */
    public AlvotiaOptions initOptions(AlvotiaOptions options, boolean preferProvided) {
        // Example: with options given, preferProvided false and an alvotia app id present, the
        // resource options are used and a warning is logged; with no app id of either kind, the
        // given options are used.
        if (options != null && preferProvided) {
            setOptions(options);
        } else if (hasAlvotiaAppId()) {
            if (options != null) {
                Logger2.warn("Both AlvotiaOptions and alvotia.xml provided. Options present on alvotia.xml will be used. Please provide a single options source.");
            }
            loadOptionsFromResources();
        } else if (options != null) {
            setOptions(options);
        } else if (hasInlocoAppId()) {
            loadOptionsFromResources();
        }
        return getOptions();
    }

    /**
     * Leaving file mode persists the flag and always stores the new options. Otherwise the options
     * are swapped in and persisted only when they differ from the previous ones.
     */
    public void setOptions(AlvotiaOptions options) {
        if (readFromFile.compareAndSet(true, false)) {
            writeBoolean(READ_OPTIONS_FROM_FILE_KEY, readFromFile.get());
            this.options.set(options);
            persistOptions();
        } else if (!options.equals(this.options.getAndSet(options))) {
            persistOptions();
        }
    }

    /**
     * Never returns null; when no options are set, each call builds a fresh default object.
     */
    public AlvotiaOptions getOptions() {
        AlvotiaOptions o = options.get();
        return o != null ? o : new AlvotiaOptions.Builder().build();
    }

    /**
     * Entering file mode persists the flag and removes the stored JSON options, because they are
     * not restored in file mode. The resource read may yield null, and getOptions then returns
     * defaults.
     */
    public void loadOptionsFromResources() {
        if (readFromFile.compareAndSet(false, true)) {
            writeBoolean(READ_OPTIONS_FROM_FILE_KEY, readFromFile.get());
            clearOptions();
        }
        options.set(readOptionsFromResources());
    }

    public boolean isSdkOptedOut() {
        Boolean optOut = sdkOptOut.get();
        return optOut != null ? optOut : false;
    }

    /**
     * Persists only on the first write or on an actual change; the Boolean is unboxed for the
     * comparison after the null check.
     */
    public void setSdkOptOut(boolean value) {
        Boolean oldValue = sdkOptOut.getAndSet(value);
        if (oldValue == null || oldValue != value) {
            persistSdkOptOut();
        }
    }

    public void setLocationTrackingEnabled(boolean value) {
        Boolean oldValue = locationTrackingEnabled.getAndSet(value);
        if (oldValue == null || oldValue != value) {
            persistLocationTracking();
        }
    }

    public Boolean getLocationTrackingEnabled() {
        return locationTrackingEnabled.get();
    }

    public ConsentState getConsent() {
        return consent.get();
    }

    /**
     * Persists when the new state differs from the old by either equals or isEquivalentTo.
     */
    public void setConsent(ConsentState c) {
        ConsentState oldValue = consent.getAndSet(c);
        if (!c.equals(oldValue) || !c.isEquivalentTo(oldValue)) {
            persistConsent();
        }
    }

    /**
     * True only when the options require consent and the recorded consent does not cover every
     * type.
     */
    public boolean requiresLocationConsent() {
        return getOptions().isPrivacyConsentRequired() &&
                !getConsent().hasAllConsent();
    }

    public boolean isPrivacyConsentRequired() {
        return getOptions().isPrivacyConsentRequired();
    }

    public boolean isReadFromFile() {
        return readFromFile.get();
    }

    /**
     * An explicit runtime setting wins; when none was made, the options' visits default applies.
     */
    public boolean isVisitsEnabled() {
        Boolean trackingEnabled = getLocationTrackingEnabled();
        return trackingEnabled != null ? trackingEnabled : getOptions().isVisitsEnabledByDefault();
    }

    public boolean isMigrated() {
        return prefs().getBoolean(OPTIONS_MIGRATED_KEY, false);
    }
}
