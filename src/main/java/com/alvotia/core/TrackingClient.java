/*
 * Requests a configuration payload from LocationProvider3, passing the timestamp of the last
 * configuration received, and delivers parsed results to an optional TrackingListener. Each
 * successful parse advances lastTimestamp, so later fetch calls send the newer value. Errors in
 * decryption, parsing or listener callbacks are logged through Reporter and never reach the
 * caller.
 */
package com.alvotia.core;

import android.content.Context;

public class TrackingClient {
    public static final String TAG = AlvotiaLog.tagForClass(TrackingClient.class);
    public TrackingListener listener;
    private final Config enabledFlag;
    private long lastTimestamp;
    private final Reporter logger;
    private final LocationProvider3 storage;

    public static class Builder {
        private Config enabledFlagValue;
        private long lastTimestampValue;
        private Context context;
        private Reporter logger;
        private LocationProvider3 storage;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setStorage(LocationProvider3 storage) {
            this.storage = storage;
            return this;
        }

        public Builder setLogger(Reporter logger) {
            this.logger = logger;
            return this;
        }

        public Builder setLastTimestampValue(long lastTimestampValue) {
            this.lastTimestampValue = lastTimestampValue;
            return this;
        }

        public Builder setEnabledFlagValue(Config enabledFlagValue) {
            this.enabledFlagValue = enabledFlagValue;
            return this;
        }

        public TrackingClient build() {
            return new TrackingClient(this);
        }
    }

    /**
     * The context goes into the shared ContextHolder. fetch and its callbacks require enabledFlag,
     * storage and logger, but nothing here checks that they were set.
     */
    private TrackingClient(Builder builder) {
        ContextHolder.set(builder.context);
        this.storage = builder.storage;
        this.logger = builder.logger;
        this.lastTimestamp = builder.lastTimestampValue;
        this.enabledFlag = builder.enabledFlagValue;
    }

    public void setListener(TrackingListener listener) {
        this.listener = listener;
    }

    public void fetch() {
        // Captured once, so the response is decrypted exactly when it was requested encrypted,
        // even if the flag changes before the callback arrives; a missing setting defaults to
        // true.
        final boolean encrypted = this.enabledFlag.getBoolean(ConfigKeys.ENCRYPTION_ENABLED, true);
        this.storage.requestLocation(Long.valueOf(this.lastTimestamp), encrypted, new Result2<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                try {
                    // Without a listener the payload is dropped and lastTimestamp stays unchanged.
                    if (TrackingClient.this.listener != null && data != null) {
                        if (encrypted) {
                            data = StringCipher.decryptString(data);
                        }
                        // new String(byte[]) decodes the bytes with the platform default charset.
                        TimestampedJson config = ConfigParser.parse(new String(data));
                        // Set before notifying, so a listener that calls fetch again already sends
                        // the new timestamp.
                        TrackingClient.this.lastTimestamp = config.getTimestamp();
                        TrackingClient.this.listener.onSuccess(config);
                    }
                } catch (Throwable e) {
                    TrackingClient.this.logger.log(TAG, e, LogLevels.NORMAL, false);
                }
            }

            @Override
            public void onFailure(PackageInfoException exception) {
                try {
                    // The listener is read once into a local, so a concurrent clearListener cannot
                    // null it between the check and the call.
                    TrackingListener current = TrackingClient.this.listener;
                    if (current != null) {
                        current.onFailure(exception);
                    }
                } catch (Throwable e) {
                    TrackingClient.this.logger.log(TAG, e, LogLevels.NORMAL, false);
                }
            }
        });
    }

    public void clearListener() {
        this.listener = null;
    }
}
