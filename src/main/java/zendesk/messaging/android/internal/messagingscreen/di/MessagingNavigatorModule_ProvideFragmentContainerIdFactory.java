/*
 * Supplies the fragment container id as a Dagger Factory, with each get() call delegating to the
 * module's provideFragmentContainerId.
 */
package zendesk.messaging.android.internal.messagingscreen.di;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagingNavigatorModule_ProvideFragmentContainerIdFactory implements Factory<Integer> {
  private final MessagingNavigatorModule module;

  public MessagingNavigatorModule_ProvideFragmentContainerIdFactory(
      MessagingNavigatorModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return provideFragmentContainerId(module);
  }

  public static MessagingNavigatorModule_ProvideFragmentContainerIdFactory create(
      MessagingNavigatorModule module) {
    return new MessagingNavigatorModule_ProvideFragmentContainerIdFactory(module);
  }

  // Returns a primitive int, which get() autoboxes into the Integer the Factory requires; no null
  // check is needed because an int cannot be null.
  public static int provideFragmentContainerId(MessagingNavigatorModule instance) {
    return instance.provideFragmentContainerId();
  }
}
