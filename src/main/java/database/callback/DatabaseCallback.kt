package database.callback

import k4.i_2

interface DatabaseCallback {
    /**
     * Default body is empty, so implementers override only what they need.
     */
    fun onOpen(db: i_2) {}
}
