/*
 * Logger facade that records calls instead of writing them. Each logging method becomes a LogEvent
 * stamped with the current time and thread, then appended to a queue supplied by the caller. Every
 * public logging method funnels through enqueue, either with a throwable and no arguments or with
 * one argument and no throwable. All of them pass a null marker. The queue is shared with whoever
 * created this logger, so ordering and concurrent use depend on that queue.
 */
package app.logging;

import java.util.Queue;

import app.logapi.LogMarker;
import app.logapi.LoggerFacade;
import app.logimpl.DelegatingLogger;

public class QueueLogger implements LoggerFacade {

    //region Fields
    DelegatingLogger source;
    String name;
    Queue<LogEvent> events;
    //endregion

    //region Construction
    public QueueLogger(DelegatingLogger logger, Queue<LogEvent> queue) {
        source = logger;
        // getName is read once here and cached, and every event carries this cached value.
        name = logger.getName();
        events = queue;
    }

    //endregion

    //region Interface Methods
    @Override
    public String getName() {
        return name;
    }

    private void enqueue(BaseTask level, LogMarker marker, String str, Object[] arguments, Throwable th) {
        LogEvent event = new LogEvent();
        // Time and thread are captured on the calling thread at the moment of the call, not when
        // the event is read from the queue.
        event.setTimeStamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(source);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(str);
        event.setThreadName(Thread.currentThread().getName());
        event.setArguments(arguments);
        event.setThrowable(th);
        // Queue.add may throw IllegalStateException for a bounded queue that is full. Nothing here
        // catches it, so the logging call itself would fail.
        events.add(event);
    }

    private void enqueueThrowable(BaseTask level, LogMarker marker, String str, Throwable th) {
        enqueue(level, marker, str, null, th);
    }

    private void enqueueArgument(BaseTask level, LogMarker marker, String str, Object obj) {
        // Wraps the single argument in a one-element array, so a null argument still gives an
        // array of length one.
        enqueue(level, marker, str, new Object[]{obj}, null);
    }

    @Override
    public void error(String str) {
        enqueueThrowable(BaseTask.ERROR, null, str, null);
    }

    @Override
    public void error(String str, Object obj) {
        enqueueArgument(BaseTask.ERROR, null, str, obj);
    }

    @Override
    public void warn(String str) {
        enqueueThrowable(BaseTask.WARN, null, str, null);
    }

    @Override
    public void error(String str, Throwable th) {
        enqueueThrowable(BaseTask.ERROR, null, str, th);
    }

    @Override
    public boolean isEnabled() {
        // Always true, so callers never skip building a message for this logger.
        return true;
    }

    @Override
    public void debug(String str) {
        enqueueThrowable(BaseTask.DEBUG, null, str, null);
    }

    @Override
    public void debug(String str, Throwable th) {
        enqueueThrowable(BaseTask.DEBUG, null, str, th);
    }
    //endregion

}
