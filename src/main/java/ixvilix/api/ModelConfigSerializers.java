/*
 * Builds the polymorphic serializer for ModelConfigFeature, covering the same three capture types
 * as FeatureConfigSerializers.
 */
package ixvilix.api;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

public final class ModelConfigSerializers {
   public static final ModelConfigSerializers instance = new ModelConfigSerializers();

   public final KSerializer<ModelConfigFeature> serializer() {
      // The KClass and KSerializer arrays are paired by index, so adding a subtype needs an entry
      // at the same position in both arrays.
      return new SealedClassSerializer<>("com.ixvilix.docv.core.internal.api.APIContract.FeatureConfig.IModelConfigFeature", Reflection.getOrCreateKotlinClass(ModelConfigFeature.class), new KClass[]{Reflection.getOrCreateKotlinClass(DocumentCaptureConfig.class), Reflection.getOrCreateKotlinClass(PassportCapture.class), Reflection.getOrCreateKotlinClass(SelfieCaptureConfig.class)}, new KSerializer[]{DocumentCaptureSerializer.INSTANCE, PassportCaptureSerializer.instance, SelfieCaptureSerializer.instance}, new Annotation[0]);
   }
}
