/*
 * Specialises BaseFileLoader for File values, passing the given file straight to its constructor.
 */
package app.files;

import loader.BaseFileLoader;

import java.io.File;

public final class FileLoader extends BaseFileLoader<File> {
    public FileLoader(File file) {
        super(file);
    }
}
