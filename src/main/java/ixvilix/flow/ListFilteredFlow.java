/*
 * Flow that wraps a shared flow and applies a list of filters. Each collect call wraps the
 * downstream collector and the filters in a new TypeFilterCollector, and upstream values pass
 * through that collector, so it decides which values reach the caller.
 */
package ixvilix.flow;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;

public final class ListFilteredFlow implements Flow {
    public final Flow upstream;
    public final List filters;

    public ListFilteredFlow(MutableSharedFlow flow, List filters) {
        this.upstream = flow;
        this.filters = filters;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object result = this.upstream.collect(new TypeFilterCollector(collector, this.filters), continuation);
        // The suspension marker must be passed back unchanged so that collection can resume later;
        // only when upstream completes without suspending is Unit returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
