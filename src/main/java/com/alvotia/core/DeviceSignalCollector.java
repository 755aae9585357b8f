/*
 * Gathers a wide set of device and app-environment signals and packs them into one DeviceSignals
 * object for each call to collectDeviceSignals. Builder.build checks every dependency before
 * calling the private constructor. The constructor resolves each check list from Config with a
 * static default, can append the defaults, and stores lowercased copies of three lists for
 * substring matching. collectDeviceSignals then calls each getter once in a builder chain; most
 * getters read an enable flag from the same Config and return null when it is off or when their
 * own work throws. Two getters keep time-based caches in instance fields: recent samples and the
 * telemetry snapshot.
 */
package com.alvotia.core;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.BaseBundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The constructor is private, so Builder is the only way to create an instance, and every list
 * reference set in the constructor stays fixed for the life of the object.
 */
public class DeviceSignalCollector implements DeviceSignalProvider {

    private static final String LOG_TAG = AlvotiaLog.tagForClass(DeviceSignalProvider.class);

    public static final String ERROR_VALUE = "error";

    public static final boolean FLAG_TIME_OFFSET = false;
    public static final boolean FLAG_DEVICE_ID = false;
    public static final boolean FLAG_MOCK_LOCATION = true;
    public static final boolean FLAG_ROOTED = false;
    public static final boolean FLAG_ACCESSIBILITY_FULL = true;
    public static final boolean FLAG_PERMISSIONS = false;
    public static final boolean FLAG_BUILD_TAGS = false;
    public static final boolean FLAG_SETTINGS = true;
    public static final boolean FLAG_EXISTING_PATHS = true;
    public static final boolean FLAG_SYSTEM_PROPERTY = false;
    public static final boolean FLAG_SU_PATHS = false;
    public static final boolean FLAG_CELL_TOWERS = false;
    public static final boolean FLAG_KEYBOARD = true;
    public static final boolean FLAG_ACCESSIBILITY_FILTER = true;
    public static final boolean FLAG_SERVICE_DETAILS = false;
    public static final boolean FLAG_SIM = false;
    private static final boolean FLAG_DEBUG = false;
    public static final boolean FLAG_SETTINGS_MAP = false;
    public static final boolean FLAG_APK_PATH = false;
    public static final boolean FLAG_FINGERPRINT = true;
    public static final boolean FLAG_USB_DEBUG = true;
    public static final boolean FLAG_HARDWARE_SERIAL = false;
    public static final boolean FLAG_MERGE_DEFAULTS = false;
    public static final boolean FLAG_ATTESTATION = false;
    /**
     * Default for maxSamples, so getRecentSamples returns null until a positive MAX_SAMPLES value
     * is configured.
     */
    private static final int DEFAULT_ZERO = 0;
    /**
     * Default cap on how many ServiceDetail entries getSortedServiceDetails returns after sorting.
     */
    public static final int DEFAULT_PROCESS_LIMIT = 10;

    /**
     * Refresh window for the cached sample list in getRecentSamples: ten minutes, which is 600000
     * ms.
     */
    public static final long DEFAULT_WINDOW_MS = TimeUnit.MINUTES.toMillis(10);
    /**
     * Default cap on the package lists from getAccessibilityPackages and
     * getAccessibilityPackagesLimited when ACCESSIBILITY_LIMIT is not set.
     */
    public static final int DEFAULT_LIMIT = 10;
    /**
     * Default interval of 1000 ms, passed to cellProvider.getSnapshot when SENSOR_INTERVAL_MS is
     * not configured.
     */
    public static final long ONE_SECOND_MS = TimeUnit.SECONDS.toMillis(1);
    /**
     * Default telemetry time to live, 60000 ms, used by getCachedTelemetry when TELEMETRY_TTL_MS
     * is not configured.
     */
    public static final long DEFAULT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);
    /**
     * Permission string passed to getPackagesWithPermission by getMockLocationPackages.
     */
    public static final String MOCK_LOCATION_PERMISSION = "android.permission.ACCESS_MOCK_LOCATION";
    /**
     * Argument for gpsProvider.isSettingEnabled in isUsbDebuggingDisabled, whose answer is negated
     * there.
     */
    public static final int USB_DEBUG_CODE = 27042;

    /**
     * Each static list below is built once when the class loads and is shared by every instance.
     * Each serves as the default for one configured list in the constructor, and some are also
     * queried directly in developer mode with PACKAGE_LOOKUP_ENABLED. This one is the default for
     * allowedAccessibilityPackages, and getRootedPackages reads it as package names.
     */
    public static final List<String> DEFAULT_ROOT_KEYS = getRestrictedPermissions();
    /**
     * Default for allowedMockPackages; getAppsWithPermission checks its entries as package names.
     */
    public static final List<String> MOCK_PACKAGES = getRootIndicatorPaths();
    /**
     * Default for writableMountPaths; getWritableMounts compares its entries case-insensitively
     * with mount points.
     */
    public static final List<String> SUSPICIOUS_PROCESSES = getMotionKeys();
    /**
     * Default for matchingPaths; getPathsWithMatch compares its entries for exact equality with
     * command output lines.
     */
    public static final List<String> ROOT_FILE_NAMES = getHookProcessNames();
    /**
     * Default for existingFilePaths; getExistingAppPaths probes its entries with File.exists.
     */
    public static final List<String> EMULATOR_PACKAGES = getMountPaths();
    /**
     * Default for candidatePaths; getValidApps probes its entries through fileChecker.
     */
    public static final List<String> PREFERENCE_KEYS = getEmulatorPackages();
    /**
     * Default for debugPackages; getDebugApps checks its entries as package names.
     */
    public static final List<String> SENSITIVE_KEYS = getSensitiveAppList();
    /**
     * Default for bundleKeys, the meta-data keys that getBundleValues reads.
     */
    public static final List<String> CONFIG_KEYS = getProcessKeys();
    /**
     * Default for presentFilePaths; getExistingFilePaths probes its entries with File.exists.
     */
    public static final List<String> TRUSTED_INSTALLERS = getPreferenceKeys();
    /**
     * Default for rootedPackages; getAccessibilityServicesFull checks its entries as package
     * names.
     */
    public static final List<String> IGNORED_FIELDS = getDangerousProperties();
    /**
     * Default for nonSystemPackages, which getNonSystemApps tests one by one.
     */
    public static final List<String> MOTION_KEYS = getLocationKeys();
    /**
     * Source of lowerCaseProcessNames, the substrings that getProcMapLines searches for.
     */
    public static final List<String> HOOK_PACKAGES = getCollectionKeys();
    /**
     * Source of lowerCaseSuPaths, the substrings that getProcessNames searches for in command
     * output.
     */
    public static final List<String> MOUNT_PATHS = getSingleKeys();
    /**
     * Source of lowerCaseRootWords, the substrings that getRunningProcesses searches for in
     * command output.
     */
    public static final List<String> ROOT_INDICATORS = getStorageKeys();
    /**
     * Default for knownAppKeys; getFilteredAccessibilityPackages checks its entries for
     * installation.
     */
    public static final List<String> KNOWN_APPS = getIgnoredFields();
    /**
     * Default for permissionKeys; getGrantedPermissions matches its entries against command output
     * lines.
     */
    public static final List<String> SINGLE_KEYS = getPackageKeys();

    /**
     * Command arguments that getSystemProperty runs; only the first output line is kept.
     */
    public static final String[] ROOT_PATHS = {PathConstants.ROOT_PATH_A};

    /**
     * Command arguments that getBuildTags runs; again only the first output line is kept.
     */
    public static final String[] TRUSTED_PACKAGES_PAIR = {
        PathConstants.TRUSTED_PATH_A,
        PathConstants.TRUSTED_PATH_B
    };

    /**
     * Command arguments shared by getPathsWithMatch and getGrantedPermissions. One collection
     * therefore runs this command twice and filters its lines against two different lists.
     */
    public static final String[] DEBUG_PATHS = {PathConstants.DEBUG_PATH_A};

    /**
     * Command arguments whose output getWritableMounts parses as space-separated mount lines.
     */
    public static final String[] PROC_PATHS = {PathConstants.PROC_PATH_A};

    /**
     * Runs the commands behind the line, first-line and stream readers used by the getters. A null
     * from execLines or execStream is treated as a run that produced nothing.
     */
    private final CommandRunner fileReader;
    /**
     * Handles package lookups: installer names, package info, installed sets, meta-data, and the
     * developer-mode switch that changes which list filterPackages receives.
     */
    private final PackageInfoSource packageManagerWrapper;
    private final ScreenStateSource screenStateProvider;
    private final SampleSource sampleProvider;
    private final Clock clock;
    /**
     * Clock time in milliseconds of the last sample refresh, 0 before the first one. Only
     * getRecentSamples reads or writes it.
     */
    public long lastSampleTime;
    /**
     * Truncated sample list from the last refresh. getRecentSamples returns a new ArrayList over
     * it, so callers cannot resize the cached list itself.
     */
    public List<SensorSample> cachedSamples;
    private final WifiSource wifiProvider;
    private final FileChecker fileChecker;
    private final GpsSource gpsProvider;
    private final Config settings;
    private final SensorSource sensorProvider;
    private final AccessibilityServiceSource accessibilityProvider;
    /**
     * Used only by isLocationEnabled, where a SecurityException from it decides the result.
     */
    private final MockProviderController locationManager;
    /**
     * In isLocationEnabled, a true result from check() returns false at once, before any gps
     * calls.
     */
    private final PermissionChecker locationPermissionChecker;
    private final ChangedEntryCollector entryCollector;
    private final LocationSource locationProvider;
    /**
     * Supplies the random coordinates that checkMockLocation writes into a Location and reads
     * back.
     */
    private final SecureRandom secureRandom;
    private final CellSource cellProvider;
    private final ProcReader procReader;
    private final DeviceIdSource deviceIdProvider;
    private final TelemetrySource telemetryProvider;
    private final KeyboardSource keyboardProvider;
    private final ProcessInfo buildProvider;
    private final CellTowerSource cellTowerProvider;
    /**
     * Together with FILTER_ACCESSIBILITY_ENABLED it gates the accessibility package filtering. In
     * getServiceDetails it decides whether installer and system flags are looked up.
     */
    private final RuntimeConfig featureGate;
    private final FileLister simProvider;
    private final SettingsProvider settingsProvider;
    private final SafetyNetSource safetyNetProvider;
    /**
     * Used for three checks that run only when ArgumentChecks.isEmulator() holds: isMock in
     * checkMockLocation, getRotation in getScreenRotation and getSerial in getHardwareSerial.
     */
    private final Logger mockLocationChecker;

    /**
     * Telemetry cache that only the synchronized getCachedTelemetry reads and writes, so
     * concurrent collections see the snapshot and its timestamp change together.
     */
    public TelemetrySnapshot cachedTelemetry;
    public long lastTelemetryTime;
    /**
     * The lists below are resolved once in the constructor. Their references are final, but the
     * merge step and ADD_EXISTING_PATHS may add to their contents there.
     */
    public final List<String> allowedAccessibilityPackages;
    public final List<String> allowedMockPackages;
    public final List<String> writableMountPaths;
    public final List<String> rootedPackages;
    public final List<String> matchingPaths;
    public final List<String> debugPackages;
    public final List<String> existingFilePaths;
    public final List<String> candidatePaths;
    public final List<String> bundleKeys;
    public final List<String> presentFilePaths;
    public final List<String> nonSystemPackages;
    public final List<String> knownAppKeys;
    /**
     * Lowercased with Locale.US, so matching them against lowercased lines is case-insensitive and
     * follows the same case rules on every device locale.
     */
    public final List<String> lowerCaseProcessNames;
    public final List<String> lowerCaseSuPaths;
    public final List<String> lowerCaseRootWords;
    public final List<String> permissionKeys;
    /**
     * Upper bound on how many samples a refresh keeps; a value of 0 or less turns getRecentSamples
     * off completely.
     */
    public final int maxSamples;

    /**
     * Resolves every check list from builder.settings before storing the dependencies. The list
     * work uses only settings and context, which build() has already passed to checkNotNull.
     */
    private DeviceSignalCollector(Builder builder) {
        // Registers the context first, because getFilesDirPath, hasDuplicatePackages,
        // getAppSourceDir and getApkRealPath later read it through ContextHolder rather than from
        // a field.
        ContextHolder.init(builder.context);
        // When true, each configured list that differs from its default also gets the default
        // entries appended in the block below.
        boolean mergeDefaults = builder.settings.getBoolean(SettingKeys.MERGE_DEFAULTS, false);
        maxSamples = builder.settings.getInt(
                SettingKeys.MAX_SAMPLES,
                DEFAULT_ZERO
        );
        // Each getStringList call yields the configured list for its key, or the static default
        // when none is configured.
        allowedAccessibilityPackages = builder.settings.getStringList(
                SettingKeys.ALLOWED_ACCESSIBILITY_PACKAGES,
                DEFAULT_ROOT_KEYS
        );
        allowedMockPackages = builder.settings.getStringList(
                SettingKeys.ALLOWED_MOCK_PACKAGES,
                MOCK_PACKAGES
        );
        writableMountPaths = builder.settings.getStringList(
                SettingKeys.WRITABLE_MOUNTS,
                SUSPICIOUS_PROCESSES
        );
        matchingPaths = builder.settings.getStringList(
                SettingKeys.MATCHING_PATHS,
                ROOT_FILE_NAMES
        );
        existingFilePaths = builder.settings.getStringList(
                SettingKeys.EXISTING_PATHS,
                EMULATOR_PACKAGES
        );
        candidatePaths = builder.settings.getStringList(
                SettingKeys.CANDIDATE_PATHS,
                PREFERENCE_KEYS
        );
        debugPackages = builder.settings.getStringList(
                SettingKeys.DEBUG_PACKAGES,
                SENSITIVE_KEYS
        );
        bundleKeys = builder.settings.getStringList(
                SettingKeys.BUNDLE_KEYS,
                CONFIG_KEYS
        );
        presentFilePaths = builder.settings.getStringList(
                SettingKeys.PRESENT_PATHS,
                TRUSTED_INSTALLERS
        );
        rootedPackages = builder.settings.getStringList(
                SettingKeys.ROOTED_PACKAGES,
                IGNORED_FIELDS
        );
        nonSystemPackages = builder.settings.getStringList(
                SettingKeys.NON_SYSTEM_PACKAGES,
                MOTION_KEYS
        );
        // The process, su and root word lists stay local, because only their lowercased copies are
        // kept as fields.
        List<String> lowerProcessDefaults = builder.settings.getStringList(
                SettingKeys.LOWER_PROCESS_NAMES,
                HOOK_PACKAGES
        );
        List<String> lowerSuDefaults = builder.settings.getStringList(
                SettingKeys.LOWER_SU_PATHS,
                MOUNT_PATHS
        );
        List<String> lowerRootDefaults = builder.settings.getStringList(
                SettingKeys.LOWER_ROOT_WORDS,
                ROOT_INDICATORS
        );
        knownAppKeys = builder.settings.getStringList(
                SettingKeys.KNOWN_APP_KEYS,
                KNOWN_APPS
        );
        permissionKeys = builder.settings.getStringList(
                SettingKeys.PERMISSION_KEYS,
                SINGLE_KEYS
        );

        // Appending is skipped when a list equals its default, so a list left unconfigured does
        // not end up with every entry twice. Otherwise defaults go after the configured entries:
        // configured [a] with default [b, c] becomes [a, b, c], while configured [b] becomes [b,
        // b, c], because nothing removes duplicates.
        if (mergeDefaults) {
            if (!allowedAccessibilityPackages.equals(DEFAULT_ROOT_KEYS)) {
                allowedAccessibilityPackages.addAll(DEFAULT_ROOT_KEYS);
            }
            if (!allowedMockPackages.equals(MOCK_PACKAGES)) {
                allowedMockPackages.addAll(MOCK_PACKAGES);
            }
            if (!writableMountPaths.equals(SUSPICIOUS_PROCESSES)) {
                writableMountPaths.addAll(SUSPICIOUS_PROCESSES);
            }
            if (!matchingPaths.equals(ROOT_FILE_NAMES)) {
                matchingPaths.addAll(ROOT_FILE_NAMES);
            }
            if (!existingFilePaths.equals(EMULATOR_PACKAGES)) {
                existingFilePaths.addAll(EMULATOR_PACKAGES);
            }
            if (!candidatePaths.equals(PREFERENCE_KEYS)) {
                candidatePaths.addAll(PREFERENCE_KEYS);
            }
            if (!debugPackages.equals(SENSITIVE_KEYS)) {
                debugPackages.addAll(SENSITIVE_KEYS);
            }
            if (!bundleKeys.equals(CONFIG_KEYS)) {
                bundleKeys.addAll(CONFIG_KEYS);
            }
            if (!presentFilePaths.equals(TRUSTED_INSTALLERS)) {
                presentFilePaths.addAll(TRUSTED_INSTALLERS);
            }
            if (!rootedPackages.equals(IGNORED_FIELDS)) {
                rootedPackages.addAll(IGNORED_FIELDS);
            }
            if (!nonSystemPackages.equals(MOTION_KEYS)) {
                nonSystemPackages.addAll(MOTION_KEYS);
            }
            if (!lowerProcessDefaults.equals(HOOK_PACKAGES)) {
                lowerProcessDefaults.addAll(HOOK_PACKAGES);
            }
            if (!lowerSuDefaults.equals(MOUNT_PATHS)) {
                lowerSuDefaults.addAll(MOUNT_PATHS);
            }
            if (!lowerRootDefaults.equals(ROOT_INDICATORS)) {
                lowerRootDefaults.addAll(ROOT_INDICATORS);
            }
            if (!knownAppKeys.equals(KNOWN_APPS)) {
                knownAppKeys.addAll(KNOWN_APPS);
            }
            if (!permissionKeys.equals(SINGLE_KEYS)) {
                permissionKeys.addAll(SINGLE_KEYS);
            }
        }

        // The lowercased copies are built after the merge, so appended defaults are lowercased as
        // well.
        lowerCaseProcessNames = new ArrayList<>();
        for (String processPart : lowerProcessDefaults) {
            lowerCaseProcessNames.add(processPart.toLowerCase(Locale.US));
        }

        lowerCaseSuPaths = new ArrayList<>();
        for (String suPath : lowerSuDefaults) {
            lowerCaseSuPaths.add(suPath.toLowerCase(Locale.US));
        }

        lowerCaseRootWords = new ArrayList<>();
        for (String rootPart : lowerRootDefaults) {
            lowerCaseRootWords.add(rootPart.toLowerCase(Locale.US));
        }

        // External-storage paths are added after the merge and its equality checks, so they never
        // affect whether defaults were appended. They are checked later by getExistingAppPaths.
        if (builder.settings.getBoolean(SettingKeys.ADD_EXISTING_PATHS, false)) {
            existingFilePaths.addAll(getExternalPaths(builder.context));
        }
        // Dependencies are stored only after the list setup; none of the list code above calls
        // them.
        this.fileReader = builder.fileReader;
        this.packageManagerWrapper = builder.packageManagerWrapper;
        this.screenStateProvider = builder.screenStateProvider;
        this.sampleProvider = builder.sampleProvider;
        this.clock = builder.clock;
        this.wifiProvider = builder.wifiProvider;
        this.fileChecker = builder.fileChecker;
        this.gpsProvider = builder.gpsProvider;
        this.settings = builder.settings;
        this.sensorProvider = builder.sensorProvider;
        this.accessibilityProvider = builder.accessibilityProvider;
        this.locationManager = builder.locationManager;
        this.locationPermissionChecker = builder.locationPermissionChecker;
        this.entryCollector = builder.entryCollector;
        this.locationProvider = builder.locationProvider;
        this.secureRandom = builder.secureRandom;
        this.cellProvider = builder.cellProvider;
        this.procReader = builder.procReader;
        this.deviceIdProvider = builder.deviceIdProvider;
        this.telemetryProvider = builder.telemetryProvider;
        this.keyboardProvider = builder.keyboardProvider;
        this.buildProvider = builder.buildProvider;
        this.cellTowerProvider = builder.cellTowerProvider;
        this.featureGate = builder.featureGate;
        this.simProvider = builder.simProvider;
        this.settingsProvider = builder.settingsProvider;
        this.safetyNetProvider = builder.safetyNetProvider;
        this.mockLocationChecker = builder.mockLocationChecker;
    }

    // Accessibility service packages that are neither system apps nor installed by the trusted installer.
    private List<String> getUntrustedAccessibilityPackages(List<AccessibilityServiceInfo> serviceList) {
        // A null serviceList, or any failure outside the inner try blocks, lands in the outer
        // catch and yields null instead of a list.
        try {
            // A HashSet holds the result, so each package appears once, but the returned order is
            // unspecified.
            Set<String> packages = new HashSet<>();
            for (AccessibilityServiceInfo info : serviceList) {
                String packageName = null;
                try {
                    // A service whose resolve info or service info is missing throws here, and is
                    // then skipped as if it had no package.
                    packageName = info.getResolveInfo().serviceInfo.packageName;
                } catch (Throwable ignored) {
                }
                // Packages already accepted are not looked up again. A package rejected once is
                // looked up again for each further service that it owns.
                if (packageName != null && !packages.contains(packageName)) {
                    boolean trustedInstaller;
                    try {
                        String installer = packageManagerWrapper.getInstallerName(packageName);
                        // Only an exact match with PatternRegistry.getTrustedInstaller counts as
                        // trusted; a null installer or a lookup that throws counts as untrusted.
                        trustedInstaller = installer != null && PatternRegistry.getTrustedInstaller().equals(installer);
                    } catch (Throwable ignored) {
                        trustedInstaller = false;
                    }
                    // Starts true, but null package info, a non-system result or a failed lookup
                    // sets it to false, so lookup failures push the package toward inclusion.
                    boolean systemApp = true;
                    try {
                        PackageInfoRecord pi = packageManagerWrapper.getPackageInfo(packageName, 0);
                        if (pi == null || !pi.isSystemApp()) {
                            systemApp = false;
                        }
                    } catch (Throwable ignored) {
                        systemApp = false;
                    }
                    // Example: the installer lookup throws and getPackageInfo returns null, so
                    // both flags are false and the package is added. A system app is left out
                    // whatever its installer.
                    if (!trustedInstaller && !systemApp) {
                        packages.add(packageName);
                    }
                }
            }
            // Copied into an ArrayList so that callers can take a subList of it by index.
            return new ArrayList<>(packages);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Returns at most ACCESSIBILITY_LIMIT untrusted packages (default 10), or null when the flag
     * or the gate is off or the helper fails. Example: with 13 packages and the default limit, the
     * first 10 in set order come back. A negative limit makes subList throw, and the catch turns
     * that into null.
     */
    public List<String> getAccessibilityPackages(List<AccessibilityServiceInfo> serviceList) {
        if (settings.getBoolean(SettingKeys.FILTER_ACCESSIBILITY_ENABLED, true) && featureGate.isEnabled()) {
            try {
                int limit = settings.getInt(SettingKeys.ACCESSIBILITY_LIMIT, DEFAULT_LIMIT);
                List<String> packages = getUntrustedAccessibilityPackages(serviceList);
                if (packages != null) {
                    // subList returns a view over the ArrayList that the helper just built, so no
                    // other caller shares it.
                    return packages.subList(0, Math.min(limit, packages.size()));
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Follows the same rules as getAccessibilityPackages; collectDeviceSignals passes this one the
     * list from getServicesLimited instead of getServices.
     */
    public List<String> getAccessibilityPackagesLimited(List<AccessibilityServiceInfo> serviceList) {
        if (settings.getBoolean(SettingKeys.FILTER_ACCESSIBILITY_ENABLED, true) && featureGate.isEnabled()) {
            try {
                int limit = settings.getInt(SettingKeys.ACCESSIBILITY_LIMIT, DEFAULT_LIMIT);
                List<String> packages = getUntrustedAccessibilityPackages(serviceList);
                if (packages != null) {
                    return packages.subList(0, Math.min(limit, packages.size()));
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * The no-argument form passes false, which leaves the recent sample list out of the result.
     */
    @Override
    public DeviceSignals collectDeviceSignals() {
        return collectDeviceSignals(false);
    }

    /**
     * Gated only by SERVICE_DETAILS_ENABLED (off by default), not by the feature gate. Sorting
     * happens before truncation, so the limit keeps the packages that sort first. Example: details
     * for c, a and b with limit 2 give a and b.
     */
    public List<ServiceDetail> getSortedServiceDetails(List<AccessibilityServiceInfo> serviceList) {
        if (settings.getBoolean(SettingKeys.SERVICE_DETAILS_ENABLED, false)) {
            try {
                int limit = settings.getInt(SettingKeys.SERVICE_DETAILS_LIMIT, DEFAULT_PROCESS_LIMIT);
                List<ServiceDetail> details = getServiceDetails(serviceList);
                if (details != null) {
                    Collections.sort(details, new Comparator<ServiceDetail>() {
                        @Override
                        public int compare(ServiceDetail first, ServiceDetail second) {
                            // Natural String order is case-sensitive, so a name starting with an
                            // uppercase letter sorts before any starting with lowercase.
                            return first.getPackageName().compareTo(second.getPackageName());
                        }
                    });
                }
                if (details != null) {
                    return details.subList(0, Math.min(limit, details.size()));
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Keeps output lines that equal an entry of matchingPaths exactly, including case. Output
     * order is preserved, and a line that appears twice is kept twice.
     */
    public List<String> getPathsWithMatch() {
        List<String> pathsWithMatch = new ArrayList<>();
        String[] output = fileReader.execLines(DEBUG_PATHS, null);
        // A null from execLines is reported as null rather than an empty list, so callers can tell
        // a failed run from a run with no matches.
        if (output == null) {
            return null;
        }

        for (String line : output) {
            if (matchingPaths.contains(line)) {
                pathsWithMatch.add(line);
            }
        }

        return pathsWithMatch;
    }

    /**
     * Static, because the constructor calls it with the builder's context directly. Builds up to
     * two absolute paths: one under the app-specific external files directory and one under the
     * shared external storage root. Any exception gives an empty list, which leaves
     * existingFilePaths unchanged.
     */
    public static List<String> getExternalPaths(Context context) {
        try {
            List<String> pathList = new ArrayList<>();
            final File dir = context.getExternalFilesDir(null);
            // getExternalFilesDir can return null when shared storage is unavailable; then only
            // the second path is produced.
            if (dir != null) {
                pathList.add(new File(
                        dir,
                        DeviceConstants.EXTERNAL_FILE_NAME
                ).getAbsolutePath());
            }
            final File externalDir = Environment.getExternalStorageDirectory();
            // The directory and file names are joined with a slash and resolved against the
            // external storage root.
            pathList.add(new File(
                    externalDir,
                    String.format(
                            "%s/%s",
                            DeviceConstants.EXTERNAL_DIR_NAME,
                            DeviceConstants.EXTERNAL_FILE_NAME
                    )
            ).getAbsolutePath());
            return pathList;
        } catch (Throwable t) {
            return Collections.emptyList();
        }
    }

    /**
     * Builds a new mutable list of 28 entries used as MOCK_PACKAGES.
     */
    private static List<String> getRootIndicatorPaths() {
        List<String> paths = new ArrayList<>();
        paths.add(DeviceConstants.ROOT_INDICATOR_1);
        paths.add(DeviceConstants.ROOT_INDICATOR_2);
        paths.add(DeviceConstants.ROOT_INDICATOR_3);
        paths.add(DeviceConstants.ROOT_INDICATOR_4);
        paths.add(DeviceConstants.ROOT_INDICATOR_5);
        paths.add(DeviceConstants.ROOT_INDICATOR_6);
        paths.add(DeviceConstants.ROOT_INDICATOR_7);
        paths.add(DeviceConstants.ROOT_INDICATOR_8);
        paths.add(DeviceConstants.ROOT_INDICATOR_9);
        paths.add(DeviceConstants.ROOT_INDICATOR_10);
        paths.add(DeviceConstants.ROOT_INDICATOR_11);
        paths.add(DeviceConstants.ROOT_INDICATOR_12);
        paths.add(DeviceConstants.ROOT_INDICATOR_13);
        paths.add(DeviceConstants.ROOT_INDICATOR_14);
        paths.add(DeviceConstants.ROOT_INDICATOR_15);
        paths.add(DeviceConstants.ROOT_INDICATOR_16);
        paths.add(DeviceConstants.ROOT_INDICATOR_17);
        paths.add(DeviceConstants.ROOT_INDICATOR_18);
        paths.add(DeviceConstants.ROOT_INDICATOR_19);
        paths.add(DeviceConstants.ROOT_INDICATOR_20);
        paths.add(DeviceConstants.ROOT_INDICATOR_21);
        paths.add(DeviceConstants.ROOT_INDICATOR_22);
        paths.add(DeviceConstants.ROOT_INDICATOR_23);
        paths.add(DeviceConstants.ROOT_INDICATOR_24);
        paths.add(DeviceConstants.ROOT_INDICATOR_25);
        paths.add(DeviceConstants.ROOT_INDICATOR_26);
        paths.add(DeviceConstants.ROOT_INDICATOR_27);
        paths.add(DeviceConstants.ROOT_INDICATOR_28);
        return paths;
    }

    /**
     * Builds seven entries used as PREFERENCE_KEYS, the default for candidatePaths.
     */
    private static List<String> getEmulatorPackages() {
        List<String> packages = new ArrayList<>();
        packages.add(DeviceConstants.EMULATOR_PACKAGE_1);
        packages.add(DeviceConstants.EMULATOR_PACKAGE_2);
        packages.add(DeviceConstants.EMULATOR_PACKAGE_3);
        packages.add(DeviceConstants.EMULATOR_PACKAGE_4);
        packages.add(DeviceConstants.EMULATOR_PACKAGE_5);
        packages.add(DeviceConstants.EMULATOR_PACKAGE_6);
        packages.add(DeviceConstants.EMULATOR_PACKAGE_7);
        return packages;
    }

    /**
     * Builds two entries used as ROOT_FILE_NAMES, the default for matchingPaths.
     */
    private static List<String> getHookProcessNames() {
        List<String> processNames = new ArrayList<>();
        processNames.add(DeviceConstants.HOOK_PROCESS_1);
        processNames.add(DeviceConstants.HOOK_PROCESS_2);
        return processNames;
    }

    /**
     * Returns the supported ABI list from BuildProperties as a fixed-size view over its array, or
     * null when the array is null or reading it throws.
     */
    private List<String> getPermissionList() {
        List<String> abis = null;
        try {
            String[] results = BuildProperties.getSupportedAbis();
            if (results != null) {
                abis = Arrays.asList(results);
            }
        } catch (Exception ignored) {
        }
        return abis;
    }

    /**
     * Builds a one-entry mutable list used as SENSITIVE_KEYS.
     */
    private static List<String> getSensitiveAppList() {
        List<String> apps = new ArrayList<>();
        apps.add(DeviceConstants.SENSITIVE_APP);
        return apps;
    }

    /**
     * Builds 24 entries used as DEFAULT_ROOT_KEYS.
     */
    private static List<String> getRestrictedPermissions() {
        List<String> permissions = new ArrayList<>();
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_1);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_2);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_3);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_4);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_5);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_6);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_7);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_8);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_9);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_10);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_11);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_12);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_13);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_14);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_15);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_16);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_17);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_18);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_19);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_20);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_21);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_22);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_23);
        permissions.add(DeviceConstants.RESTRICTED_PERMISSION_24);
        return permissions;
    }

    /**
     * Builds 20 entries used as IGNORED_FIELDS, the default for rootedPackages.
     */
    private static List<String> getDangerousProperties() {
        List<String> properties = new ArrayList<>();
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_1);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_2);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_3);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_4);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_5);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_6);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_7);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_8);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_9);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_10);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_11);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_12);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_13);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_14);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_15);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_16);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_17);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_18);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_19);
        properties.add(DeviceKeys.DANGEROUS_PROPERTY_20);
        return properties;
    }

    /**
     * Returns the path of the app's internal files directory. It is null when the directory is
     * null or the lookup throws, because exceptions are swallowed.
     */
    private String getFilesDirPath() {
        String path = null;
        try {
            File filesDir = ContextHolder.getContext().getFilesDir();
            if (filesDir != null) {
                path = filesDir.getPath();
            }
        } catch (Exception ignored) {
        }
        return path;
    }

    private static List<String> getMountPaths() {
        List<String> paths = new ArrayList<>();
        paths.add(DeviceConstants.MOUNT_PATH_1);
        paths.add(DeviceConstants.MOUNT_PATH_2);
        paths.add(DeviceConstants.MOUNT_PATH_3);
        return paths;
    }

    /**
     * Counts installed packages whose name contains the app's own package name or is contained in
     * it. If the set includes the app itself, that entry matches and counts once, so count > 1
     * means another related name exists. Example: own name com.a.b with com.a.b and com.a.b.x
     * installed gives 2, so true; with com.a.b alone it gives 1, so false. The result is null when
     * the set is null or anything throws.
     */
    private Boolean hasDuplicatePackages() {
        Boolean duplicated = null;
        try {
            Set<String> installed = packageManagerWrapper.getPackageNames(false);
            if (installed == null) {
                return null;
            }
            String appPkg = ContextHolder.getContext().getPackageName();
            int count = 0;
            for (String pkg : installed) {
                if (appPkg.contains(pkg) || pkg.contains(appPkg)) {
                    count++;
                }
            }
            duplicated = count > 1;
        } catch (Throwable ignored) {
        }
        return duplicated;
    }

    /**
     * Builds a one-element default for the value allowlist in getSettingsMap; a new list is built
     * on each call.
     */
    private static List<String> getTrustedInstallers() {
        List<String> trustedInstallers = new ArrayList<>();
        trustedInstallers.add(InstallerConstants.TRUSTED_INSTALLER);
        return trustedInstallers;
    }

    /**
     * Builds 105 entries used as TRUSTED_INSTALLERS, the default for presentFilePaths.
     * getExistingFilePaths probes each entry as a file path.
     */
    private static List<String> getPreferenceKeys() {
        List<String> keys = new ArrayList<>();
        keys.add(DeviceKeys.DEVICE_KEY_1);
        keys.add(DeviceKeys.DEVICE_KEY_2);
        keys.add(DeviceKeys.DEVICE_KEY_3);
        keys.add(DeviceKeys.DEVICE_KEY_4);
        keys.add(DeviceKeys.DEVICE_KEY_5);
        keys.add(DeviceKeys.DEVICE_KEY_6);
        keys.add(DeviceKeys.DEVICE_KEY_7);
        keys.add(DeviceKeys.DEVICE_KEY_8);
        keys.add(DeviceKeys.DEVICE_KEY_9);
        keys.add(DeviceKeys.DEVICE_KEY_10);
        keys.add(DeviceKeys.DEVICE_KEY_11);
        keys.add(DeviceKeys.DEVICE_KEY_12);
        keys.add(DeviceKeys.DEVICE_KEY_13);
        keys.add(DeviceKeys.DEVICE_KEY_14);
        keys.add(DeviceKeys.DEVICE_KEY_15);
        keys.add(DeviceKeys.DEVICE_KEY_16);
        keys.add(DeviceKeys.DEVICE_KEY_17);
        keys.add(DeviceKeys.DEVICE_KEY_18);
        keys.add(DeviceKeys.DEVICE_KEY_19);
        keys.add(DeviceKeys.DEVICE_KEY_20);
        keys.add(DeviceKeys.DEVICE_KEY_21);
        keys.add(DeviceKeys.DEVICE_KEY_22);
        keys.add(DeviceKeys.DEVICE_KEY_23);
        keys.add(DeviceKeys.DEVICE_KEY_24);
        keys.add(DeviceKeys.DEVICE_KEY_25);
        keys.add(DeviceKeys.DEVICE_KEY_26);
        keys.add(DeviceKeys.DEVICE_KEY_27);
        keys.add(DeviceKeys.DEVICE_KEY_28);
        keys.add(DeviceKeys.DEVICE_KEY_29);
        keys.add(DeviceKeys.DEVICE_KEY_30);
        keys.add(DeviceKeys.DEVICE_KEY_31);
        keys.add(DeviceKeys.DEVICE_KEY_32);
        keys.add(DeviceKeys.DEVICE_KEY_33);
        keys.add(DeviceKeys.DEVICE_KEY_34);
        keys.add(DeviceKeys.DEVICE_KEY_35);
        keys.add(DeviceKeys.DEVICE_KEY_36);
        keys.add(DeviceKeys.DEVICE_KEY_37);
        keys.add(DeviceKeys.DEVICE_KEY_38);
        keys.add(DeviceKeys.DEVICE_KEY_39);
        keys.add(DeviceKeys.DEVICE_KEY_40);
        keys.add(DeviceKeys.DEVICE_KEY_41);
        keys.add(DeviceKeys.DEVICE_KEY_42);
        keys.add(DeviceKeys.DEVICE_KEY_43);
        keys.add(DeviceKeys.DEVICE_KEY_44);
        keys.add(DeviceKeys.DEVICE_KEY_45);
        keys.add(DeviceKeys.DEVICE_KEY_46);
        keys.add(DeviceKeys.DEVICE_KEY_47);
        keys.add(DeviceKeys.DEVICE_KEY_48);
        keys.add(DeviceKeys.DEVICE_KEY_49);
        keys.add(DeviceKeys.DEVICE_KEY_50);
        keys.add(DeviceKeys.DEVICE_KEY_51);
        keys.add(DeviceKeys.DEVICE_KEY_52);
        keys.add(DeviceKeys.DEVICE_KEY_53);
        keys.add(DeviceKeys.DEVICE_KEY_54);
        keys.add(DeviceKeys.DEVICE_KEY_55);
        keys.add(DeviceKeys.DEVICE_KEY_56);
        keys.add(DeviceKeys.DEVICE_KEY_57);
        keys.add(DeviceKeys.DEVICE_KEY_58);
        keys.add(DeviceKeys.DEVICE_KEY_59);
        keys.add(DeviceKeys.DEVICE_KEY_60);
        keys.add(DeviceKeys.DEVICE_KEY_61);
        keys.add(DeviceKeys.DEVICE_KEY_62);
        keys.add(DeviceKeys.DEVICE_KEY_63);
        keys.add(DeviceKeys.DEVICE_KEY_64);
        keys.add(DeviceKeys.DEVICE_KEY_65);
        keys.add(DeviceKeys.DEVICE_KEY_66);
        keys.add(DeviceKeys.DEVICE_KEY_67);
        keys.add(DeviceKeys.DEVICE_KEY_68);
        keys.add(DeviceKeys.DEVICE_KEY_69);
        keys.add(DeviceKeys.DEVICE_KEY_70);
        keys.add(DeviceKeys.DEVICE_KEY_71);
        keys.add(DeviceKeys.DEVICE_KEY_72);
        keys.add(DeviceKeys.DEVICE_KEY_73);
        keys.add(DeviceKeys.DEVICE_KEY_74);
        keys.add(DeviceKeys.DEVICE_KEY_75);
        keys.add(DeviceKeys.DEVICE_KEY_76);
        keys.add(DeviceKeys.DEVICE_KEY_77);
        keys.add(DeviceKeys.DEVICE_KEY_78);
        keys.add(DeviceKeys.DEVICE_KEY_79);
        keys.add(DeviceKeys.DEVICE_KEY_80);
        keys.add(DeviceKeys.DEVICE_KEY_81);
        keys.add(DeviceKeys.DEVICE_KEY_82);
        keys.add(DeviceKeys.DEVICE_KEY_83);
        keys.add(DeviceKeys.DEVICE_KEY_84);
        keys.add(DeviceKeys.DEVICE_KEY_85);
        keys.add(DeviceKeys.DEVICE_KEY_86);
        keys.add(DeviceKeys.DEVICE_KEY_87);
        keys.add(DeviceKeys.DEVICE_KEY_88);
        keys.add(DeviceKeys.DEVICE_KEY_89);
        keys.add(DeviceKeys.DEVICE_KEY_90);
        keys.add(DeviceKeys.DEVICE_KEY_91);
        keys.add(DeviceKeys.DEVICE_KEY_92);
        keys.add(DeviceKeys.DEVICE_KEY_93);
        keys.add(DeviceKeys.DEVICE_KEY_94);
        keys.add(DeviceKeys.DEVICE_KEY_95);
        keys.add(DeviceKeys.DEVICE_KEY_96);
        keys.add(DeviceKeys.DEVICE_KEY_97);
        keys.add(DeviceKeys.DEVICE_KEY_98);
        keys.add(DeviceKeys.DEVICE_KEY_99);
        keys.add(DeviceKeys.DEVICE_KEY_100);
        keys.add(DeviceKeys.DEVICE_KEY_101);
        keys.add(DeviceKeys.DEVICE_KEY_102);
        keys.add(DeviceKeys.DEVICE_KEY_103);
        keys.add(DeviceKeys.DEVICE_KEY_104);
        keys.add(DeviceKeys.DEVICE_KEY_105);
        return keys;
    }

    /**
     * Builds a six-key default for the key allowlist in getSettingsMap; a new list is built on
     * each call.
     */
    private static List<String> getConfigKeys() {
        List<String> keys = new ArrayList<>();
        keys.add(InstallerConstants.CONFIG_KEY_1);
        keys.add(InstallerConstants.CONFIG_KEY_2);
        keys.add(InstallerConstants.CONFIG_KEY_3);
        keys.add(InstallerConstants.CONFIG_KEY_4);
        keys.add(InstallerConstants.CONFIG_KEY_5);
        keys.add(InstallerConstants.CONFIG_KEY_6);
        return keys;
    }

    /**
     * A fixed-size list of 17 entries used as KNOWN_APPS. The merge appends only to configured
     * lists that differ from their default, so the constructor never grows this list.
     */
    private static List<String> getIgnoredFields() {
        return Arrays.asList(
                DeviceConstants.IGNORED_FIELD_1,
                DeviceConstants.IGNORED_FIELD_2,
                DeviceConstants.IGNORED_FIELD_3,
                DeviceConstants.IGNORED_FIELD_4,
                DeviceConstants.IGNORED_FIELD_5,
                DeviceConstants.IGNORED_FIELD_6,
                DeviceConstants.IGNORED_FIELD_7,
                DeviceConstants.IGNORED_FIELD_8,
                DeviceConstants.IGNORED_FIELD_9,
                DeviceConstants.IGNORED_FIELD_10,
                DeviceConstants.IGNORED_FIELD_11,
                DeviceConstants.IGNORED_FIELD_12,
                DeviceConstants.IGNORED_FIELD_13,
                DeviceConstants.IGNORED_FIELD_14,
                DeviceConstants.IGNORED_FIELD_15,
                DeviceConstants.IGNORED_FIELD_16,
                DeviceConstants.IGNORED_FIELD_17
        );
    }

    /**
     * Five fixed entries used as HOOK_PACKAGES, the source of lowerCaseProcessNames.
     */
    private static List<String> getCollectionKeys() {
        return Arrays.asList(
                DeviceConstants.COLLECTION_KEY_1,
                DeviceConstants.COLLECTION_KEY_2,
                DeviceConstants.COLLECTION_KEY_3,
                DeviceConstants.COLLECTION_KEY_4,
                DeviceConstants.COLLECTION_KEY_5
        );
    }

    /**
     * Two fixed entries used as MOTION_KEYS, the default for nonSystemPackages.
     */
    private static List<String> getLocationKeys() {
        return Arrays.asList(
                DeviceConstants.LOCATION_KEY_1,
                DeviceConstants.LOCATION_KEY_2
        );
    }

    /**
     * Two fixed entries used as SINGLE_KEYS, the default for permissionKeys.
     */
    private static List<String> getPackageKeys() {
        return Arrays.asList(
                DeviceConstants.PACKAGE_KEY_1,
                DeviceConstants.PACKAGE_KEY_2
        );
    }

    /**
     * Builds seven mutable entries used as SUSPICIOUS_PROCESSES, the default for
     * writableMountPaths.
     */
    private static List<String> getMotionKeys() {
        List<String> processes = new ArrayList<>();
        processes.add(DeviceConstants.MOTION_KEY_1);
        processes.add(DeviceConstants.MOTION_KEY_2);
        processes.add(DeviceConstants.MOTION_KEY_3);
        processes.add(DeviceConstants.MOTION_KEY_4);
        processes.add(DeviceConstants.MOTION_KEY_5);
        processes.add(DeviceConstants.MOTION_KEY_6);
        processes.add(DeviceConstants.MOTION_KEY_7);
        return processes;
    }

    /**
     * Builds ten mutable entries used as CONFIG_KEYS, the default for bundleKeys.
     */
    private static List<String> getProcessKeys() {
        List<String> keys = new ArrayList<>();
        keys.add(DeviceConstants.PROCESS_KEY_1);
        keys.add(DeviceConstants.PROCESS_KEY_2);
        keys.add(DeviceConstants.PROCESS_KEY_3);
        keys.add(DeviceConstants.PROCESS_KEY_4);
        keys.add(DeviceConstants.PROCESS_KEY_5);
        keys.add(DeviceConstants.PROCESS_KEY_6);
        keys.add(DeviceConstants.PROCESS_KEY_7);
        keys.add(DeviceConstants.PROCESS_KEY_8);
        keys.add(DeviceConstants.PROCESS_KEY_9);
        keys.add(DeviceConstants.PROCESS_KEY_10);
        return keys;
    }

    /**
     * Three fixed entries used as ROOT_INDICATORS, the source of lowerCaseRootWords.
     */
    private static List<String> getStorageKeys() {
        return Arrays.asList(
                DeviceConstants.STORAGE_KEY_1,
                DeviceConstants.STORAGE_KEY_2,
                DeviceConstants.STORAGE_KEY_3
        );
    }

    /**
     * An immutable one-element list used as MOUNT_PATHS, the source of lowerCaseSuPaths.
     */
    private static List<String> getSingleKeys() {
        return Collections.singletonList(DeviceConstants.SINGLE_KEY);
    }

    /**
     * The builder chain calls its getters in written order, once each. Getters with their own try
     * blocks turn failures into null. Calls without one, such as getMockLocationPackages,
     * getValidApps, getWritableMounts, checkMockLocation, getDeviceFingerprint and the
     * sensorProvider getters, let an exception leave this method and end the whole collection.
     * includeAppList true adds getRecentSamples.
     */
    @SuppressLint("HardwareIds")
    @Override
    public DeviceSignals collectDeviceSignals(boolean includeAppList) {

        // These four values are fetched before the chain, so each is computed once even though the
        // chain reads two fields from each.
        DeviceState state = getDeviceState();
        SensorSnapshot sensorEvent = getSensorSnapshot();
        KeyValue keyInfo = getKeyboardInfo();
        TelemetrySnapshot telemetrySnapshot = getCachedTelemetry();

        List<AccessibilityServiceInfo> accessibilityServices = null;
        List<AccessibilityServiceInfo> filteredAccessibilityServices = null;

        // The services are fetched once and shared. The full list feeds getAccessibilityPackages;
        // the limited list feeds getAccessibilityPackagesLimited and getSortedServiceDetails. When
        // neither condition holds, both stay null, and those consumers then return null.
        if ((settings.getBoolean(
                SettingKeys.FILTER_ACCESSIBILITY_ENABLED,
                true
            ) && featureGate.isEnabled()) ||
            settings.getBoolean(SettingKeys.SERVICE_DETAILS_ENABLED, false)
        ) {
            accessibilityServices = accessibilityProvider.getServices();
            filteredAccessibilityServices = accessibilityProvider.getServicesLimited();
        }

        // The BuildProperties, DebugUtils and HookDetector values go in without any settings gate.
        return new DeviceSignals.Builder()
            .setMockLocationPackages(getMockLocationPackages())
            .setExistingAppPaths(getExistingAppPaths())
            .setSuBinaryPaths(getSuBinaryPaths())
            .setAppsWithPermission(getAppsWithPermission())
            .setRootedPackages(getRootedPackages())
            .setWritableMounts(getWritableMounts())
            .setPathsWithMatch(getPathsWithMatch())
            .setPermissionList(getPermissionList())
            .setBuildModel(BuildProperties.getModel())
            .setBuildBrand(BuildProperties.getBrand())
            .setBuildDevice(BuildProperties.getDevice())
            .setBuildManufacturer(BuildProperties.getManufacturer())
            .setBuildHardware(BuildProperties.getHardware())
            .setBuildProduct(BuildProperties.getProduct())
            .setBuildBoard(BuildProperties.getBoard())
            .setBuildId(BuildProperties.getId())
            .setBuildType(BuildProperties.getType())
            .setBuildHost(BuildProperties.getHost())
            .setBuildUser(BuildProperties.getUser())
            .setBuildTime(BuildProperties.getTime())
            .setDeviceStateFlags(state != null ? state.getFlags() : null)
            .setDeviceStateNames(state != null ? state.getNames() : null)
            .setRecentSamples(includeAppList ? getRecentSamples() : null)
            .setValidApps(getValidApps())
            .setDebugApps(getDebugApps())
            .setBundleValues(getBundleValues())
            .setUsbDebugDisabled(isUsbDebuggingDisabled())
            .setExistingFilePaths(getExistingFilePaths())
            .setAccessibilityServicesFull(getAccessibilityServicesFull())
            .setDebuggable(DebugUtils.isAppDebuggable())
            .setDebuggerAttached(DebugUtils.isDebuggerAttached())
            .setFilesDirPath(getFilesDirPath())
            .setDuplicatePackages(hasDuplicatePackages())
            .setPackagesWithMetaKey(getPackagesWithMetaKey())
            .setNonSystemApps(getNonSystemApps())
            .setProcMapLines(getProcMapLines())
            .setProcessNames(getProcessNames())
            .setRunningProcesses(getRunningProcesses())
            .setFilteredAccessibilityPackages(getFilteredAccessibilityPackages())
            .setHookDetection(HookDetector.detect())
            .setGrantedPermissions(getGrantedPermissions())
            .setAccelerometer(sensorProvider.getAccelerometer())
            .setGyroscope(sensorProvider.getGyroscope())
            .setMagnetometer(sensorProvider.getMagnetometer())
            .setLightSensor(sensorProvider.getLightSensor())
            .setProximitySensor(sensorProvider.getProximitySensor())
            .setPressureSensor(sensorProvider.getPressureSensor())
            .setTemperatureSensor(sensorProvider.getTemperatureSensor())
            .setHumiditySensor(sensorProvider.getHumiditySensor())
            .setStepCounter(sensorProvider.getStepCounter())
            .setOrientationSensor(sensorProvider.getOrientationSensor())
            .setGravitySensor(sensorProvider.getGravitySensor())
            .setWifiIds(wifiProvider.getWifiAddresses())
            .setAccessibilityPackages(getAccessibilityPackages(accessibilityServices))
            .setAccessibilityPackagesLimited(
                getAccessibilityPackagesLimited(filteredAccessibilityServices)
            )
            .setServiceDetails(getSortedServiceDetails(filteredAccessibilityServices))
            .setLocationEnabled(isLocationEnabled())
            .setMockLocationCheck(checkMockLocation())
            .setSystemProperty(getSystemProperty())
            .setBuildTags(getBuildTags())
            .setAccessibilityServices(getAccessibilityServices())
            .setSdkState(SdkInitScheduler.getInstance().getSdkState())
            .setSensorLabel(sensorEvent != null ? sensorEvent.getLabel() : null)
            .setSensorCount(sensorEvent != null ? Integer.valueOf(sensorEvent.getCount()) : null)
            .setDeviceFingerprint(getDeviceFingerprint())
            .setTelemetrySessionId(
                telemetrySnapshot != null ? telemetrySnapshot.getSessionId() : null
            )
            .setTelemetryPayload(
                telemetrySnapshot != null ? PayloadConverter.convert(telemetrySnapshot.getPayload()) : null
            )
            .setInstallerPackage(getInstallerPackage())
            .setKeyboardKey(keyInfo != null ? keyInfo.getKey() : null)
            .setKeyboardValue(keyInfo != null ? keyInfo.getValue() : null)
            .setDeviceTimeOffset(getDeviceTimeOffset())
            .setDeviceId(getDeviceId())
            .setCellTowers(getCellTowers())
            .setCellIds(getCellIds())
            .setSettingsMap(getSettingsMap())
            .setApkRealPath(getApkRealPath())
            .setAppSourceDir(getAppSourceDir())
            .setAttestationResult(getAttestationResult())
            .setHardwareSerial(getHardwareSerial())
            .setScreenRotation(getScreenRotation())
            .build();
    }

    /**
     * Refreshes from sampleProvider only when TimeRounding.isElapsed reports that
     * DEFAULT_WINDOW_MS has passed since lastSampleTime; otherwise it serves the cache. Example:
     * with maxSamples 5 and 8 samples from the provider, the first 5 are kept. Each call returns a
     * new ArrayList over the cache, or null when the provider gave null.
     */
    public List<SensorSample> getRecentSamples() {
        if (maxSamples <= 0) {
            return null;
        }
        try {
            if (TimeRounding.isElapsed(lastSampleTime, clock.currentTimeMillis(), DEFAULT_WINDOW_MS)) {
                List<SensorSample> sampleList = sampleProvider.getSamples();
                cachedSamples = sampleList != null
                    ? sampleList.subList(0, Math.min(maxSamples, sampleList.size()))
                    : null;
                // The time is read again after the provider returns, so the next window starts
                // when the fetch ends, not when it began.
                lastSampleTime = clock.currentTimeMillis();
            }
            return cachedSamples != null ? new ArrayList<>(cachedSamples) : null;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Off by default; passes the list from entryCollector straight through.
     */
    public List<AccessibilityServiceEntry> getAccessibilityServices() {
        if (settings.getBoolean(SettingKeys.ACCESS_SERVICES_ENABLED, false)) {
            return entryCollector.getEntries();
        }
        return null;
    }

    /**
     * On by default. The interval goes to cellProvider.getSnapshot, and collectDeviceSignals reads
     * the label and count from the snapshot it returns.
     */
    public SensorSnapshot getSensorSnapshot() {
        if (settings.getBoolean(SettingKeys.SENSOR_ENABLED, true)) {
            return cellProvider.getSnapshot(
                settings.getLong(SettingKeys.SENSOR_INTERVAL_MS, ONE_SECOND_MS)
            );
        }
        return null;
    }

    /**
     * Has no settings gate; collectDeviceSignals reads the flags and names from the state, or null
     * when the state is null.
     */
    private DeviceState getDeviceState() {
        return screenStateProvider.getState();
    }

    /**
     * Works in two modes. With key true, each listed package is checked on its own and kept in
     * list order, so a package listed twice is kept twice. With key false, the installed set is
     * fetched once, and members that appear in the list are kept in set order, each once. A null
     * list or a null installed set gives null.
     */
    private List<String> filterPackages(List<String> packages, boolean key) {
        if (packages == null) {
            return null;
        }
        List<String> filteredPackages = new ArrayList<>();
        if (key) {
            for (String pkg : packages) {
                if (packageManagerWrapper.isPackageInstalled(pkg)) {
                    filteredPackages.add(pkg);
                }
            }
        } else {
            Set<String> installedPackages = packageManagerWrapper.getPackageNames(false);
            if (installedPackages == null) {
                return null;
            }
            for (String installed : installedPackages) {
                if (packages.contains(installed)) {
                    filteredPackages.add(installed);
                }
            }
        }
        return filteredPackages;
    }

    /**
     * True only when the path exists. A null path, or any exception while building or probing the
     * File, counts as absent.
     */
    private boolean fileExists(final String path) {
        try {
            final File file = new File(path);
            if (file.exists()) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    // With the feature gate off only package names are collected; otherwise installer and system flag too.
    public List<ServiceDetail> getServiceDetails(List<AccessibilityServiceInfo> serviceList) {
        // A null list, or any failure outside the inner try blocks, returns null.
        try {
            // The seen set gives one entry per package, whatever ServiceDetail equality does.
            Set<ServiceDetail> serviceDetails = new HashSet<>();
            Set<String> seen = new HashSet<>();

            for (AccessibilityServiceInfo info : serviceList) {
                String packageName = null;
                try {
                    packageName = info.getResolveInfo().serviceInfo.packageName;
                } catch (Throwable ignored) {
                }

                // Skips services with no resolvable package and packages that already have an
                // entry.
                if (packageName == null || seen.contains(packageName)) {
                    continue;
                }

                if (!featureGate.isEnabled()) {
                    // With the gate off, no package manager lookups run, and only the name is
                    // recorded.
                    serviceDetails.add(new ServiceDetail(packageName));
                    seen.add(packageName);
                } else {
                    String installer = null;
                    try {
                        // The installer stays null when the lookup throws.
                        installer = packageManagerWrapper.getInstallerName(packageName);
                    } catch (Throwable ignored) {
                    }
                    Boolean isSystem = null;
                    try {
                        PackageInfoRecord pi = packageManagerWrapper.getPackageInfo(packageName, 0);
                        // Has three states: false when the package info is null, the app's flag
                        // when it is present, and null when the lookup throws.
                        isSystem = pi != null ? pi.isSystemApp() : false;
                    } catch (Throwable ignored) {
                    }

                    serviceDetails.add(new ServiceDetail(
                        packageName,
                        installer,
                        isSystem
                    ));
                    seen.add(packageName);
                }
            }

            // HashSet order is unspecified; getSortedServiceDetails sorts the list before
            // truncating it.
            return new ArrayList<>(serviceDetails);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * On by default; the result keeps the order of knownAppKeys. If any isPackageInstalled call
     * throws, the partial list is dropped and null is returned.
     */
    public List<String> getFilteredAccessibilityPackages() {
        if (settings.getBoolean(SettingKeys.FILTERED_PACKAGES_ENABLED, true)) {
            try {
                List<String> installedPackages = new ArrayList<>();
                for (String pkg : knownAppKeys) {
                    if (packageManagerWrapper.isPackageInstalled(pkg)) {
                        installedPackages.add(pkg);
                    }
                }
                return installedPackages;
            } catch (Throwable ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * On by default. Writes two random coordinates into the Location from locationProvider and
     * reads them back. When ArgumentChecks.isEmulator() holds, the Location is also marked as
     * mock, and true is returned at once if mockLocationChecker does not report it as mock. There
     * is no try block, so a null Location or any exception leaves the method.
     */
    public Boolean checkMockLocation() {
        if (settings.getBoolean(
                SettingKeys.MOCK_LOCATION_CHECK,
                true
            )
        ) {
            Location location = locationProvider.getLocation();
            // nextDouble yields values in [0, 1), so the expected coordinates are fresh on each
            // call.
            double lat = secureRandom.nextDouble();
            double lng = secureRandom.nextDouble();
            location.setLatitude(lat);
            location.setLongitude(lng);

            if (ArgumentChecks.isEmulator()) {
                location.setMock(true);
                if (!mockLocationChecker.isMock(location)) {
                    return true;
                }
            }

            // The doubles are compared with !=. A Location that stores the values as given returns
            // exactly the same doubles, so only changed values yield true.
            return location.getLatitude() != lat || location.getLongitude() != lng;
        }
        return null;
    }

    /**
     * Uses the injected fileChecker rather than File.exists, and has no catch. An empty
     * candidatePaths gives an empty list, never null.
     */
    public List<String> getValidApps() {
        List<String> appPaths = new ArrayList<>();
        if (!candidatePaths.isEmpty()) {
            for (String appPath : candidatePaths) {
                if (fileChecker.exists(appPath)) {
                    appPaths.add(appPath);
                }
            }
        }
        return appPaths;
    }

    public List<String> getPackagesWithMetaKey() {
        try {
            // PackageManager.GET_META_DATA is passed so that meta-data is requested with each
            // package.
            List<PackageInfoRecord> installedPackages = packageManagerWrapper.getInstalledPackages(true, true, PackageManager.GET_META_DATA);
            // Returns the names of packages whose meta-data contains the PatternRegistry key. It
            // returns null when the package list is null or anything throws.
            if (installedPackages != null) {
                List<String> metaKeyPackages = new ArrayList<>();
                for (PackageInfoRecord pkg : installedPackages) {
                    BaseBundle metaData = pkg.getMetaData();
                    // Packages without meta-data are skipped.
                    if (metaData != null) {
                        if (metaData.containsKey(PatternRegistry.getMetaKey())) {
                            metaKeyPackages.add(pkg.getPackageName());
                        }
                    }
                }
                return metaKeyPackages;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public List<String> getRunningProcesses() {
        try {
            List<String> filteredProcesses = new ArrayList<>();
            // With no words configured, an empty list comes back and no command runs.
            if (lowerCaseRootWords == null || lowerCaseRootWords.isEmpty()) {
                return filteredProcesses;
            }

            // The command is formed from PatternRegistry.getProcessListFormat and this process's
            // own pid. Each lowercased output line that contains any root word is kept once, in
            // lowercase, even when it matches several words.
            final String cmd = String.format(PatternRegistry.getProcessListFormat(), android.os.Process.myPid());
            // The command is split on single spaces, so no argument can contain a space, and
            // doubled spaces produce empty arguments.
            String[] args = cmd.split(" ");
            InputStream processStream = fileReader.execStream(args, null);
            // A missing stream gives null, which separates a failed run from a run that found
            // nothing.
            if (processStream == null) {
                return null;
            }
            Scanner scanner = new Scanner(processStream);
            try {
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine().toLowerCase(Locale.US);
                    for (String rootPart : lowerCaseRootWords) {
                        if (line.contains(rootPart)) {
                            filteredProcesses.add(line);
                            break;
                        }
                    }
                }
            } finally {
                // Closing the Scanner in finally also closes the process stream, even when reading
                // fails.
                scanner.close();
            }
            return filteredProcesses;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Settings key used by getKeyboardInfo; it is read directly here rather than from SettingKeys,
     * and the flag is off by default.
     */
    private static final String KEYBOARD_FEATURE_FLAG = "ki_en";

    public KeyValue getKeyboardInfo() {
        if (settings.getBoolean(KEYBOARD_FEATURE_FLAG, false)) {
            try {
                return keyboardProvider.getInfo();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Probes existingFilePaths with File.exists; the list may include external-storage paths added
     * by the constructor.
     */
    public List<String> getExistingAppPaths() {
        List<String> appPaths = new ArrayList<>();
        for (String appPath : existingFilePaths) {
            if (fileExists(appPath)) {
                appPaths.add(appPath);
            }
        }
        return appPaths;
    }

    /**
     * In developer mode with PACKAGE_LOOKUP_ENABLED, the static MOCK_PACKAGES entries are checked
     * one by one and any configured list is ignored. Otherwise the configured list is intersected
     * with the installed set.
     */
    public List<String> getAppsWithPermission() {
        if (packageManagerWrapper.isDeveloperMode() && settings.getBoolean(SettingKeys.PACKAGE_LOOKUP_ENABLED, false)) {
            return filterPackages(MOCK_PACKAGES, true);
        } else {
            return filterPackages(allowedMockPackages, false);
        }
    }

    /**
     * On by default; returns the first output line of the ROOT_PATHS command, or null on failure.
     */
    public String getSystemProperty() {
        if (settings.getBoolean(
                SettingKeys.SYSTEM_PROPERTY_ENABLED,
                true
            )
        ) {
            try {
                return fileReader.execFirstLine(ROOT_PATHS, null);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Follows the same two-mode pattern, with IGNORED_FIELDS in developer mode and the configured
     * rootedPackages otherwise.
     */
    public List<String> getAccessibilityServicesFull() {
        if (packageManagerWrapper.isDeveloperMode() && settings.getBoolean(SettingKeys.PACKAGE_LOOKUP_ENABLED, false)) {
            return filterPackages(IGNORED_FIELDS, true);
        } else {
            return filterPackages(rootedPackages, false);
        }
    }

    /**
     * Splits each output line on single spaces; field 1 is the mount point and field 3 the
     * comma-separated options. Example: the line "dev /x ext4 rw,noatime 0 0" gives mount point /x
     * and options [rw, noatime]. A configured /X then matches case-insensitively and is added as
     * written in the list.
     */
    public List<String> getWritableMounts() {
        List<String> suPaths = new ArrayList<>();
        String[] output = fileReader.execLines(PROC_PATHS, null);
        // Null output gives null; an empty output gives an empty list.
        if (output == null) {
            return null;
        }
        for (String line : output) {
            String[] parts = line.split(" ");
            // Lines with fewer than four fields are skipped. A path mounted writable on several
            // lines is added once per line.
            if (parts.length >= 4) {
                String mountPoint = parts[1];
                List<String> options = Arrays.asList(parts[3].split(","));
                for (String writablePath : writableMountPaths) {
                    if (mountPoint.equalsIgnoreCase(writablePath) && options.contains("rw")) {
                        suPaths.add(writablePath);
                    }
                }
            }
        }
        return suPaths;
    }

    /**
     * Off by default; returns the safetyNetProvider result, or null when the call throws.
     */
    public Boolean getAttestationResult() {
        if (settings.getBoolean(SettingKeys.ATTESTATION_ENABLED, false)) {
            try {
                return safetyNetProvider.getResult();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    // True only when the permission check fails and the gps provider operations are not refused.
    public Boolean isLocationEnabled() {
        // On by default. After the permission gate, only whether isProviderEnabled throws
        // SecurityException matters; its return value is ignored. A SecurityException from
        // requestProvider still leads to true. Any other exception gives null.
        if (settings.getBoolean(
                SettingKeys.GPS_CHECK,
                true
            )
        ) {
            try {
                if (locationPermissionChecker.check()) {
                    return false;
                }
                try {
                    locationManager.isProviderEnabled("gps");
                } catch (SecurityException se) {
                    return false;
                }
                try {
                    locationManager.requestProvider("gps");
                } catch (SecurityException ignored) {
                }
                return true;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Not gated by any setting and not wrapped in a try, so a failure here ends
     * collectDeviceSignals.
     */
    public List<String> getMockLocationPackages() {
        return packageManagerWrapper.getPackagesWithPermission(MOCK_LOCATION_PERMISSION);
    }

    /**
     * A null or false answer from isNonSystemApp leaves the package out.
     */
    public List<String> getNonSystemApps() {
        List<String> apps = new ArrayList<>();
        for (String pkg : nonSystemPackages) {
            if (Boolean.TRUE.equals(packageManagerWrapper.isNonSystemApp(pkg))) {
                apps.add(pkg);
            }
        }
        // Returns null rather than an empty list when no package matches, unlike most list getters
        // here.
        return apps.isEmpty()
            ? null
            : apps;
    }

    /**
     * Synchronized, so the elapsed check, the refresh and both field writes happen as one step
     * across threads. When the feature is off, it returns null and leaves the cache untouched.
     */
    public synchronized TelemetrySnapshot getCachedTelemetry() {
        if (!settings.getBoolean(SettingKeys.TELEMETRY_ENABLED, true)) {
            return null;
        }
        try {
            long ttl = settings.getLong(
                SettingKeys.TELEMETRY_TTL_MS,
                DEFAULT_INTERVAL_MS
            );
            // The snapshot is fetched again only when TimeRounding.isElapsed reports that the
            // configured TTL (default 60000 ms) has passed since lastTelemetryTime.
            if (TimeRounding.isElapsed(
                lastTelemetryTime,
                clock.currentTimeMillis(),
                ttl
            )
            ) {
                cachedTelemetry = telemetryProvider.getSnapshot();
                lastTelemetryTime = clock.currentTimeMillis();
            }
            return cachedTelemetry;
        } catch (Throwable ignored) {
            // A failure clears the cache and stamps the time, so the next fetch waits until the
            // TTL has passed again rather than running on every collection.
            cachedTelemetry = null;
            lastTelemetryTime = clock.currentTimeMillis();
            return null;
        }
    }

    /**
     * Off by default; returns buildProvider.getTimeOffset, or null when it throws.
     */
    public Integer getDeviceTimeOffset() {
        if (settings.getBoolean(SettingKeys.TIME_OFFSET_ENABLED, false)) {
            try {
                return buildProvider.getTimeOffset();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Follows the same two-mode pattern, with DEFAULT_ROOT_KEYS in developer mode and
     * allowedAccessibilityPackages otherwise.
     */
    public List<String> getRootedPackages() {
        if (packageManagerWrapper.isDeveloperMode() &&
            settings.getBoolean(SettingKeys.PACKAGE_LOOKUP_ENABLED, false)) {
            return filterPackages(DEFAULT_ROOT_KEYS, true);
        } else {
            return filterPackages(allowedAccessibilityPackages, false);
        }
    }

    /**
     * Off by default; returns the towers from cellTowerProvider, or null when the call throws.
     */
    public List<CellTower> getCellTowers() {
        if (settings.getBoolean(SettingKeys.CELL_TOWERS_ENABLED, false)) {
            try {
                return cellTowerProvider.getTowers();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * The default for the enable flag comes from InstallerDefaults.defaultInstaller(). It returns
     * the installer of this app's own package, or null when the info is missing or the lookup
     * throws.
     */
    public String getInstallerPackage() {
        if (settings.getBoolean(
                SettingKeys.INSTALLER_ENABLED,
                InstallerDefaults.defaultInstaller()
            )
        ) {
            try {
                PackageInfoRecord pkgInfo = packageManagerWrapper.getCurrentPackageInfo(true);
                if (pkgInfo != null) {
                    return pkgInfo.getInstallerPackageName();
                }
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Off by default; returns the sourceDir from the app's ApplicationInfo.
     */
    public String getAppSourceDir() {
        if (settings.getBoolean(SettingKeys.APP_SOURCE_ENABLED, false)) {
            try {
                return ContextHolder.getContext().getApplicationInfo().sourceDir;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Probes presentFilePaths with File.exists; by default that means all 105 entries of
     * TRUSTED_INSTALLERS.
     */
    public List<String> getExistingFilePaths() {
        List<String> filePaths = new ArrayList<>();
        for (String filePath : presentFilePaths) {
            if (fileExists(filePath)) {
                filePaths.add(filePath);
            }
        }
        return filePaths;
    }

    /**
     * Off by default; returns buildProvider.getDeviceId, or null when it throws.
     */
    public String getDeviceId() {
        if (settings.getBoolean(SettingKeys.DEVICE_ID_ENABLED, false)) {
            try {
                return buildProvider.getDeviceId();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Calls getPathsWithMatch, so it runs the DEBUG_PATHS command again rather than reusing any
     * earlier output.
     */
    public List<String> getPathsMatchingDebug() {
        return getPathsWithMatch();
    }

    public List<String> getProcMapLines() {
        try {
            List<String> procMapLines = new ArrayList<>();
            // With no names configured, an empty list comes back and no file is opened.
            if (lowerCaseProcessNames == null || lowerCaseProcessNames.isEmpty()) {
                return procMapLines;
            }

            // The path is formed from PatternRegistry.getProcMapFormat and this process's pid.
            // Lines are kept in their original case when their lowercased form contains any of the
            // names, each line once.
            final String procMapPath = String.format(
                PatternRegistry.getProcMapFormat(),
                android.os.Process.myPid()
            );

            // A null reader makes readLine throw, and the outer catch turns that into null.
            BufferedReader reader = procReader.open(procMapPath);
            String line;
            try {
                while ((line = reader.readLine()) != null) {
                    String lowerCaseLine = line.toLowerCase(Locale.US);
                    for (String processPart : lowerCaseProcessNames) {
                        if (lowerCaseLine.contains(processPart.toLowerCase(Locale.US))) {
                            procMapLines.add(line);
                            break;
                        }
                    }
                }
            } finally {
                // Close failures are ignored, so they cannot replace the lines already collected.
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            return procMapLines;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Follows the same two-mode pattern, with SENSITIVE_KEYS in developer mode and debugPackages
     * otherwise.
     */
    public List<String> getDebugApps() {
        if (packageManagerWrapper.isDeveloperMode() &&
            settings.getBoolean(SettingKeys.PACKAGE_LOOKUP_ENABLED, false)) {
            return filterPackages(SENSITIVE_KEYS, true);
        } else {
            return filterPackages(debugPackages, false);
        }
    }

    /**
     * Off by default; returns the ids from simProvider, or null when the call throws.
     */
    public List<String> getCellIds() {
        if (settings.getBoolean(SettingKeys.CELL_IDS_ENABLED, false)) {
            try {
                return simProvider.getCellIds();
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * On by default. A false from isSettingEnabled becomes true here; a failure gives null.
     */
    public Boolean isUsbDebuggingDisabled() {
        if (settings.getBoolean(SettingKeys.USB_DEBUG_CHECK, true)
        ) {
            try {
                return !gpsProvider.isSettingEnabled(USB_DEBUG_CODE);
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    public List<String> getProcessNames() {
        try {
            List<String> filteredProcesses = new ArrayList<>();
            // With no su paths configured, an empty list comes back and no command runs.
            if (lowerCaseSuPaths == null || lowerCaseSuPaths.isEmpty()) {
                return filteredProcesses;
            }

            // Follows the same flow as getRunningProcesses, with PatternRegistry.getProcessFormat
            // and the lowerCaseSuPaths substrings; matching lines are kept in lowercase, each
            // once.
            final String cmd = String.format(PatternRegistry.getProcessFormat(), android.os.Process.myPid());
            String[] args = cmd.split(" ");
            InputStream processStream = fileReader.execStream(args, null);
            if (processStream == null) {
                return null;
            }
            Scanner scanner = new Scanner(processStream);
            try {
                while (scanner.hasNextLine()) {
                    String line = scanner.nextLine().toLowerCase(Locale.US);
                    for (String suPath : lowerCaseSuPaths) {
                        if (line.contains(suPath)) {
                            filteredProcesses.add(line);
                            break;
                        }
                    }
                }
            } finally {
                scanner.close();
            }
            return filteredProcesses;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * On by default. There is no try block, so a failure in deviceIdProvider ends the whole
     * collection.
     */
    public String getDeviceFingerprint() {
        if (settings.getBoolean(SettingKeys.FINGERPRINT_ENABLED, true)) {
            return deviceIdProvider.getFingerprint();
        }
        return null;
    }

    /**
     * Off by default; both the flag and ArgumentChecks.isEmulator() must hold. mockLocationChecker
     * receives the last known location, and any failure gives null.
     */
    public Integer getScreenRotation() {
        try {
            if (settings.getBoolean(
                SettingKeys.SCREEN_ROTATION_ENABLED,
                false
            ) &&
                ArgumentChecks.isEmulator()) {
                return mockLocationChecker.getRotation(locationProvider.getLastKnownLocation());
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Off by default. Keeps an entry when its key is in the key allowlist (default getConfigKeys)
     * or when the SettingsValueFilter built from the value allowlist (default
     * getTrustedInstallers) accepts its value.
     */
    public Map<String, String> getSettingsMap() {
        if (!settings.getBoolean(
                SettingKeys.SETTINGS_MAP_ENABLED,
                false
            )
        ) {
            return null;
        }
        try {
            Map<String, String> allSettings = settingsProvider.getSettings();
            // A null settings map, or any failure later on, gives null rather than a partial map.
            if (allSettings == null) {
                return null;
            }

            // The allowlists are copied into HashSets so that each lookup in the loop is a hash
            // lookup.
            Set<String> keyAllowlist = new HashSet<>(settings.getStringListOrDefault(
                SettingKeys.SETTINGS_KEY_ALLOWLIST,
                getConfigKeys()
            ));
            Set<String> valueAllowlist = new HashSet<>(settings.getStringListOrDefault(
                SettingKeys.SETTINGS_VALUE_ALLOWLIST,
                getTrustedInstallers()
            ));
            SettingsValueFilter valueFilter = new SettingsValueFilter(valueAllowlist);

            Map<String, String> filtered = new HashMap<>();
            for (Map.Entry<String, String> entry : allSettings.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (keyAllowlist.contains(key) || valueFilter.matches(value)) {
                    filtered.put(key, entry.getValue());
                }
            }
            return filtered;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Splits PATH on ':' and returns each directory that holds an entry named su. An unset PATH
     * gives an empty list. The order follows PATH, and a directory listed twice appears twice.
     */
    public List<String> getSuBinaryPaths() {
        String path = System.getenv("PATH");
        List<String> suPaths = new ArrayList<>();
        if (path != null) {
            for (String dir : path.split(":")) {
                if (new File(dir, "su").exists()) {
                    suPaths.add(dir);
                }
            }
        }
        return suPaths;
    }

    /**
     * On by default; returns the first output line of the TRUSTED_PACKAGES_PAIR command, or null
     * when it throws.
     */
    public String getBuildTags() {
        if (settings.getBoolean(SettingKeys.BUILD_TAGS_ENABLED, true)) {
            try {
                return fileReader.execFirstLine(TRUSTED_PACKAGES_PAIR, null);
            } catch (Throwable ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Works like getScreenRotation, but asks mockLocationChecker for getSerial; it is off by
     * default and runs only when ArgumentChecks.isEmulator() holds.
     */
    public String getHardwareSerial() {
        try {
            if (settings.getBoolean(
                SettingKeys.HARDWARE_SERIAL_ENABLED,
                false
            ) &&
                ArgumentChecks.isEmulator()) {
                return mockLocationChecker.getSerial(locationProvider.getLastKnownLocation());
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Off by default, and also requires ArgumentChecks.supportsProcFdLinks. Opens the APK
     * read-only, then reads the symbolic link named by DeviceConstants.PROC_FD_PREFIX plus the
     * descriptor number, which gives the path the open descriptor points to. Any failure gives
     * null.
     */
    public String getApkRealPath() {
        if (settings.getBoolean(
                SettingKeys.APK_PATH_ENABLED,
                false
            ) &&
            ArgumentChecks.supportsProcFdLinks()) {
            // Read outside the try block, so a failing context lookup here ends the method, and
            // with it the collection.
            String path = ContextHolder.getContext().getApplicationInfo().sourceDir;
            ParcelFileDescriptor pfd = null;
            try {
                File file = new File(path);

                pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                int fd = pfd.getFd();
                String procPath = DeviceConstants.PROC_FD_PREFIX + fd;
                java.nio.file.Path resolved = Files.readSymbolicLink(
                    Paths.get(procPath)
                );
                return resolved.toString();
            } catch (Throwable ignored) {
                return null;
            } finally {
                // The descriptor is closed in finally on both the success and failure paths; close
                // errors are ignored.
                if (pfd != null) {
                    try {
                        pfd.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        return null;
    }

    /**
     * On by default. Runs the same command as getPathsWithMatch and keeps lines that exactly equal
     * an entry of permissionKeys, in output order. Null output gives null, and there is no try
     * block.
     */
    public List<String> getGrantedPermissions() {
        if (settings.getBoolean(
                SettingKeys.PERMISSIONS_ENABLED,
                true
            )
        ) {
            List<String> grantedPermissions = new ArrayList<>();
            String[] output = fileReader.execLines(DEBUG_PATHS, null);
            if (output == null) {
                return null;
            }
            for (String line : output) {
                if (permissionKeys.contains(line)) {
                    grantedPermissions.add(line);
                }
            }
            return grantedPermissions;
        }
        return null;
    }

    /**
     * An empty bundleKeys gives an empty map without querying anything, and null meta-data also
     * gives an empty map. Any failure gives null and drops the values already read. Each key's
     * string value goes through MapUtils.put.
     */
    public Map<String, String> getBundleValues() {
        Map<String, String> bundleValues = new HashMap<>();
        if (!bundleKeys.isEmpty()) {
            try {
                BaseBundle metaData = packageManagerWrapper.getGlobalMetaData();
                if (metaData != null) {
                    for (String key : bundleKeys) {
                        MapUtils.put(bundleValues, key, metaData.getString(key));
                    }
                }
            } catch (Throwable ignored) {
                bundleValues = null;
            }
        }
        return bundleValues;
    }

    /**
     * Mutable holder for the collector's 29 dependencies. Each setter returns this for chaining,
     * and nothing is checked until build().
     */
    public static class Builder {
        private Config settings;
        private TelemetrySource telemetryProvider;
        private SafetyNetSource safetyNetProvider;
        private KeyboardSource keyboardProvider;
        private ScreenStateSource screenStateProvider;
        private CommandRunner fileReader;
        private ProcReader procReader;
        private PermissionChecker locationPermissionChecker;
        private PackageInfoSource packageManagerWrapper;
        private Clock clock;
        private FileChecker fileChecker;
        private DeviceIdSource deviceIdProvider;
        private SampleSource sampleProvider;
        private Context context;
        private WifiSource wifiProvider;
        private LocationSource locationProvider;
        private MockProviderController locationManager;
        private SensorSource sensorProvider;
        private ChangedEntryCollector entryCollector;
        private SecureRandom secureRandom;
        private CellTowerSource cellTowerProvider;
        private FileLister simProvider;
        private RuntimeConfig featureGate;
        private AccessibilityServiceSource accessibilityProvider;
        private CellSource cellProvider;
        private Logger mockLocationChecker;
        private SettingsProvider settingsProvider;
        private GpsSource gpsProvider;
        private ProcessInfo buildProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setFileReader(CommandRunner fileReader) {
            this.fileReader = fileReader;
            return this;
        }

        public Builder setPackageManagerWrapper(PackageInfoSource packageManagerWrapper) {
            this.packageManagerWrapper = packageManagerWrapper;
            return this;
        }

        public Builder setScreenStateProvider(ScreenStateSource screenStateProvider) {
            this.screenStateProvider = screenStateProvider;
            return this;
        }

        public Builder setSettings(Config settings) {
            this.settings = settings;
            return this;
        }

        public Builder setSampleProvider(SampleSource sampleProvider) {
            this.sampleProvider = sampleProvider;
            return this;
        }

        public Builder setClock(Clock clock) {
            this.clock = clock;
            return this;
        }

        public Builder setWifiProvider(WifiSource wifiProvider) {
            this.wifiProvider = wifiProvider;
            return this;
        }

        public Builder setFileChecker(FileChecker fileChecker) {
            this.fileChecker = fileChecker;
            return this;
        }

        public Builder setGpsProvider(GpsSource gpsProvider) {
            this.gpsProvider = gpsProvider;
            return this;
        }

        public Builder setSensorProvider(SensorSource sensorProvider) {
            this.sensorProvider = sensorProvider;
            return this;
        }

        public Builder setAccessibilityProvider(AccessibilityServiceSource accessibilityProvider) {
            this.accessibilityProvider = accessibilityProvider;
            return this;
        }

        public Builder setLocationManager(MockProviderController locationManager) {
            this.locationManager = locationManager;
            return this;
        }

        public Builder setLocationPermissionChecker(PermissionChecker locationPermissionChecker) {
            this.locationPermissionChecker = locationPermissionChecker;
            return this;
        }

        public Builder setEntryCollector(ChangedEntryCollector entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public Builder setLocationProvider(LocationSource locationProvider) {
            this.locationProvider = locationProvider;
            return this;
        }

        public Builder setSecureRandom(SecureRandom secureRandom) {
            this.secureRandom = secureRandom;
            return this;
        }

        public Builder setCellProvider(CellSource cellProvider) {
            this.cellProvider = cellProvider;
            return this;
        }

        public Builder setProcReader(ProcReader procReader) {
            this.procReader = procReader;
            return this;
        }

        public Builder setDeviceIdProvider(DeviceIdSource deviceIdProvider) {
            this.deviceIdProvider = deviceIdProvider;
            return this;
        }

        public Builder setTelemetryProvider(TelemetrySource telemetryProvider) {
            this.telemetryProvider = telemetryProvider;
            return this;
        }

        public Builder setKeyboardProvider(KeyboardSource keyboardProvider) {
            this.keyboardProvider = keyboardProvider;
            return this;
        }

        public Builder setBuildProvider(ProcessInfo buildProvider) {
            this.buildProvider = buildProvider;
            return this;
        }

        public Builder setCellTowerProvider(CellTowerSource cellTowerProvider) {
            this.cellTowerProvider = cellTowerProvider;
            return this;
        }

        public Builder setFeatureGate(RuntimeConfig featureGate) {
            this.featureGate = featureGate;
            return this;
        }

        public Builder setSimProvider(FileLister simProvider) {
            this.simProvider = simProvider;
            return this;
        }

        public Builder setSettingsProvider(SettingsProvider settingsProvider) {
            this.settingsProvider = settingsProvider;
            return this;
        }

        public Builder setSafetyNetProvider(SafetyNetSource safetyNetProvider) {
            this.safetyNetProvider = safetyNetProvider;
            return this;
        }

        public Builder setMockLocationChecker(Logger mockLocationChecker) {
            this.mockLocationChecker = mockLocationChecker;
            return this;
        }

        /**
         * Every field goes to ArgumentChecks.checkNotNull before the constructor runs. The
         * constructor can therefore read settings and context at once, and a Builder can build
         * several collectors that share the same dependencies.
         */
        public DeviceSignalCollector build() {
            ArgumentChecks.checkNotNull(settings);
            ArgumentChecks.checkNotNull((Object) context);
            ArgumentChecks.checkNotNull(fileReader);
            ArgumentChecks.checkNotNull(packageManagerWrapper);
            ArgumentChecks.checkNotNull(screenStateProvider);
            ArgumentChecks.checkNotNull(sampleProvider);
            ArgumentChecks.checkNotNull(clock);
            ArgumentChecks.checkNotNull(wifiProvider);
            ArgumentChecks.checkNotNull(fileChecker);
            ArgumentChecks.checkNotNull(gpsProvider);
            ArgumentChecks.checkNotNull(sensorProvider);
            ArgumentChecks.checkNotNull(accessibilityProvider);
            ArgumentChecks.checkNotNull(locationManager);
            ArgumentChecks.checkNotNull(locationPermissionChecker);
            ArgumentChecks.checkNotNull(entryCollector);
            ArgumentChecks.checkNotNull(locationProvider);
            ArgumentChecks.checkNotNull(secureRandom);
            ArgumentChecks.checkNotNull(cellProvider);
            ArgumentChecks.checkNotNull(procReader);
            ArgumentChecks.checkNotNull(deviceIdProvider);
            ArgumentChecks.checkNotNull(telemetryProvider);
            ArgumentChecks.checkNotNull(keyboardProvider);
            ArgumentChecks.checkNotNull(buildProvider);
            ArgumentChecks.checkNotNull(cellTowerProvider);
            ArgumentChecks.checkNotNull(featureGate);
            ArgumentChecks.checkNotNull(simProvider);
            ArgumentChecks.checkNotNull(settingsProvider);
            ArgumentChecks.checkNotNull(safetyNetProvider);
            ArgumentChecks.checkNotNull(mockLocationChecker);
            return new DeviceSignalCollector(this);
        }
    }
}
