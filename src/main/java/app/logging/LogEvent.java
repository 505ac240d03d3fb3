/*
 * Mutable record of a single log call, filled field by field through setters after the no-argument
 * constructor: timestamp, level, source logger and its name, message, thread name, argument array
 * and throwable. Only the logger has a getter here. The other fields are package-private, so
 * classes in the same package read them directly.
 */
package app.logging;

import app.logapi.LogMarker;
import app.logimpl.DelegatingLogger;

public class LogEvent implements BusinessRepository {

    //region Fields
    String threadName;
    String loggerName;
    long timeStamp;
    String message;
    DelegatingLogger logger;
    Object[] arguments;
    Throwable throwable;
    BaseTask level;
    //endregion

    //region Construction
    public LogEvent() {
    }
    //endregion

    //region Methods

    public DelegatingLogger getLogger() {
        return logger;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setLevel(BaseTask level) {
        this.level = level;
    }

    public void setLogger(DelegatingLogger logger) {
        this.logger = logger;
    }

    public void setLoggerName(String str) {
        loggerName = str;
    }

    public void setMarker(LogMarker marker) {
    }

    public void setMessage(String str) {
        message = str;
    }

    public void setThreadName(String str) {
        threadName = str;
    }

    public void setThrowable(Throwable th) {
        throwable = th;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    //endregion

}
