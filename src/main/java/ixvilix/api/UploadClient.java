/*
 * Step and image upload client that adds an HTTP engine, the core and two lazily resolved services
 * to BaseApiClient. The engine and core are fixed in the constructor. The log store and image
 * manager Lazy values are also created there, but they are filled on first read through their
 * static getters. getController exists as both an instance method and a static method, and both
 * end in getLogStore. resolve and lazyResolve pass straight through to Resolver.
 */
package ixvilix.api;

import com.ixvilix.docv.core.DocvCore;
import com.ixvilix.docv.core.ui.IImageManager;

import io.ktor.client.engine.HttpClientEngine;

import kotlin.Lazy;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import ixvilix.cache.Resolver;
import ixvilix.lifecycle.CoreAccessor;
import ixvilix.logging.LogStore;

/**
 * Takes the core singleton at construction. The log store and image manager are resolved only on
 * first use.
 */
public final class UploadClient extends BaseApiClient implements ImageUploadApi {
   /**
    * This is null when the client is built through the no-argument constructor.
    */
   public final HttpClientEngine engine;
   public final DocvCore core;
   public final Lazy logStore;
   public final Lazy imageManager;

   public UploadClient(HttpClientEngine engine) {
      this.engine = engine;
      // The core is read once here, so a client keeps the core that existed when it was built.
      this.core = CoreAccessor.getCore();
      this.logStore = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(LogStore.class));
      this.imageManager = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(IImageManager.class));
   }

   /**
    * Builds its upload clients on the default engine.
    */
   public UploadClient() {
      this(null);
   }

   /**
    * Static accessors take the locator explicitly instead of using this.
    */
   public static final DocvCore getCore(UploadClient locator) {
      return locator.core;
   }

   public final HttpClientEngine getEngine() {
      return this.engine;
   }

   public static final LogStore getLogStore(UploadClient locator) {
      // The first call resolves the log store; later calls reuse the same value.
      return (LogStore)locator.logStore.getValue();
   }

   /**
    * The log store, under the name the step calls use.
    */
   public final LogStore getController() {
      return getLogStore(this);
   }

   public static final LogStore getController(UploadClient locator) {
      return getLogStore(locator);
   }

   /**
    * Resolves a service for the step calls through the Resolver.
    */
   public static final <T> T resolve(KClass<T> clazz) {
      return Resolver.resolve(clazz);
   }

   public static final <T> Lazy<T> lazyResolve(KClass<T> clazz) {
      // Unlike resolve, this returns a Lazy, so the lookup waits until getValue is called.
      return Resolver.lazyResolve(clazz);
   }

   public static final IImageManager getImageManager(UploadClient locator) {
      // The first call resolves the image manager; later calls reuse the same value.
      return (IImageManager)locator.imageManager.getValue();
   }
}
