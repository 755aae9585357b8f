/*
 * Dagger factory that supplies the Android Context held by a ZendeskModule. get delegates to the
 * static method, which reads the module's context and passes it to c.n before returning it.
 */
package zendesk.android.internal.di;

import android.content.Context;

import com.facebook.appevents.cloudbridge.c;

import dagger.internal.Factory;

public final class ZendeskModule_ApplicationContext$zendesk_zendesk_androidFactory implements Factory<Context> {
  private final ZendeskModule module;

  public ZendeskModule_ApplicationContext$zendesk_zendesk_androidFactory(ZendeskModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return applicationContext$zendesk_zendesk_android(this.module);
  }

  /**
   * Static and takes the module directly, so it works without a factory instance; get only wraps
   * it.
   */
  public static Context applicationContext$zendesk_zendesk_android(ZendeskModule instance) {
    Context context = instance.applicationContext$zendesk_zendesk_android();
    c.n(context);
    return context;
  }

  public static ZendeskModule_ApplicationContext$zendesk_zendesk_androidFactory create(
      ZendeskModule module) {
    return new ZendeskModule_ApplicationContext$zendesk_zendesk_androidFactory(module);
  }
}
