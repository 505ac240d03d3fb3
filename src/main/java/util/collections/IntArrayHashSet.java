/*
 * Int hash set whose constructor sizes storage from a requested element count. It sets a slot
 * capacity of at least 7, an int element array, and metadata longs holding one byte per slot plus
 * a sentinel byte. capacity, elements, metadata and size come from DecodeState. resizeThreshold
 * records how many more elements fit before the maximum load.
 */
package util.collections;

import util.arrays.ArrayOps;

public final class IntArrayHashSet extends DecodeState {

    //region Fields

    private int resizeThreshold;

    //endregion

    //region Construction

    public IntArrayHashSet(int capacity) {
        super(null);

        // Zero is accepted and yields empty storage; a negative capacity throws
        // IllegalArgumentException.
        if (capacity >= 0) {
            allocateArrays(HashTables.requiredCapacity(capacity));
        } else {
            throw new IllegalArgumentException("Capacity must be a positive value.".toString());
        }
    }

    //endregion

    //region Methods

    private final void updateThreshold() {
        // Remaining room before the maximum load for this capacity is reached.
        resizeThreshold = HashTables.maxLoad(getCapacity()) - size;
    }

    private final void allocateHashes(int capacity) {
        long[] metadata;
        if (capacity == 0) {
            metadata = HashTables.EMPTY_METADATA;
        } else {
            // Length is ((capacity + 15) & ~7) >> 3 longs: one byte per slot plus the sentinel and
            // spare bytes. Capacity 7 gives 22 & ~7 = 16, so 2 longs.
            metadata = new long[(capacity + 1 + 7 + 7 & ~7) >> 3];
            ArrayOps.fill(metadata, -9187201950435737472L, 0, 0, 6, null);
        }
        this.metadata = metadata;
        // Set all bits of the byte at the slot index equal to the capacity
        int wordIndex = capacity >> 3;
        long word = metadata[wordIndex];
        // The sentinel byte sits at slot capacity, in word capacity >> 3, shifted by (capacity &
        // 7) * 8 bits. For capacity 7 that is word 0, bits 56 to 63.
        long sentinelMask = 255L << ((capacity & 7) << 3);
        metadata[wordIndex] = word & ~sentinelMask | sentinelMask;
        updateThreshold();
    }

    private final void allocateArrays(int capacity) {
        int newCapacity = 0;
        if (capacity > 0) {
            // Any positive request becomes at least 7 slots; zero keeps capacity 0.
            newCapacity = Math.max(7, HashTables.normalizeCapacity(capacity));
        }
        this.capacity = newCapacity;
        allocateHashes(this.capacity);
        elements = new int[this.capacity];
    }

    //endregion
}
