package com.alvotia.core;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApkChecksum;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Bundle;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/** What the SDK reads about this app and the packages installed beside it. */
public interface PackageInfoSource {
    Long getVersionCodeOwn();

    Long getInstallTimeOwn();

    String getSignatureHashOwn();

    List<String> getPackagesRequesting(String permission);

    String getConstantDigest();

    byte[] getSignatureBytesOwn();

    String getSignatureDigestOf(PackageInfoRecord packageInfo);

    String getSignatureDigest();

    PackageInfoRecord getOwnPackageInfoDefault();

    PackageInfoRecord getOwnPackageInfo(boolean withAppLabel);

    String getAppClassName();

    PackageInfoRecord getPackageInfo(String packageName, int flags);

    PackageInfoRecord getPackageInfoWithSignatures(String packageName, int flags, boolean withAppLabel);

    List<PackageInfoRecord> getInstalledPackages(boolean filterSystemPackage);

    List<PackageInfoRecord> getInstalledPackagesFiltered(boolean filterSystemPackage, boolean filterOwnPackage, int packageFlags);

    List<PackageInfoRecord> queryInstalledPackages(boolean filterSystemPackage, boolean filterOwnPackage, int packageFlags, boolean withAppLabel);

    Set<String> getFilteredPackageNames(boolean filterSystemPackage, boolean filterOwnPackage);

    Set<String> getInstalledPackageNames(boolean filterSystemPackage);

    Intent getLaunchIntent();

    String getInstallerPackageOwn() throws Throwable;

    InstallSource getInstallSource() throws Throwable;

    String getInstallerSafe(String packageName);

    String getInstallerPackage(String packageName) throws Throwable;

    String[] getRequestedPermissions();

    void requestChecksums(ChecksumCallback checksumCallback);

    boolean isQueryAllPackagesRestricted();

    Boolean hasSigningCertificate(byte[] withSigningCertificate);

    File getDataDirectory();

    Boolean hasWifiRtt();

    Boolean hasSystemFeature(String feature);

    boolean isLaunchable(String target);

    boolean canResolveIntent(Intent intent);

    boolean isPackageInstalled(String packageName);

    boolean isDangerousPermission(String permissionName);

    Integer getInstallSourceType();

    void setComponentEnabled(boolean enabled, Class<?> component);

    List<String> getComponentNames();

    void setListener(SettingsSource listener);

    boolean isServiceRegistered(Class<? extends Service> service);

    Bundle getOwnMetaData();
}
