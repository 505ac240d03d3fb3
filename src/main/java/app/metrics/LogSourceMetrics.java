package app.metrics;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A message that contains client event log metrics that are associated with a log source. */
public final class LogSourceMetrics {
  private static final LogSourceMetrics DEFAULT = new Builder().build();
  private final String logSource; // field 1
  private final List<LogEventDropped> logEventDropped; // field 2
  LogSourceMetrics(
      String logSource,
      List<LogEventDropped> logEventDropped) {
    this.logSource = logSource;
    this.logEventDropped = logEventDropped;
  }
  /** A list of the events that were dropped. */
  @Encodable.Field(name = "logEventDropped")
  @Protobuf(tag = 2)
  public List<LogEventDropped> getLogEventDropped() {
    return logEventDropped;
  }
  /** The log source on which these metrics are associated with. */
  @Protobuf(tag = 1)
  public String getLogSource() {
    return logSource;
  }
  public static Builder newBuilder() {
    return new Builder();
  }
  public static final class Builder {
    private String logSource = "";
    private List<LogEventDropped> logEventDropped = new ArrayList<>();
    Builder() {}
    public Builder setLogSource(String value) {
      this.logSource = value;
      return this;
    }
    /**
     * Replaces the whole list; it does not append. build() wraps the caller's list without copying
     * it, so later changes to that list still show. Passing null makes build() throw
     * NullPointerException.
     */
    public Builder setLogEventDropped(List<LogEventDropped> value) {
      this.logEventDropped = value;
      return this;
    }
    public LogSourceMetrics build() {
      return new LogSourceMetrics(logSource, Collections.unmodifiableList(logEventDropped));
    }
  }
}
