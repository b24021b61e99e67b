package ixvilix.payload;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

public interface SubmitController {
    void add(APIRequestPayload apiRequestPayload);

    void add(MetadataPayload metadataPayload);

    void add(StepImagePayload stepImagePayload);

    void add(StepStartPayload stepStartPayload);

    void add(StepUpdatePayload stepUpdatePayload);

    void addSubmitSessionPayload(SubmitSessionPayload submitSessionPayload);

    /**
     * Submission state is exposed as a StateFlow, so each new collector first receives the current
     * value.
     */
    StateFlow getGetIsSessionSubmitted();

    void reset();

    void retry(Function0 function0);
}
