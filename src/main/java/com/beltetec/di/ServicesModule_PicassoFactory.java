/*
 * Returns ServicesModule.picasso() on each get() with no caching, and throws NullPointerException
 * with a fixed message if the module returns null.
 */
package com.beltetec.di;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServicesModule_PicassoFactory implements Factory<Picasso> {
  private final ServicesModule module;

  public ServicesModule_PicassoFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public Picasso get() {
    return provideInstance(module);
  }

  public static Picasso provideInstance(ServicesModule module) {
    return proxyPicasso(module);
  }

  /**
   * The static create and proxyPicasso methods let callers that already hold the module skip
   * keeping a factory instance.
   */
  public static ServicesModule_PicassoFactory create(ServicesModule module) {
    return new ServicesModule_PicassoFactory(module);
  }

  public static Picasso proxyPicasso(ServicesModule instance) {
    return Preconditions.checkNotNull(instance.picasso(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
