/*
 * Limits how many asynchronous calls run at once by moving them from a ready deque to a running
 * deque and onto a thread pool. When a call ends, it reports through finished, which frees its
 * slot and promotes ready calls in queue order. Promotion stops once the running count reaches
 * maxThreads. cancelAll sets the cancel flag on every queued and running call and empties both
 * deques, so a running call that later reports through finished is no longer found there.
 */
package com.quavador.gourd.http;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Dispatcher {
    /**
     * Ready async calls in the order they'll be run.
     */
    private final Deque<RealCall.AsyncCall> readyAsyncCalls = new ArrayDeque<>();

    /**
     * Running asynchronous calls. Includes canceled calls that haven't finished yet.
     */
    private final Deque<RealCall.AsyncCall> runningAsyncCalls = new ArrayDeque<>();

    private final Deque<RealCall> runningSyncCalls = new ArrayDeque<>();

    private static final int processorCount;

    private static final int maxThreads;

    static {
        processorCount = Runtime.getRuntime().availableProcessors();
        // Keeps the limit between 2 and 4: 8 processors give min(7, 4) = 4, 4 give 3, and 2 give
        // max(2, 1) = 2.
        maxThreads = Math.max(2, Math.min(processorCount - 1, 4));
    }

    /**
     * Created lazily by getExecutorService, which keeps its check and creation under this object's
     * monitor.
     */
    private ExecutorService executorService;

    /**
     * Called from finished while that method holds this dispatcher's monitor. For example, with
     * maxThreads 4, three running and five ready, one call moves to running and four stay ready.
     */
    private void promoteCalls() {
        try {
            if (runningAsyncCalls.size() >= maxThreads) return;

            if (readyAsyncCalls.isEmpty()) return; // No ready calls to promote.

            for (Iterator<RealCall.AsyncCall> i = readyAsyncCalls.iterator(); i.hasNext(); ) {
                RealCall.AsyncCall call = i.next();
                // The call leaves the ready deque before it is added to running, so a promoted
                // call is never held in both.
                i.remove();
                runningAsyncCalls.add(call);
                getExecutorService().execute(call);
                if (runningAsyncCalls.size() >= maxThreads) return;
            }
        } catch (Exception e) {

        }

    }

    public void cancelAll() {
        try {
            for (RealCall.AsyncCall call : runningAsyncCalls) {
                call.get().cancel();
            }
            for (RealCall.AsyncCall call : readyAsyncCalls) {
                call.get().cancel();
            }

        } catch (Exception e) {

        } finally {
            // Runs even if a cancel threw part way through.
            readyAsyncCalls.clear();
            runningAsyncCalls.clear();
        }


    }

    public synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            // Core size 0 with a SynchronousQueue hands each task straight to a thread, starting
            // one if none is idle, and idle threads end after 60 seconds. The concurrency limit
            // comes from promoteCalls, not from the pool.
            executorService = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), Util.threadFactory("OkHttp Dispatcher", false));
        }
        return executorService;
    }

    public void finished(RealCall.AsyncCall call) {
        synchronized (this) {
            try {
                // Removing a call that cancelAll already cleared is a no-op, and promotion then
                // proceeds as usual.
                runningAsyncCalls.remove(call);
                promoteCalls();
            } catch (Exception e) {

            }

        }
    }
}
