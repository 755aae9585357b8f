/*
 * Base for one HTTP call. It holds the request, a cancel/finish state and an optional error
 * parser, and leaves execute() to subclasses. When a call fails, errorFrom turns either a response
 * or a thrown exception into one PackageInfoException subtype through buildError. buildError tries
 * the parser on a JSON body before falling back to the status code and message. retryIfNeeded
 * hands the decision wholly to the request's retry policy.
 */
package com.alvotia.core;

import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiCall {
   private static final String LOG_TAG = LogTags.tagFor("");
   /**
    * May be null, in which case buildError skips body parsing and reports only the status and
    * message.
    */
   private final ErrorParser responseParser;
   public final ApiRequest request;
   /**
    * Within this class only the constructor (INACTIVE) and cancel() (CANCELED) write it;
    * isFinished compares it against FINISHED.
    */
   public CallState state;

   public abstract ApiResponse execute();

   public ApiCall(ApiRequest request, ErrorParser responseParser) {
      this.request = request;
      this.state = CallState.INACTIVE;
      this.responseParser = responseParser;
   }

   public void logRequest() throws UnsupportedEncodingException {
      Log.d(LOG_TAG, "Request " + this.request.getMethod() + "" + this.request.getUrl());
      Log.d(LOG_TAG, "Request Headers: " + this.request.getHeaders());
      if (this.request.getBody() != null) {
         // The body content is appended only when the request marks its body loggable; otherwise
         // only the byte length is logged.
         Log.d(LOG_TAG, "Request Body: Size: " + this.request.getBody().length + (this.request.isBodyLoggable() ? "bytes, Content:  " + this.request.getBodyString() : ""));
      }
   }

   public boolean isFinished() {
      return this.state == CallState.FINISHED;
   }

   public boolean isCanceled() {
      return this.state == CallState.CANCELED;
   }

   public void cancel() {
      this.state = CallState.CANCELED;
   }

   public void retryIfNeeded() {
      if (this.request.getRetryPolicy().shouldRetry()) {
         this.request.getRetryPolicy().getRetryHandler().retry(this.request.getRetryPolicy().getRetryRequest());
      }
   }

   /**
    * Empty hook that subclasses may override.
    */
   public void onComplete() {
   }

   public PackageInfoException errorFrom(String url, Throwable t) {
      return this.buildError(url, null, t);
   }

   public PackageInfoException errorFrom(String url, ApiResponse httpResponse) {
      return this.buildError(url, httpResponse, null);
   }

   /**
    * Checks run in a fixed order. A response wins over an exception. For a response, the
    * unauthorized check comes first, then the parser, then the status. For an exception, connect
    * and socket timeouts give RequestTimeoutException, ApiFailureException is returned as is,
    * IOException gives ApiRequestException with the url, and anything else gives
    * UnexpectedErrorException.
    */
   private PackageInfoException buildError(String url, ApiResponse httpResponse, Throwable exception) {
      if (httpResponse != null) {
         if (httpResponse.isUnauthorized()) {
            return new UnauthorizedException("Unauthorized: " + httpResponse.getMessage());
         } else {
            if (this.responseParser != null) {
               try {
                  JSONObject responseBody = this.parseJsonBody(httpResponse);
                  if (responseBody != null) {
                     PackageInfoException parsedError = this.responseParser.parse(responseBody);
                     if (parsedError != null) {
                        return parsedError;
                     }
                  }
               } catch (IOException | JSONException e) {
                  return new ApiRequestException(e, url);
               }
            }

            // Reached when there is no parser, the body is not JSON, or the parser returns null;
            // for example, a 500 with an HTML body yields ApiRequestException(500, message, url).
            return new ApiRequestException(httpResponse.getStatusCode(), httpResponse.getMessage(), url);
         }
      } else if (exception == null) {
         return new ApiRequestException("An unexpected flow occurred. No HttpResponse nor error was received");
      } else if (!(exception instanceof ConnectTimeoutException) && !(exception instanceof SocketTimeoutException)) {
         if (exception instanceof ApiFailureException) {
            return (PackageInfoException) exception;
         } else {
            return exception instanceof IOException
               ? new ApiRequestException(PackageInfoException.describe(exception) + " at url " + url, exception)
               : new UnexpectedErrorException(PackageInfoException.describe(exception), exception);
         }
      } else {
         return new RequestTimeoutException(PackageInfoException.describe(exception), url, exception);
      }
   }

   /**
    * Returns null unless the body is non-empty and the content type contains "application/json",
    * so "application/json; charset=utf-8" also matches; the bytes are decoded as UTF-8.
    */
   private JSONObject parseJsonBody(ApiResponse httpResponse) throws IOException, JSONException {
      return httpResponse.getBody() != null && httpResponse.getBody().length != 0
            && httpResponse.getContentType() != null
            && httpResponse.getContentType().contains("application/json")
         ? new JSONObject(new String(httpResponse.getBody(), "UTF-8"))
         : null;
   }
}
