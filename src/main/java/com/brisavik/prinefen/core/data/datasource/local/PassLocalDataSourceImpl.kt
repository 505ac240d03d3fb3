package com.brisavik.prinefen.core.data.datasource.local

/**
 * Local source of passes over the Room database; nothing in the app calls it yet, the passes are
 * read and written through PluxeeDatabaseLocalDataSourceImpl.
 */
class PassLocalDataSourceImpl(
    private val database: PluxeeDatabase
)
