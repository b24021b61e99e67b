/*
 * View model for the DONE step that reads the workflow theme once, in its constructor. The theme
 * is null when the session has no workflow.
 */
package ixvilix.capture;

import com.ixvilix.docv.core.ui.ISession;
import com.ixvilix.docv.core.workflow.WorkflowTheme;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import ixvilix.api.StepType;
import ixvilix.cache.Resolver;
import ixvilix.session.WorkflowConfig;

public final class ThemedSessionState extends FlowViewModel {
    public final WorkflowTheme theme;
    /**
     * The session is resolved by class on the first getSession() call, and the constructor makes
     * that call.
     */
    public final Lazy sessionLazy = Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(ISession.class));

    public ThemedSessionState() {
        super(StepType.DONE);
        WorkflowConfig config = getSession().workflowOrNull();
        this.theme = config != null ? config.getTheme() : null;
    }

    public final ISession getSession() {
        return (ISession) this.sessionLazy.getValue();
    }
}
