/*
 * Immutable value that wraps a single StorageMetrics, exposed for encoding as field 1 under the
 * name storageMetrics. It can be built only through the nested Builder, and a builder with nothing
 * set produces an instance whose storage metrics are null.
 */
package app.metrics;

import com.google.firebase.encoders.annotations.Encodable;
import com.google.firebase.encoders.proto.Protobuf;

/**
 * Metrics that aren't associated with a specific log source.
 */
public final class GlobalMetrics {
  /**
   * Built from an empty Builder, so its storageMetrics is null.
   */
  private static final GlobalMetrics DEFAULT = new Builder().build();
  private final StorageMetrics storageMetrics; // field 1
  GlobalMetrics(
      StorageMetrics storageMetrics) {
    this.storageMetrics = storageMetrics;
  }
  /** Storage metrics. */
  @Encodable.Field(name = "storageMetrics")
  @Protobuf(tag = 1)
  public StorageMetrics getStorageMetrics() {
    return storageMetrics;
  }
  public static Builder newBuilder() {
    return new Builder();
  }
  public static final class Builder {
    /**
     * Stays null unless setStorageMetrics is called, and build passes the null through unchanged.
     */
    private StorageMetrics storageMetrics = null;
    Builder() {}
    public Builder setStorageMetrics(StorageMetrics value) {
      this.storageMetrics = value;
      return this;
    }
    public GlobalMetrics build() {
      return new GlobalMetrics(storageMetrics);
    }
  }
}
