/*
 * HTTP response that also carries headers set after construction. When finished, it logs those
 * headers at debug level if any are present, then runs the parent's finish.
 */
package com.alvotia.core;

import android.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class HeaderResponse extends HttpResponse {
    private Map<String, List<String>> headers;
    
    private static final String TAG = AlvotiaLog.tagForClass(HeaderResponse.class);


    public HeaderResponse(ResponseBody body) throws IllegalStateException, IOException {
        super(body);
    }

    /**
     * Wraps the raw bytes in a ResponseBody and delegates to the body constructor.
     */
    public HeaderResponse(byte[] bytes) throws IOException {
        this(new ResponseBody(bytes));
    }

    public HeaderResponse(PackageInfoException e) {
        super(e);
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }
    
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    @Override
    public void finish() {
        // Logging happens only when ArgumentChecks.isEmpty reports the map as non-empty; finish is
        // forwarded to the parent either way.
        if (!ArgumentChecks.isEmpty(getHeaders())) {
            Log.d(TAG, "Response headers: " + getHeaders());
        }
        super.finish();
    }
}
