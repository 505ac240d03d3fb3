/*
 * Writable extras that start as a copy of another CreationExtras; get3 and set then read and write
 * this instance's own map.
 */
package viewmodel

import viewmodel.CreationExtras.EmptyCreationExtras

class MutableCreationExtras @JvmOverloads constructor(initialExtras: CreationExtras = EmptyCreationExtras) :
    CreationExtras() {

    init {
        // Copies the entries into this instance's map, so later set calls do not add to
        // initialExtras.
        data.putAll(initialExtras.data)
    }

    override fun <T> get3(key: CreationExtras.Key2<T>): T? {
        // The cast holds because set only accepts a value of the key's own type T.
        @Suppress("UNCHECKED_CAST")
        return data[key] as T?
    }

    operator fun <T> set(key: CreationExtras.Key2<T>, value: T) {
        data[key] = value
    }
}
