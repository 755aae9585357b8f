/*
 * Forwards call-state changes from the telephony service to a single CallStateDelegate. The
 * constructor builds either a TelephonyCallback for Android 12 and later or a PhoneStateListener
 * for older versions. startListening registers whichever one was built, and both then route each
 * state to the current delegate.
 */
package com.alvotia.core;

import android.Manifest;
import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

public class PhoneCallMonitor {

    /**
     * Aliases of the TelephonyManager call states; these are the values passed to
     * CallStateDelegate.
     */
    public static final int STATE_IDLE = TelephonyManager.CALL_STATE_IDLE;
    public static final int STATE_RINGING = TelephonyManager.CALL_STATE_RINGING;
    public static final int STATE_OFFHOOK = TelephonyManager.CALL_STATE_OFFHOOK;

    private static final String TAG = AlvotiaLog.tagForClass(PhoneCallMonitor.class);

    public TelephonyCallStateCallback telephonyCallback;
    public PhoneStateListener phoneStateListener;
    /**
     * Guards against registering twice. It is set only after a registration call has been made.
     */
    public boolean listening = false;

    private final PermissionChecker permissionChecker;
    private CallStateDelegate listener;
    private final Context context;

    public interface CallStateDelegate {
        void onCallStateChanged(int state);
    }

    /**
     * Does nothing while already listening, so a delegate passed in a second call is ignored. On
     * Android 12 and later, registration needs READ_PHONE_STATE; without it, listening stays false
     * and a later call can try again. Callbacks run on the main executor. An exception from the
     * service leaves listening unchanged.
     */
    public void startListening(CallStateDelegate listener) {
        try {
            if (!listening) {
                this.listener = listener;
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);

                if (DeviceInfo.isAtLeastS()) {
                    if (permissionChecker.hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                        telephonyManager.registerTelephonyCallback(
                                ContextCompat.getMainExecutor(context),
                                telephonyCallback
                        );
                        listening = true;
                    }
                } else {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    listening = true;
                }
            }
        } catch (Exception e) {
        }
    }

    public PhoneCallMonitor(Context context, PermissionChecker permissionChecker) {
        this.permissionChecker = permissionChecker;
        this.context = context;

        // This version check must match the one in startListening, since only the matching
        // callback object is created.
        if (DeviceInfo.isAtLeastS()) {
            telephonyCallback = new TelephonyCallStateCallback() {
                @Override
                public void onCallStateChanged(int state) {
                    // Null until startListening assigns a delegate.
                    if (listener != null) {
                        listener.onCallStateChanged(state);
                    }
                }
            };
        } else {
            phoneStateListener = new PhoneStateListener() {
                @Override
                public void onCallStateChanged(int state, String incomingNumber) {
                    if (listener != null) {
                        listener.onCallStateChanged(state);
                    }
                }
            };
        }
    }

    /**
     * Combines TelephonyCallback with its call-state interface, so registering it subscribes to
     * call-state events. The private constructor allows subclassing only inside PhoneCallMonitor.
     */
    public static abstract class TelephonyCallStateCallback extends TelephonyCallback implements
            TelephonyCallback.CallStateListener {

        private TelephonyCallStateCallback() {
        }

        public abstract void onCallStateChanged(int state);
    }
}
