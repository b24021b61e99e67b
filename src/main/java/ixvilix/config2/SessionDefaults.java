/*
 * Supplies two static default configurations: a pipeline response with device data, document,
 * passport and selfie capture features, and SMS and post-capture flags off, plus a customer config
 * built in the static block. The block loops over ten document types and, for each one, over every
 * CountryId in ALL, pairing the country's string form with its filtered province list.
 */
package ixvilix.config2;

import com.ixvilix.docv.core.internal.structure.SequenceFacadeKt;
import com.ixvilix.docv.core.ui.DocumentType;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import ixvilix.api.ConfigResponse;
import ixvilix.api.D2mSmsConfig;
import ixvilix.api.DeviceData;
import ixvilix.api.DocumentCaptureConfig;
import ixvilix.api.ModelConfigFeature;
import ixvilix.api.PassportCapture;
import ixvilix.api.PostCaptureConfig;
import ixvilix.api.SelfieCaptureConfig;
import ixvilix.config.AcceptedDocumentRegion;
import ixvilix.config.AcceptedDocumentType;
import ixvilix.config.CustomerConfigResponse;
import ixvilix.locale2.CountryId;

public abstract class SessionDefaults {
    public static final CustomerConfigResponse defaultCustomerConfig;
    public static final ConfigResponse defaultPipeline=new ConfigResponse(new DeviceData(),
            CollectionsKt.listOf(new ModelConfigFeature[]{new DocumentCaptureConfig(0L),
                    new PassportCapture(0L),
                    new SelfieCaptureConfig()}),
            new D2mSmsConfig(false),
            new PostCaptureConfig(false));

    // Every document type accepts every country with its filtered province list.
    static {
        Iterable<DocumentType> documentTypes = CollectionsKt.listOf(new DocumentType[]{DocumentType.DRIVERS_LICENSE, DocumentType.PASSPORT,
                DocumentType.VISA, DocumentType.ID_CARD, DocumentType.MILITARY_ID, DocumentType.RESIDENCE_PERMIT,
                DocumentType.TAX_ID, DocumentType.VOTER_ID, DocumentType.HEALTH_CARD, DocumentType.TRAVEL_DOCUMENT});
        // The capacity comes from collectionSizeOrDefault, which gives the iterable's size when it
        // is a collection and 10 otherwise; both are 10 here.
        ArrayList<AcceptedDocumentType> acceptedTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documentTypes, 10));
        for (DocumentType type : documentTypes) {
            Iterable<CountryId> countries = CountryId.ALL;
            // Regions are rebuilt for every type, so with N countries the block makes 10N regions
            // and calls filterProvinceList 10N times.
            ArrayList<AcceptedDocumentRegion> regions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(countries, 10));
            for (CountryId country : countries) {
                regions.add(new AcceptedDocumentRegion(country.toString(), SequenceFacadeKt.filterProvinceList(country)));
            }
            acceptedTypes.add(new AcceptedDocumentType(type, regions));
        }
        defaultCustomerConfig = new CustomerConfigResponse(acceptedTypes);
    }
}
