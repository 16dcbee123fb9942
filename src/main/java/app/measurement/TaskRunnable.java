/*
 * Packs a target, an argument and a kind code so that many unrelated deferred actions can share
 * one Runnable class. run switches on kind and casts target and argument to the types that case
 * expects, so each kind must be built with matching objects or a ClassCastException follows. The
 * cases cover measurement state, sending the current screen to a bound service, service
 * disconnection, runtime startup, task continuations and listener calls, trigger registration
 * results, handler errors, counter growth, and queue and message delivery. The default case reuses
 * this instance to drain a task queue, and toString adds the callback target only for kind 12.
 */
package app.measurement;

import android.content.ComponentName;
import android.os.Message;
import android.os.RemoteException;
import android.util.SparseArray;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {

    public final Object target;

    public final int kind;

    /**
     * Not final: the default case overwrites it with each task it polls, so one instance runs a
     * whole batch.
     */
    public Object argument;

    /**
     * Takes target before kind and argument; the other general constructor takes argument first.
     */
    public TaskRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Kind 7: takes the delegate's lock, reads the listener and passes it the whole task result; a
     * null listener makes this a no-op.
     */
    private final void notifyCompleteListener() {
        synchronized (((tasks.TaskWrapper) this.target).delegate) {
            Object listener = ((tasks.TaskWrapper) this.target).listener;
            if (listener != null) {
                ((tasks.SuccessListener) listener).onComplete((tasks.TaskResult) this.argument);
            }
        }
    }

    /**
     * Kind 8: like kind 7, but hands over only the result's error, which is checked to be non-null
     * first.
     */
    private final void notifyFailureListener() {
        synchronized (((tasks.TaskWrapper) this.target).delegate) {
            Object failureListener = ((tasks.TaskWrapper) this.target).listener;
            if (failureListener != null) {
                Exception error = ((tasks.TaskResult) this.argument).getError();
                com.norronex.dana.util.Dialogs.checkNotNull(error);
                ((tasks.FailureListener) failureListener).onFailure(error);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: forwards the boxed enabled state with true as the second argument.
            case 0:
                ((MeasurementController) this.target).applyEnabledState((Boolean) this.argument, true);
                return;
            case 1:
                {
                    // Kind 1: reports the current screen to the bound remote service.
                    ServiceHost host = (ServiceHost) this.target;
                    RemoteScreenService remoteScreenService = host.service;
                    // With no bound service the screen is logged as failed and dropped, not
                    // queued.
                    if (remoteScreenService == null) {
                        host.logger().error.write("Failed to send current screen to service");
                    } else {
                        try {
                            // A null argument sends id 0 with null name and class, which reports
                            // that no screen is set.
                            if (this.argument == null) {
                                remoteScreenService.sendCurrentScreen(0L, null, null, host.context().getPackageName());
                            } else {
                                ScreenViewData screenViewData = (ScreenViewData) this.argument;
                                remoteScreenService.sendCurrentScreen(screenViewData.screenId, screenViewData.screenName, screenViewData.screenClass, host.context().getPackageName());
                            }
                            // Use is recorded only after a send that did not throw; a
                            // RemoteException is logged instead.
                            host.recordServiceUse();
                        } catch (RemoteException e) {
                            host.logger().error.writeValue(e, "Failed to send current screen to the service");
                        }
                    }
                    return;
                }
            case 2:
                {
                    // Kind 2: handles a disconnect from the measurement service on the worker
                    // thread.
                    ServiceHost host = ((ServiceBinder) this.target).host;
                    ComponentName name = (ComponentName) this.argument;
                    host.checkOnWorkerThread();
                    // Acts only while a service is held, so a repeated disconnect does nothing;
                    // the field is cleared before connectIfNeeded is called.
                    if (host.service != null) {
                        host.service = null;
                        host.logger().verbose.writeValue(name, "Disconnected from device MeasurementService");
                        host.checkOnWorkerThread();
                        host.connectIfNeeded();
                    }
                    return;
                }
            // Kind 3: the runtime is started before its queue is touched, then the runnable is
            // queued and the queue is processed.
            case 3:
                {
                    ((AppRuntime) this.argument).ensureStarted();
                    AppRuntime appRuntime = (AppRuntime) this.argument;
                    Runnable runnable = (Runnable) this.target;
                    appRuntime.scheduler().assertWorkerThread();
                    // The pending list is created lazily on the first queued task.
                    if (appRuntime.pendingTasks == null) {
                        appRuntime.pendingTasks = new ArrayList<>();
                    }
                    appRuntime.pendingTasks.add(runnable);
                    ((AppRuntime) this.argument).processPendingTasks();
                    return;
                }
            case 4:
                {
                    // Kind 4: builds the runtime's components in a fixed order on the worker
                    // thread, each initialized before it is stored.
                    AppRuntime analytics = (AppRuntime) this.target;
                    analytics.scheduler().assertWorkerThread();
                    analytics.serviceCallback = new ServiceCallback(analytics);
                    ComponentInitializer initializer = new ComponentInitializer(analytics);
                    initializer.initialize();
                    analytics.initializer = initializer;
                    ConfigStore configStore = analytics.configStore();
                    ConfigData configRequest = analytics.configData;
                    // configData must already be set on the runtime; the check throws before any
                    // later component is built.
                    com.norronex.dana.util.Dialogs.checkNotNull(configRequest);
                    configStore.configData = configRequest;
                    DeviceInfoUpdater deviceInfo = new DeviceInfoUpdater(analytics);
                    deviceInfo.initialize();
                    analytics.deviceInfoUpdater = deviceInfo;
                    ThrottleUpdater throttleUpdater = new ThrottleUpdater(analytics);
                    throttleUpdater.initialize();
                    analytics.throttleUpdater = throttleUpdater;
                    HealthMonitor healthMonitor = new HealthMonitor(analytics);
                    healthMonitor.initialize();
                    analytics.healthMonitor = healthMonitor;
                    UploadScheduler uploadScheduler = new UploadScheduler(analytics);
                    uploadScheduler.initialize();
                    analytics.uploadScheduler = uploadScheduler;
                    analytics.clientSupervisor = new ClientSupervisor(analytics);
                    // A count mismatch is only logged; startup continues and still marks the
                    // runtime initialized.
                    if (analytics.initializedCount != analytics.expectedCount) {
                        LogManager logManager = analytics.logger();
                        Integer initializedCount = analytics.initializedCount;
                        Integer expectedCount = analytics.expectedCount;
                        logManager.error.writeValues(initializedCount, expectedCount, "Not all upload components initialized");
                    }
                    // Set before requireInitialized is called on the storage component and before
                    // storage is prepared.
                    analytics.initialized = true;
                    analytics.scheduler().assertWorkerThread();
                    ComponentInitializer storage = analytics.initializer;
                    AppRuntime.requireInitialized(storage);
                    storage.prepareStorage();
                    // Only a stored value of 0 is replaced, so the first start writes the current
                    // millis and later starts keep that value.
                    if (analytics.deviceInfoUpdater.firstStartTime.get() == 0L) {
                        TimestampPreference firstStartTime = analytics.deviceInfoUpdater.firstStartTime;
                        firstStartTime.set(System.currentTimeMillis());
                    }
                    analytics.onInitialized();
                    return;
                }
            // Kind 5: a canceled source cancels the continuation's own source; otherwise the
            // continuation's return value becomes its result.
            case 5:
                if (((tasks.TaskSource) this.argument).canceled) {
                    ((tasks.ContinuationRunner) this.target).source.cancel();
                } else {
                    Object result;
                    try {
                        result = ((tasks.ContinuationRunner) this.target).continuation.apply((tasks.TaskResult) this.argument);
                    } catch (tasks.TaskExecutionException e) {
                        // A TaskExecutionException is unwrapped to its cause when that cause is an
                        // Exception, so the caller sees the original error.
                        if (e.getCause() instanceof Exception) {
                            ((tasks.ContinuationRunner) this.target).source.setError((Exception) e.getCause());
                        } else {
                            ((tasks.ContinuationRunner) this.target).source.setError(e);
                        }
                        return;
                    } catch (Exception e) {
                        ((tasks.ContinuationRunner) this.target).source.setError(e);
                        return;
                    }
                    ((tasks.ContinuationRunner) this.target).source.setResult(result);
                }
                return;
            case 6:
                {
                    // Kind 6: the continuation returns a further task, and this runner is attached
                    // to it so that task's outcome completes the runner's source.
                    tasks.ContinuationRunner runner = (tasks.ContinuationRunner) this.target;
                    tasks.TaskResult next;
                    try {
                        next = (tasks.TaskResult) runner.continuation.apply((tasks.TaskResult) this.argument);
                    } catch (tasks.TaskExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            runner.source.setError((Exception) e.getCause());
                        } else {
                            runner.source.setError(e);
                        }
                        return;
                    } catch (Exception e) {
                        runner.source.setError(e);
                        return;
                    }
                    // A null task becomes a NullPointerException failure instead of leaving the
                    // source pending.
                    if (next == null) {
                        runner.onFailure(new NullPointerException("Continuation returned null"));
                    } else {
                        // The runner is added as success and failure callback and, through a
                        // wrapper, to the callback list, all on the immediate executor;
                        // flushCallbacks is called after the wrapper is added.
                        concurrent.InlineExecutor executor = tasks.TaskExecutors.immediate;
                        next.addSuccessCallback(executor, runner);
                        next.addFailureCallback(executor, runner);
                        tasks.TaskSource nextSource = (tasks.TaskSource) next;
                        tasks.TaskWrapper cancelWrapper = new tasks.TaskWrapper(executor, (tasks.TaskCallback) runner);
                        nextSource.callbacks.add(cancelWrapper);
                        nextSource.flushCallbacks();
                    }
                    return;
                }
            case 7:
                notifyCompleteListener();
                return;
            case 8:
                notifyFailureListener();
                return;
            // Kind 9: like kind 7 but passes only the result's value to the listener.
            case 9:
                synchronized (((tasks.TaskWrapper) this.target).delegate) {
                    Object resultListener = ((tasks.TaskWrapper) this.target).listener;
                    if (resultListener != null) {
                        ((tasks.ResultListener) resultListener).onResult(((tasks.TaskResult) this.argument).getValue());
                    }
                }
                return;
            case 10:
                {
                    // Kind 10: applies the wrapper's delegate to the result's value and chains the
                    // returned task back to the wrapper.
                    tasks.TaskWrapper taskWrapper = (tasks.TaskWrapper) this.target;
                    tasks.TaskSource result2;
                    try {
                        result2 = ((tasks.Continuation) taskWrapper.delegate).continueWith(((tasks.TaskResult) this.argument).getValue());
                    } catch (tasks.TaskExecutionException e) {
                        if (e.getCause() instanceof Exception) {
                            taskWrapper.onFailure((Exception) e.getCause());
                        } else {
                            taskWrapper.onFailure(e);
                        }
                        return;
                    } catch (CancellationException e) {
                        taskWrapper.onCanceled();
                        return;
                    } catch (Exception e) {
                        taskWrapper.onFailure(e);
                        return;
                    }
                    concurrent.InlineExecutor executor = tasks.TaskExecutors.immediate;
                    result2.addSuccessCallback(executor, taskWrapper);
                    result2.addFailureCallback(executor, taskWrapper);
                    tasks.TaskWrapper onCancel = new tasks.TaskWrapper(executor, (tasks.TaskCallback) taskWrapper);
                    result2.callbacks.add(onCancel);
                    result2.flushCallbacks();
                    return;
                }
            // Kind 11: runs the Callable and stores its value or error in the source; a
            // non-Exception Throwable is wrapped in RuntimeException so setError always gets an
            // Exception.
            case 11:
                try {
                    ((tasks.TaskSource) this.argument).setResult(((Callable) this.target).call());
                } catch (Exception e) {
                    ((tasks.TaskSource) this.argument).setError(e);
                } catch (Throwable e) {
                    ((tasks.TaskSource) this.argument).setError(new RuntimeException(e));
                }
                return;
            case 12:
                {
                    // Kind 12: handles a finished trigger-registration future.
                    Object callbackTarget = this.target;
                    Future future = (Future) this.argument;
                    if (future instanceof InternalFutureFailureAccess) {
                        ((InternalFutureFailureAccess) future).getClass();
                    }
                    // Guava's getDone throws IllegalStateException for an unfinished future and
                    // CancellationException for a canceled one; both are RuntimeExceptions and
                    // reach handleFailure, while ExecutionException passes only its cause.
                    try {
                        Futures.getDone((Future) this.argument);
                    } catch (ExecutionException e) {
                        ((trigger.TriggerRegistrationCallback) callbackTarget).handleFailure(e.getCause());
                        return;
                    } catch (RuntimeException e) {
                        ((trigger.TriggerRegistrationCallback) callbackTarget).handleFailure(e);
                        return;
                    } catch (Error e) {
                        ((trigger.TriggerRegistrationCallback) callbackTarget).handleFailure(e);
                        return;
                    }
                    trigger.TriggerRegistrationCallback callback = (trigger.TriggerRegistrationCallback) callbackTarget;
                    ((MeasurementController) callback.controller).checkOnWorkerThread();
                    // With the flag on, the registration's timestamp is stored under its id, the
                    // busy flag cleared and the retry factor reset to 1 before the next trigger is
                    // registered.
                    if (((MeasurementController) callback.controller).config().isFlagEnabled(null, FeatureFlags.TRIGGER_REGISTRATION)) {
                        SparseArray arr = ((MeasurementController) callback.controller).preferences().loadTriggerTimestamps();
                        TriggerRegistration registration = (TriggerRegistration) callback.registration;
                        arr.put(registration.id, registration.timestamp);
                        ((MeasurementController) callback.controller).preferences().saveTriggerTimestamps(arr);
                        MeasurementController measurementController2 = (MeasurementController) callback.controller;
                        measurementController2.registeringTrigger = false;
                        measurementController2.triggerRetryFactor = 1;
                        LogManager logManager = measurementController2.logger();
                        String uri = ((TriggerRegistration) callback.registration).uri;
                        logManager.debug.writeValue(uri, "Successfully registered trigger URI");
                        ((MeasurementController) callback.controller).registerNextTrigger();
                    } else {
                        // With the flag off nothing is stored; only the busy flag is cleared and
                        // the next registration started, before logging.
                        MeasurementController measurementController2 = (MeasurementController) callback.controller;
                        measurementController2.registeringTrigger = false;
                        measurementController2.registerNextTrigger();
                        LogManager logManager = ((MeasurementController) callback.controller).logger();
                        String uri = ((TriggerRegistration) callback.registration).uri;
                        logManager.debug.writeValue(uri, "registerTriggerAsync ran. uri");
                    }
                    return;
                }
            // Kind 13: throwOnFailure rethrows a failed Result; otherwise throw null raises
            // NullPointerException, so this case never returns normally.
            case 13:
                kotlin.ResultKt.throwOnFailure(this.argument);
                throw null;
            // Kind 14: for example, what 7 gives "Unknown handler message received: 7".
            case 14:
                {
                    String str5 = "Unknown handler message received: " + ((Message) this.argument).what;
                    throw new AssertionError(str5);
                }
            // Kind 15: wraps the stored exception and throws it from the running thread.
            case 15:
                {
                    Exception cause = (Exception) this.argument;
                    throw new RuntimeException(cause);
                }
            // Kind 16: the value follows the period with no space, so what 3 gives "Unhandled
            // stats message.3".
            case 16:
                {
                    String str6 = "Unhandled stats message." + ((Message) this.argument).what;
                    throw new AssertionError(str6);
                }
            // Kind 17: tries to double the counter from the snapshot its stride was taken at.
            case 17:
                {
                    backoff.StrideCounter strideCounter = (backoff.StrideCounter) this.argument;
                    long snapshot = strideCounter.snapshot;
                    // A snapshot of 5 gives 10; for 0, a negative value or a doubling that
                    // overflows, max keeps the snapshot, so the value stays the same.
                    long max = Math.max(2L * snapshot, snapshot);
                    backoff.AtomicCounter counter = strideCounter.owner;
                    // compareAndSet succeeds only if the counter still holds the snapshot, so
                    // concurrent tasks with the same snapshot double it once and only that one
                    // logs.
                    if (counter.current.compareAndSet(snapshot, max)) {
                        Logger logger = backoff.AtomicCounter.LOGGER;
                        Level level = Level.WARNING;
                        Long boxedMax = max;
                        logger.log(level, "Increased {0} to {1}", new Object[]{counter.name, boxedMax});
                    }
                    return;
                }
            case 18:
                {
                    // Kind 18: the sink is cast to QueueProcessor, so target must be one.
                    queue.QueueSink sink = (queue.QueueSink) this.target;
                    queue.QueueItem envelope = (queue.QueueItem) this.argument;
                    ((queue.QueueProcessor) sink).process(envelope);
                    return;
                }
            // Kind 19: getClass throws NullPointerException when either object is null, and the
            // case then ends in throw null, so it always throws.
            case 19:
                {
                    ((errors.ErrorSource) this.argument).getClass();
                    ((errors.ErrorHandler) this.target).getClass();
                    throw null;
                }
            // Kind 20: target is the sink and argument the envelope.
            case 20:
                ((messaging.MessageSink) this.target).acceptEnvelope((messaging.MessageEnvelope) this.argument);
                return;
            // Kind 21: roles are reversed, with argument as the sink and target as the signal.
            case 21:
                ((messaging.MessageSink) this.argument).acceptSignal((signals.MessageSignal) this.target);
                return;
            default:
                {
                    // Drains queued tasks; after 16 in a row it hands off to the dispatcher if one is needed.
                    int i2 = 0;
                    dispatch.TaskQueue taskQueue;
                    // argument holds the current task; each pass runs it and then replaces it with
                    // the next polled task.
                    do {
                        try {
                            ((Runnable) this.argument).run();
                        } catch (Throwable th) {
                            // A throwing task goes to the coroutine exception handler so the rest
                            // of the queue still drains.
                            CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                        }
                        taskQueue = (dispatch.TaskQueue) this.target;
                        AtomicIntegerFieldUpdater updater = dispatch.TaskQueue.STATE_UPDATER;
                        Runnable nextTask = taskQueue.pollTask();
                        // An empty queue ends the batch without dispatching this runnable again.
                        if (nextTask == null) {
                            return;
                        }
                        this.argument = nextTask;
                    } while (++i2 < 16 || !taskQueue.dispatcher.isDispatchNeeded());
                    // This same instance, already holding the next task, is dispatched to continue
                    // the batch.
                    taskQueue.dispatcher.dispatch(taskQueue, this);
                    return;
                }
        }
    }

    @Override
    public final String toString() {
        // Only kind 12 has a custom form, which names the callback target; every other kind uses
        // Object.toString.
        switch (this.kind) {
            case 12:
                {
                    strings.ToStringBuilder tuple = futures.FutureUtils.toStringHelper(this);
                    trigger.TriggerRegistrationCallback taskSource = (trigger.TriggerRegistrationCallback) this.target;
                    trigger.ValueEntry tuple2 = new trigger.ValueEntry();
                    // The new entry is linked at the helper's tail and becomes the tail before its
                    // value is set.
                    tuple.tail.next = tuple2;
                    tuple.tail = tuple2;
                    tuple2.value = taskSource;
                    return tuple.toString();
                }
            default:
                return super.toString();
        }
    }

    /**
     * Same fields as the first constructor, but argument comes first and target second.
     */
    public TaskRunnable(Object argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Always builds kind 3, with the runtime as argument and the task to queue as target.
     */
    public TaskRunnable(AppRuntime runtime, Runnable runnable) {
        this.kind = 3;
        this.argument = runtime;
        this.target = runnable;
    }
}
