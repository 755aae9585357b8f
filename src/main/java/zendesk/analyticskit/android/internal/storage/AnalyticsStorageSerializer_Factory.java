/*
 * Dagger factory that builds an AnalyticsStorageSerializer from a Json instance. get asks the
 * provider for a Json on each call and hands it to newInstance, so every call constructs a new
 * serializer.
 */
package zendesk.analyticskit.android.internal.storage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class AnalyticsStorageSerializer_Factory implements Factory<AnalyticsStorageSerializer> {
  private final Provider<Json> jsonProvider;

  public AnalyticsStorageSerializer_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public AnalyticsStorageSerializer get() {
    return newInstance(jsonProvider.get());
  }

  public static AnalyticsStorageSerializer_Factory create(Provider<Json> jsonProvider) {
    return new AnalyticsStorageSerializer_Factory(jsonProvider);
  }

  public static AnalyticsStorageSerializer newInstance(Json json) {
    return new AnalyticsStorageSerializer(json);
  }
}
