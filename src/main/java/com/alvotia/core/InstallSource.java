/*
 * Holds where the app was installed from: the installing and initiating package names and, from
 * Android 13, a package-source code. fromInstallSourceInfo copies these values out of the
 * platform's InstallSourceInfo. equals and hashCode compare all three fields, and a null field
 * matches only another null.
 */
package com.alvotia.core;

import android.content.pm.InstallSourceInfo;
import android.os.Build;

import androidx.annotation.Nullable;

public class InstallSource {

    public String installingPackage;
    public String initiatingPackage;
    public Integer packageSource;

    public InstallSource(String installingPackage, String initiatingPackage, Integer packageSource) {
        this.installingPackage = installingPackage;
        this.initiatingPackage = initiatingPackage;
        this.packageSource = packageSource;
    }

    public static @Nullable
    InstallSource fromInstallSourceInfo(@Nullable InstallSourceInfo packageSourceInfo) {
        // Null info gives null rather than an empty record, so callers must check the result.
        if (packageSourceInfo == null) {
            return null;
        }

        Integer packageSource = null;

        // getPackageSource exists only from API 33, so on older versions packageSource stays null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageSource = packageSourceInfo.getPackageSource();
        }

        return new InstallSource(
                packageSourceInfo.getInstallingPackageName(),
                packageSourceInfo.getInitiatingPackageName(),
                packageSource
        );
    }

    public String getInitiatingPackage() {
        return initiatingPackage;
    }

    /**
     * Leaves initiatingPackage and packageSource null, and equals treats these as matching only
     * other nulls.
     */
    public InstallSource(String installingPackage) {
        this.installingPackage = installingPackage;
    }

    public Integer getPackageSource() {
        return packageSource;
    }

    public String getInstallingPackage() {
        return installingPackage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InstallSource that = (InstallSource) o;

        if (installingPackage != null ? !installingPackage.equals(that.installingPackage) : that.installingPackage != null)
            return false;
        if (initiatingPackage != null ? !initiatingPackage.equals(that.initiatingPackage) : that.initiatingPackage != null)
            return false;
        return packageSource != null ? packageSource.equals(that.packageSource) : that.packageSource == null;
    }

    @Override
    public int hashCode() {
        // The fields are public and mutable, so changing one after the object is used as a hash
        // key changes its hash. A null field contributes 0.
        int result = installingPackage != null ? installingPackage.hashCode() : 0;
        result = 31 * result + (initiatingPackage != null ? initiatingPackage.hashCode() : 0);
        result = 31 * result + (packageSource != null ? packageSource.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
