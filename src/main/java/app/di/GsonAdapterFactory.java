/*
 * Supplies a Gson instance from AppModule.provideGson, with no other inputs, and rejects a null
 * result with a NullPointerException.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides dependency injection.
 */
public final class GsonAdapterFactory implements Factory<Gson> {
  private final AppModule module;


  public GsonAdapterFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGsonAdapter(module);
  }

  public static GsonAdapterFactory create(AppModule module) {
    return new GsonAdapterFactory(module);
  }

  /**
   * Calls provideGson, not the provideEventGson used by GsonFactory, so the two factories take
   * their Gson from different module methods despite sharing a result type.
   */
  public static Gson provideGsonAdapter(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
