/*
 * Maps the names this library depends on to one of two values, chosen by the region that
 * RegionConfigHolder reports. These names are fully qualified class names, package roots, storage
 * and log names, intent extra and action keys, option keys, int codes and service URLs. Static
 * nested holders group the lookups by area, and none of them keeps any state. Most methods ask
 * RegionConfigHolder.getInstance().isDefaultRegion() on every call, so nothing is cached here and
 * each result follows the holder's answer at the moment of the call. A few lookups return the same
 * value in both regions.
 */
package com.alvotia.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Has no fields or methods of its own and serves only as the outer namespace for the static nested
 * holders, so callers reach everything as Qux.Holder.method().
 */
public class Qux {

    // Every lookup returns the first value when RegionConfigHolder reports the default region.

    public static class ApiKeyHolder {
        /**
         * Unlike the other lookups, this value does not depend on the region. As a static final
         * String initialized from a literal it is a compile-time constant, so Java inlines it into
         * every class that reads it, and a change here only takes effect in callers after they are
         * recompiled.
         */
        public static final String apiKey = "7OMcwqu0snBuIIMmLhg7";
    }

    /**
     * The returned string is a dotted, fully qualified class name, the same form Class.getName()
     * produces, so callers can compare it with loaded classes or hand it to reflection.
     */
    public static class RemoteConfigNames {
        public static String remoteConfigStorageClassName() {
            // The region is read from the holder singleton inside the method rather than stored in
            // a field, so if the holder's answer changes at runtime, the very next call returns
            // the other branch's name.
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.config.remote.RemoteConfigStorage";
            } else {
                return "com.inlocomedia.android.common.config.remote.RemoteConfigStorage";
            }
        }
    }

    /**
     * The String lookups here share one shape: only the package part in front of the final segment
     * changes with the region, while the final segment is spelled identically in both branches.
     */
    public static class CommonClassNames {
        /**
         * Example: taking the substring after the last '.' of either branch's result gives the
         * same final segment, so code that keys on that segment alone sees one key in both
         * regions, while code comparing full names sees two.
         */
        public static String commonRandomClassA() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.DNYNW94VYG9WGL12N8Z0";
            } else {
                return "com.inlocomedia.android.common.DNYNW94VYG9WGL12N8Z0";
            }
        }

        /**
         * Returns a plain int with no range handling; both branches are positive and differ from
         * each other, so a value stored while one region was active never equals the lookup made
         * under the other.
         */
        public static int commonCodeA() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 224004822;
            } else {
                return 335115933;
            }
        }

        /**
         * Same shape as commonRandomClassA: the package part switches by region and the final
         * segment stays fixed, so editing one branch's segment without the other makes the two
         * regions disagree.
         */
        public static String commonRandomClassB() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.IDC6GL1SJLA3YKSHRLLS";
            } else {
                return "com.inlocomedia.android.common.IDC6GL1SJLA3YKSHRLLS";
            }
        }

        public static String commonRandomClassC() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.OJH6JZ4BW8PLVCMXLPFM";
            } else {
                return "com.inlocomedia.android.common.OJH6JZ4BW8PLVCMXLPFM";
            }
        }

        /**
         * The final segment is shared by both branches exactly as written; keep the two spellings
         * identical when editing, since nothing here checks that they match.
         */
        public static String commonRandomClassD() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.6NH0GJ7LDZ1OZ3QB7IBO";
            } else {
                return "com.inlocomedia.android.common.6NH0GJ7LDZ1OZ3QB7IBO";
            }
        }

        public static String commonRandomClassE() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.1WWDRBGQB1DXFRHOHO6C";
            } else {
                return "com.inlocomedia.android.common.1WWDRBGQB1DXFRHOHO6C";
            }
        }

        /**
         * Another region-paired int; as with the other codes in this holder, its two values are
         * distinct, and they also differ from every other int in this holder for the same region.
         */
        public static int commonCodeB() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 85920825;
            } else {
                return 97031936;
            }
        }

        public static int commonCodeC() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 612694889;
            } else {
                return 723806000;
            }
        }

        public static int commonCodeD() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 404554476;
            } else {
                return 515665587;
            }
        }

        /**
         * The default branch sits directly under the default root package, while the other branch
         * sits one level deeper under a common subpackage, so the two cannot be derived from each
         * other by a simple prefix swap of equal length.
         */
        public static String commonRandomClassF() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.FQUWPCT6JTFCEWBRS9M2";
            } else {
                return "com.inlocomedia.android.common.FQUWPCT6JTFCEWBRS9M2";
            }
        }

        /**
         * Both branches are positive ints well below Integer.MAX_VALUE, so adding small offsets to
         * them in callers cannot overflow.
         */
        public static int commonCodeE() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 32270060;
            } else {
                return 43381171;
            }
        }

        public static int commonCodeF() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 231412449;
            } else {
                return 342523560;
            }
        }
    }

    /**
     * Groups two more class-style names and two int codes following the same region pattern as
     * CommonClassNames; the int values here are smaller than those in CommonClassNames but are
     * likewise distinct per region.
     */
    public static class CommonIdentifiers {
        /**
         * Example: with the default region this yields the first literal; once the holder reports
         * another region, the same call yields the second, with no intermediate state kept in this
         * class.
         */
        public static int commonCodeG() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 1389226;
            } else {
                return 2500337;
            }
        }

        public static String commonRandomClassG() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.2GDQQWW6GVZMEZ8Y4TIQ";
            } else {
                return "com.inlocomedia.android.common.2GDQQWW6GVZMEZ8Y4TIQ";
            }
        }

        public static String commonRandomClassH() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.DNEH518RGEHWPI0HL5RC";
            } else {
                return "com.inlocomedia.android.common.DNEH518RGEHWPI0HL5RC";
            }
        }

        public static int commonCodeH() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 4283777;
            } else {
                return 5394888;
            }
        }
    }

    /**
     * Holds names of registries, managers and config classes; for several of them the two regions
     * use differently shaped package trees, so each branch must be written out in full rather than
     * computed.
     */
    public static class SdkClassNames {
        /**
         * Collections.singletonList returns an immutable list of exactly one element, so callers
         * that try add, remove or set get UnsupportedOperationException; iterate or read index 0
         * only.
         */
        public static List<String> criticalErrorLogNames() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return Collections.singletonList("AlvotiaCriticalError");
            } else {
                return Collections.singletonList("InLocoMediaCriticalError");
            }
        }

        public static String engageSdkConfigClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.InlocoSdkConfig";
            } else {
                return "com.inlocomedia.EngageSdkConfig";
            }
        }

        public static String adsSdkConfigClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.AdsSdkConfig";
            } else {
                return "com.inlocomedia.AdsSdkConfig";
            }
        }

        /**
         * The default name sits under an inl.core path while the other sits under
         * android.engagement.core, an example of why a plain root-prefix replacement cannot map
         * one region's names onto the other.
         */
        public static String deviceRegistryClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.inl.core.data.local.DeviceRegistry";
            } else {
                return "com.inlocomedia.android.engagement.core.data.local.DeviceRegistry";
            }
        }

        /**
         * The repeated core segment in the default branch is part of the exact name and must be
         * kept when editing, since lookups match the string literally.
         */
        public static String remoteConfigFetcherRegistryClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.remoteconfig.fetcher.RemoteConfigFetcherRegistry";
            } else {
                return "com.inlocomedia.android.common.core.remoteconfig.fetcher.RemoteConfigFetcherRegistry";
            }
        }

        public static String userRegistryClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.user.UserRegistry";
            } else {
                return "com.inlocomedia.android.common.core.user.UserRegistry";
            }
        }

        public static String locationSdkConfigClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.LocationSdkConfig";
            } else {
                return "com.inlocomedia.LocationSdkConfig";
            }
        }

        /**
         * In the other region this class lives under android.core rather than android.common, so
         * the subpackage differs across these lookups and cannot be assumed from a neighbouring
         * method.
         */
        public static String cyclicReloaderClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.config.CyclicReloader";
            } else {
                return "com.inlocomedia.android.core.config.CyclicReloader";
            }
        }

        /**
         * The default name sits directly under the top-level root with no core segment, unlike
         * most class names in this holder.
         */
        public static String userProfileClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.UserProfile";
            } else {
                return "com.inlocomedia.UserProfile";
            }
        }

        public static String registrationManagerRegistryClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.registration.RegistrationManagerRegistry";
            } else {
                return "com.inlocomedia.android.common.core.registration.RegistrationManagerRegistry";
            }
        }

        /**
         * Paired with LocationClassNames.locationMigrationManagerClassName, which returns a
         * differently placed migration manager; the two lookups are separate and give different
         * names in both regions.
         */
        public static String commonMigrationManagerClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.migration.CommonMigrationManager";
            } else {
                return "com.inlocomedia.android.common.core.migration.CommonMigrationManager";
            }
        }

        /**
         * In the other region this class is under android.core.util, not under android.common like
         * the registries above it in this holder.
         */
        public static String wakeUpDbClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.util.wakeup.WakeUpDb";
            } else {
                return "com.inlocomedia.android.core.util.wakeup.WakeUpDb";
            }
        }
    }

    /**
     * A one-method holder; like the others it reads the region each time, so it carries no
     * initialization order requirement of its own.
     */
    public static class PrivacyEventNames {
        public static String privacyEventManagerClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.PrivacyEventManager";
            } else {
                return "com.inlocomedia.android.common.core.PrivacyEventManager";
            }
        }
    }

    public static class PeriodicRequestNames {
        /**
         * The trailing $ is the separator Java uses in binary names of nested classes. Example:
         * appending a nested class's simple name to the result gives a binary name of the form
         * PeriodicRequestRegistry$Name under the region's package.
         */
        public static String periodicRequestRegistryClassPrefix() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.scheduling.PeriodicRequestRegistry$";
            } else {
                return "com.inlocomedia.android.common.core.scheduling.PeriodicRequestRegistry$";
            }
        }
    }

    public static class PeriodicEventNames {
        /**
         * Resolves to the events manager under the region's common core subtree; only the leading
         * packages differ between the branches.
         */
        public static String commonPeriodicEventsManagerClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.events.CommonPeriodicEventsManager";
            } else {
                return "com.inlocomedia.android.common.core.events.CommonPeriodicEventsManager";
            }
        }
    }

    public static class PropertiesRegistryNames {
        /**
         * The properties registry sits one package below the registration package used by
         * registrationManagerRegistryClassName in both regions.
         */
        public static String propertiesRegistryClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.registration.properties.PropertiesRegistry";
            } else {
                return "com.inlocomedia.android.common.core.registration.properties.PropertiesRegistry";
            }
        }
    }

    public static class PackagePrefixes {
        /**
         * The trailing dot makes startsWith checks match whole package segments. Example: a prefix
         * a.b. matches a.b.C but not a.bc.D, which a prefix without the dot would also match.
         */
        public static String packagePrefix() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.";
            } else {
                return "com.inlocomedia.";
            }
        }
    }

    public static class BasePackage {
        /**
         * Has no trailing dot, unlike packagePrefix. Example: testing a.bc.D with
         * startsWith("a.b") succeeds even though a.bc is a different package, so use packagePrefix
         * for membership checks. The default value is one segment below its prefix while the other
         * region's is two segments below.
         */
        public static String basePackageName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core";
            } else {
                return "com.inlocomedia.android";
            }
        }
    }

    /**
     * Base URLs carry no trailing slash and the paths below begin with '/', so base plus path
     * concatenation yields exactly one slash between them.
     */
    public static class ServiceUrls {

        public static String service1BaseUrl() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "https://service1.us.api.example";
            } else {
                return "https://service1.br.api.example";
            }
        }

        public static String service3BaseUrl() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "https://service3.us.api.example";
            } else {
                return "https://service3.br.api.example";
            }
        }

        /**
         * This base already ends in a version segment in both regions, so any path appended to it
         * lands after that segment.
         */
        public static String service4BaseUrl() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "https://service4.us.api.example/v5";
            } else {
                return "https://service4.br.api.example/v5";
            }
        }

        public static String service5BaseUrl() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "https://service5.us.api.example";
            } else {
                return "https://service5.br.api.example/v3";
            }
        }

        public static String service2BaseUrl() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "https://service2.us.api.example";
            } else {
                return "https://service2.br.api.example";
            }
        }

        /**
         * The two regions use different first path words; callers must take the path from here
         * rather than hard-code it, or requests in one region go to a path that region does not
         * use.
         */
        public static String visitsPath() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "/visits";
            } else {
                return "/notify";
            }
        }

        /**
         * In each region this equals visitsPath() followed by /bulk, so the single and bulk paths
         * always share the same first segment.
         */
        public static String visitsBulkPath() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "/visits/bulk";
            } else {
                return "/notify/bulk";
            }
        }
    }

    public static class CodeValues {
        /**
         * Both branches are positive ints and differ from each other, so a result delivered for
         * one region's request code is not matched under the other region's value.
         */
        public static int permissionRequestCode() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 354515;
            } else {
                return 465626;
            }
        }
    }

    /**
     * Groups names used for log stores and databases; the other-region values do not share one
     * common prefix across methods, so none can be built from another.
     */
    public static class LogNames {
        /**
         * Returns the same string as analyticsLogsTableName in each region, so callers using
         * either method refer to the same name.
         */
        public static String analyticsLogsName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "AlvotiaAnalyticsLogs";
            } else {
                return "InLocoMediaAnalyticsLogs";
            }
        }

        /**
         * The other-region value here uses a shorter prefix than analyticsLogsName and
         * criticalEventsLogsName, so a prefix-based match on those names will not cover this one.
         */
        public static String errorNotifierDbName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "AlvotiaErrorNotifierDB";
            } else {
                return "InLocoErrorNotifierDB";
            }
        }

        public static String criticalEventsLogsName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "AlvotiaCriticalEventsLogs";
            } else {
                return "InLocoMediaCriticalEventsLogs";
            }
        }

        public static String errorNotifierLogsName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "AlvotiaErrorNotifierLogs";
            } else {
                return "InLocoErrorNotifierLogs";
            }
        }

        public static String analyticsLogsTableName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "AlvotiaAnalyticsLogs";
            } else {
                return "InLocoMediaAnalyticsLogs";
            }
        }

        /**
         * Pairs with criticalEventsLogsName: in each region both values share the same leading
         * word and differ only in their suffix.
         */
        public static String criticalEventsDbName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "AlvotiaCriticalEventsDB";
            } else {
                return "InLocoMediaCriticalEventsDB";
            }
        }
    }

    public static class IrregularityNames {
        /**
         * A class name under the region's core security subtree; only the package root and the
         * common segment change between branches.
         */
        public static String irregularityBitmapDbClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.security.IrregularityBitmapDb";
            } else {
                return "com.inlocomedia.android.common.core.security.IrregularityBitmapDb";
            }
        }
    }

    public static class StorageNames {

        /**
         * Contains only lowercase letters and an underscore, so the value can be used as an SQL
         * identifier without quoting in either region.
         */
        public static String geofencesTableName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "alvotia_geofences";
            } else {
                return "inloco_geofences";
            }
        }

        /**
         * Only the word before the underscore changes with the region; the part after it is
         * identical in both branches.
         */
        public static String byyuifPrefsName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "alvotia_byyuif";
            } else {
                return "inlocomedia_byyuif";
            }
        }
    }

    public static class UnregisteredNames {
        /**
         * Returns the same key in both regions, so a flag stored under it is found regardless of
         * which region is active.
         */
        public static String unregisteredFlagKey() {
            return "has_unregistered";
        }

        public static String geofencingManagerClassName() {
            // Does not consult the region and always returns a default-root name.
            // LocationClassNames.geofencingManagerClassName has the same method name but returns a
            // different class in both regions, so callers must pick the right holder.
            return "com.alvotia.core.geofencing.GoogleGeofencingManager";
        }

    }

    public static class LocationLifecycleNames {
        public static String locationLifecycleRegistryClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.location.lifecycle.LocationPermissionLifecycleRegistry";
            } else {
                return "com.inlocomedia.android.common.location.lifecycle.LocationPermissionLifecycleRegistry";
            }
        }
    }

    public static class LocationClassNames {
        /**
         * Other-region values in this holder sit under android.location, whereas the similar names
         * in CommonClassNames sit under android.common; the final segment is shared by both
         * branches.
         */
        public static String locationRandomKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.VYPMR7UMDYXOIDEUDJT3";
            } else {
                return "com.inlocomedia.android.location.VYPMR7UMDYXOIDEUDJT3";
            }
        }

        /**
         * The default branch sits directly below the root in a health package, while the other
         * branch keeps the location segment before it.
         */
        public static String healthDbClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.health.HealthDb";
            } else {
                return "com.inlocomedia.android.location.health.HealthDb";
            }
        }

        public static String geofencingConfigClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.geofencing.GeofencingConfig";
            } else {
                return "com.inlocomedia.android.location.geofencing.GeofencingConfig";
            }
        }

        public static String visitsModeDbClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.visits.VisitsModeDb";
            } else {
                return "com.inlocomedia.android.location.visits.VisitsModeDb";
            }
        }

        /**
         * Unlike most names in this holder, the other branch sits under location.core.migration,
         * mirroring the common migration manager's core.migration placement.
         */
        public static String locationMigrationManagerClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.migration.LocationMigrationManager";
            } else {
                return "com.inlocomedia.android.location.core.migration.LocationMigrationManager";
            }
        }

        /**
         * Arrays.asList returns a fixed-size list of three in this order; set works but add and
         * remove throw UnsupportedOperationException. The varargs array is created anew on each
         * call, so calling set on one result does not change the list a later call returns.
         */
        public static List<String> locationLogTableNames() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return Arrays.asList("AlvotiaLocationCriticalErrorLogs", "alvotia_bxxuif", "AlvotiaLocationAnalyticsLogs");
            } else {
                return Arrays.asList("InLocoMediaLocationCriticalErrorLogs", "inlocomedia_bxxuif", "InLocoMediaLocationAnalyticsLogs");
            }
        }

        /**
         * Shares its method name with UnregisteredNames.geofencingManagerClassName but returns a
         * different class name in both regions.
         */
        public static String geofencingManagerClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.geofencing.GeofencingManager";
            } else {
                return "com.inlocomedia.android.location.geofencing.GeofencingManager";
            }
        }

        /**
         * A package name with no trailing dot; appending a class name needs an explicit '.'
         * separator in between.
         */
        public static String visitsPreferencesPackage() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.visits.preferences";
            } else {
                return "com.inlocomedia.android.location.visits.preferences";
            }
        }

        /**
         * Written without else, but behaves the same as the if/else form elsewhere: the second
         * return is reached only when isDefaultRegion() returns false.
         */
        public static String povDbClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.pov.PovDb";
            }

            return "com.inlocomedia.android.common.core.pov.PovDb";
        }
    }

    public static class CallStateNames {
        public static String callStateLifecycleRegistryClassName() {
            // Does not consult the region; both regions get the same default-root name, unlike
            // locationLifecycleRegistryClassName, whose package differs per region.
            return "com.alvotia.core.location.lifecycle.CallStatePermissionLifecycleRegistry";
        }
    }

    public static class RequestCodes {
        /**
         * Both branches are positive and distinct from each other, so the two regions never
         * produce the same request code here.
         */
        public static int visitsRequestCode() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 15240081;
            } else {
                return 26351192;
            }
        }
    }

    public static class SchedulerCodes {
        /**
         * Within each region this differs from JobCodes.jobSchedulerCode by 22, so the two codes
         * are distinct whichever region is active.
         */
        public static int schedulerCodeA() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 712634734;
            } else {
                return 823745845;
            }
        }
    }

    public static class ScheduleExtras {
        /**
         * Writer and reader of an extra must resolve this key under the same region; if the region
         * flips between the two calls, the reader looks under a different key and finds nothing.
         */
        public static String extraOriginalTimestamp() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.schedulers.EXTRA_ORIGINAL_TIMESTAMP";
            } else {
                return "com.inlocomedia.android.core.schedulers.EXTRA_ORIGINAL_TIMESTAMP";
            }
        }

        public static String extraTriggerType() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.schedulers.EXTRA_TRIGGER_TYPE";
            } else {
                return "com.inlocomedia.android.core.schedulers.EXTRA_TRIGGER_TYPE";
            }
        }
    }

    public static class CommonKeyIds {
        /**
         * The int keys here are smaller than most codes in this class; their two branch values are
         * distinct, and none equals the other key's value in the same region.
         */
        public static int commonIntKeyA() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 4624263;
            } else {
                return 7349223;
            }
        }

        /**
         * The other branch places the shared final segment under android.common, matching the
         * layout used by CommonClassNames.
         */
        public static String commonStringKeyA() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.ZB6QFY2T71HZ3D7XXHKA";
            } else {
                return "com.inlocomedia.android.common.ZB6QFY2T71HZ3D7XXHKA";
            }
        }

        public static String commonStringKeyB() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.8L74OZECJGZELMEXIVLN";
            } else {
                return "com.inlocomedia.android.common.8L74OZECJGZELMEXIVLN";
            }
        }

        public static int commonIntKeyB() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 2032347;
            } else {
                return 3143458;
            }
        }
    }

    public static class LimitedModeNames {
        /**
         * Same fall-through form as povDbClassName; the second literal is returned only for a
         * non-default region.
         */
        public static String limitedModeManagerClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.privacy.LimitedModeManager";
            }

            return "com.inlocomedia.android.location.privacy.LimitedModeManager";
        }
    }

    public static class RandomIdentifierNames {
        /**
         * The other branch of this method sits under android.location, while the remaining methods
         * in this holder place their segment directly under android, so the package parts are not
         * uniform across the holder.
         */
        public static String locationRandomIdA() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.MSY0AJP77I4S62CTELCR";
            }

            return "com.inlocomedia.android.location.MSY0AJP77I4S62CTELCR";
        }

        /**
         * Same pattern as its siblings below: the default branch prefixes the shared final segment
         * with the core root, the other branch with android.
         */
        public static String commonRandomIdA() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.5RN8XU5GXB0Z0JTAMPL6";
            }

            return "com.inlocomedia.android.5RN8XU5GXB0Z0JTAMPL6";
        }

        public static String commonRandomIdB() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.R5QZEM0C1IBORY9IJJVG";
            }

            return "com.inlocomedia.android.R5QZEM0C1IBORY9IJJVG";
        }

        public static String commonRandomIdC() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.OA2HSMW8HPZXK5Q6RNIW";
            }

            return "com.inlocomedia.android.OA2HSMW8HPZXK5Q6RNIW";
        }

        public static String commonRandomIdD() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.TZFJN0TP8SSVZ739B3I5";
            }

            return "com.inlocomedia.android.TZFJN0TP8SSVZ739B3I5";
        }

        public static String commonRandomIdE() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.YX7U1M9MF8KLAKRJMY7A";
            }

            return "com.inlocomedia.android.YX7U1M9MF8KLAKRJMY7A";
        }

        public static String commonRandomIdF() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.NMBCO7ZCAZ8N7NFA0B9D";
            }

            return "com.inlocomedia.android.NMBCO7ZCAZ8N7NFA0B9D";
        }

        public static String commonRandomIdG() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.1GVJUGFYNW7C06YPZEXT";
            }

            return "com.inlocomedia.android.1GVJUGFYNW7C06YPZEXT";
        }
    }

    public static class AlarmNames {
        /**
         * The alarm and job scheduler helpers sit next to each other under the schedulers package
         * in both regions, each in its own subpackage.
         */
        public static String alarmHelperClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.schedulers.alarm.AlarmHelper";
            }

            return "com.inlocomedia.android.core.schedulers.alarm.AlarmHelper";
        }
    }

    public static class JobSchedulerNames {
        public static String jobSchedulerHelperClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.schedulers.jobscheduler.JobSchedulerHelper";
            }

            return "com.inlocomedia.android.core.schedulers.jobscheduler.JobSchedulerHelper";
        }
    }

    public static class JobSchedulerExtras {
        /**
         * Like the scheduler extras above, producer and consumer of this key must see the same
         * region, or the lookup for the extra misses.
         */
        public static String extraJobAction() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.schedulers.jobscheduler.EXTRA_JOB_ACTION";
            }

            return "com.inlocomedia.android.core.schedulers.jobscheduler.EXTRA_JOB_ACTION";
        }

        public static String extraJobDescription() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.schedules.jobscheduler.EXTRA_JOB_DESCRIPTION";
            }

            return "com.inlocomedia.android.core.schedules.jobscheduler.EXTRA_JOB_DESCRIPTION";
        }

        public static String extraJobBundle() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.schedulers.jobscheduler.EXTRA_JOB_BUNDLE";
            }

            return "com.inlocomedia.android.core.schedulers.jobscheduler.EXTRA_JOB_BUNDLE";
        }
    }

    public static class UserSessionDbNames {
        /**
         * The default branch's doubled core segment is part of the literal name, as in the other
         * registries under the core core path.
         */
        public static String userSessionDbClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.core.usersession.data.local.UserSessionDb";
            }

            return "com.inlocomedia.android.common.core.usersession.data.local.UserSessionDb";
        }
    }

    public static class TimeProviderNames {
        public static String timeProviderClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.util.time.TimeProvider";
            }

            return "com.inlocomedia.android.core.util.time.TimeProvider";
        }
    }

    public static class StandbyBucketNames {
        /**
         * In the other region this registry is under android.location.usagestats; the default
         * branch drops the location segment.
         */
        public static String standbyBucketRegistryClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.usagestats.StandbyBucketRegistry";
            }

            return "com.inlocomedia.android.location.usagestats.StandbyBucketRegistry";
        }
    }

    public static class VisitsStorageNames {
        /**
         * In each region this name starts with the same leading word as errorNotifierDbName.
         */
        public static String visitsStorageDbName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "AlvotiaVisitsStorageDB";
            }

            return "InLocoVisitsStorageDB";
        }

        public static String visitsStorageClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.visits.VisitsStorage";
            }

            return "com.inlocomedia.android.location.visits.VisitsStorage";
        }
    }

    public static class ServiceCodes {
        /**
         * Both values are positive and fit comfortably in an int, with no range checks applied
         * here.
         */
        public static int serviceCode() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 702363469;
            }

            return 813474580;
        }
    }

    public static class JobCodes {
        /**
         * Distinct from SchedulerCodes.schedulerCodeA and ServiceCodes.serviceCode within each
         * region, so none of these three can be confused for another.
         */
        public static int jobSchedulerCode() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 712634712;
            }

            return 823745823;
        }
    }

    public static class AlarmEventNames {
        public static String alarmTriggeredEventClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.AlarmTriggeredEvent";
            }

            return "com.inlocomedia.android.core.AlarmTriggeredEvent";
        }

        /**
         * Much smaller than the other codes in this class, but still distinct between regions.
         */
        public static int alarmCode() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 88;
            }

            return 99;
        }
    }

    public static class ServiceActionNames {
        /**
         * The default branch sits directly under the top-level root with no core segment, unlike
         * sharedKeyNameB and sharedKeyNameC, whose defaults include it.
         */
        public static String sharedKeyNameA() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.0C8IAB1C6YVYJBPGX6HF";
            }

            return "com.inlocomedia.android.0C8IAB1C6YVYJBPGX6HF";
        }

        public static String sharedKeyNameB() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.35P9UYOU7RMPTCR0VX7B";
            }

            return "com.inlocomedia.android.location.35P9UYOU7RMPTCR0VX7B";
        }

        public static String sharedKeyNameC() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.WOWU9PITIJ3GUZ4438X0";
            }

            return "com.inlocomedia.android.location.WOWU9PITIJ3GUZ4438X0";
        }

        /**
         * Sender and receiver of this action string must resolve it under the same region; a
         * mismatch means the receiver's filter does not match the sent action.
         */
        public static String serviceStoppedAction() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.service_stopped";
            }

            return "com.inlocomedia.android.location.service_stopped";
        }

        /**
         * Forms a pair with serviceStoppedAction: in each region the two strings share the same
         * package part and differ only in the last word.
         */
        public static String serviceStartedAction() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.service_started";
            }

            return "com.inlocomedia.android.location.service_started";
        }
    }

    public static class ActivityNames {
        public static String activityTransitionsDbClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.activityRecognition.ActivityTransitionsDb";
            }

            return "com.inlocomedia.android.location.activityRecognition.ActivityTransitionsDb";
        }
    }

    public static class ReceiverNames {
        /**
         * The other branch places the receiver under a location.receiver package, while the
         * default branch drops the location segment.
         */
        public static String locationBroadcastReceiverClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.receiver.LocationBroadcastReceiver";
            }

            return "com.inlocomedia.android.location.receiver.LocationBroadcastReceiver";
        }
    }

    public static class WakeUpCodes {
        /**
         * The two codes in this holder are distinct from each other in both regions.
         */
        public static int wakeUpCodeA() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 888615;
            }

            return 5478087;
        }

        public static int wakeUpCodeB() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return 7612174;
            }

            return 2650888;
        }
    }

    public static class RuntimePermissionNames {
        /**
         * The three names in this holder share a stem; the timestamp and set variants append a
         * suffix to it in both regions.
         */
        public static String runtimePermissionsClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.RuntimePermissions";
            }

            return "com.inlocomedia.android.location.RuntimePermissions";
        }

        public static String runtimePermissionsTimestampClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.RuntimePermissionsTimestamp";
            }

            return "com.inlocomedia.android.location.RuntimePermissionsTimestamp";
        }

        public static String runtimePermissionsSetClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.RuntimePermissionsSet";
            }

            return "com.inlocomedia.android.location.RuntimePermissionsSet";
        }
    }

    public static class StateInfoClassNames {
        /**
         * In each region the timestamp name is the state-info name with Timestamp appended, and
         * the same holds for the location pair below.
         */
        public static String wifiStateInfoTimestampClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.WifiStateInfoTimestamp";
            }

            return "com.inlocomedia.android.location.WifiStateInfoTimestamp";
        }

        public static String wifiStateInfoClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.WifiStateInfo";
            }

            return "com.inlocomedia.android.location.WifiStateInfo";
        }

        public static String locationStateInfoClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.LocationStateInfo";
            }

            return "com.inlocomedia.android.location.LocationStateInfo";
        }

        public static String sensorsStateClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.SensorsState";
            }

            return "com.inlocomedia.android.location.SensorsState";
        }

        public static String locationStateInfoTimestampClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.LocationStateInfoTimestamp";
            }

            return "com.inlocomedia.android.location.LocationStateInfoTimestamp";
        }
    }

    public static class OptionsClassNames {

        /**
         * Option keys take the form ClassName#FIELD. In each region the part before '#' equals
         * locationOptionsClassName(), so splitting a key at '#' yields the options class name and
         * the field name.
         */
        public static String locationTrackingEnabledKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.AlvotiaOptions#LOCATION_TRACKING_ENABLED";
            }

            return "com.inlocomedia.android.location.InLocoOptions#LOCATION_TRACKING_ENABLED";
        }

        public static String locationPrivacyConsentGivenKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.AlvotiaOptions#USER_PRIVACY_CONSENT_GIVEN";
            }

            return "com.inlocomedia.android.location.InLocoOptions#USER_PRIVACY_CONSENT_GIVEN";
        }

        public static String locationRequiresPrivacyConsentKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.AlvotiaOptions#REQUIRES_USER_PRIVACY_CONSENT";
            }

            return "com.inlocomedia.android.location.InLocoOptions#REQUIRES_USER_PRIVACY_CONSENT";
        }

        /**
         * The class that the location option keys point at. Keep it consistent with the prefixes
         * of those keys, since nothing derives one from the other.
         */
        public static String locationOptionsClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.AlvotiaOptions";
            }

            return "com.inlocomedia.android.location.InLocoOptions";
        }

        public static String locationKeyName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.AlvotiaOptions#LOCATION_KEY";
            }

            return "com.inlocomedia.android.location.InLocoOptions#LOCATION_KEY";
        }

        public static String locationBackgroundWakeupKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.AlvotiaOptions#BACKGROUND_WAKEUP_ENABLED";
            }

            return "com.inlocomedia.android.location.InLocoOptions#BACKGROUND_WAKEUP_ENABLED";
        }

        public static String locationLogsEnabledKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.AlvotiaOptions#LOGS_ENABLED";
            }

            return "com.inlocomedia.android.location.InLocoOptions#LOGS_ENABLED";
        }

        public static String locationScreenTrackingKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.AlvotiaOptions#SCREEN_TRACKING_ENABLED";
            }

            return "com.inlocomedia.android.location.InLocoOptions#SCREEN_TRACKING_ENABLED";
        }

        /**
         * The options class's simple name differs between regions as well as its package; the ads
         * keys below use this same class name before '#' in each region.
         */
        public static String adsOptionsClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.ads.AlvotiaOptions";
            }

            return "com.inlocomedia.android.ads.InLocoMediaOptions";
        }

        public static String adsPrivacyConsentGivenKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.ads.AlvotiaOptions#USER_PRIVACY_CONSENT_GIVEN";
            }

            return "com.inlocomedia.android.ads.InLocoMediaOptions#USER_PRIVACY_CONSENT_GIVEN";
        }

        public static String adsRequiresPrivacyConsentKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.ads.AlvotiaOptions#REQUIRES_USER_PRIVACY_CONSENT";
            }

            return "com.inlocomedia.android.ads.InLocoMediaOptions#REQUIRES_USER_PRIVACY_CONSENT";
        }

        /**
         * The ads key constant follows the same ClassName#FIELD form; splitting at '#' gives
         * adsOptionsClassName() and the field name.
         */
        public static String adsPrivacyKeyConstant() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.ads.AlvotiaOptions#ADS_KEY";
            }

            return "com.inlocomedia.android.ads.InLocoMediaOptions#ADS_KEY";
        }

        public static String adsLogsEnabledKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.ads.AlvotiaOptions#LOGS_ENABLED";
            }

            return "com.inlocomedia.android.ads.InLocoMediaOptions#LOGS_ENABLED";
        }

        /**
         * The engagement options live under a separate package tree from the location and ads
         * options in both regions, and every engagement key below starts with this class name
         * followed by '#'.
         */
        public static String engagementOptionsClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.inl.InlocoOptions";
            }

            return "com.inlocomedia.android.engagement.InLocoEngagementOptions";
        }

        public static String engagementRequiresPrivacyConsentKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.inl.InlocoOptions#REQUIRES_USER_PRIVACY_CONSENT";
            }

            return "com.inlocomedia.android.engagement.InLocoEngagementOptions#REQUIRES_USER_PRIVACY_CONSENT";
        }

        public static String engagementPrivacyConsentGivenKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.inl.InlocoOptions#USER_PRIVACY_CONSENT_GIVEN";
            }

            return "com.inlocomedia.android.engagement.InLocoEngagementOptions#USER_PRIVACY_CONSENT_GIVEN";
        }

        public static String engagementLocationTrackingKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.inl.InlocoOptions#LOCATION_TRACKING_ENABLED";
            }

            return "com.inlocomedia.android.engagement.InLocoEngagementOptions#LOCATION_TRACKING_ENABLED";
        }

        /**
         * Both branches end in the same field name after '#' as locationKeyName, but the class
         * part differs, so the two lookups never return the same string.
         */
        public static String engagementLocationKeyName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.inl.InlocoOptions#LOCATION_KEY";
            }

            return "com.inlocomedia.android.engagement.InLocoEngagementOptions#LOCATION_KEY";
        }

        public static String engagementBackgroundWakeupKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.inl.InlocoOptions#BACKGROUND_WAKEUP_ENABLED";
            }

            return "com.inlocomedia.android.engagement.InLocoEngagementOptions#BACKGROUND_WAKEUP_ENABLED";
        }

        public static String engagementLogsEnabledKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.inl.InlocoOptions#LOGS_ENABLED";
            }

            return "com.inlocomedia.android.engagement.InLocoEngagementOptions#LOGS_ENABLED";
        }

        public static String engagementScreenTrackingKey() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.inl.InlocoOptions#SCREEN_TRACKING_ENABLED";
            }

            return "com.inlocomedia.android.engagement.InLocoEngagementOptions#SCREEN_TRACKING_ENABLED";
        }

        /**
         * The preferences and privacy providers sit under the region's core root, not under common
         * or location, in both regions.
         */
        public static String sdkPreferencesProviderClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.data.local.SdkPreferencesProvider";
            }

            return "com.inlocomedia.android.core.data.local.SdkPreferencesProvider";
        }

        public static String privacyProviderClassName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.core.privacy.SdkPrivacyProvider";
            }

            return "com.inlocomedia.android.core.privacy.SdkPrivacyProvider";
        }
    }

    public static class SharedPreferencesNames {
        /**
         * In the default region the value equals packagePrefix() followed by prefs, but the other
         * region's value has no package-style prefix, so it cannot be built from packagePrefix().
         */
        public static String prefsName() {
            if (RegionConfigHolder.getInstance().isDefaultRegion()) {
                return "com.alvotia.prefs";
            } else {
                return "SDK_SHARED_PREFERENCES";
            }
        }
    }
}
