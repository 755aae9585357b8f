/*
 * Supplies a FragmentManager as a Dagger Factory: each get() takes an AppCompatActivity from its
 * provider and passes it to the module's provideFragmentManager, rejecting a null result.
 */
package zendesk.messaging.android.internal.messagingscreen.di;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagingNavigatorModule_ProvideFragmentManagerFactory implements Factory<FragmentManager> {
  private final MessagingNavigatorModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public MessagingNavigatorModule_ProvideFragmentManagerFactory(MessagingNavigatorModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // The activity is requested from the provider on every get() call rather than stored, so the
    // FragmentManager comes from whatever activity the provider returns at that moment.
    return provideFragmentManager(module, activityProvider.get());
  }

  public static MessagingNavigatorModule_ProvideFragmentManagerFactory create(
      MessagingNavigatorModule module, Provider<AppCompatActivity> activityProvider) {
    return new MessagingNavigatorModule_ProvideFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideFragmentManager(MessagingNavigatorModule instance,
      AppCompatActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null FragmentManager.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentManager(activity));
  }
}
