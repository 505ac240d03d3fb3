/*
 * Declares a loader that turns a File into a result of type ObjRes.
 */
package app.file;

import java.io.File;

public interface FileLoader<ObjRes> {
    ObjRes load(File file);
}
