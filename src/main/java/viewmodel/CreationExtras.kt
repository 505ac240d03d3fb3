package viewmodel

/**
 * Extras handed to a view model factory, looked up by [Key2].
 */
abstract class CreationExtras {
    interface Key2<T>

    /**
     * Insertion-ordered store; MutableCreationExtras copies its entries when constructed.
     */
    val data: MutableMap<Key2<*>, Any?> = LinkedHashMap()
    abstract fun <T> get3(key: Key2<T>): T?

    /**
     * A [CreationExtras] that contains no extras.
     */
    object EmptyCreationExtras : CreationExtras() {
        override fun <T> get3(key: Key2<T>): T? = null
    }
}
