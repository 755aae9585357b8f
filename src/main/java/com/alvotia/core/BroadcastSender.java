/*
 * Sends two package-scoped broadcasts that announce service start and service stop, through a
 * lazily created shared instance held in an AtomicReference. The nested Broadcasts class is the
 * short entry point: it fetches the shared instance and routes through the static send helpers to
 * the private instance methods. reset clears the shared instance, so the next getInstance creates
 * a new one.
 */
package com.alvotia.core;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicReference;

public class BroadcastSender {
    
    private void sendStart(Context context) {
        Intent intent = new Intent();
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(context.getPackageName());
        intent.setAction(Qux.ServiceActionNames.serviceStartedAction());
        context.sendBroadcast(intent);
    }
    
    private void sendStop(Context context) {
        Intent intent = new Intent();
        intent.setPackage(context.getPackageName());
        intent.setAction(Qux.ServiceActionNames.serviceStoppedAction());
        context.sendBroadcast(intent);
    }
    
    public static void sendStartBroadcast(BroadcastSender broadcastSender, Context context) {
        broadcastSender.sendStart(context);
    }
    
    public static void sendStopBroadcast(BroadcastSender broadcastSender, Context context) {
        broadcastSender.sendStop(context);
    }

    public static class Broadcasts {
        public static void start(Context context) {
            sendStartBroadcast(BroadcastSender.getInstance(), context);
        }
        public static void stop(Context context) {
            sendStopBroadcast(BroadcastSender.getInstance(), context);
        }
    }
    
    /**
     * Several threads may each build a candidate, but compareAndSet stores only one, and every
     * caller returns whatever the reference holds afterwards.
     */
    public static BroadcastSender getInstance() {
        BroadcastSender broadcastSender = INSTANCE.get();
        if (broadcastSender == null) {
            BroadcastSender newInstance = new BroadcastSender();
            do {
                boolean conditionMet = INSTANCE.compareAndSet(null, newInstance);
                // The loop exits when this thread stored its instance or another thread stored one
                // first; while the reference still reads null, the CAS is retried.
                if (conditionMet || INSTANCE.get() != null) {
                    break;
                }
            } while(true);
            broadcastSender = INSTANCE.get();
        }
        return broadcastSender;
    }
    
    /**
     * Swaps the observed instance for null. If the CAS fails because another thread installed a
     * different instance, the loop gives up and leaves that newer one in place; it retries only
     * while the reference still holds the same snapshot.
     */
    public static void reset() {
        AtomicReference<BroadcastSender> reference = INSTANCE;
        BroadcastSender snapshot = reference.get();
        while (true) {
            final boolean resetSucceeded = reference.compareAndSet(snapshot, null);
            if (resetSucceeded) {
                break;
            }
            final BroadcastSender currentSnapshot = reference.get();
            if (currentSnapshot == snapshot) {
                continue;
            }
            break;
        }
    }

    @Keep2
    private static final AtomicReference<BroadcastSender> INSTANCE = new AtomicReference<>();

}
