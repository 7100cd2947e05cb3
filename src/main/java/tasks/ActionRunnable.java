/*
 * Runs one of many unrelated jobs against a target object, chosen by an integer kind in run(). The
 * jobs include draining a task queue, collecting invalidated table ids from an SQLite modification
 * log, timing out an RPC, channel and subchannel lifecycle steps, flushing and closing a socket
 * sink, one snowfall animation frame, and hiding a scrollbar. Kind and target are fixed at
 * construction, and each case casts target to the type it expects, so a mismatched pair fails with
 * ClassCastException only when run() executes. Kinds 0 and 12 delegate to private helpers; kind
 * 12's helper uses collectInvalidatedTableIds inside a transaction.
 */
package tasks;

import queries.Log2;

import emptyset.EmptyElementSet;

import playservices.AvailabilityApi;
import playservices.AvailabilityState;
import playservices.ConnectionOutcome;
import playservices.ValueBox;

import relay.RelayTask;

import clientapi.AvailabilityContext;
import clientapi.ClientConnection;
import clientapi.SignInRequest;

import apiclient.RemoteClient;

import deferred.DeferredAction;

import checks.NullChecks;

import bytes.DataBuffer;
import bytes.DataSink;

import widgets.ScrollbarController;
import widgets.SnowfallParams;

import tracking.ObserverHandle;
import tracking.TableChangeTracker;

import rpcstatus.CallKey;
import rpc.CallStatus;
import rpc.ChannelState;

import channel.AddressUpdate;
import channel.AdjustableLimit;
import channel.BufferedTransport;
import channel.CallListener;
import channel.CallState;
import channel.CallbackWrapper;
import channel.ChannelCore;
import channel.ChannelHandle;
import channel.ChannelTask;
import channel.ContextTask;
import channel.IdleExit;
import channel.ManagedTransport;
import channel.RetryHandle;
import channel.StreamDrain;
import channel.StreamStart;
import channel.SubchannelCore;
import channel.SubchannelHandle;
import channel.UpdateTask;

import transport.BufferedSocketSink;
import transport.FramedTransport;
import transport.TransportListener;
import transport.TransportRunnable;

import sqlite.SqlDatabase;
import sqlite.SqlStatement;

import safemap.MapIterator;

import collections.TableIdSet;

import setutil.SetUtil;

import closing.Closeables;

import backend.TaskBackend;

import tasklog.TaskLogger;

import rpc.PendingRpc;

import registry.HandlerRegistry;

import app.ads.task.HandlerState;

import listeners.StateListener;

import trace.Trace;
import trace.TraceImpl;

import snow.Snowflake;

import limits.LimitIncrease;

import usage.InUseTracker;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.textfield.TextInputLayout;
import com.jetradarmobile.snowfall.SnowfallView;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs one of several unrelated actions, selected by {@code kind}, against {@code target}.
 */
public final class ActionRunnable implements java.lang.Runnable {
    /**
     * Values 0 to 28 each have their own case in run(); every other value, including negatives,
     * falls through to the default transport-start branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch. Nothing checks it at construction.
     */
    public final java.lang.Object target;

    public ActionRunnable(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Pulls tasks one at a time until awaitNextTask returns null. Each task runs after the
     * scheduler's monitor has been released, so runTask never executes while holding that lock.
     */
    private final void drainQueue() {
        while (true) {
            TaskScheduler queue = (TaskScheduler) this.target;
            NamedTask task;
            // Only the dequeue happens under the scheduler's monitor.
            synchronized (queue) {
                task = queue.awaitNextTask();
            }

            // A null task ends draining and this runnable simply returns.
            if (task == null) {
                return;
            }

            TaskOwner owner = task.owner;
            NullChecks.checkValue(owner);
            TaskScheduler scheduler = (TaskScheduler) this.target;
            // Timing and logging happen only when FINE is loggable. Otherwise nexNanos stays -1
            // and is never read.
            boolean loggingEnabled = TaskScheduler.logger.isLoggable(Level.FINE);
            long nexNanos = -1L;
            if (loggingEnabled) {
                owner.scheduler.backend.getClass();
                nexNanos = System.nanoTime();
                TaskLogger.log(task, owner, "starting");
            }

            try {
                TaskScheduler.runTask(scheduler, task);
            } catch (java.lang.Throwable failure) {
                try {
                    // Hand the queue to a fresh worker before propagating the failure
                    TaskBackend backend = scheduler.backend;
                    backend.getClass();
                    ((ThreadPoolExecutor) backend.executor).execute(this);
                    throw failure;
                } finally {
                    // Runs whether execute succeeded or threw, so the failed run is logged before
                    // either exception leaves drainQueue.
                    if (loggingEnabled) {
                        owner.scheduler.backend.getClass();
                        java.lang.String time = TaskLogger.formatDuration(System.nanoTime() - nexNanos);
                        TaskLogger.log(task, owner, "failed a run in " + time);
                    }
                }
            }

            // Reached only after runTask returns normally; the loop then asks for the next task.
            if (loggingEnabled) {
                owner.scheduler.backend.getClass();
                String time = TaskLogger.formatDuration(System.nanoTime() - nexNanos);
                TaskLogger.log(task, owner, "finished run in " + time);
            }
        }
    }

    /**
     * Under the database read lock, atomically clears the pending-refresh flag. If no transaction
     * is already open on the writable database, it collects the invalidated table ids inside its
     * own transaction. Observers are notified only after the lock is released. It returns without
     * notifying when the tracker is not ready, no refresh was pending, or a transaction is already
     * active.
     */
    private void runInvalidationTracker() {
        Lock lock = ((TableChangeTracker) this.target).database.readWriteLock.readLock();
        NullChecks.checkExpression(lock, "readWriteLock.readLock()");
        // Every path from here, including the early returns inside the try, passes through the
        // finally that unlocks.
        lock.lock();
        Set _set;
        try {
            if (!((TableChangeTracker) this.target).isReady()) {
                return;
            }
            AtomicBoolean refreshing =  ((TableChangeTracker) this.target).pendingRefresh;
            // compareAndSet lets only one run consume a pending refresh; a concurrent run sees
            // false and returns. When a transaction is already open, the flag has still been
            // cleared by this call.
            if (refreshing.compareAndSet(true, false)) {
                boolean opened =  ((TableChangeTracker) this.target).database.openHelper().writableDatabase().inTransaction();

                if (!opened) {
                    SqlDatabase _conn = ((TableChangeTracker) this.target).database.openHelper().writableDatabase();
                    // Collection and the cleanup update it may run commit together. If
                    // collectInvalidatedTableIds throws, endTransaction runs without
                    // setTransactionSuccessful, so nothing commits.
                    _conn.beginTransaction();

                    try {
                        _set = this.collectInvalidatedTableIds();
                        _conn.setTransactionSuccessful();
                    } finally {
                        _conn.endTransaction();
                    }
                } else {
                    return;
                }
            } else {
                return;
            }
        } catch (IllegalStateException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            _set = EmptyElementSet.INSTANCE;
        } catch (SQLiteException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
            _set = EmptyElementSet.INSTANCE;
        } finally {
            lock.unlock();
            ((TableChangeTracker) this.target).getClass();
        }

        // true ^ isEmpty() equals !isEmpty(), so observers are notified only when at least one
        // table id was collected.
        if (true ^ _set.isEmpty()) {
            Object observers = ((TableChangeTracker) this.target).observers;
            TableChangeTracker tracker = ((TableChangeTracker) this.target);
            // The observers monitor is held for the whole pass, and every observer receives the
            // same set instance through notifyTables.
            synchronized (observers) {
                Iterator iterator = tracker.observers.iterator();

                while (true) {
                    MapIterator entries = (MapIterator) iterator;
                    if (!entries.hasNext()) {
                        break;
                    }

                    ((ObserverHandle) ((Map.Entry) entries.next()).getValue()).notifyTables(_set);
                }

            }
        }
    }

    /**
     * Reads every row with invalidated = 1 from room_table_modification_log, adding column 0 as an
     * int to a table id set. If any ids were found, it then runs cleanupStatement once. For
     * example, rows whose first columns are 3 and 7 give {3, 7} and one executeUpdate call, while
     * no rows give an empty set and no update.
     */
    public TableIdSet collectInvalidatedTableIds() {


        TableChangeTracker tracker =  ((TableChangeTracker) this.target);
        TableIdSet tableIds = new TableIdSet();
        Log2 query =  new Log2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;", 10);
        Cursor _cursor =  tracker.database.query(query, null);
        try {
            while (_cursor.moveToNext()) {
                tableIds.add(_cursor.getInt(0));
            }
        } catch (java.lang.Throwable failure) {
            try {
                throw failure;
            } finally {
                Closeables.closeFinally(_cursor, failure);
            }
        }

        Closeables.closeFinally(_cursor, null);
        TableIdSet _set = SetUtil.finish(tableIds);
        if (true ^ ((TableIdSet) _set).backing.isEmpty()) {

            // Ids present but no cleanup statement is an error: it throws before any update runs.
            if ( ((TableChangeTracker) this.target).cleanupStatement == null) {
                throw new IllegalStateException("Required value was null.".toString());
            }

            SqlStatement statement =  ((TableChangeTracker) this.target).cleanupStatement;
            if (statement == null) {
                throw new IllegalArgumentException("Required value was null.".toString());
            }

            statement.executeUpdate();
        }

        return _set;
    }

    @Override
    public final void run() {
        // Each case casts target to its own expected type and returns; kinds without a case go to
        // default.
        switch(this.kind) {
            case 0:
                this.drainQueue();
                return;
            case 1: {
                // Fails the pending RPC with an IOException whose message is TIMEOUT. The warning
                // is logged only when fail reports true.
                IOException timeout = new IOException("TIMEOUT");
                if (((PendingRpc)this.target).fail(timeout)) {
                    Log.w("Rpc", "No response");
                }

                return;
            }
            case 2: {
                View iconView;
                // Simulates a click on the text input layout's end icon.
                // jumpDrawablesToCurrentState then moves its drawables straight to their final
                // state, skipping any state-change animation.
                iconView = ((TextInputLayout)this.target).findViewById(com.google.android.material.R.id.text_input_end_icon);

                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;
            }
            case 3:
                // Rethrows target, which must be an Exception, wrapped as an unchecked
                // RuntimeException on whichever thread runs this.
                throw new java.lang.RuntimeException((Exception)this.target);
            case 4: {
                AvailabilityContext clientContext = (AvailabilityContext)this.target;
                AvailabilityApi availability = clientContext.availability;
                Context context = clientContext.context;
                availability.getClass();
                // getAndSet(true) on a static flag means only the first run that flips it attempts
                // the cancel; later runs skip it.
                if (!AvailabilityState.notificationsCanceled.getAndSet(true)) {
                    try {
                        // getSystemService may return null, which is checked. A SecurityException
                        // from the lookup or the cancel is logged at debug level and swallowed.
                        NotificationManager manager = (NotificationManager)context.getSystemService("notification");
                        if (manager != null) {
                            manager.cancel(10436);
                        }
                    } catch (SecurityException e) {
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                    }
                }

                return;
            }
            case 5:
                ((ClientConnection)this.target).resume();
                return;
            case 6: {
                // Disconnects the client of the relay task's source connection, using the client's
                // runtime class name in the reason. A class named a.B gives "a.B disconnecting
                // because it was signed out."
                RemoteClient client = ((ClientConnection)((RelayTask)this.target).source).client;
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            }
            // Reports failure to the sign-in callbacks with a ConnectionOutcome built from 4.
            case 7:
                ((SignInRequest)this.target).callbacks.onFailure(new ConnectionOutcome(4));
                return;
            case 8:
                ((DeferredAction)this.target).perform();
                return;
            case 9: {
                // Reads the registry's state once and passes that same state, with its data, to
                // each listener in list order.
                HandlerRegistry registry = (HandlerRegistry)this.target;
                HandlerState state = registry.currentState();
                Iterator listeners = ((ArrayList)registry.listeners).iterator();

                while (listeners.hasNext()) {
                    Object listener = listeners.next();
                    ((StateListener)listener).onStateChanged(state.data, state);
                }

                return;
            }
            case 10: {
                // Starts a 500 ms animation from the current animated value toward 0 and sets
                // animationState to 3. State 1 cancels the running animation first, state 2 starts
                // directly, and any other state leaves the scrollbar unchanged.
                ScrollbarController scrollbar = (ScrollbarController)this.target;
                int state = scrollbar.animationState;
                ValueAnimator animator = scrollbar.showHideAnimator;
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                } else {
                    animator.cancel();
                }

                scrollbar.animationState = 3;
                // getAnimatedValue returns Object; the Float cast throws unless the animator's
                // current value is a Float.
                animator.setFloatValues((Float)animator.getAnimatedValue(), 0.0F);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            // Drops the layout manager's cached span assignments so spans are recomputed.
            case 11:
                ((StaggeredGridLayoutManager)this.target).invalidateSpanAssignments();
                return;
            case 12:
                this.runInvalidationTracker();
                return;
            case 13: {

                // Runs the task body after Trace.begin. Any throwable from the body or the trace
                // calls goes to handleFailure instead of escaping run(). If reading Trace.impl
                // after a body failure throws, that error is attached to the body's failure as
                // suppressed. target must also be a TransportRunnable, or that cast throws.
                ContextTask contextTask = (ContextTask)this.target;

                try {
                    Trace.begin();
                    TraceImpl traceImpl;
                    try {
                        traceImpl = Trace.impl;
                        traceImpl.getClass();
                        contextTask.body.invoke();
                    } catch (java.lang.Throwable failure) {
                        try {
                            Trace.impl.getClass();
                        } catch (java.lang.Throwable suppressed) {
                            failure.addSuppressed(suppressed);
                        }

                        throw failure;
                    }
                    traceImpl.getClass();
                } catch (java.lang.Throwable failure) {
                    ((TransportRunnable)contextTask).handleFailure(failure);
                }

                return;
            }
            case 14:
                ((StreamStart)this.target).stream.begin();
                return;
            case 15:
                ((CallListener)((CallbackWrapper)this.target).callback).onClose();
                return;
            case 16: {
                // Clears both the pending and active transport fields before shutting down the
                // former active one with UNAVAILABLE. Anything reading the subchannel afterwards
                // no longer sees the closing transport.
                SubchannelCore subchannel = (SubchannelCore)((ChannelTask)this.target).owner;
                ManagedTransport transport = subchannel.activeTransport;
                subchannel.pendingTransport = null;
                subchannel.activeTransport = null;
                CallStatus status = CallStatus.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change");
                transport.shutdown(status);
                return;
            }
            case 17:
                ((ChannelCore)((ValueBox)this.target).value).exitIdleMode();
                return;
            case 18: {
                // Acts only when a load balancer exists. It shuts the resolver down, reprocesses
                // the buffered transport with null, logs, and moves to IDLE. If the in-use tracker
                // holds either the in-use marker or the buffered transport, idle mode is exited
                // again at once.
                ChannelCore channel = (ChannelCore)this.target;
                if (channel.loadBalancer != null) {
                    channel.shutdownResolver(true);
                    BufferedTransport transport = channel.bufferedTransport;
                    transport.reprocess(null);
                    channel.channelLogger.log(2, "Entering IDLE state");
                    ChannelState idle = ChannelState.IDLE;
                    channel.stateTracker.setState(idle);
                    Object[] inUseCandidates = new Object[]{channel.inUseMarker, transport};
                    InUseTracker inUse = channel.inUseTracker;
                    inUse.getClass();
                    int i = 0;
                    boolean found = false;

                    Object candidate;
                    // Linear check over the two candidates; the loop stops at the first one found,
                    // and found stays false if neither is present.
                    for(; i < 2; ++i) {
                        candidate = inUseCandidates[i];
                        if (((Set)inUse.inUseObjects).contains(candidate)) {
                            found = true;
                            break;
                        }
                    }

                    if (found) {
                        channel.exitIdleMode();
                    }
                }

                return;
            }
            case 19: {
                ChannelCore channel = ((ChannelHandle)this.target).channel;
                // Queued work on the synchronization context drains first; the resolver is
                // refreshed only if it has already been started.
                channel.syncContext.drain();
                if (channel.resolverStarted) {
                    channel.resolver.refresh();
                }

                return;
            }
            case 20:
                ((IdleExit)this.target).channel.exitIdleMode();
                return;
            case 21: {
                SubchannelCore subchannel = ((SubchannelHandle)this.target).subchannel;
                CallStatus status = ChannelCore.shutdownStatus;
                subchannel.getClass();
                // The shutdown is scheduled on the subchannel's executor as a ChannelTask built
                // from the subchannel, 18 and the shared shutdown status, rather than done inline.
                ChannelTask shutdownTask = new ChannelTask(subchannel, 18, status);
                java.util.concurrent.Executor executor = subchannel.executor;
                executor.execute(shutdownTask);
                return;
            }
            case 22:
                ((RetryHandle)this.target).call.retry();
                return;
            case 23: {
                CallState callState = (CallState)this.target;
                // Cancels the pending task only if the call state is not already marked cancelled.
                if (!callState.cancelled) {
                    callState.pendingTask.cancel();
                }

                return;
            }
            case 24: {
                UpdateTask updateTask = (UpdateTask)this.target;
                // The CallState to update is reached through the owner of the update task's
                // callback.
                CallState callState = (CallState)updateTask.callback.owner;
                AddressUpdate update = updateTask.update;
                CallKey defaultKey = CallState.defaultKey;
                callState.applyUpdate(update);
                return;
            }
            case 25:
                ((StreamDrain)this.target).flush();
                return;
            case 26: {
                Object view = this.target;
                // Advances one animation frame. Each active flake moves by (dx, dy), and a null
                // flake array does nothing. The view is invalidated for another frame only if at
                // least one flake was active.
                Snowflake[] snowflakes = ((SnowfallView)view).N;
                if (snowflakes != null) {
                    boolean anyMoved = false;
                    java.lang.Object[] flakes = (java.lang.Object[])snowflakes;
                    int count = flakes.length;
                    int index = 0;

                    while(index < count) {
                        Snowflake flake = (Snowflake)flakes[index];
                        boolean moved;
                        if (flake.isActive()) {
                            flake.x += flake.dx;
                            flake.y += flake.dy;
                            SnowfallParams params = flake.params;
                            if (flake.y > params.height) {
                                // Past the bottom edge, a recycling flake that was parked is reset
                                // with null, and one that was not is reset with its negated size.
                                // A non-recycling flake is pinned at height + size and marked
                                // parked.
                                if (flake.recycling) {
                                    if (flake.parked) {
                                        flake.parked = false;
                                        flake.reset(null);
                                    } else {
                                        flake.reset(-(double)flake.size);
                                    }
                                } else {
                                    flake.y = (double)params.height + flake.size;
                                    flake.parked = true;
                                }
                            }

                            if (params.fadeEnabled) {
                                Paint paint = flake.paint();
                                float alpha = flake.alpha;
                                double y = flake.y;
                                double height = params.height;

                                // Alpha scales linearly with the distance left to the bottom. With
                                // height 1000, y 250 and alpha 200: (1000 - 250) / 1000 * 200 =
                                // 150. The int cast truncates, and y beyond height gives a
                                // negative value.
                                float scaled = (float)(height - y) / (float)params.height * alpha;
                                paint.setAlpha((int) scaled);
                            }

                            moved = true;
                        } else {
                            // An inactive flake leaves the flag unchanged, so anyMoved ends true
                            // if any flake was active.
                            moved = anyMoved;
                        }

                        ++index;
                        anyMoved = moved;
                    }

                    if (anyMoved) {
                        view = this.target;
                        ((View)view).postInvalidateOnAnimation();
                    }
                }

                return;
            }
            case 27: {
                // Flushes buffered bytes to the sink, then closes the sink and then the socket.
                // Each step catches its own IOException and reports it to the listener, so a
                // failed flush or sink close still lets the later closes run. The listener must be
                // a FramedTransport for those reports.
                BufferedSocketSink socketSink = (BufferedSocketSink)this.target;

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    DataSink sink = socketSink.sink;
                    if (sink != null) {
                        DataBuffer pending = socketSink.buffer;
                        long size = pending.size;
                        // An empty buffer skips the write call; a null sink skips both the write
                        // and the sink close.
                        if (size > 0L) {
                            sink.write(pending, size);
                        }
                    }
                }  catch (IOException e) {
                    ((FramedTransport) socketSink.listener).onException(e);
                }

                DataBuffer buffer = socketSink.buffer;
                TransportListener listener = socketSink.listener;
                buffer.getClass();

                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    DataSink sink = socketSink.sink;
                    if (sink != null) {
                        sink.close();
                    }
                } catch (IOException e) {
                    ((FramedTransport)listener).onException(e);
                }

                try {
                    Socket socket = socketSink.socket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException e) {
                    ((FramedTransport)listener).onException(e);
                }

                return;
            }
            case 28: {
                // Doubles the limit from the value captured in the increase. With current 50,
                // doubled is 100, and the swap succeeds only if the limit still holds 50;
                // otherwise this run does nothing. Math.max keeps current when 2 * current
                // overflows to a negative value. A current of 0 stays 0 but is still logged when
                // the swap succeeds.
                LimitIncrease increase = (LimitIncrease)this.target;
                long current = increase.current;
                long doubled = Math.max(2L * current, current);
                AdjustableLimit limit = (AdjustableLimit)increase.limit;
                if (limit.value.compareAndSet(current, doubled)) {
                    Logger logger = AdjustableLimit.logger;
                    Level level = Level.WARNING;
                    java.lang.Object name = limit.name;

                    java.lang.Long boxed = (long)doubled;
                    // {0} and {1} are replaced by the limit's name and the new value.
                    logger.log(level, "Increased {0} to {1}", new java.lang.Object[]{name, boxed});
                }

                return;
            }
            // Any unmatched kind submits the transport's reader task to its executor. Then, under
            // the transport lock, it raises maxConcurrentStreams to Integer.MAX_VALUE and starts
            // pending streams.
            default: {
                ((FramedTransport)this.target).getClass();
                ((FramedTransport)this.target).executor.execute(((FramedTransport)this.target).readerTask);
                Object lock = ((FramedTransport)this.target).lock;
                // Raising the limit and starting pending streams happen under one hold of the
                // lock.
                synchronized(lock) {
                    ((FramedTransport)this.target).maxConcurrentStreams = java.lang.Integer.MAX_VALUE;
                    ((FramedTransport)this.target).startPendingStreams();
                }
                ((FramedTransport)this.target).getClass();
                return;
            }
        }
    }
}
