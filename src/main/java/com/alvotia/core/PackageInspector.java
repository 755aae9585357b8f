/*
 * Reads package data from PackageManager for the app's own package and, when allowed, for every
 * installed package, turning each PackageInfo into a PackageInfoRecord through toPackageData.
 * Lookups for its own package (info, signature hash and digest, a reference package's digest,
 * requested permissions) are kept in AtomicReference caches filled by a compareAndSet loop.
 * Queries over all packages pass through isUnavailable, which needs both the QUERY_ALL_PACKAGES
 * permission and the RuntimeConfig flag to be enabled. Most methods choose the PackageInfoFlags
 * overload or the int overload through SdkSupport checks. They catch Throwable and return null or
 * false instead of throwing.
 */
package com.alvotia.core;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApkChecksum;
import android.content.pm.ApplicationInfo;
import android.content.pm.Checksum;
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

public class PackageInspector implements PackageInfoSource {
   public static final int NO_PACKAGE_FLAG = 0;
   private static final String TAG = LogTags.tagForClass(PackageInspector.class);
   private final PackageManager packageManager;
   private final String packageName;
   /**
    * Null means not yet loaded; once a cache holds a non-null value, later calls only read it.
    */
   private final AtomicReference<PackageInfoRecord> packageInfoCache;
   private final AtomicReference<String> signatureHashCache;
   private final AtomicReference<String> signatureDigestCache;
   private final AtomicReference<String> constantDigestCache;
   private final AtomicReference<String[]> requestedPermissionsCache;
   private static final String QUERY_ALL_PACKAGES_PERMISSION = "android.permission.QUERY_ALL_PACKAGES";
   private final RuntimeConfig queryAllPackagesGuard;
   /**
    * Read by toPackageData; while it is null, app labels are never loaded.
    */
   private SettingsSource listener = null;

   public PackageInspector(Context appContext, RuntimeConfig queryAllPackagesGuard) {
      // Stores the context globally; other methods here read it back with AppContext.get().
      AppContext.set(appContext);
      this.packageManager = appContext.getPackageManager();
      this.packageName = appContext.getPackageName();
      this.packageInfoCache = new AtomicReference();
      this.signatureHashCache = new AtomicReference();
      this.signatureDigestCache = new AtomicReference();
      this.constantDigestCache = new AtomicReference();
      this.requestedPermissionsCache = new AtomicReference();
      this.queryAllPackagesGuard = queryAllPackagesGuard;
   }

   @Override
   public Long getVersionCodeOwn() {
      // Both calls go through the package info cache, so after the first success no further
      // PackageManager lookup is made.
      return this.getOwnPackageInfoDefault() == null ? null : this.getOwnPackageInfoDefault().getVersionCode();
   }

   @Override
   public Long getInstallTimeOwn() {
      return this.getOwnPackageInfoDefault() == null ? null : this.getOwnPackageInfoDefault().getInstallTime();
   }

   public boolean isUnavailable() {
      // True when the permission is missing or the guard's shared enabled flag is off; either one
      // alone blocks the all-package queries.
      return this.isQueryAllPackagesRestricted() || !this.queryAllPackagesGuard.isEnabled();
   }

   @Override
   public String getSignatureHashOwn() {
      try {
         String signatureHash = this.signatureHashCache.get();
         if (signatureHash == null) {
            // Hashes the first signature of this package; a null from getSignatureBytes is passed
            // to Digests.hash as is.
            signatureHash = this.getSignatureHash(this.packageName);
            AtomicReference<String> cache = this.signatureHashCache;

            // Spins until this thread stores its value or sees a value stored by another thread;
            // the method then returns its own computed value, not the stored one.
            while (!cache.compareAndSet(null, signatureHash) && cache.get() == null) {
            }
         }

         return signatureHash;
      } catch (Throwable e) {
         return null;
      }
   }

   @Override
   public List<String> getPackagesRequesting(String permission) {
      // Returns null, not an empty list, when blocked or on failure, so callers can tell that case
      // apart from "no package requests it".
      if (this.isUnavailable()) {
         return null;
      } else {
         try {
            List<PackageInfo> packages;
            if (SdkSupport.isPackageInfoFlagsSupported()) {
               packages = this.packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
            } else {
               packages = this.packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
            }

            List<String> matchingPackages = new ArrayList<>();

            for (PackageInfo packageInfo : packages) {
               if (packageInfo.requestedPermissions != null && packageInfo.packageName != null) {
                  // The break stops at the first match, so each package is added once even if it
                  // lists the permission twice.
                  for (String p : packageInfo.requestedPermissions) {
                     if (p.equals(permission)) {
                        matchingPackages.add(packageInfo.packageName);
                        break;
                     }
                  }
               }
            }

            return matchingPackages;
         } catch (Throwable e) {
            return null;
         }
      }
   }

   @Override
   public String getConstantDigest() {
      try {
         String getConstantDigest = this.constantDigestCache.get();
         if (getConstantDigest == null) {
            // Same caching as getSignatureHashOwn, but for the package named by
            // KnownPackages.REFERENCE instead of this app.
            getConstantDigest = this.getSignatureHash(KnownPackages.REFERENCE);
            AtomicReference<String> cache = this.constantDigestCache;

            while (!cache.compareAndSet(null, getConstantDigest) && cache.get() == null) {
            }
         }

         return getConstantDigest;
      } catch (Throwable e) {
         return null;
      }
   }

   @Override
   public byte[] getSignatureBytesOwn() {
      try {
         return this.getSignatureBytes(this.packageName);
      } catch (Throwable e) {
         return null;
      }
   }

   @SuppressLint({"PackageManagerGetSignatures"})
   private byte[] getSignatureBytes(String forPackageName) {
      try {
         Signature[] sigs;
         if (SdkSupport.isSigningInfoSupported()) {
            PackageInfo packageInfo;
            if (SdkSupport.isPackageInfoFlagsSupported()) {
               packageInfo = this.packageManager.getPackageInfo(forPackageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES));
            } else {
               packageInfo = this.packageManager.getPackageInfo(forPackageName, PackageManager.GET_SIGNING_CERTIFICATES);
            }

            SigningInfo signingInfo = packageInfo.signingInfo;
            // With several signers the current signer set is read; with one signer the certificate
            // history is read, and its first entry is the one taken below.
            if (signingInfo.hasMultipleSigners()) {
               sigs = signingInfo.getApkContentsSigners();
            } else {
               sigs = signingInfo.getSigningCertificateHistory();
            }
         } else {
            PackageInfo packageInfo;
            if (SdkSupport.isPackageInfoFlagsSupported()) {
               packageInfo = this.packageManager.getPackageInfo(forPackageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNATURES));
            } else {
               packageInfo = this.packageManager.getPackageInfo(forPackageName, PackageManager.GET_SIGNATURES);
            }

            sigs = packageInfo.signatures;
         }

         if (sigs != null && sigs.length != 0) {
            return sigs[0].toByteArray();
         }
      } catch (Throwable e) {
      }

      return null;
   }

   @SuppressLint({"PackageManagerGetSignatures"})
   private String getSignatureHash(String forPackageName) {
      byte[] sigBytes = this.getSignatureBytes(forPackageName);
      return Digests.hash(sigBytes);
   }

   @Override
   public String getSignatureDigestOf(PackageInfoRecord packageInfo) {
      List<Signature> signatures = packageInfo.getSignatures();
      // Unlike the own-package methods, this uses the signatures already in the record with
      // Digests.checksum; a record built without signature flags has an empty list and gives null.
      return signatures != null && !signatures.isEmpty() ? Digests.checksum(signatures.get(0).toByteArray()) : null;
   }

   @Override
   public String getSignatureDigest() {
      try {
         String getSignatureDigest = this.signatureDigestCache.get();
         if (getSignatureDigest == null) {
            // Applies Digests.checksum to the same signature bytes that getSignatureHashOwn passes
            // to Digests.hash, and caches the result separately.
            getSignatureDigest = this.getSignatureChecksum(this.packageName);
            AtomicReference<String> cache = this.signatureDigestCache;

            while (!cache.compareAndSet(null, getSignatureDigest) && cache.get() == null) {
            }
         }

         return getSignatureDigest;
      } catch (Throwable e) {
         return null;
      }
   }

   @SuppressLint({"PackageManagerGetSignatures"})
   private String getSignatureChecksum(String forPackageName) {
      byte[] sigBytes = this.getSignatureBytes(forPackageName);
      return Digests.checksum(sigBytes);
   }

   @Override
   @SuppressLint({"WrongConstant"})
   public PackageInfoRecord getOwnPackageInfoDefault() {
      return this.getOwnPackageInfo(false);
   }

   @Override
   @SuppressLint({"WrongConstant"})
   public PackageInfoRecord getOwnPackageInfo(boolean withAppLabel) {
      PackageInfoRecord getOwnPackageInfoDefault;
      try {
         getOwnPackageInfoDefault = this.packageInfoCache.get();
         if (getOwnPackageInfoDefault == null) {
            PackageInfo packageInfo;
            if (SdkSupport.isPackageInfoFlagsSupported()) {
               // Flag 0 loads only the base fields, so the cached record has empty component,
               // permission and signature lists.
               packageInfo = this.packageManager.getPackageInfo(this.packageName, PackageManager.PackageInfoFlags.of(NO_PACKAGE_FLAG));
            } else {
               packageInfo = this.packageManager.getPackageInfo(this.packageName, NO_PACKAGE_FLAG);
            }

            PackageInfoRecord set = this.toPackageData(packageInfo, withAppLabel);
            AtomicReference<PackageInfoRecord> cache = this.packageInfoCache;

            while (!cache.compareAndSet(null, set) && cache.get() == null) {
            }

            // Re-reads the cache so that concurrent callers all return the same stored record.
            getOwnPackageInfoDefault = this.packageInfoCache.get();
         }

         return getOwnPackageInfoDefault;
      } catch (Throwable e) {
         return null;
      }
   }

   @Override
   public String getAppClassName() {
      String className;
      try {
         // Any failure reading the application info gives null.
         return AppContext.get().getApplicationInfo().className;
      } catch (Throwable e) {
         className = null;
      }

      return className;
   }

   @Override
   public PackageInfoRecord getPackageInfo(String packageName, int flags) {
      return this.getPackageInfoWithSignatures(packageName, flags, false);
   }

   @Override
   public PackageInfoRecord getPackageInfoWithSignatures(String packageName, int flags, boolean withAppLabel) {
      PackageInfo packageInfo;
      try {
         if (SdkSupport.isPackageInfoFlagsSupported()) {
            packageInfo = this.packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags));
         } else {
            packageInfo = this.packageManager.getPackageInfo(packageName, flags);
         }

         return this.toPackageData(packageInfo, withAppLabel);
      } catch (Throwable e) {
         return null;
      }
   }

   @Override
   public List<PackageInfoRecord> getInstalledPackages(boolean filterSystemPackage) {
      return this.getInstalledPackagesFiltered(filterSystemPackage, false, NO_PACKAGE_FLAG);
   }

   @Override
   public List<PackageInfoRecord> getInstalledPackagesFiltered(boolean filterSystemPackage, boolean filterOwnPackage, int packageFlags) {
      return this.queryInstalledPackages(filterSystemPackage, filterOwnPackage, packageFlags, false);
   }

   @Override
   public List<PackageInfoRecord> queryInstalledPackages(final boolean filterSystemPackage, final boolean filterOwnPackage, final int packageFlags, final boolean withAppLabel) {
      // Null when blocked; an error from PackageManager also gives null.
      if (this.isUnavailable()) {
         return null;
      } else {
         try {
            List<PackageInfo> packages;
            if (SdkSupport.isPackageInfoFlagsSupported()) {
               packages = this.packageManager.getInstalledPackages(PackageManager.PackageInfoFlags.of((long) packageFlags));
            } else {
               packages = this.packageManager.getInstalledPackages(packageFlags);
            }

            List<PackageInfoRecord> result = new ArrayList<>();

            for (PackageInfo pkg : packages) {
               PackageInfoRecord packageData = this.toPackageData(pkg, withAppLabel);
               // A package is dropped if either filter applies; for example, with both flags true,
               // system apps and this app are both left out.
               boolean filteredBySystem = filterSystemPackage && packageData.isSystemApp();
               boolean filteredByOwn = filterOwnPackage && this.packageName.equals(packageData.getPackageName());
               if (!filteredBySystem && !filteredByOwn) {
                  result.add(packageData);
               }
            }

            return result;
         } catch (Throwable e) {
            return null;
         }
      }
   }

   @Override
   public Set<String> getFilteredPackageNames(boolean filterSystemPackage, boolean filterOwnPackage) {
      List<PackageInfoRecord> packages = this.getInstalledPackagesFiltered(filterSystemPackage, filterOwnPackage, NO_PACKAGE_FLAG);
      return packages != null ? this.toPackageNameSet(packages) : null;
   }

   @Override
   public Set<String> getInstalledPackageNames(boolean filterSystemPackage) {
      return this.getFilteredPackageNames(filterSystemPackage, false);
   }

   private Set<String> toPackageNameSet(List<PackageInfoRecord> packages) {
      // A set, so duplicate names collapse into one.
      Set<String> packageNames = new HashSet<>();

      for (PackageInfoRecord p : packages) {
         packageNames.add(p.getPackageName());
      }

      return packageNames;
   }

   private PackageInfoRecord toPackageData(PackageInfo packageInfo, boolean withAppLabel) {
      String maybeAppLabel = null;
      if (packageInfo == null) {
         return null;
      } else {
         SettingsSource settings = this.listener;
         // The label is loaded only when the listener's COLLECT_APP_LABEL setting is true and the
         // caller asked for a label.
         boolean logAppName = settings != null && settings.getBoolean(ConfigKeys.COLLECT_APP_LABEL, SettingsContext.current());
         long versionCode = this.getVersionCode(packageInfo);
         ApplicationInfo applicationInfo = packageInfo.applicationInfo;
         // FLAG_SYSTEM and FLAG_DEBUGGABLE are bits of applicationInfo.flags; a missing
         // applicationInfo counts as neither.
         boolean isSystemPackage = applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
         boolean isDebuggable = applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
         Bundle metaData = applicationInfo != null ? applicationInfo.metaData : null;
         String publicSourceDir = applicationInfo != null ? applicationInfo.publicSourceDir : null;
         // Boxed so that a missing applicationInfo gives null rather than 0.
         Integer iconResId = applicationInfo != null ? applicationInfo.icon : null;

         if (logAppName && withAppLabel) {
            maybeAppLabel = this.getAppLabel(packageInfo);
         }

         return PackageInfoRecord.builder()
            .setPackageName(packageInfo.packageName)
            .setVersionName(packageInfo.versionName)
            .setVersionCode(versionCode)
            .setFirstInstallTime(packageInfo.firstInstallTime)
            .setLastUpdateTime(packageInfo.lastUpdateTime)
            .setSystemApp(isSystemPackage)
            .setDebuggable(isDebuggable)
            .setTargetSdk(packageInfo.applicationInfo.targetSdkVersion)
            .setReceivers(packageInfo.receivers != null ? Arrays.asList(packageInfo.receivers) : new ArrayList<>())
            .setServices(packageInfo.services != null ? Arrays.asList(packageInfo.services) : new ArrayList<>())
            .setSignatures(packageInfo.signatures != null ? Arrays.asList(packageInfo.signatures) : new ArrayList<>())
            .setRequestedPermissions(
               packageInfo.requestedPermissions != null ? Arrays.asList(packageInfo.requestedPermissions) : new ArrayList<>()
            )
            .setActivities(packageInfo.activities != null ? Arrays.asList(packageInfo.activities) : new ArrayList<>())
            .setAppLabel(maybeAppLabel)
            .setIcon(iconResId)
            .setMetaData(metaData)
            .setPublicSourceDir(publicSourceDir)
            .build();
      }
   }

   @Override
   public Intent getLaunchIntent() {
      return this.packageManager.getLaunchIntentForPackage(this.packageName);
   }

   @Override
   public String getInstallerPackageOwn() throws Throwable {
      return this.getInstallerPackage(this.packageName);
   }

   @Override
   public InstallSource getInstallSource() throws Throwable {
      // The newer API gives a full InstallSource; otherwise only the installer name is set and the
      // other two fields are null.
      if (SdkSupport.isInstallSourceInfoSupported()) {
         return InstallSource.fromInstallSourceInfo(this.packageManager.getInstallSourceInfo(this.packageName));
      }
      return new InstallSource(this.getInstallerPackageOwn(), null, null);
   }

   @Override
   public String getInstallerSafe(String packageName) {
      try {
         return this.getInstallerPackage(packageName);
      } catch (Throwable e) {
         return null;
      }
   }

   @Override
   public String getInstallerPackage(String packageName) throws Throwable {
      // Uses getInstallSourceInfo when supported, else the older getInstallerPackageName; either
      // may throw for an unknown package, which getInstallerSafe turns into null.
      return SdkSupport.isInstallSourceInfoSupported()
         ? this.packageManager.getInstallSourceInfo(packageName).getInstallingPackageName()
         : this.packageManager.getInstallerPackageName(packageName);
   }

   @Override
   public String[] getRequestedPermissions() {
      try {
         String[] requestedPermissions = this.requestedPermissionsCache.get();
         if (requestedPermissions == null) {
            PackageInfo packageInfo;
            if (SdkSupport.isPackageInfoFlagsSupported()) {
               packageInfo = this.packageManager.getPackageInfo(this.packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS));
            } else {
               packageInfo = this.packageManager.getPackageInfo(this.packageName, PackageManager.GET_PERMISSIONS);
            }

            AtomicReference<String[]> cache = this.requestedPermissionsCache;
            // Null when the manifest requests nothing; storing null leaves the cache empty, so the
            // next call queries again.
            String[] requestedPermissionsArray = packageInfo.requestedPermissions;

            while (!cache.compareAndSet(null, requestedPermissionsArray) && cache.get() == null) {
            }

            requestedPermissions = this.requestedPermissionsCache.get();
         }

         return requestedPermissions;
      } catch (Throwable e) {
         return null;
      }
   }

   @Override
   public void requestChecksums(ChecksumCallback checksumCallback) {
      try {
         if (SdkSupport.isChecksumSupported()) {
            // Requests the whole-file Merkle root SHA-256 with TRUST_NONE; the result arrives
            // through the listener, not as a return value.
            this.packageManager.requestChecksums(this.packageName, false, Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256, PackageManager.TRUST_NONE, new PackageManager.OnChecksumsReadyListener() {
               public void onChecksumsReady(List<ApkChecksum> checksums) {
                  String sha256ChecksumString = null;
                  int i = 0;

                  // Takes the first checksum of the requested type and passes its encoded value;
                  // if none match, the callback gets null.
                  for (int size = checksums.size(); i < size; i++) {
                     ApkChecksum checksum = checksums.get(i);
                     if (checksum.getType() == Checksum.TYPE_WHOLE_MERKLE_ROOT_4K_SHA256) {
                        sha256ChecksumString = SetCopier.encode(checksum.getValue());
                        break;
                     }
                  }

                  checksumCallback.onResult(sha256ChecksumString);
               }
            });
         } else {
            // Both an unsupported SDK and any thrown error give the callback a single null.
            checksumCallback.onResult(null);
         }
      } catch (Throwable e) {
         checksumCallback.onResult(null);
      }
   }

   @Override
   public boolean isQueryAllPackagesRestricted() {
      // Older SDKs check only the manifest's requested list; newer ones check through
      // SdkSupport.hasPermission whether the permission is held.
      return !SdkSupport.isInstallSourceInfoSupported()
         ? !this.hasQueryAllPackagesPermission()
         : !SdkSupport.hasPermission(AppContext.get(), QUERY_ALL_PACKAGES_PERMISSION);
   }

   private boolean hasQueryAllPackagesPermission() {
      // A failed lookup counts as not requested.
      String[] requestedPermissions = this.getRequestedPermissions();
      if (requestedPermissions == null) {
         return false;
      } else {
         for (String p : requestedPermissions) {
            if (QUERY_ALL_PACKAGES_PERMISSION.equals(p)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public Boolean hasSigningCertificate(byte[] withSigningCertificate) {
      try {
         // Returns null rather than false when signing-info APIs are unsupported or the check
         // throws; the certificate must be given as raw X.509 bytes.
         return SdkSupport.isSigningInfoSupported()
            ? this.packageManager.hasSigningCertificate(this.packageName, withSigningCertificate, PackageManager.CERT_INPUT_RAW_X509)
            : null;
      } catch (Exception e) {
         return null;
      }
   }

   private String getAppLabel(PackageInfo packageInfo) {
      String label;
      try {
         if (packageInfo != null && packageInfo.applicationInfo != null) {
            return this.packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
         }
      } catch (Throwable e) {
      }

      label = null;
      return label;
   }

   // Resolves the path through reflection, with member names taken from ReflectionNames.
   private String findDataDirPath() {
      try {
         Context appContext = AppContext.get();
         Object mLoadedPackageInfo = appContext.getClass().getMethod(ReflectionNames.CONTEXT_OBJECT_METHOD).invoke(appContext);
         String dataDir = (String) appContext.getClass().getMethod(ReflectionNames.CONTEXT_NAME_METHOD).invoke(appContext);
         Object resDir = null;
         // When the first reflective call returns null, the lookup is skipped and the method
         // returns null.
         if (mLoadedPackageInfo != null) {
            if (SdkSupport.isPackageInfoFlagsSupported()) {
               resDir = mLoadedPackageInfo.getClass()
                  .getMethod(ReflectionNames.LOOKUP_METHOD, String.class, Class.forName(ReflectionNames.FLAGS_CLASS))
                  .invoke(
                     mLoadedPackageInfo,
                     dataDir,
                     Class.forName(ReflectionNames.FLAGS_CLASS).getMethod(ReflectionNames.FLAGS_FACTORY_METHOD, long.class).invoke(Class.forName(ReflectionNames.FLAGS_CLASS), 0)
                  );
            } else {
               resDir = mLoadedPackageInfo.getClass().getMethod(ReflectionNames.LOOKUP_METHOD, String.class, int.class).invoke(mLoadedPackageInfo, dataDir, 0);
            }
         }

         if (resDir != null) {
            // Reads a field of the lookup result and then a String field of that object, returning
            // null if either is null; any reflection failure also gives null.
            Object appInfo = resDir.getClass().getField(ReflectionNames.RESULT_FIELD).get(resDir);
            return appInfo != null ? (String) appInfo.getClass().getField(ReflectionNames.PATH_FIELD).get(appInfo) : null;
         }
      } catch (Throwable e) {
      }

      return null;
   }

   @Override
   public File getDataDirectory() {
      try {
         // A null path gives a null File.
         String dataDirPath = this.findDataDirPath();
         if (dataDirPath != null) {
            return new File(dataDirPath);
         }
      } catch (Throwable e) {
      }

      return null;
   }

   @Override
   public Boolean hasWifiRtt() {
      // Gated by the same SdkSupport check as the signing-info APIs, so on older SDKs the answer
      // is null, not false.
      return SdkSupport.isSigningInfoSupported() ? this.hasSystemFeature("android.hardware.wifi.rtt") : null;
   }

   @Override
   public Boolean hasSystemFeature(String feature) {
      try {
         return this.packageManager.hasSystemFeature(feature);
      } catch (Throwable e) {
         return null;
      }
   }

   @Override
   public boolean isLaunchable(String target) {
      // A null target gives false without building an intent.
      return target != null && this.canResolveIntent(PendingFlags.createViewIntent(AppContext.get(), target));
   }

   @Override
   public boolean canResolveIntent(Intent intent) {
      List<ResolveInfo> activities;
      if (SdkSupport.isPackageInfoFlagsSupported()) {
         activities = this.packageManager.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
      } else {
         activities = this.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
      }

      // Only activities matching with MATCH_DEFAULT_ONLY count; unlike most methods here,
      // exceptions are not caught.
      return !activities.isEmpty();
   }

   @Override
   public boolean isPackageInstalled(String packageName) {
      // Checks only the guard flag, not the QUERY_ALL_PACKAGES permission; any lookup failure,
      // including a package that is not installed, returns false.
      if (!this.queryAllPackagesGuard.isEnabled()) {
         return false;
      } else {
         boolean installed;
         try {
            this.packageManager.getPackageInfo(packageName, NO_PACKAGE_FLAG);
            installed = true;
         } catch (Throwable e) {
            return false;
         }

         return installed;
      }
   }

   @Override
   public boolean isDangerousPermission(String permissionName) {
      try {
         PermissionInfo permissionInfo = this.packageManager.getPermissionInfo(permissionName, PackageManager.GET_META_DATA);
         int protectionLevel;
         if (SdkSupport.isSigningInfoSupported()) {
            // Newer SDKs use getProtection; older ones mask protectionLevel down to its base bits
            // so that extra flag bits do not hide PROTECTION_DANGEROUS.
            protectionLevel = permissionInfo.getProtection();
         } else {
            protectionLevel = permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE;
         }

         return protectionLevel == PermissionInfo.PROTECTION_DANGEROUS;
      } catch (Throwable e) {
         return false;
      }
   }

   @Override
   public Integer getInstallSourceType() {
      try {
         // Answers only on SDKs with package-info flag support; otherwise, and on failure, the
         // result is null.
         if (SdkSupport.isPackageInfoFlagsSupported()) {
            return this.packageManager.getInstallSourceInfo(this.packageName).getPackageSource();
         }
      } catch (Throwable e) {
         return null;
      }

      return null;
   }

   @Override
   public void setComponentEnabled(boolean enabled, Class<?> component) {
      int componentEnabledSetting = enabled
         ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
         : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
      ComponentName componentName = new ComponentName(AppContext.get(), component);

      try {
         // DONT_KILL_APP keeps the process running after the change; failures are ignored.
         this.packageManager.setComponentEnabledSetting(componentName, componentEnabledSetting, PackageManager.DONT_KILL_APP);
      } catch (Throwable e) {
      }
   }

   @Override
   public List<String> getComponentNames() {
      try {
         PackageInfo packageInfo;
         // 527 = activities, receivers, services and providers, including disabled ones
         if (SdkSupport.isPackageInfoFlagsSupported()) {
            packageInfo = this.packageManager
               .getPackageInfo(this.packageName, PackageManager.PackageInfoFlags.of(527L));
         } else {
            packageInfo = this.packageManager.getPackageInfo(this.packageName, 527);
         }

         List<ComponentInfo> allComponents = new ArrayList<>();
         ActivityInfo[] activities = packageInfo.activities;
         if (activities != null && activities.length > 0) {
            Collections.addAll(allComponents, activities);
         }

         ServiceInfo[] services = packageInfo.services;
         if (services != null && services.length > 0) {
            Collections.addAll(allComponents, services);
         }

         ProviderInfo[] providers = packageInfo.providers;
         if (providers != null && providers.length > 0) {
            Collections.addAll(allComponents, providers);
         }

         ActivityInfo[] receivers = packageInfo.receivers;
         if (receivers != null && receivers.length > 0) {
            Collections.addAll(allComponents, receivers);
         }

         List<String> componentNames = new ArrayList<>();

         for (ComponentInfo component : allComponents) {
            // Only enabled components are named, gathered in the order activities, services,
            // providers, receivers.
            if (component.isEnabled()) {
               componentNames.add(component.name);
            }
         }

         return componentNames;
      } catch (Throwable e) {
         return null;
      }
   }

   @Override
   public void setListener(SettingsSource listener) {
      // Replaces any previous listener; null turns off label loading in toPackageData.
      this.listener = listener;
   }

   private long getVersionCode(PackageInfo packageInfo) {
      // Uses the long version code when signing-info APIs are supported; otherwise the int
      // versionCode is widened to long.
      return SdkSupport.isSigningInfoSupported() ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
   }

   @Override
   public boolean isServiceRegistered(Class<? extends Service> service) {
      Intent serviceIntent = new Intent(AppContext.get(), service);
      List<ResolveInfo> serviceIntents = null;
      if (SdkSupport.isPackageInfoFlagsSupported()) {
         serviceIntents = this.packageManager
            .queryIntentServices(serviceIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
      } else {
         serviceIntents = this.packageManager.queryIntentServices(serviceIntent, PackageManager.MATCH_DEFAULT_ONLY);
      }

      // The intent names the component explicitly, so a non-empty result means the service is
      // declared; exceptions are not caught here.
      return !serviceIntents.isEmpty();
   }

   @Override
   public Bundle getOwnMetaData() {
      try {
         ApplicationInfo applicationInfo;
         if (SdkSupport.isPackageInfoFlagsSupported()) {
            applicationInfo = this.packageManager.getApplicationInfo(this.packageName, PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA));
         } else {
            applicationInfo = this.packageManager.getApplicationInfo(this.packageName, PackageManager.GET_META_DATA);
         }

         // Null on lookup failure or when no meta-data is declared.
         return applicationInfo.metaData;
      } catch (Throwable e) {
         return null;
      }
   }
}
