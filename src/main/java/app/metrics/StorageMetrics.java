/*
 * Immutable pair of byte counts: the last known cache size and the largest size seen, encoded as
 * protobuf fields 1 and 2. Values can be set only through the Builder, which starts both at 0 and
 * performs no checks, so negative values or a current size above the maximum are accepted as
 * given.
 */
package app.metrics;

import com.google.firebase.encoders.proto.Protobuf;

/** Metrics for the storage backend. */
public final class StorageMetrics {
  /**
   * Built from an empty Builder, so both sizes are 0.
   */
  private static final StorageMetrics DEFAULT = new Builder().build();
  private final long currentCacheSizeBytes; // field 1
  private final long maxCacheSizeBytes; // field 2
  StorageMetrics(
      long currentCacheSizeBytes,
      long maxCacheSizeBytes) {
    this.currentCacheSizeBytes = currentCacheSizeBytes;
    this.maxCacheSizeBytes = maxCacheSizeBytes;
  }
  /**
   * The last known size of the storage backend cache.
   */
  @Protobuf(tag = 1)
  public long getCurrentCacheSizeBytes() {
    return currentCacheSizeBytes;
  }
  /**
   * The largest cache size that has been seen.
   */
  @Protobuf(tag = 2)
  public long getMaxCacheSizeBytes() {
    return maxCacheSizeBytes;
  }
  public static Builder newBuilder() {
    return new Builder();
  }
  public static final class Builder {
    /**
     * Unset fields build as 0L. For example, setting only maxCacheSizeBytes to 2048 gives current
     * 0 and max 2048.
     */
    private long currentCacheSizeBytes = 0L;
    private long maxCacheSizeBytes = 0L;
    Builder() {}
    public Builder setCurrentCacheSizeBytes(long value) {
      this.currentCacheSizeBytes = value;
      return this;
    }
    public Builder setMaxCacheSizeBytes(long value) {
      this.maxCacheSizeBytes = value;
      return this;
    }
    /**
     * Every call creates a new instance from the builder's current values, so the builder can be
     * changed and built again.
     */
    public StorageMetrics build() {
      return new StorageMetrics(currentCacheSizeBytes, maxCacheSizeBytes);
    }
  }
}
