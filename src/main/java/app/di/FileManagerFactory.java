/*
 * Builds a FileManager from a Context and a Gson instance by passing both to
 * AppModule.provideFileManager. The providers are stored at construction and read on each get
 * call, Context first and Gson second. A null result from the module raises a
 * NullPointerException.
 */
package app.di;

import android.content.Context;

import cloud.priravo.sdk.internal.interfaces.FileManager;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This class provides dependency injection.
 */
public final class FileManagerFactory implements Factory<FileManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;


  public FileManagerFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FileManager get() {
    return provideFileManager(module, contextProvider.get(), gsonProvider.get());
  }

  public static FileManagerFactory create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new FileManagerFactory(module, contextProvider, gsonProvider);
  }

  /**
   * Static entry point for callers that already hold a Context and Gson. It applies the same null
   * check as get.
   */
  public static FileManager provideFileManager(
      AppModule instance,
      Context context,
      Gson gson) {
    // The message becomes the text of the NullPointerException thrown when provideFileManager
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideFileManager(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
