/*
 * Builds the polymorphic serializer for ConfiguredFeature values, with one subtype for each
 * capture setting.
 */
package ixvilix.api;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class FeatureConfigSerializers {
   public static final FeatureConfigSerializers instance = new FeatureConfigSerializers();

   public final KSerializer<ConfiguredFeature> serializer() {
      // The KClass array and the serializer array are matched by position, so they must keep the
      // same order. Each subtype is chosen by its own @SerialName, such as "documentCapture".
      return new SealedClassSerializer<>("com.ixvilix.docv.core.internal.api.APIContract.FeatureConfig.IConfiguredFeature", Reflection.getOrCreateKotlinClass(ConfiguredFeature.class), new KClass[]{Reflection.getOrCreateKotlinClass(DocumentCaptureConfig.class), Reflection.getOrCreateKotlinClass(PassportCapture.class), Reflection.getOrCreateKotlinClass(SelfieCaptureConfig.class)}, new KSerializer[]{DocumentCaptureSerializer.INSTANCE, PassportCaptureSerializer.instance, SelfieCaptureSerializer.instance}, new Annotation[0]);
   }
}
