package com.alvotia.core;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.List;

public class UserProfileCollector implements UserProfileSource {

    public UserProfileCollector(Context context) {
        ContextHolder.init(context);
    }

    @Override
    public UserProfile collect() {
        UserProfile profile = null;
        if (ArgumentChecks.canReadUserInfo()){
            try {
                UserManager userManager = ((UserManager)ContextHolder.getContext().getSystemService(Context.USER_SERVICE));
                UserHandle userHandle = android.os.Process.myUserHandle();

                Integer numberOfProfiles = null;
                Boolean isPrimaryUser = null;
                Boolean isQuietModeEnabled = null;
                Boolean supportsMultipleUsers = null;
                Boolean isUserUnlocked = null;
                Boolean isDemoUser = null;
                Boolean isManagedProfile = null;
                Boolean isHeadlessSystemUserMode = null;
                Boolean isUserForeground = null;
                Boolean isProfile = null;

                List<UserHandle> userProfiles;
                if (ArgumentChecks.canReadUserProfiles() && (userProfiles = userManager.getUserProfiles()) != null) {
                    numberOfProfiles = (userProfiles.size());
                }

                if (ArgumentChecks.canCheckSystemUser()) {
                    isPrimaryUser = userManager.isSystemUser();
                }

                if (ArgumentChecks.canCheckQuietMode()) {
                    isQuietModeEnabled = userManager.isQuietModeEnabled(userHandle);
                    supportsMultipleUsers = UserManager.supportsMultipleUsers();
                    isUserUnlocked = userManager.isUserUnlocked();
                }

                if (ArgumentChecks.canCheckDemoUser()) {
                    isDemoUser = userManager.isDemoUser();
                }

                if (ArgumentChecks.canCheckManagedProfile()) {
                    isManagedProfile = userManager.isManagedProfile();
                }

                if (ArgumentChecks.canCheckHeadlessSystemUser()) {
                    isHeadlessSystemUserMode = UserManager.isHeadlessSystemUserMode();
                    isUserForeground = userManager.isUserForeground();
                }

                if (ArgumentChecks.canCheckProfile()) {
                    isProfile = userManager.isProfile();
                }

                profile = new UserProfile.Builder()
                        .setManagedProfile(isManagedProfile)
                        .setProfile(isProfile)
                        .setQuietModeEnabled(isQuietModeEnabled)
                        .setDemoUser(isDemoUser)
                        .setSystemUser(isPrimaryUser)
                        .setHeadlessSystemUserMode(isHeadlessSystemUserMode)
                        .setSupportsMultipleUsers(supportsMultipleUsers)
                        .setUserUnlocked(isUserUnlocked)
                        .setUserForeground(isUserForeground)
                        .setProfileCount(numberOfProfiles)
                        .build();
            } catch (Throwable ignored) { }
        }
        return profile;
    }
}
