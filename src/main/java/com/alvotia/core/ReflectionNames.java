package com.alvotia.core;

/** The public API members PackageInspector reaches by reflection to find the app's data directory. */
public final class ReflectionNames {
    public static final String CONTEXT_OBJECT_METHOD = "getPackageManager";
    public static final String CONTEXT_NAME_METHOD = "getPackageName";
    public static final String LOOKUP_METHOD = "getPackageInfo";
    public static final String FLAGS_CLASS = "android.content.pm.PackageManager$PackageInfoFlags";
    public static final String FLAGS_FACTORY_METHOD = "of";
    public static final String RESULT_FIELD = "applicationInfo";
    public static final String PATH_FIELD = "dataDir";

    private ReflectionNames() {
    }
}
