/*
 * Sets up and tears down a JavaScript bridge on a WebView, with the tag in a choosing which half
 * an instance performs. Tag 0 acts only on attach: it passes a j0 with code 0 to session.b.a,
 * enables JavaScript, and registers a y bridge under AmplitudeNativeSessionReplay. Any other tag
 * acts only on detach: it passes a j0 with code 1, removes that bridge, drops the key from
 * session.d, and clears the c0 flag.
 */
package com.amplitude;

import android.view.View;
import android.webkit.WebView;

/**
 * Attach listener to detect when WebView is attached/detached from window.
 */
public final class r0 implements View.OnAttachStateChangeListener {

    public final int a;
    public final WebView b;
    public final j1 c;
    public final WebView d;
    public final c0 f;
    public final int e;

    public r0(int key, WebView webView, WebView jsWebView, c0 state, j1 session, int tag) {
        this.a = tag;
        this.b = webView;
        this.c = session;
        this.d = jsWebView;
        this.f = state;
        this.e = key;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        switch (this.a) {
            case 0:
                // Each instance unregisters itself first, so its work runs for one attach only.
                this.b.removeOnAttachStateChangeListener(this);
                j1 session = this.c;
                // The listener is registered on view b, but the bridge and the j0 event use view
                // d.
                session.b.a(new j0(this.d, this.e, 0));

                this.d.getSettings().setJavaScriptEnabled(true);
                androidx.compose.foundation.c callback = new androidx.compose.foundation.c(session, 5);
                y eventBridge = new y(this.f, callback, session.b);
                this.d.addJavascriptInterface(eventBridge, "AmplitudeNativeSessionReplay");
                break;
            default:
                break;
        }
    }

    private final void a(View view) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        switch (this.a) {
            case 0:
                break;
            default:
                this.b.removeOnAttachStateChangeListener(this);
                j1 session = this.c;
                session.b.a(new j0(this.d, this.e, 1));
                this.d.removeJavascriptInterface("AmplitudeNativeSessionReplay");
                session.d.remove(Integer.valueOf(this.e));
                this.f.b = false;
                break;
        }
    }

    private final void b(View view) {
    }
}
