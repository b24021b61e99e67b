/*
 * Records user consent by building a JSON POST request and handing it to the resolved
 * SubmitController as an APIRequestPayload, without sending it here. The URL is the client's base
 * URL followed by the consent audit path. Headers come from RecordConsentHeaders, and upload
 * progress goes to RecordConsentUploadListener. The method returns at once with a Unit result,
 * whatever later happens to the request.
 */
package ixvilix.api;

import com.ixvilix.docv.core.internal.patterns.railway.Either;
import com.ixvilix.docv.core.internal.patterns.railway.EitherKt;

import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.client.request.HttpRequestKt;
import io.ktor.http.ContentType;
import io.ktor.http.HttpMessagePropertiesKt;
import io.ktor.http.HttpMethod;
import io.ktor.http.content.OutgoingContent;
import io.ktor.util.reflect.TypeInfoJvmKt;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.TypesJVMKt;

import ixvilix.cache.Resolver;
import ixvilix.payload.APIRequestPayload;
import ixvilix.payload.SubmitController;

public final class RecordConsentClient extends BaseApiClient implements ConsentRecorder {
   public final Either recordConsent(ConsentRequest request) {
      String url = getBaseUrl() + "/client/audit/recordConsent";
      HttpMethod post = HttpMethod.Companion.getPost();
      HttpRequestBuilder builder = new HttpRequestBuilder();
      HttpRequestKt.url(builder, url);
      HttpMessagePropertiesKt.contentType(builder, ContentType.Application.INSTANCE.getJson());
      HttpRequestKt.headers(builder, new RecordConsentHeaders(this));
      builder.setMethod(post);
      // The type is checked before the body is set: OutgoingContent is already encoded and gets no
      // body type, while a plain ConsentRequest needs type info so the client can serialize it as
      // JSON.
      boolean isOutgoingContent = (Object) request instanceof OutgoingContent;
      builder.setBody(request);
      if (isOutgoingContent) {
         builder.setBodyType(null);
      } else {
         KType type = Reflection.typeOf(ConsentRequest.class);
         builder.setBodyType(TypeInfoJvmKt.typeInfoImpl(TypesJVMKt.getJavaType(type),
                 Reflection.getOrCreateKotlinClass(ConsentRequest.class), type));
      }
      // The listener has to be attached before the builder is queued, because the queued payload
      // carries this builder.
      BodyProgressKt.onUpload(builder, new RecordConsentUploadListener(this, null));
      // the request is queued for sending rather than executed here
      ((SubmitController) Resolver.resolve(Reflection.getOrCreateKotlinClass(SubmitController.class)))
              .add(new APIRequestPayload(builder));
      // The result is built with EitherKt.raise on Unit and does not depend on the network
      // outcome, because the request has only been queued.
      return EitherKt.raise(Unit.INSTANCE);
   }
}
