/*
 * Builds WaitTimeBannerService objects for Dagger's Factory contract, fetching a ConversationKit
 * from the injected provider on each get and passing it to the service constructor.
 */
package zendesk.messaging.android.internal.conversationscreen.waittimebanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import zendesk.conversationkit.android.ConversationKit;

public final class WaitTimeBannerService_Factory implements Factory<WaitTimeBannerService> {
  private final Provider<ConversationKit> conversationKitProvider;

  public WaitTimeBannerService_Factory(Provider<ConversationKit> conversationKitProvider) {
    this.conversationKitProvider = conversationKitProvider;
  }

  @Override
  public WaitTimeBannerService get() {
    // Each call makes a new service, and whether the ConversationKit is shared depends on the
    // provider.
    return newInstance(conversationKitProvider.get());
  }

  public static WaitTimeBannerService_Factory create(Provider<ConversationKit> conversationKitProvider) {
    return new WaitTimeBannerService_Factory(conversationKitProvider);
  }

  /**
   * Builds the service straight from a ConversationKit already in hand, with no provider involved.
   */
  public static WaitTimeBannerService newInstance(ConversationKit conversationKit) {
    return new WaitTimeBannerService(conversationKit);
  }
}
