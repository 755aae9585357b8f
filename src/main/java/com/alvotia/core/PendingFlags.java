/*
 * Static helpers that add the PendingIntent mutability flags only where DeviceInfo reports support
 * for them. They also build launch and view intents that get FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity.
 */
package com.alvotia.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PendingFlags {
    private PendingFlags() {
    }

    public static int withImmutableFlag(int flags) {
        // Example: flags 0 becomes FLAG_IMMUTABLE on a supporting device and stays 0 everywhere
        // else.
        return DeviceInfo.isImmutableFlagSupported() ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }

    public static int withMutableFlag(int flags) {
        return DeviceInfo.isMutableFlagSupported() ? flags | PendingIntent.FLAG_MUTABLE : flags;
    }

    public static Intent resolveIntent(Context context, PackageInfoSource source) {
        Intent intent = source.getLaunchIntent();
        // A null launch intent is returned unchanged. Starting an activity from a non-Activity
        // context requires the new-task flag.
        if (intent != null && !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent createViewIntent(Context context, String pkgName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pkgName));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
