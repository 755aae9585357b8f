/*
 * Dagger factory for AnalyticsStorage, which needs a Storage, a CoroutineDispatcher for
 * persistence work and a Json. create only stores the three providers and builds nothing. Each get
 * call asks all three providers for a value and passes them to newInstance, which calls the
 * constructor directly.
 */
package zendesk.analyticskit.android.internal.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.Json;

import zendesk.storage.android.Storage;

public final class AnalyticsStorage_Factory implements Factory<AnalyticsStorage> {
  private final Provider<Storage> storageProvider;

  private final Provider<CoroutineDispatcher> persistenceDispatcherProvider;

  private final Provider<Json> jsonProvider;

  public AnalyticsStorage_Factory(
      Provider<Storage> storageProvider,
      Provider<CoroutineDispatcher> persistenceDispatcherProvider,
      Provider<Json> jsonProvider) {
    this.storageProvider = storageProvider;
    this.persistenceDispatcherProvider = persistenceDispatcherProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AnalyticsStorage get() {
    // The values are passed by position, so the order storage, dispatcher, json must match the
    // AnalyticsStorage constructor's parameter order.
    return newInstance(
        storageProvider.get(), persistenceDispatcherProvider.get(), jsonProvider.get());
  }

  public static AnalyticsStorage_Factory create(
      Provider<Storage> storageProvider,
      Provider<CoroutineDispatcher> persistenceDispatcherProvider,
      Provider<Json> jsonProvider) {
    return new AnalyticsStorage_Factory(
        storageProvider, persistenceDispatcherProvider, jsonProvider);
  }

  public static AnalyticsStorage newInstance(
      Storage storage, CoroutineDispatcher persistenceDispatcher, Json json) {
    return new AnalyticsStorage(storage, persistenceDispatcher, json);
  }
}
