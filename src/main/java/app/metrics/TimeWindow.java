package app.metrics;

import com.google.firebase.encoders.proto.Protobuf;

/** The start and the end of a time window. */
public final class TimeWindow {
  /** A default instance of the message. */
  private static final TimeWindow DEFAULT = new Builder().build();
  private final long startMs; // field 1
  private final long endMs; // field 2
  TimeWindow(
      long startMs,
      long endMs) {
    this.startMs = startMs;
    this.endMs = endMs;
  }
  /** The start of the window. */
  @Protobuf(tag = 1)
  public long getStartMs() {
    return startMs;
  }
  /** The end of the window. */
  @Protobuf(tag = 2)
  public long getEndMs() {
    return endMs;
  }
  public static Builder newBuilder() {
    return new Builder();
  }
  public static final class Builder {
    /**
     * Both bounds are 0 when unset.
     */
    private long startMs = 0L;
    private long endMs = 0L;
    Builder() {}
    public Builder setStartMs(long value) {
      this.startMs = value;
      return this;
    }
    public Builder setEndMs(long value) {
      this.endMs = value;
      return this;
    }
    /**
     * Nothing checks that startMs is at most endMs; any pair is accepted.
     */
    public TimeWindow build() {
      return new TimeWindow(startMs, endMs);
    }
  }
}
