/*
 * Supplies a Gson instance from AppModule.provideEventGson and throws a NullPointerException if
 * the module returns null.
 */
package app.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides dependency injection.
 */
public final class GsonFactory implements Factory<Gson> {
  private final AppModule module;


  public GsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonFactory create(AppModule module) {
    return new GsonFactory(module);
  }

  /**
   * Keep this separate from GsonAdapterFactory.provideGsonAdapter, which reads
   * AppModule.provideGson, when changing either module method.
   */
  public static Gson provideGson(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEventGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
