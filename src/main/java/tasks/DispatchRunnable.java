/*
 * Runs one deferred operation chosen by the integer opcode given at construction, casting target
 * and argument to whatever types that branch needs. The branches cover showing a panel popup,
 * reflectively stopping an activity during recreation, lifecycle-callback bookkeeping, bridging a
 * ListenableFuture into a coroutine continuation, and starting workers and handling their results
 * and foreground notifications. They also cover messenger IPC binding and request timeouts,
 * API-client connection and sign-in results, and measurement startup, consent, trigger,
 * interceptor, session-id and DMA-consent updates. A target or argument of the wrong type for the
 * opcode fails with ClassCastException only when run() reaches that cast. Opcode 22 may post the
 * same instance back onto an executor and run a second time, so instances are stateless apart from
 * their three final fields.
 */
package tasks;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.DeferredEffect;
import androidx.fragment.app.DeferredOperation;
import androidx.fragment.app.ViewListHelper;
import androidx.work.Worker;

import activity.ActivityRecreator;
import activity.LifecycleCallbacks;
import api.ClientTask;
import api.ConnectionRecord;
import api.ListenerRecord;
import api.SignInCoordinator;
import auth.AccountAccessorProxy;
import app.auth.AccountService;
import auth.ResolveAccountResponse;
import client.BaseGmsClient;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.gms.common.ConnectionResult;
import kotlinx.coroutines.CancellableContinuation;
import dispatch.IndexedRunnable;
import futures.FailureResult;
import futures.SettableFuture;
import ipc.RequestException;
import logging.Tag;
import app.measurement.AppMeasurementOptions;
import measurement.AppRecord;
import app.measurement.AppRuntime;
import measurement.AppRuntimeTask;
import measurement.AppUtilities;
import app.measurement.ConfigStore;
import measurement.ConsentGate;
import measurement.ConsentSettings;
import measurement.ConsentStatus;
import measurement.ConsentType;
import measurement.EventProcessor;
import app.measurement.EventRecord;
import app.measurement.FeatureFlags;
import measurement.Flag;
import app.measurement.LastRunTime;
import measurement.LogChannel;
import app.measurement.LogManager;
import measurement.MeasurementComponent;
import app.measurement.MeasurementController;
import measurement.MeasurementCore;
import measurement.MeasurementRunnable;
import measurement.MeasurementScheduler;
import measurement.PendingEvent;
import measurement.PreferenceStore;
import app.measurement.ServiceHost;
import measurement.ServiceTask;
import measurement.SessionManager;
import measurement.SessionTracker;
import measurement.StorageHelper;
import measurement.TcfPrefChangeListener;
import app.measurement.TriggerRegistration;
import measurement.UploadController;
import measurement.UploadScheduler;
import messaging.MessengerClient;
import messaging.MessengerRequest;
import messaging.QueueDrainTask;
import model.IdGenerator;
import model.LinkedNode;
import model.WorkItem;
import panel.PanelCallback;
import panel.PanelState;
import prefs.StringPreference;
import queue.QueueState;
import receivers.ConnectivityReceiver;
import kotlin.ResultKt;
import runtime.ForegroundRunnable;
import scheduling.Scheduler;
import session.EventContext;
import signin.SignInRequest;
import threads.ThreadUtils;
import com.google.android.gms.common.util.Clock;
import utils.ForegroundNotifier;
import utils.ForegroundWorker;
import utils.ReleasableResource;
import work.ForegroundInfo;
import work.ForegroundUpdater;
import work.Result;
import work.WorkLogger;
import workimpl.WorkerWrapper;
import com.google.android.gms.common.wrappers.InstantApps;

import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.H3_2;
import com.google.android.gms.internal.measurement.InitializationParams;
import com.google.android.gms.internal.measurement.I4_2;
import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.S4_2;
import com.norronex.dana.util.RequestHelper;
import com.google.android.gms.internal.measurement.b5_2;
import com.google.android.gms.internal.measurement.TcfPreferenceListener;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runnable that performs one of several deferred operations, selected by its opcode.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). A value with no matching case, such as 1 or anything above 28,
     * falls through to the default DMA-consent branch rather than being rejected.
     */
    public final int opcode;
    /**
     * Primary operand whose type depends on the opcode: an ActionHost for 0, a WorkerWrapper for
     * 10 and 11, a QueueState for 13, an IBinder for 17 and a MeasurementCore for 23.
     */
    public final Object target;
    /**
     * Secondary operand, also typed per opcode: a CancellableContinuation for 8, the work name
     * String for 11, a ReleasableResource for 14, a MessengerClient for 17 and 18, and proposed
     * ConsentSettings for the default branch.
     */
    public final Object argument;

    /**
     * Assigns the fields as given. This constructor and the next take the same three values in a
     * different order, so a caller that mixes them up swaps target and argument without any
     * compile-time error whenever both are declared as Object.
     */
    public DispatchRunnable(Object target, int opcode, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same result as the other constructor, but with argument first and opcode last.
     */
    public DispatchRunnable(Object argument, Object target, int opcode) {
        this.opcode = opcode;
        this.argument = argument;
        this.target = target;
    }

    /**
     * Opcode 0. First tells the panel's callback about a mode change, then shows or records the
     * popup held in argument, and finally clears the host's pending open request.
     */
    private void canScrollVertically() {
        ActionHost actionHost = (ActionHost) this.target;
        PanelState panelState = actionHost.panel;
        // A missing panel or a missing callback only skips the notification; the popup handling
        // below still runs.
        if (panelState != null) {
            PanelCallback panelCallback = panelState.callback;
            if (panelCallback != null) {
                panelCallback.onModeChange(panelState);
            }
        }
        View view = (View) actionHost.menuView;
        // The popup is handled only while the menu view is attached to a window. A detached or
        // null view drops the popup entirely, but pendingOpen is still cleared.
        if (view != null && view.getWindowToken() != null) {
            PanelPopup panelPopup = (PanelPopup) this.argument;
            // A popup that is already showing is simply recorded on the host. A hidden popup is
            // shown at offset 0,0 without the two boolean options, and only when it has an anchor.
            // A hidden popup without an anchor is neither shown nor recorded.
            if (!panelPopup.isShowing()) {
                if (panelPopup.anchor != null) {
                    panelPopup.show(0, 0, false, false);
                    actionHost.popup = panelPopup;
                }
            } else {
                actionHost.popup = panelPopup;
            }
        }
        // Reached on every path, including a detached view and an anchorless popup, so this
        // request never stays pending after the runnable has run.
        actionHost.pendingOpen = null;
    }

    /**
     * Opcode 4. Calls a stop method reflectively on the activity-thread object in argument,
     * passing the activity in target and false. It prefers the variant that also takes a reason
     * string and otherwise uses the three-argument performStop.
     */
    private void canScrollHorizontally() {
        try {
            Method performStopWithReason = ActivityRecreator.performStopWithReason;
            Object activity = this.target;
            Object activityThread = this.argument;
            // performStopWithReason may be null when ActivityRecreator did not resolve it. In that
            // case the method returns only after the plain performStop call.
            if (performStopWithReason != null) {
                performStopWithReason.invoke(activityThread, activity, Boolean.FALSE, "AppCompat recreation");
                return;
            }
            ActivityRecreator.performStop.invoke(activityThread, activity, Boolean.FALSE);
        } catch (RuntimeException runtimeException) {
            // Only the platform's own "Unable to stop" failure is passed on
            if (runtimeException.getClass() == RuntimeException.class && runtimeException.getMessage() != null
                    && runtimeException.getMessage().startsWith("Unable to stop")) {
                // The getClass() test matches only exactly RuntimeException. Subclasses such as
                // IllegalArgumentException, and RuntimeExceptions with other messages, are
                // swallowed here without any log, because the Throwable handler below never sees
                // them.
                throw runtimeException;
            }
        } catch (Throwable throwable) {
            // Checked exceptions thrown by Method.invoke, such as IllegalAccessException and
            // InvocationTargetException, and Errors are logged and not rethrown, so the caller
            // never sees them.
            Log.e("ActivityRecreator", "Exception while invoking performStopActivity", throwable);
        }
    }

    /**
     * Opcode 8. Bridges a ListenableFuture (the target) to a CancellableContinuation (the
     * argument), and must run after the future completes so get() does not block. A cancellation
     * cancels the sink; any other failure is unwrapped to its cause and delivered as a failure
     * result.
     */
    private final void completeFuture() {
        // The continuation is resumed exactly once: either with the value, or in the catch block
        // with cancel or a failure result.
        Object sink = this.argument;
        try {
            ((CancellableContinuation) sink).resumeWith(((ListenableFuture) this.target).get());
        } catch (Throwable failure) {
            // Future.get wraps the real failure in ExecutionException, so its cause is delivered
            // instead. For example, get() throwing ExecutionException(IOException) resumes the
            // continuation with a failure that holds the IOException. A throwable with no cause is
            // delivered itself.
            Throwable cause = failure.getCause();
            if (cause == null) {
                cause = failure;
            }
            // The CancellationException test is made on the original throwable, not on the
            // unwrapped cause. A cancelled future therefore cancels the continuation instead of
            // failing it.
            if (failure instanceof CancellationException) {
                ((CancellableContinuation) sink).cancel(cause);
            } else {
                ((CancellableContinuation) sink).resumeWith(ResultKt.createFailure(cause));
            }
        }
    }

    /**
     * Opcode 11. Reads the completed result of the wrapper's resultFuture. A non-null Result is
     * stored on the wrapper. A null result, a cancellation or a failure are only logged.
     * onWorkFinished runs in the finally block on every path, so the wrapper always gets its
     * completion call.
     */
    private void processWorkResult() {
        Object workName = this.argument;
        Object wrapper = this.target;
        try {
            Result result = (Result) ((WorkerWrapper) wrapper).resultFuture.get();
            // A null Result leaves wrapper.result at whatever it held before. The message calls it
            // a failure, but this code assigns nothing.
            if (result == null) {
                WorkLogger.get().error(WorkerWrapper.TAG, ((WorkerWrapper) wrapper).workSpec.workerClassName
                        + " returned a null result. Treating it as a failure.");
            } else {
                WorkLogger.get().debug(WorkerWrapper.TAG,
                        ((WorkerWrapper) wrapper).workSpec.workerClassName + " returned a " + result + ".");
                ((WorkerWrapper) wrapper).result = result;
            }
        } catch (CancellationException cancellation) {
            WorkLogger logger = WorkLogger.get();
            String tag = WorkerWrapper.TAG;
            // argument must be a String for this opcode. The cast happens only inside this handler
            // and the failure handler, so a wrong type surfaces as a ClassCastException from the
            // catch block, still followed by onWorkFinished.
            String message = (String) workName + " was cancelled";
            // Logs at info level together with the exception only when the logger's minLevel is at
            // or below 4, which is android.util.Log.INFO, the level used by Log.i.
            if (logger.minLevel <= 4) {
                Log.i(tag, message, cancellation);
            }
        } catch (InterruptedException | ExecutionException failure) {
            // InterruptedException from the blocking get and ExecutionException from a failed
            // worker future share this handler and are logged as errors with the cause attached.
            WorkLogger.get().errorWithCause(WorkerWrapper.TAG,
                    (String) workName + " failed because it threw an exception/error", failure);
        } finally {
            ((WorkerWrapper) wrapper).onWorkFinished();
        }
    }

    /**
     * Opcode 13. Looks up the work spec by the id in argument. If the spec has constraints, it is
     * added to both the id map and the tracked list, and the whole updated list is handed to the
     * constraints tracker.
     */
    private void registerQueuedEntry() {
        WorkItem workItem = ((QueueState) this.target).workManager.specs.getWorkSpec((String) this.argument);
        // An unknown id, which gives null, and a spec without constraints are both ignored, and
        // the lock is never taken.
        if (workItem != null && workItem.hasConstraints()) {
            // The map insert, the list add and the tracker replace happen inside one synchronized
            // block on the queue's lock, so other code holding that lock sees all three as a
            // single update.
            synchronized (((QueueState) this.target).lock) {
                ((QueueState) this.target).specsById.put(IdGenerator.idOf(workItem), workItem);
                ((QueueState) this.target).trackedSpecs.add(workItem);
                ((QueueState) this.target).constraintsTracker.replace(((QueueState) this.target).trackedSpecs);
            }
        }
    }

    /**
     * Opcode 14. Runs the target Runnable and always releases the argument resource under its
     * lock, even when run() throws. The exception still propagates after the release.
     */
    private void runAndRelease() {
        try {
            ((Runnable) this.target).run();
        } finally {
            synchronized (((ReleasableResource) this.argument).lock) {
                ((ReleasableResource) this.argument).release();
            }
        }
    }

    /**
     * Opcode 17. Under the client's monitor it wraps the connected binder in a RequestHelper, sets
     * the client's state to 2 and submits a QueueDrainTask to the owner's executor. A
     * RemoteException during wrapping, or a null binder, instead calls client.fail(0, message).
     */
    private final void onServiceConnected() {
        MessengerClient client = (MessengerClient) this.argument;
        IBinder binder = (IBinder) this.target;
        synchronized (client) {
            // A null binder skips the wrapping and reaches the "Null service connection" failure
            // below, still inside the monitor.
            if (binder != null) {
                try {
                    client.messenger = new RequestHelper(binder);
                } catch (RemoteException remoteException) {
                    // Returns before the state change, so a failed wrap leaves state untouched and
                    // schedules no QueueDrainTask.
                    client.fail(0, remoteException.getMessage());
                    return;
                }
                // The state is set before the drain task is submitted, and both happen while the
                // client's monitor is held.
                client.state = 2;
                ((ScheduledExecutorService) client.owner.executor).execute(new QueueDrainTask(client, 0));
                return;
            }
            client.fail(0, "Null service connection");
        }
    }

    /**
     * Each case casts target and argument to its own types, does its work and returns. Case order
     * has no effect because every case ends with return.
     */
    @Override
    public final void run() {
        int opcode = this.opcode;
        // Never reassigned, so it always supplies false where cases 25 and 27 pick between true
        // and it.
        boolean fallback = false;
        switch (opcode) {
            case 0:
                canScrollVertically();
                return;
            // Opcode 2 stores target as the activity field of the LifecycleCallbacks in argument.
            case 2:
                ((LifecycleCallbacks) this.argument).activity = this.target;
                return;
            // Opcode 3 unregisters the target callbacks from the Application passed as argument.
            case 3:
                ((Application) this.argument).unregisterActivityLifecycleCallbacks((LifecycleCallbacks) this.target);
                return;
            case 4:
                canScrollHorizontally();
                return;
            case 5:
                ViewListHelper.b((ArrayList) this.argument, 4);
                return;
            case 6:
                ((DeferredEffect) this.argument).b();
                return;
            case 7:
                ((DeferredOperation) this.argument).c();
                return;
            case 8:
                completeFuture();
                return;
            // Opcode 9. getClass() on the target Worker acts as a null check. A null worker throws
            // NullPointerException, which is caught and set on the future. Otherwise the
            // IllegalStateException is set. Either way the SettableFuture always completes
            // exceptionally.
            case 9:
                try {
                    ((Worker) this.target).getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable throwable) {
                    ((SettableFuture) this.argument).setException(throwable);
                    return;
                }
            case 10:
                // Opcode 10. Skipped entirely when resultFuture already holds a FailureResult.
                // Otherwise it blocks on the argument future, then links resultFuture to the
                // worker's startWork() future. Any throwable, including a failure of the awaited
                // future or of startWork itself, becomes resultFuture's exception.
                if (!(((WorkerWrapper) this.target).resultFuture.value instanceof FailureResult)) {
                    try {
                        ((ListenableFuture) this.argument).get();
                        WorkLogger.get().debug(WorkerWrapper.TAG,
                                "Starting work for " + ((WorkerWrapper) this.target).workSpec.workerClassName);
                        WorkerWrapper wrapper = (WorkerWrapper) this.target;
                        // resultFuture then takes its outcome from the future returned by
                        // startWork, and opcode 11 later reads that outcome.
                        wrapper.resultFuture.setFuture(wrapper.worker.startWork());
                    } catch (Throwable throwable) {
                        ((WorkerWrapper) this.target).resultFuture.setException(throwable);
                    }
                }
                return;
            case 11:
                processWorkResult();
                return;
            case 12: {
                // Opcode 12 logs the work id and hands the WorkItem in argument to the scheduler's
                // delayedTracker.
                WorkLogger logger = WorkLogger.get();
                String tag = Scheduler.TAG;
                WorkItem workItem = (WorkItem) this.argument;
                logger.debug(tag, "Scheduling work " + workItem.id);
                ((Scheduler) this.target).delayedTracker.schedule(workItem);
                return;
            }
            case 13:
                registerQueuedEntry();
                return;
            case 14:
                runAndRelease();
                return;
            case 15:
                // Opcode 15. Like opcode 10, it does nothing when the worker future already holds
                // a FailureResult. Otherwise it waits for the ForegroundInfo and posts a
                // notification update, failing the worker future if anything throws.
                if (!(((ForegroundWorker) this.target).future.value instanceof FailureResult)) {
                    try {
                        ForegroundInfo foregroundInfo = (ForegroundInfo) ((SettableFuture) this.argument).get();
                        // A null ForegroundInfo is turned into an IllegalStateException naming the
                        // worker class, which the catch block sets on the worker future.
                        if (foregroundInfo == null) {
                            String message = "Worker was marked important ("
                                    + ((ForegroundWorker) this.target).workSpec.workerClassName
                                    + ") but did not provide ForegroundInfo";
                            throw new IllegalStateException(message);
                        }
                        WorkLogger.get().debug(ForegroundWorker.TAG,
                                "Updating notification for " + ((ForegroundWorker) this.target).workSpec.workerClassName);
                        ForegroundWorker foregroundWorker = (ForegroundWorker) this.target;
                        SettableFuture future = foregroundWorker.future;
                        ForegroundUpdater updater = foregroundWorker.notifier;
                        Context context = foregroundWorker.context;
                        UUID id = foregroundWorker.listenableWorker.getId();
                        ForegroundNotifier foregroundNotifier = (ForegroundNotifier) updater;
                        // getClass() here is a null check on the notifier. A null notifier throws
                        // and fails the worker future through the catch block.
                        foregroundNotifier.getClass();
                        // A fresh future is handed to the ForegroundRunnable posted on the
                        // notifier's task executor, and the worker future is then linked to it.
                        // The worker future therefore completes when the posted update completes,
                        // not when this runnable returns.
                        SettableFuture updateFuture = new SettableFuture();
                        ForegroundRunnable foregroundRunnable = new ForegroundRunnable(foregroundNotifier, updateFuture,
                                id, foregroundInfo, context, 1);
                        ((LinkedNode) foregroundNotifier.taskExecutor).post(foregroundRunnable);
                        future.setFuture(updateFuture);
                    } catch (Throwable throwable) {
                        ((ForegroundWorker) this.target).future.setException(throwable);
                    }
                }
                return;
            case 16:
                // Opcode 16. Lowers the current thread's priority to 10
                // (Process.THREAD_PRIORITY_BACKGROUND) before running argument. The priority is
                // not restored afterwards, so it stays in effect for whatever the thread runs
                // next.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.argument).run();
                return;
            case 17:
                onServiceConnected();
                return;
            case 18: {
                // Opcode 18 times out one request. Under the client's monitor the id is looked up.
                // If the request is still pending, it is removed, failed with a RequestException,
                // and checkIdle runs. If it was already answered and removed, nothing happens.
                MessengerClient messengerClient = (MessengerClient) this.argument;
                int requestId = ((MessengerRequest) this.target).id;
                synchronized (messengerClient) {
                    MessengerRequest request = (MessengerRequest) messengerClient.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        // The request is removed before it is failed, so a response arriving later
                        // for this id finds no pending entry.
                        messengerClient.pendingRequests.remove(requestId);
                        request.fail(new RequestException("Timed out waiting for response", null));
                        messengerClient.checkIdle();
                    }
                }
                return;
            }
            case 19: {
                ConnectionRecord connectionRecord = (ConnectionRecord) this.target;
                // Opcode 19 handles a connection result for one API client. If the manager no
                // longer has a listener record for this apiKey, the result is dropped without any
                // callback.
                ListenerRecord listenerRecord = connectionRecord.manager.clients.get(connectionRecord.apiKey);
                if (listenerRecord != null) {
                    ConnectionResult connectionResult = (ConnectionResult) this.argument;
                    if (connectionResult.isSuccess()) {
                        connectionRecord.connected = true;
                        // Clients that require sign-in get their remote service only once an
                        // account accessor has been stored, which opcode 20 does. Opcode 20 calls
                        // getRemoteService only when connected is already true, so whichever of
                        // the two runs second makes the call.
                        if (connectionRecord.client.requiresSignIn()) {
                            if (connectionRecord.connected) {
                                AccountService accountAccessor = connectionRecord.accountAccessor;
                                if (accountAccessor != null) {
                                    connectionRecord.client.getRemoteService(accountAccessor, connectionRecord.scopes);
                                }
                            }
                        } else {
                            try {
                                BaseGmsClient baseGmsClient = connectionRecord.client;
                                // Clients without sign-in request the service at once, with no
                                // account and their own scopes.
                                baseGmsClient.getRemoteService(null, baseGmsClient.getScopes());
                            } catch (SecurityException securityException) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", securityException);
                                connectionRecord.client.disconnect("Failed to get service from broker.");
                                listenerRecord.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        // An unsuccessful connection result is forwarded to the listener
                        // unchanged.
                        listenerRecord.onConnectionFailed(connectionResult, null);
                    }
                }
                return;
            }
            case 20: {
                // Opcode 20 processes a sign-in response. It first checks the sign-in result, then
                // the nested resolve-account result, and then needs an account accessor and
                // scopes. A failure at any level goes to onSignInFailed, and the sign-in client is
                // disconnected at the end on every path.
                SignInCoordinator signInCoordinator = (SignInCoordinator) this.target;
                SignInRequest signInRequest = (SignInRequest) this.argument;
                Tag defaultTag = SignInCoordinator.DEFAULT_TAG;
                ConnectionResult connectionResult = signInRequest.connectionResult;
                // A failed outer result skips the account handling and is passed straight to
                // onSignInFailed at the end of the else branch below.
                if (connectionResult.isSuccess()) {
                    ResolveAccountResponse resolveAccountResponse = signInRequest.accountResponse;
                    com.norronex.dana.util.Dialogs.checkNotNull(resolveAccountResponse);
                    connectionResult = resolveAccountResponse.connectionResult;
                    if (connectionResult.isSuccess()) {
                        ConnectionRecord connectionRecord = signInCoordinator.record;
                        IBinder binder = resolveAccountResponse.accessorBinder;
                        AccountService accountAccessor;
                        if (binder == null) {
                            accountAccessor = null;
                        } else {
                            // If the binder belongs to this process, queryLocalInterface returns
                            // the local implementation, which is used directly. Otherwise the
                            // binder is wrapped in an AccountAccessorProxy for the
                            // IAccountAccessor descriptor.
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            accountAccessor = localInterface instanceof AccountService ? (AccountService) localInterface
                                    : new AccountAccessorProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor",
                                    1);
                        }
                        connectionRecord.getClass();
                        Set scopes;
                        // Needs both a non-null accessor and non-null coordinator scopes. A null
                        // accessor can come from a null binder above. When either is missing, the
                        // error is logged with Log.wtf and sign-in fails with ConnectionResult(4).
                        if (accountAccessor != null && (scopes = signInCoordinator.scopes) != null) {
                            connectionRecord.accountAccessor = accountAccessor;
                            connectionRecord.scopes = scopes;
                            // When the connection is not up yet, the accessor and scopes are only
                            // stored, and opcode 19 uses them once the connection result arrives.
                            if (connectionRecord.connected) {
                                connectionRecord.client.getRemoteService(accountAccessor, scopes);
                            }
                        } else {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess",
                                    new Exception());
                            connectionRecord.onSignInFailed(new ConnectionResult(4));
                        }
                    } else {
                        // The inner resolve-account failure, not the outer success, is the result
                        // reported to onSignInFailed.
                        String resultText = String.valueOf(connectionResult);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText),
                                exception);
                        signInCoordinator.record.onSignInFailed(connectionResult);
                    }
                } else {
                    signInCoordinator.record.onSignInFailed(connectionResult);
                }
                // Runs after every outcome above, successful or not.
                signInCoordinator.signInClient.disconnect();
                return;
            }
            case 21:
                ((ClientTask) this.target).getClass();
                return;
            case 22: {
                ((UploadScheduler) this.argument).prepare();
                if (ThreadUtils.isMainThread()) {
                    ((UploadScheduler) this.argument).executor().post(this);
                } else {
                    // scheduledTime is read and then zeroed before runTask. If two such runnables
                    // run in turn, the second finds zero and skips runTask.
                    boolean wasScheduled = ((SessionTracker) this.target).scheduledTime != 0L;
                    ((SessionTracker) this.target).scheduledTime = 0L;
                    if (wasScheduled) {
                        ((SessionTracker) this.target).runTask();
                    }
                }
                return;
            }
            case 23: {
                // Initializes the measurement components and applies the default consent settings
                MeasurementCore core = (MeasurementCore) this.target;
                // Supplies installTime for the new SessionManager and sourceOptions, used below
                // for the bundle-based consent defaults and user properties.
                AppMeasurementOptions options = (AppMeasurementOptions) this.argument;
                StorageHelper storageHelper = core.storageHelper;
                // Startup must run on the storage helper's worker thread. Both checks come before
                // any component is built or attached.
                MeasurementCore.checkInitialized(storageHelper);
                storageHelper.checkOnWorkerThread();
                // Builds the scheduler, session manager, event processor and service host in that
                // order, initializing each and attaching it to core. The session manager starts
                // with lastRefresh 0, no externalId and options.installTime as its timestamp.
                MeasurementScheduler measurementScheduler = new MeasurementScheduler(core);
                measurementScheduler.initialize();
                core.scheduler = measurementScheduler;
                long timestamp = options.installTime;
                SessionManager sessionManager = new SessionManager(core);
                sessionManager.lastRefresh = 0L;
                sessionManager.externalId = null;
                sessionManager.timestamp = timestamp;
                sessionManager.initialize();
                core.sessionManager = sessionManager;
                EventProcessor eventProcessor = new EventProcessor(core);
                eventProcessor.initialize();
                core.eventProcessor = eventProcessor;
                ServiceHost serviceHost = new ServiceHost(core);
                serviceHost.initialize();
                core.serviceHost = serviceHost;
                // appUtilities, preferences and the new session manager each throw "Can't
                // initialize twice" when already initialized. Otherwise each runs onInitialize and
                // increments core.initializedCount. A second run on the same core therefore throws
                // at appUtilities, before any consent work.
                AppUtilities appUtilities = core.appUtilities;
                if (appUtilities.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                appUtilities.onInitialize();
                ((MeasurementCore) appUtilities.core).initializedCount.incrementAndGet();
                appUtilities.initialized = true;
                PreferenceStore preferenceStore = core.preferences;
                if (preferenceStore.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferenceStore.onInitialize();
                ((MeasurementCore) preferenceStore.core).initializedCount.incrementAndGet();
                preferenceStore.initialized = true;
                SessionManager initializedSession = core.sessionManager;
                if (initializedSession.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                initializedSession.onInitialize();
                ((MeasurementCore) initializedSession.core).initializedCount.incrementAndGet();
                initializedSession.initialized = true;
                LogManager logManager = core.logManager;
                MeasurementCore.checkInitialized(logManager);
                Long version = 92000L;
                LogChannel infoChannel = logManager.info;
                infoChannel.logValue(version, "App measurement initialized, version");
                MeasurementCore.checkInitialized(logManager);
                infoChannel.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String packageName = sessionManager.getPackageName();
                // The faster-debug-mode hint is logged only when no configured id is set. Whether
                // the package is already the debug package decides which of the two hints is
                // shown.
                if (TextUtils.isEmpty(core.configuredId)) {
                    String debugMessage;
                    if (appUtilities.isDebugPackage(packageName, core.config.debugPackage)) {
                        MeasurementCore.checkInitialized(logManager);
                        debugMessage = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.";
                    } else {
                        MeasurementCore.checkInitialized(logManager);
                        debugMessage = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + packageName;
                    }
                    infoChannel.log(debugMessage);
                }
                MeasurementCore.checkInitialized(logManager);
                logManager.debug.log("Debug-level message logging enabled");
                int componentCount = core.componentCount;
                AtomicInteger initializedCount = core.initializedCount;
                // A mismatch between componentCount and initializedCount is only logged as an
                // error. Startup continues, and core.initialized becomes true regardless.
                if (componentCount != initializedCount.get()) {
                    MeasurementCore.checkInitialized(logManager);
                    Integer expectedCount = core.componentCount;
                    Integer actualCount = initializedCount.get();
                    logManager.error.logValues(expectedCount, actualCount, "Not all components initialized");
                }
                core.initialized = true;
                // May be null. Every later use of serverResponse checks it for null before reading
                // from it.
                InitializationParams serverResponse = options.sourceOptions;
                StorageHelper workerStorage = core.storageHelper;
                MeasurementCore.checkInitialized(workerStorage);
                workerStorage.checkOnWorkerThread();
                I4_2.a();
                Flag triggerFlag = FeatureFlags.TRIGGER_URIS;
                ConfigStore config = core.config;
                // The triggers-available receiver is registered only when the TRIGGER_URIS flag is
                // on and registrationLevel() returns 1. The same two conditions gate the trigger
                // thread started near the end of this case.
                boolean triggersEnabled = config.isEnabled(null, triggerFlag);
                AppUtilities utilities = core.appUtilities;
                if (triggersEnabled) {
                    MeasurementCore.checkReady(utilities);
                    utilities.checkOnWorkerThread();
                    if (utilities.registrationLevel() == 1L) {
                        utilities.checkOnWorkerThread();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        MeasurementCore owner = (MeasurementCore) utilities.core;
                        ConnectivityReceiver receiver = new ConnectivityReceiver(owner, 6);
                        Context context = utilities.getContext();
                        int sdkInt = Build.VERSION.SDK_INT;
                        // API 33 and API 26 to 32 both pass RECEIVER_EXPORTED through the
                        // five-argument overload. Below 26, the four-argument overload without
                        // flags is used.
                        if (sdkInt >= 33) {
                            context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED);
                        } else if (sdkInt >= 26) {
                            context.registerReceiver(receiver, filter, null, null, Context.RECEIVER_EXPORTED);
                        } else {
                            context.registerReceiver(receiver, filter, null, null);
                        }
                        utilities.log().debug.log("Registered app receiver");
                    }
                }
                PreferenceStore prefs = core.preferences;
                MeasurementCore.checkReady(prefs);
                // The persisted consent record. It is reused as-is when none of the default
                // branches below produces a new record.
                EventRecord storedConsent = prefs.getConsent();
                H3_2.a();
                Flag consentStatusFlag = FeatureFlags.CONSENT_STATUS_V2;
                boolean statusEnabled = config.isEnabled(null, consentStatusFlag);
                ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                long startTime = core.startTime;
                MeasurementController controller = core.controller;
                int storedSource = storedConsent.source;
                EventRecord defaultConsent;
                EventRecord clearedConsent;
                // With CONSENT_STATUS_V2 the defaults are tri-state ConsentStatus values,
                // otherwise nullable Booleans. Both paths follow the same three-way choice and
                // produce defaultConsent or null.
                if (statusEnabled) {
                    ConsentStatus adStorage = config.getConsentStatus("google_analytics_default_allow_ad_storage");
                    ConsentStatus analyticsStatus = config.getConsentStatus("google_analytics_default_allow_analytics_storage");
                    // First choice: config defaults at source -10, used when at least one is set
                    // and the stored consent accepts source -10. For example, ad storage set and
                    // analytics UNINITIALIZED gives a map with both entries, analytics still
                    // UNINITIALIZED.
                    if ((adStorage != uninitialized || analyticsStatus != uninitialized) && prefs.canUpdateConsent(-10)) {
                        EnumMap map = new EnumMap<>(ConsentType.class);
                        map.put(ConsentType.AD_STORAGE, adStorage);
                        map.put(analyticsStorage, analyticsStatus);
                        defaultConsent = new EventRecord(map, -10);
                    } else if (TextUtils.isEmpty(core.getSessionManager().getAppId())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30
                            && storedSource != 30 && storedSource != 40) {
                        // Second choice, reached when the app id is empty or the stored source is
                        // not 0, 10, 30 or 40. A bundle-derived record at source 30 is used only
                        // if the app id is empty, the bundle exists, source 30 is accepted and the
                        // record hasConsent(). Otherwise the result is null.
                        Bundle bundle;
                        if (!TextUtils.isEmpty(core.getSessionManager().getAppId()) || serverResponse == null
                                || (bundle = serverResponse.I) == null || !prefs.canUpdateConsent(30)
                                || !(defaultConsent = EventRecord.fromBundle(30, bundle)).hasConsent()) {
                            defaultConsent = null;
                        }
                    } else {
                        // Third choice: the app id is present and the stored source is 0, 10, 30
                        // or 40. For example, a stored source of 30 with an app id set lands here.
                        // A record with both values null at source -10 is set without the sync
                        // flag, and no default is applied afterwards.
                        MeasurementCore.checkActive(controller);
                        clearedConsent = new EventRecord(null, null, -10);
                        controller.setConsent(clearedConsent, startTime, false);
                        defaultConsent = null;
                    }
                } else {
                    Boolean adStorage = config.getBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStatus = config.getBoolean("google_analytics_default_allow_analytics_storage");
                    if ((adStorage != null || analyticsStatus != null) && prefs.canUpdateConsent(-10)) {
                        defaultConsent = new EventRecord(adStorage, analyticsStatus, -10);
                    } else if (TextUtils.isEmpty(core.getSessionManager().getAppId())
                            || storedSource != 0 && storedSource != 30 && storedSource != 10 && storedSource != 30
                            && storedSource != 30 && storedSource != 40) {
                        Bundle bundle;
                        if (!TextUtils.isEmpty(core.getSessionManager().getAppId()) || serverResponse == null
                                || (bundle = serverResponse.I) == null || !prefs.canUpdateConsent(30)
                                || !(defaultConsent = EventRecord.fromBundle(30, bundle)).hasConsent()) {
                            defaultConsent = null;
                        }
                    } else {
                        MeasurementCore.checkActive(controller);
                        clearedConsent = new EventRecord(null, null, -10);
                        controller.setConsent(clearedConsent, startTime, false);
                        defaultConsent = null;
                    }
                }
                // A derived default is written with CONSENT_SYNC deciding the last flag. Otherwise
                // the stored record stands in. Either record then goes to applyConsent.
                if (defaultConsent != null) {
                    MeasurementCore.checkActive(controller);
                    controller.setConsent(defaultConsent, startTime, config.isEnabled(null, FeatureFlags.CONSENT_SYNC));
                } else {
                    defaultConsent = storedConsent;
                }
                MeasurementCore.checkActive(controller);
                controller.applyConsent(defaultConsent);
                prefs.checkOnWorkerThread();
                // The source of the persisted DMA settings decides, through canOverride, whether
                // each default below may replace them.
                int dmaSource = ConsentSettings.parse(prefs.getPreferences().getString("dma_consent_settings", null)).source;
                H3_2.a();
                // When a config ad_user_data default exists and may override dmaSource, it is set
                // at source -10, and the break skips the bundle and reset handling below.
                dmaDefaults: {
                    ConsentSettings dmaSettings;
                    Flag syncFlag;
                    if (config.isEnabled(null, consentStatusFlag)) {
                        ConsentStatus adUserData = config.getConsentStatus("google_analytics_default_allow_ad_user_data");
                        if (adUserData != uninitialized && EventRecord.canOverride(-10, dmaSource)) {
                            MeasurementCore.checkActive(controller);
                            EnumMap map = new EnumMap<>(ConsentType.class);
                            map.put(ConsentType.AD_USER_DATA, adUserData);
                            controller.setDmaConsent(new ConsentSettings(map, -10, null, null),
                                    config.isEnabled(null, FeatureFlags.CONSENT_SYNC));
                            break dmaDefaults;
                        }
                    } else {
                        Boolean adUserData = config.getBoolean("google_analytics_default_allow_ad_user_data");
                        if (adUserData != null && EventRecord.canOverride(-10, dmaSource)) {
                            MeasurementCore.checkActive(controller);
                            dmaSettings = new ConsentSettings(adUserData, -10, null, null);
                            syncFlag = FeatureFlags.CONSENT_SYNC;
                            controller.setDmaConsent(dmaSettings, config.isEnabled(null, syncFlag));
                            break dmaDefaults;
                        }
                    }
                    // With no app id, or a dmaSource other than 0 and 30, bundle-based settings
                    // and the personalized-ads property are considered. Otherwise the DMA settings
                    // are replaced by all-null values at source -10.
                    if (TextUtils.isEmpty(core.getSessionManager().getAppId()) || dmaSource != 0 && dmaSource != 30) {
                        bundleDefaults: {
                            if (TextUtils.isEmpty(core.getSessionManager().getAppId()) && serverResponse != null) {
                                Bundle bundle = serverResponse.I;
                                if (bundle != null && EventRecord.canOverride(30, dmaSource)) {
                                    ConsentSettings bundleSettings = ConsentSettings.fromBundle(30, bundle);
                                    Iterator iterator = bundleSettings.statuses.values().iterator();
                                    // Only apply the bundle settings when at least one status is set
                                    do {
                                        // An empty map or all-UNINITIALIZED statuses leave through
                                        // this break without calling setDmaConsent. The first
                                        // status that is not UNINITIALIZED ends the do-while and
                                        // reaches the update below.
                                        if (!iterator.hasNext()) {
                                            break bundleDefaults;
                                        }
                                    } while ((ConsentStatus) iterator.next() == ConsentStatus.UNINITIALIZED);
                                    MeasurementCore.checkActive(controller);
                                    controller.setDmaConsent(bundleSettings, config.isEnabled(null, FeatureFlags.CONSENT_SYNC));
                                }
                            }
                        }
                        // Runs whether or not the bundle settings above were applied.
                        // allow_personalized_ads is set from the bundle only while the
                        // adPersonalization preference is still unset, and only when the bundle
                        // yields a non-null value.
                        if (TextUtils.isEmpty(core.getSessionManager().getAppId()) && serverResponse != null) {
                            Bundle bundle = serverResponse.I;
                            if (bundle != null && prefs.adPersonalization.get() == null) {
                                Boolean personalizedAds = ConsentSettings.readAdPersonalization(bundle);
                                if (personalizedAds != null) {
                                    MeasurementCore.checkActive(controller);
                                    String value = personalizedAds.toString();
                                    controller.setUserProperty(serverResponse.G, value, "allow_personalized_ads", false);
                                }
                            }
                        }
                    } else {
                        MeasurementCore.checkActive(controller);
                        dmaSettings = new ConsentSettings((Boolean) null, -10, (Boolean) null, (String) null);
                        syncFlag = FeatureFlags.CONSENT_SYNC;
                        controller.setDmaConsent(dmaSettings, config.isEnabled(null, syncFlag));
                    }
                }
                ((e5_2) b5_2.D.get()).getClass();
                // The TCF client is enabled when the TCF_SUPPORT flag is on and the config value
                // is absent or true. An explicit false disables it.
                boolean tcfSupported = config.isEnabled(null, FeatureFlags.TCF_SUPPORT);
                LogManager log = core.logManager;
                if (tcfSupported) {
                    Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                    if (tcfEnabled == null || tcfEnabled) {
                        MeasurementCore.checkInitialized(log);
                        log.debug.log("TCF client enabled.");
                        MeasurementCore.checkActive(controller);
                        controller.checkOnWorkerThread();
                        controller.log().debug.log("Register tcfPrefChangeListener.");
                        // Both listener objects are created only the first time and then reused.
                        // Registration and loadTcfData run on every startup that reaches this
                        // point.
                        if (controller.prefListener == null) {
                            MeasurementCore owner = (MeasurementCore) controller.core;
                            controller.tcfListener = new TcfPrefChangeListener(controller, owner, 1);
                            controller.prefListener = new TcfPreferenceListener(1, controller);
                        }
                        controller.prefs().getTcfPreferences().registerOnSharedPreferenceChangeListener(controller.prefListener);
                        MeasurementCore.checkActive(controller);
                        controller.loadTcfData();
                    }
                }
                LastRunTime firstOpenTime = prefs.firstOpenTime;
                // The first-open time is written only while it is still 0, using core.startTime.
                // The app-id change handling below also resets it to startTime.
                if (firstOpenTime.get() == 0L) {
                    MeasurementCore.checkInitialized(log);
                    Long openTime = startTime;
                    log.verbose.logValue(openTime, "Persisting first open");
                    firstOpenTime.set(startTime);
                }
                MeasurementCore.checkActive(controller);
                ConsentGate consentGate = controller.consentGate;
                // Consent diagnostics stored in preferences are cleared only when the gate is both
                // enabled and ready.
                if (consentGate.isEnabled() && consentGate.isReady()) {
                    PreferenceStore gatePrefs = consentGate.core.preferences;
                    MeasurementCore.checkReady(gatePrefs);
                    gatePrefs.consentDiagnostics.set(null);
                }
                startup: {
                    // If core is not ready, the only startup work is diagnostics when collection
                    // is enabled: missing permissions, and for non-instant, non-service-side apps
                    // an unregistered receiver or service. All are logged as errors, ending with
                    // the message that uploading is impossible.
                    if (!core.isReady()) {
                        if (core.isEnabled()) {
                            MeasurementCore.checkReady(utilities);
                            if (!utilities.hasPermission(Manifest.permission.INTERNET)) {
                                MeasurementCore.checkInitialized(log);
                                log.error.log("App is missing INTERNET permission");
                            }
                            if (!utilities.hasPermission(Manifest.permission.ACCESS_NETWORK_STATE)) {
                                MeasurementCore.checkInitialized(log);
                                log.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = core.context;
                            if (!InstantApps.isInstantApp(context) && !config.isServiceSide()) {
                                if (!AppUtilities.isReceiverEnabled(context)) {
                                    MeasurementCore.checkInitialized(log);
                                    log.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!AppUtilities.isServiceEnabled(context)) {
                                    MeasurementCore.checkInitialized(log);
                                    log.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            MeasurementCore.checkInitialized(log);
                            log.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noAppId = TextUtils.isEmpty(core.getSessionManager().getAppId());
                        StringPreference instanceIdPref = prefs.instanceIdPref;
                        appIds: {
                            // App ids are processed unless both the GMP app id and the AdMob app
                            // id are empty.
                            if (noAppId) {
                                SessionManager currentSession = core.getSessionManager();
                                currentSession.checkInitialized();
                                if (TextUtils.isEmpty(currentSession.adMobAppId)) {
                                    break appIds;
                                }
                            }
                            core.ensureConfigured();
                            String appId = core.getSessionManager().getAppId();
                            prefs.checkOnWorkerThread();
                            String storedAppId = prefs.getPreferences().getString("gmp_app_id", null);
                            SessionManager currentSession = core.getSessionManager();
                            currentSession.checkInitialized();
                            String adMobAppId = currentSession.adMobAppId;
                            prefs.checkOnWorkerThread();
                            // When appIdsChanged reports a change against the stored ids, all
                            // measurement preferences are wiped except measurement_enabled. The
                            // event processor and service connection are then reset, the
                            // first-open time is reset to startTime, and the instance id is
                            // cleared.
                            if (AppUtilities.appIdsChanged(appId, storedAppId, adMobAppId,
                                    prefs.getPreferences().getString("admob_app_id", null))) {
                                MeasurementCore.checkInitialized(log);
                                log.info.log("Rechecking which service to use due to a GMP App Id change");
                                prefs.checkOnWorkerThread();
                                prefs.checkOnWorkerThread();
                                Boolean measurementEnabled;
                                // measurement_enabled is read before clear() and written back
                                // afterwards, so an explicit value survives the wipe and an absent
                                // key stays absent.
                                if (prefs.getPreferences().contains("measurement_enabled")) {
                                    measurementEnabled = prefs.getPreferences().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor editor = prefs.getPreferences().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    prefs.checkOnWorkerThread();
                                    SharedPreferences.Editor enabledEditor = prefs.getPreferences().edit();
                                    enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                                    enabledEditor.apply();
                                }
                                MeasurementCore.checkActive(core.eventProcessor);
                                core.eventProcessor.reset();
                                core.serviceHost.resetConnection();
                                core.serviceHost.clearPending();
                                firstOpenTime.set(startTime);
                                instanceIdPref.set(null);
                            }
                            // The current ids are stored after every check, changed or not, so the
                            // next startup compares against them.
                            String currentAppId = core.getSessionManager().getAppId();
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor appIdEditor = prefs.getPreferences().edit();
                            appIdEditor.putString("gmp_app_id", currentAppId);
                            appIdEditor.apply();
                            SessionManager adMobSession = core.getSessionManager();
                            adMobSession.checkInitialized();
                            String currentAdMobAppId = adMobSession.adMobAppId;
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor adMobEditor = prefs.getPreferences().edit();
                            adMobEditor.putString("admob_app_id", currentAdMobAppId);
                            adMobEditor.apply();
                        }
                        // Without analytics-storage consent the stored instance id is cleared
                        // before it is passed to the controller, so the controller gets null.
                        if (!prefs.getConsent().isGranted(analyticsStorage)) {
                            instanceIdPref.set(null);
                        }
                        MeasurementCore.checkActive(controller);
                        controller.setInstanceId(instanceIdPref.get());
                        MeasurementCore.checkReady(utilities);
                        // Probes for the remote-config class. When it is absent and a rollouts
                        // value is stored, a warning is logged and the stored value is cleared.
                        try {
                            utilities.getContext().getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                        } catch (ClassNotFoundException classNotFound) {
                            StringPreference rolloutsPref = prefs.rolloutsPref;
                            if (!TextUtils.isEmpty(rolloutsPref.get())) {
                                MeasurementCore.checkInitialized(log);
                                log.warning.log("Remote config removed with active feature rollouts");
                                rolloutsPref.set(null);
                            }
                        }
                        // With both app ids empty, the rest of this ready path is skipped:
                        // collection start, upload reset and the app record sent to the service.
                        // The trigger check below still runs.
                        if (TextUtils.isEmpty(core.getSessionManager().getAppId())) {
                            SessionManager currentSession = core.getSessionManager();
                            currentSession.checkInitialized();
                            if (TextUtils.isEmpty(currentSession.adMobAppId)) {
                                break startup;
                            }
                        }
                        // deferred_analytics_collection is written only if it was never stored and
                        // collection is not deactivated in config. It is stored as the inverse of
                        // isEnabled(), so an enabled core stores false.
                        boolean enabled = core.isEnabled();
                        SharedPreferences sharedPreferences = prefs.sharedPreferences;
                        if (sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getBoolean("firebase_analytics_collection_deactivated");
                            if (deactivated == null || !deactivated) {
                                prefs.setDeferredCollection(!enabled);
                            }
                        }
                        if (enabled) {
                            MeasurementCore.checkActive(controller);
                            controller.startCollection();
                        }
                        // Resets the upload batch, asks the service host for its state, then
                        // builds an app record and runs an IndexedRunnable with that record and
                        // the default event parameters on the service.
                        UploadController uploadController = core.uploadController;
                        MeasurementCore.checkActive(uploadController);
                        uploadController.batch.resetState();
                        core.getServiceHost().requestState(new AtomicReference<>());
                        ServiceHost host = core.getServiceHost();
                        Bundle defaultParams = prefs.defaultParams.get();
                        host.checkOnWorkerThread();
                        host.checkInitialized();
                        AppRecord appRecord = host.buildRecord(false);
                        host.runOnService(new IndexedRunnable(host, appRecord, defaultParams, 16));
                    }
                }
                I4_2.a();
                // Repeats the trigger flag and registration-level checks made earlier. When both
                // pass, a MeasurementRunnable is started on a new plain thread.
                if (config.isEnabled(null, FeatureFlags.TRIGGER_URIS)) {
                    MeasurementCore.checkReady(utilities);
                    utilities.checkOnWorkerThread();
                    if (utilities.registrationLevel() == 1L) {
                        MeasurementCore.checkActive(controller);
                        MeasurementRunnable measurementRunnable = new MeasurementRunnable(controller, 0);
                        new Thread(measurementRunnable).start();
                    }
                }
                // Set last and reached on every path that does not throw, including the not-ready
                // and no-app-id ones.
                prefs.initFlag.set(true);
                return;
            }
            case 24: {
                // Opcode 24. After the runtime is initialized, a pending event whose payload value
                // is null is cleared from its app, and any other event is set. If no app record
                // exists for the event's app id, the event is dropped.
                AppRuntimeTask appRuntimeTask = (AppRuntimeTask) this.target;
                appRuntimeTask.runtime.ensureInitialized();
                PendingEvent pendingEvent = (PendingEvent) this.argument;
                if (pendingEvent.payload.getValue() == null) {
                    AppRuntime appRuntime = appRuntimeTask.runtime;
                    appRuntime.getClass();
                    String appId = pendingEvent.appId;
                    com.norronex.dana.util.Dialogs.checkNotNull(appId);
                    AppRecord appRecord = appRuntime.findApp(appId);
                    if (appRecord != null) {
                        appRuntime.clearEvent(pendingEvent, appRecord);
                    }
                } else {
                    AppRuntime appRuntime = appRuntimeTask.runtime;
                    appRuntime.getClass();
                    String appId = pendingEvent.appId;
                    com.norronex.dana.util.Dialogs.checkNotNull(appId);
                    AppRecord appRecord = appRuntime.findApp(appId);
                    if (appRecord != null) {
                        appRuntime.setEvent(pendingEvent, appRecord);
                    }
                }
                return;
            }
            case 25: {
                // Opcode 25 installs or clears the event interceptor on the worker thread after
                // the initialization checks.
                MeasurementController measurementController = ((AppMeasurementDynamiteService) this.target).c.controller;
                MeasurementCore.checkActive(measurementController);
                RequestHelper interceptor = (RequestHelper) this.argument;
                measurementController.checkOnWorkerThread();
                measurementController.checkInitialized();
                // Because fallback is false, checkState receives currentInterceptor == null.
                // Replacing one non-null interceptor with a different non-null one fails the
                // check. Passing null, or the interceptor already installed, always passes, and
                // null clears it.
                if (interceptor != null) {
                    RequestHelper currentInterceptor = measurementController.interceptor;
                    if (interceptor != currentInterceptor) {
                        com.norronex.dana.util.Dialogs.checkState("EventInterceptor already set.",
                                currentInterceptor == null ? true : fallback);
                    }
                }
                measurementController.interceptor = interceptor;
                return;
            }
            case 26: {
                // Opcode 26 queues trigger registrations. Below Android R nothing happens at all,
                // not even the flush.
                MeasurementController measurementController = (MeasurementController) this.argument;
                List list = (List) this.target;
                measurementController.checkOnWorkerThread();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SparseArray triggerTimestamps = measurementController.prefs().getTriggerTimestamps();
                    for (TriggerRegistration triggerRegistration : (List<TriggerRegistration>) list) {
                        // Skip triggers that are not newer than the stored timestamp
                        if (triggerTimestamps.contains(triggerRegistration.key)
                                && (Long) triggerTimestamps.get(triggerRegistration.key) >= triggerRegistration.timestamp) {
                            continue;
                        }
                        measurementController.getPendingTriggers().add(triggerRegistration);
                    }
                    // Flushes even when every trigger was skipped.
                    measurementController.flushTriggers();
                }
                return;
            }
            case 27: {
                MeasurementComponent component = (MeasurementController) this.argument;
                String newId = (String) this.target;
                SessionManager sessionManager = component.sessions();
                String previousId = sessionManager.externalId;
                // The session is refreshed only when a previous external id existed and differs.
                // Setting "a" from null does not refresh. Changing "a" to null does, since
                // "a".equals(null) is false.
                boolean changed = previousId != null && !previousId.equals(newId) ? true : fallback;
                sessionManager.externalId = newId;
                if (changed) {
                    component.sessions().refresh();
                }
                return;
            }
            case 28: {
                MeasurementController measurementController = (MeasurementController) this.target;
                EventContext eventContext = measurementController.context();
                ((S4_2) P4_2.D.get()).getClass();
                LogManager logManager;
                String message;
                Long sessionId;
                // Opcode 28 returns the session id to the receiver. A non-null id needs all four:
                // the SESSION_ID_API flag, granted analytics-storage consent, a session not
                // expired at the current System.currentTimeMillis() time, and a stored id other
                // than 0. Any other case sends null.
                if (eventContext.config().isEnabled(null, FeatureFlags.SESSION_ID_API)) {
                    if (eventContext.prefs().getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        PreferenceStore preferenceStore = eventContext.prefs();
                        ((Clock) eventContext.clock()).getClass();
                        if (!preferenceStore.isSessionExpired(System.currentTimeMillis())
                                && eventContext.prefs().sessionIdPref.get() != 0L) {
                            sessionId = eventContext.prefs().sessionIdPref.get();
                        } else {
                            sessionId = null;
                        }
                    } else {
                        logManager = eventContext.log();
                        message = "Analytics storage consent denied; will not get session id";
                        logManager.notice.log(message);
                        sessionId = null;
                    }
                } else {
                    logManager = eventContext.log();
                    message = "getSessionId has been disabled.";
                    logManager.notice.log(message);
                    sessionId = null;
                }
                Object receiver = this.argument;
                if (sessionId != null) {
                    AppUtilities appUtilities = ((MeasurementCore) measurementController.core).appUtilities;
                    MeasurementCore.checkReady(appUtilities);
                    // A non-null id goes through appUtilities.sendLong. The null case calls the
                    // receiver directly, and a RemoteException from that call is logged rather
                    // than thrown.
                    appUtilities.sendLong((BundleReceiver) receiver, sessionId);
                } else {
                    try {
                        ((BundleReceiver) receiver).f(null);
                    } catch (RemoteException remoteException) {
                        LogManager failureLog = ((MeasurementCore) measurementController.core).logManager;
                        MeasurementCore.checkInitialized(failureLog);
                        failureLog.error.logValue(remoteException, "getSessionId failed with exception");
                    }
                }
                return;
            }
            default: {
                // Default branch, taken for every opcode without a case. It persists proposed DMA
                // consent only when canOverride accepts the proposed source over the stored one,
                // and otherwise logs the ignored source at info level.
                MeasurementController measurementController = (MeasurementController) this.target;
                PreferenceStore preferenceStore = measurementController.prefs();
                ConsentSettings proposedSettings = (ConsentSettings) this.argument;
                preferenceStore.checkOnWorkerThread();
                preferenceStore.checkOnWorkerThread();
                // The stored settings are re-read from preferences on each run, so precedence is
                // judged against the latest value written by startup or by earlier updates.
                ConsentSettings storedSettings = ConsentSettings.parse(
                        preferenceStore.getPreferences().getString("dma_consent_settings", null));
                if (EventRecord.canOverride(proposedSettings.source, storedSettings.source)) {
                    SharedPreferences.Editor editor = preferenceStore.getPreferences().edit();
                    editor.putString("dma_consent_settings", proposedSettings.serialized);
                    editor.apply();
                    measurementController.log().verbose.logValue(proposedSettings, "Setting DMA consent. consent");
                    // With DMA_SERVICE_UPDATE on, and the host either local or reporting a version
                    // of at least 241200, a ServiceTask runs on the service and the method
                    // returns. Every other accepted update falls back to refreshConsent(false).
                    if (measurementController.config().isEnabled(null, FeatureFlags.DMA_SERVICE_UPDATE)) {
                        ServiceHost serviceHost = measurementController.serviceHost();
                        serviceHost.checkOnWorkerThread();
                        serviceHost.checkInitialized();
                        if (!serviceHost.isRemote() || serviceHost.utils().getGmsVersion() >= 241200) {
                            ServiceHost updateHost = measurementController.serviceHost();
                            updateHost.checkOnWorkerThread();
                            updateHost.checkInitialized();
                            updateHost.runOnService(new ServiceTask(updateHost, 0));
                            return;
                        }
                    }
                    measurementController.serviceHost().refreshConsent(false);
                } else {
                    LogManager logManager = measurementController.log();
                    Integer proposedSource = proposedSettings.source;
                    logManager.info.logValue(proposedSource, "Lower precedence consent source ignored, proposed source");
                }
                return;
            }
        }
    }
}
