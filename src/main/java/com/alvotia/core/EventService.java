package com.alvotia.core;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Records the app's custom events in the event queue and schedules their upload. Nothing is
 * recorded when the app requires consent and the user has not given it for events.
 */
public class EventService {
    public static final String TYPE_CUSTOM = "custom_event";
    public static final String TYPE_LOCALIZED_CUSTOM = "localized_custom_event";
    public static final String TYPE_LOCATION = "location";

    private final Context context;

    public EventService(Context context) {
        this.context = context;
    }

    public void track(TrackEventPayload payload) {
        if (record(TYPE_CUSTOM, payload.getName(), payload.getProperties(), null)) {
            Logger2.info("Event queued: " + payload.getName());
        }
    }

    /**
     * Queues one event of the given type. Returns false when consent withholds it or the queue
     * refused it.
     */
    boolean record(String type, String name, Map<String, String> properties, ActivityRequest location) {
        ConsentService consent = CoreServices.getConsentService();
        boolean isLocationEvent = TYPE_LOCATION.equals(type);
        if (isLocationEvent ? !consent.allowsLocation() : !consent.allowsEvents()) {
            Logger2.warn("Privacy consent not given: " + (name != null ? name : type) + " not recorded");
            return false;
        }
        try {
            JSONObject data = new JSONObject();
            if (name != null) {
                data.put("name", name);
            }
            if (properties != null) {
                data.put("properties", new JSONObject(properties));
            }
            if (location != null && (isLocationEvent || consent.allowsLocation())) {
                data.put("location", LocationMapper.toJson(location));
            }
            data.put("installation_id", InstallationIdStore.getInstance().getInstallationId());
            String accountId = CoreServices.getAccountService().getAccountId();
            if (accountId != null) {
                data.put("account_id", accountId);
            }
            ConfigSnapshot event = new ConfigSnapshot.Builder()
                    .name(type)
                    .extras(data)
                    .timestamp(System.currentTimeMillis())
                    .build();
            EventStore queue = EventQueue.get(context);
            int result = queue.tryAddEvent(event);
            if (result == 3) {
                return false;
            }
            if (result == 2) {
                queue.trimIfOverLimit();
            }
            JobActions.scheduleUpload(context);
            return true;
        } catch (JSONException e) {
            Logger2.error("Could not record " + type, e);
            return false;
        }
    }
}
