/*
 * Builds the path of a named file in the datastore folder of the app's private files directory,
 * without creating the file or the folder.
 */
package app.datastore

import android.content.Context

import java.io.File

fun Context.createDataStoreFile(fileName: String): File =
    File(applicationContext.filesDir, "datastore/$fileName")
