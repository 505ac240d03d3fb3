package app.model2

import app.account.status.UiTransaction

/**
 * Row for a mixed list. Type 0 holds a timestamp and type 1 holds a UiTransaction; the other
 * field stays null.
 */
class RowModel {

    var type: Int = 0
    var timestamp: Long? = null
    var entity: UiTransaction? = null

    companion object {
        fun fromTimestamp(timestamp: Long): RowModel {
            return RowModel().also {
                it.type = 0
                it.timestamp = timestamp
            }
        }

        fun fromEntity(entity: UiTransaction): RowModel {
            return RowModel().also {
                it.type = 1
                it.entity = entity
            }
        }
    }
}
