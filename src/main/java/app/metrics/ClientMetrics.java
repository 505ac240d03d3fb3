package app.metrics;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Aggregated metrics from the client. This message represents a grouped
 * list of {@code LogSourceMetrics} as well as global metrics (not tied to a *specific* log source).
 */
public final class ClientMetrics {
  /**
   * Holds every builder default: null window and global metrics, and an empty source list.
   */
  private static final ClientMetrics DEFAULT = new Builder().build();
  private final TimeWindow window; // field 1
  private final List<LogSourceMetrics> logSourceMetrics; // field 2
  private final GlobalMetrics globalMetrics; // field 3
  private final String appNamespace; // field 4
  /**
   * The constructor is package-private, so code outside this package builds instances through
   * newBuilder().
   */
  ClientMetrics(
      TimeWindow window,
      List<LogSourceMetrics> logSourceMetrics,
      GlobalMetrics globalMetrics,
      String appNamespace) {
    this.window = window;
    this.logSourceMetrics = logSourceMetrics;
    this.globalMetrics = globalMetrics;
    this.appNamespace = appNamespace;
  }
  public byte[] toByteArray() {
    // Encodes this object through the tags on the annotated getters. Renumbering a tag changes the
    // bytes produced.
    return ProtoEncoderDoNotUse.encode(this);
  }
  /** The time window for which these {@code ClientMetrics} represent. */
  @Encodable.Field(name = "window")
  @Protobuf(tag = 1)
  public TimeWindow getWindow() {
    return window;
  }
  /** A list of client metrics that are associated with specific log sources. */
  @Encodable.Field(name = "logSourceMetrics")
  @Protobuf(tag = 2)
  public List<LogSourceMetrics> getLogSourceMetrics() {
    return logSourceMetrics;
  }
  /** Global metrics that aren't tied to a specific log source. */
  @Encodable.Field(name = "globalMetrics")
  @Protobuf(tag = 3)
  public GlobalMetrics getGlobalMetrics() {
    return globalMetrics;
  }
  /** The namespace of the application that the metrics represent. */
  @Protobuf(tag = 4)
  public String getAppNamespace() {
    return appNamespace;
  }
  public static Builder newBuilder() {
    return new Builder();
  }
  public static final class Builder {
    /**
     * The window and global metrics stay null unless they are set before build().
     */
    private TimeWindow window = null;
    /**
     * build() wraps this list in a read-only view without copying it. Later adds through the same
     * builder also show up in objects already built.
     */
    private List<LogSourceMetrics> logSourceMetrics = new ArrayList<>();
    private GlobalMetrics globalMetrics = null;
    private String appNamespace = "";
    Builder() {}
    public Builder setWindow(TimeWindow value) {
      this.window = value;
      return this;
    }
    public Builder addLogSourceMetrics(LogSourceMetrics value) {
      this.logSourceMetrics.add(value);
      return this;
    }
    public Builder setGlobalMetrics(GlobalMetrics value) {
      this.globalMetrics = value;
      return this;
    }
    public Builder setAppNamespace(String value) {
      this.appNamespace = value;
      return this;
    }
    public ClientMetrics build() {
      return new ClientMetrics(window, Collections.unmodifiableList(logSourceMetrics),
          globalMetrics, appNamespace);
    }
  }
}
