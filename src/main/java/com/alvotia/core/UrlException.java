/*
 * An exception that can carry the URL involved in a failure. Two private buildMessage helpers
 * prefix a status code or exception description and append the URL only when it is non-empty and
 * parses as a java.net.URI. The constructors either store the URL passed in or, when wrapping
 * another UrlException, take that exception's URL.
 */
package com.alvotia.core;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.material3.c8;

import java.net.URI;

public class UrlException extends PackageInfoException {
    private static final long SERIAL_VERSION = -610463004549476026L;
    private static final String NO_URL = "";
    private String url;

    /**
     * Example: a message "Not Found" with status 404 gives "404 Not Found". The same text results
     * when the url is empty or fails URI parsing, for instance because it contains a space.
     * Otherwise " from url " and the parsed URI are appended.
     */
    private static String buildMessage(@NonNull String message, int statusCode, @Nullable String url) {
        if (!DeviceInfo.isEmpty(url)) {
            try {
                URI uri = new URI(url);
                return statusCode + " " + message + " from url " + uri;
            } catch (Exception e) {
                // invalid url: fall back to the message without it
            }
        }

        return statusCode + " " + message;
    }

    /**
     * Follows the same rule as the status-code variant, but a URI parse failure is logged as a
     * warning when logging is enabled.
     */
    private static String buildMessage(@NonNull Exception ex, @Nullable String url) {
        if (!DeviceInfo.isEmpty(url)) {
            try {
                URI uri = new URI(url);
                return PackageInfoException.describe(ex) + " from url " + uri;
            } catch (Exception e) {
                if (LogSettings.isEnabled()) {
                    Log.w(NO_URL, e);
                }
            }
        }

        return PackageInfoException.describe(ex);
    }

    public UrlException() {
    }

    public UrlException(String message) {
        super(message);
    }

    public UrlException(String message, int statusCode, @Nullable String url) {
        super(buildMessage(message, statusCode, url));
        this.url = url;
    }

    /**
     * If the cause is not a UrlException, url stays null.
     */
    public UrlException(String message, @NonNull Throwable cause) {
        super(message, cause);

        if (cause instanceof UrlException) {
            this.url = ((UrlException) cause).getUrl();
        }
    }

    public UrlException(@NonNull Exception ex, String url) {
        super(buildMessage(ex, url), ex);
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * The url is stored without any parsing, unlike the buildMessage constructors.
     */
    public UrlException(String message, String url, @NonNull Throwable cause) {
        super(c8.c(message, " at url ", url), cause);
        this.url = url;
    }
}
