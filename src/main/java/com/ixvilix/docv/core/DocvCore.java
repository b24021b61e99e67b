/*
 * Singleton core that forwards each ICore method it overrides, other than onInitialized, to the
 * matching ICore.DefaultImpls helper with itself as the receiver, so shared behaviour lives in
 * those helpers. It also owns the static teardownController that TeardownController.setState acts
 * on. onInitialized moves that controller out of STANDBY or REQUEST_TEARDOWN. A teardown request
 * that arrives before initialisation finishes is therefore held as REQUEST_TEARDOWN and carried
 * out only when onInitialized runs.
 */
package com.ixvilix.docv.core;

import com.ixvilix.docv.core.ui.IFeatureConfig;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Reflection;

import ixvilix.api.StepType;
import ixvilix.cache.Resolver;
import ixvilix.config2.MetaDataKey;
import ixvilix.lifecycle.DefaultTeardownController;
import ixvilix.lifecycle.TeardownController;
import ixvilix.lifecycle.TeardownState;
import ixvilix.locale2.LocaleDefinition;
import ixvilix.session.WorkflowConfig;

public final class DocvCore implements ICore {
  /**
   * Shared core returned by CoreAccessor.getCore and closed by TeardownController when a teardown
   * runs.
   */
  public static final DocvCore instance = new DocvCore();
  /**
   * Shared teardown state machine; it starts in STANDBY, and TeardownController.setState always
   * returns it to STANDBY after running a teardown.
   */
  public static final DefaultTeardownController teardownController = new DefaultTeardownController();

  public DocvCore() {
    Resolver.lazyResolve(Reflection.getOrCreateKotlinClass(IFeatureConfig.class));
  }

  @Override
  public final long getSdkStartTime() {
    // Like the other overrides below, it passes this instance so the default helper works on this
    // core's state.
    return ICore.DefaultImpls.getSdkStartTime(this);
  }

  @Override
  public final Object loadCustomerConfigurations(Continuation continuation) {
    return ICore.DefaultImpls.loadCustomerConfigurations(this, continuation);
  }

  @Override
  public final Object loadFeatureConfiguration(Continuation continuation) {
    return ICore.DefaultImpls.loadFeatureConfiguration(this, continuation);
  }

  @Override
  public final Object loadRunConfiguration(Continuation continuation) {
    return ICore.DefaultImpls.loadRunConfiguration(this, continuation);
  }

  @Override
  public final String localize(String key) {
    return ICore.DefaultImpls.localize(this, key);
  }

  @Override
  public final void logDurationMetaData(MetaDataKey key) {
    ICore.DefaultImpls.logDurationMetaData(this, key);
  }

  @Override
  public final void logImageMetaData(StepType stepType, int sizeInBytes) {
    ICore.DefaultImpls.logImageMetaData(this, stepType, sizeInBytes);
  }

  @Override
  public final void logSDKInitialLoad(boolean isDesktopClient) {
    ICore.DefaultImpls.logSDKInitialLoad(this, isDesktopClient);
  }

  @Override
  public final void onClose() {
    ICore.DefaultImpls.onClose(this);
  }

  @Override
  public final Object recordConsent(Continuation continuation) {
    return ICore.DefaultImpls.recordConsent(this, continuation);
  }

  @Override
  public final void recordUserAction(StepType stepType, String action) {
    ICore.DefaultImpls.recordUserAction(this, stepType, action);
  }

  @Override
  public final void resetOperationalTimer() {
    ICore.DefaultImpls.resetOperationalTimer(this);
  }

  @Override
  public final void setLocale(LocaleDefinition locale) {
    ICore.DefaultImpls.setLocale(this, locale);
  }

  @Override
  public final Object shortCodeVerify(WorkflowConfig config, Continuation continuation) {
    return ICore.DefaultImpls.shortCodeVerify(this, config, continuation);
  }

  @Override
  public final void startDurationTimer(MetaDataKey key) {
    ICore.DefaultImpls.startDurationTimer(this, key);
  }

  @Override
  public final void startImageMetaDataTimer() {
    ICore.DefaultImpls.startImageMetaDataTimer(this);
  }

  @Override
  public final void startModelMetaDataTimer() {
    ICore.DefaultImpls.startModelMetaDataTimer(this);
  }

  @Override
  public final void startSDKInitialLoadTimer() {
    ICore.DefaultImpls.startSDKInitialLoadTimer(this);
  }

  @Override
  public final Object startSession(Continuation continuation) {
    return ICore.DefaultImpls.startSession(this, continuation);
  }

  @Override
  public final Object submitSession(Continuation continuation) {
    return ICore.DefaultImpls.submitSession(this, continuation);
  }

  @Override
  public final void onInitialized() {
    TeardownController controller = teardownController;
    TeardownState next = TeardownState.SAFE_TO_TEARDOWN;
    // The state is read before the change, so the choice below depends on the state left by the
    // previous call.
    TeardownState current = controller.state;
    // STANDBY becomes SAFE_TO_TEARDOWN, a pending request is executed, other states stay
    if (current != TeardownState.STANDBY) {
      if (current == TeardownState.REQUEST_TEARDOWN) {
        next = TeardownState.EXECUTE_TEARDOWN;
      } else {
        next = current;
      }
    }
    // With EXECUTE_TEARDOWN this call closes the core and then resets the controller to STANDBY,
    // so a pending request ends in STANDBY rather than EXECUTE_TEARDOWN; with any other state it
    // only stores the value.
    controller.setState(next);
  }
}
