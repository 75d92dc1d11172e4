/*
 * Dagger Factory that builds a JsonSerializer from a provided Gson. get fetches Gson from the
 * provider and constructs a new serializer on every call, with no caching in this class.
 */
package app.sdk;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonSerializer_Factory implements Factory<JsonSerializer> {
  private final Provider<Gson> gsonProvider;

  public JsonSerializer_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonSerializer get() {
    return provideJsonSerializer(gsonProvider.get());
  }

  public static JsonSerializer_Factory create(Provider<Gson> gsonProvider) {
    return new JsonSerializer_Factory(gsonProvider);
  }

  /**
   * Static construction path that skips the provider and builds directly from a Gson already in
   * hand.
   */
  public static JsonSerializer provideJsonSerializer(Gson gson) {
    return new JsonSerializer(gson);
  }
}
