/*
 * Builds an https URL from the deep link host resource plus a path. No separator is inserted, so a
 * path needs its own leading slash.
 */
package com.brarilia.brarilia.deeplink;

import android.content.Context;

import com.brarilia.brarilia.data.R;

public abstract class DeepLinkUrls {
    public static final String buildUrl(Context context, String path) {
        return "https://" + context.getString(R.string.deep_link_host) + path;
    }
}
