package com.alvotia.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the event queue in one request. Sent events leave the queue; on any failure they stay,
 * and the upload is scheduled again later.
 */
public class HttpService {
    public static final String EVENTS_PATH = "/events";
    private static final int TIMEOUT_MS = 15000;

    private final Context context;

    public HttpService(Context context) {
        this.context = context;
    }

    public synchronized void send() {
        EventStore queue = EventQueue.get(context);
        List<ConfigSnapshot> events = queue.getAllEvents();
        if (events == null || events.isEmpty()) {
            return;
        }
        List<String> ids = new ArrayList<>();
        try {
            JSONArray items = new JSONArray();
            for (ConfigSnapshot event : events) {
                ids.add(Integer.toString(event.getType()));
                items.put(new JSONObject()
                        .put("type", event.getName())
                        .put("timestamp", event.getTimestamp())
                        .put("data", event.getExtras()));
            }
            JSONObject body = new JSONObject()
                    .put("app_id", InstallationIdStore.getInstance().getAppId())
                    .put("installation_id", InstallationIdStore.getInstance().getInstallationId())
                    .put("events", items);
            int status = post(Qux.ServiceUrls.service1BaseUrl() + EVENTS_PATH, body.toString());
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status);
            }
            queue.deleteByIds(ids);
            Logger2.info(ids.size() + " Alvotia events uploaded");
        } catch (IOException | JSONException e) {
            Logger2.warn("Alvotia event upload failed, will retry: " + e.getMessage());
            JobScheduleManager.getInstance(context).schedule(JobActions.uploadTrigger(JobActions.RETRY_DELAY_MS));
        }
    }

    private static int post(String url, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("X-Api-Key", Qux.ApiKeyHolder.apiKey);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }
}
