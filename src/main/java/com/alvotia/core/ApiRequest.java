package com.alvotia.core;

import java.util.List;

public class ApiRequest {

    private final String url;
    private final String path;

    private final String method;
    private final String accept;

    private final String body;
    private final String contentType;

    private final List<uFk> headers;

    private final String cacheControl;

    private final String authorization;

    private final String charset;
    private final String userAgent;

    private final String referer;

    private final String timeout;

    private ApiRequest(Builder builder) {
        url = Builder.getUrl(builder);
        path = Builder.getPath(builder);
        method = Builder.getMethod(builder);
        accept = Builder.getAccept(builder);
        body = Builder.getBody(builder);
        contentType = Builder.getContentType(builder);
        headers = Builder.getHeaders(builder);
        cacheControl = Builder.getCacheControl(builder);
        authorization = Builder.getAuthorization(builder);
        charset = Builder.getCharset(builder);
        userAgent = Builder.getUserAgent(builder);
        referer = Builder.getReferer(builder);
        timeout = Builder.getTimeout(builder);
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getMethod() {
        return method;
    }

    public String getCharset() {
        return charset;
    }

    public String getCacheControl() {
        return cacheControl;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getTimeout() {
        return timeout;
    }

    public List<uFk> getHeaders() {
        return headers;
    }

    public String getAccept() {
        return accept;
    }

    public String getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }

    public String getReferer() {
        return referer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApiRequest that = (ApiRequest) o;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (path != null ? !path.equals(that.path) : that.path != null) return false;
        if (method != null ? !method.equals(that.method) : that.method != null) return false;
        if (accept != null ? !accept.equals(that.accept) : that.accept != null) return false;
        if (body != null ? !body.equals(that.body) : that.body != null) return false;
        if (contentType != null ? !contentType.equals(that.contentType) : that.contentType != null)
            return false;
        if (cacheControl != null ? !cacheControl.equals(that.cacheControl) : that.cacheControl != null)
            return false;
        if (authorization != null ? !authorization.equals(that.authorization) : that.authorization != null)
            return false;
        if (charset != null ? !charset.equals(that.charset) : that.charset != null) return false;
        if (headers != null ? !headers.equals(that.headers) : that.headers != null) return false;
        if (userAgent != null ? !userAgent.equals(that.userAgent) : that.userAgent != null)
            return false;
        if (referer != null ? !referer.equals(that.referer) : that.referer != null) return false;
        return timeout != null ? timeout.equals(that.timeout) : that.timeout == null;
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + (method != null ? method.hashCode() : 0);
        result = 31 * result + (accept != null ? accept.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        result = 31 * result + (contentType != null ? contentType.hashCode() : 0);
        result = 31 * result + (cacheControl != null ? cacheControl.hashCode() : 0);
        result = 31 * result + (authorization != null ? authorization.hashCode() : 0);
        result = 31 * result + (charset != null ? charset.hashCode() : 0);
        result = 31 * result + (headers != null ? headers.hashCode() : 0);
        result = 31 * result + (userAgent != null ? userAgent.hashCode() : 0);
        result = 31 * result + (referer != null ? referer.hashCode() : 0);
        result = 31 * result + (timeout != null ? timeout.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {

        private String url;
        private String path;

        private String method;
        private String accept;

        private String body;
        private String contentType;

        private List<uFk> headers;

        private String cacheControl;

        private String authorization;

        private String charset;
        private String userAgent;

        private String referer;

        private String timeout;

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setCharset(String charset) {
            this.charset = charset;
            return this;
        }

        public Builder setCacheControl(String cacheControl) {
            this.cacheControl = cacheControl;
            return this;
        }

        public Builder setReferer(String referer) {
            this.referer = referer;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setAccept(String accept) {
            this.accept = accept;
            return this;
        }

        public Builder setAuthorization(String authorization) {
            this.authorization = authorization;
            return this;
        }

        public Builder setTimeout(String timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setHeaders(List<uFk> headers) {
            this.headers = headers;
            return this;
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }

        public static String getPath(Builder builder) {
            return builder.path;
        }

        public static String getUrl(Builder builder) {
            return builder.url;
        }

        public static String getMethod(Builder builder) {
            return builder.method;
        }

        public static String getCharset(Builder builder) {
            return builder.charset;
        }

        public static String getCacheControl(Builder builder) {
            return builder.cacheControl;
        }

        public static String getUserAgent(Builder builder) {
            return builder.userAgent;
        }

        public static String getAccept(Builder builder) {
            return builder.accept;
        }

        public static String getBody(Builder builder) {
            return builder.body;
        }

        public static String getContentType(Builder builder) {
            return builder.contentType;
        }

        public static List getHeaders(Builder builder) {
            return builder.headers;
        }

        public static String getAuthorization(Builder builder) {
            return builder.authorization;
        }

        public static String getReferer(Builder builder) {
            return builder.referer;
        }

        public static String getTimeout(Builder builder) {
            return builder.timeout;
        }
    }
}
