package com.alvotia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.alvotia.core.CoreServices;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The consent dialog for one request. Accepting allows every type in the options, declining denies
 * them; either way the listener gets each type's new state.
 */
public class ConsentRequest {
    private AlertDialog dialog;
    private volatile boolean dismissed;

    void show(final ConsentDialogOptions options, final ConsentListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (dismissed) {
                    return;
                }
                Context context = options.getContext();
                dialog = new AlertDialog.Builder(context)
                        .setTitle(options.getTitle())
                        .setMessage(options.getMessage())
                        .setCancelable(false)
                        .setPositiveButton(options.getAcceptText(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                answer(options.getConsentTypes(), true, listener);
                            }
                        })
                        .setNegativeButton(options.getDenyText(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                answer(options.getConsentTypes(), false, listener);
                            }
                        })
                        .create();
                dialog.show();
            }
        });
    }

    /** Closes the dialog without an answer; the listener is not called. */
    public void dismiss() {
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private static void answer(Set<String> types, boolean given, ConsentListener listener) {
        if (given) {
            CoreServices.getConsentService().allowConsents(types);
        } else {
            CoreServices.getConsentService().denyConsents(types);
        }
        if (listener != null) {
            Map<String, ConsentState> result = new HashMap<>();
            for (String type : types) {
                result.put(type, given ? ConsentState.GIVEN : ConsentState.DENIED);
            }
            listener.onConsentResult(new ConsentResult(result));
        }
    }
}
