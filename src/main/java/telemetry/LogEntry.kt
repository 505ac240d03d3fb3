package telemetry

import java.io.Serializable

/**
 * An entry in a Log
 */
sealed class LogEntry<T> {
    /**
     * Each subclass fixes its own key, so only the value varies; the short keys "id", "orig" and
     * "t" are the names written into a log.
     */
    sealed class KeyValue<T:Serializable>(private val key: String, private val value: T) : LogEntry<T>() {
        fun getKey() = key
        fun getValue() = value

        /**
         * Represents an ID in a Log
         */
        class IdValue(value: String) : KeyValue<String>("id", value)

        /**
         * Represents an origin value in a Log
         */
        class OriginValue(value: String) : KeyValue<String>("orig",value)

        /**
         * Represents an object type in a Log
         */
        class TypeValue(value: String) : KeyValue<String>("t", value)
    }

    /**
     * Unlike KeyValue, the key is chosen by the caller and the tracking type is fixed by the
     * subclass, so a caller picks a category by picking the subclass.
     */
    sealed class TrackedKeyValue<T: Serializable>(
            private val key: String,
            private val value: T,
            private val trackingType: TrackingType
    ) : LogEntry<T>() {
        /**
         * Key, value and tracking type are set once at construction and never change afterwards.
         */
        fun getKey() = key
        fun getValue() = value
        fun getTrackingType() = trackingType

        /**
         * Represents a method call in a Log
         */
        class MethodEntry<T:Serializable>(
                key: String,
                value: T
        ) : TrackedKeyValue<T>(key, value, TrackingType.METHOD)

        /**
         * Represents a property value in a Log
         */
        class PropertyEntry<T:Serializable>(
                key:String,
                value:T
        ) : TrackedKeyValue<T>(key, value, TrackingType.PROPERTY)

        /**
         * Represents a metadata entry in a Log
         */
        class MetadataEntry<T:Serializable>(
                key: String,
                value: T
        ) : TrackedKeyValue<T>(key, value, TrackingType.METADATA)

        /**
         * Represents an entry that is not tracked
         */
        class NoTrackingEntry<T:Serializable>(
                key: String,
                value: T
        ) : TrackedKeyValue<T>(key, value, TrackingType.NO_TRACKING)
    }
}
