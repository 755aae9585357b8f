package com.alvotia.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterOutputStream;

public final class HttpUtils {

    /* Content Type */

    public static final String MIME_OCTET_STREAM = "application/vnd.alvotia.api.v1+octet-stream";
    public static final String MIME_TEXT_PLAIN = "text/plain";
    public static final String MIME_JSON = "application/json";

    public static final String CHARSET_UTF8 = "UTF-8";

    /* Http Methods */

    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_PUT = "PUT";
    public static final String METHOD_DELETE = "DELETE";

    /* Http Headers */

    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_CACHE_CONTROL = "Cache-Control";
    public static final String HEADER_CONTENT_ENCODING = "Content-Encoding";
    public static final String HEADER_ACCEPT = "Accept";

    /* Cache Control */

    public static final String CACHE_NO_STORE = "no-store";
    public static final String CACHE_NO_CACHE = "no-cache";

    /* Accept Mime Types */

    public static final String ACCEPT_ANY = "*/*";

    public static HashMap<String, String> acceptAnyHeaders() {
        final HashMap<String, String> result = new HashMap<>();
        result.put(HEADER_ACCEPT, ACCEPT_ANY);
        return result;
    }

    public static HashMap<String, String> acceptJsonHeaders() {
        final HashMap<String, String> result = new HashMap<>();
        result.put(HEADER_ACCEPT, MIME_JSON);
        return result;
    }

    public static boolean acceptsMimeType(String accept, String mimeType) {
        if (accept == null || accept.equals(ACCEPT_ANY)) {
            return true;
        } else if (mimeType == null) {
            return false;
        } else {
            final String[] mimeParts = mimeType.split("/");
            for (String acceptType : accept.split(",")) {
                final String[] acceptParts = acceptType.split(";")[0].trim().split("/");
                if (acceptParts.length == 2 && mimeParts.length == 2
                        && (acceptParts[0].equals("*") || mimeParts[0].equals(acceptParts[0]))
                        && (acceptParts[1].equals("*") || mimeParts[1].equals(acceptParts[1]))) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Deflates a byte array. If compressing fails an IOException is thrown.
     */
    public static byte[] deflate(final byte[] bytes) throws IOException {
        final Deflater deflater = new Deflater(5, true);
        DeflaterOutputStream deflaterStream = null;
        ByteArrayOutputStream byteStream;

        try {
            byteStream = new ByteArrayOutputStream();
            deflaterStream = new DeflaterOutputStream(byteStream, deflater);
            deflaterStream.write(bytes);
        } finally {
            if (deflaterStream != null) {
                deflaterStream.flush();
                deflaterStream.close();
            }
            deflater.end();
        }

        return byteStream.toByteArray();
    }

    /**
     * Inflates a byte array. If decompressing fails an IOException is thrown.
     */
    public static byte[] inflate(final byte[] bytes) throws IOException {
        final Inflater inflater = new Inflater(true);
        final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        final OutputStream inflaterStream = new InflaterOutputStream(byteStream, inflater);
        inflaterStream.write(bytes);

        inflaterStream.close();
        byteStream.close();
        inflater.end();

        return byteStream.toByteArray();
    }

    private HttpUtils() {
        // Static utility class, not meant to be instantiated
    }
}
