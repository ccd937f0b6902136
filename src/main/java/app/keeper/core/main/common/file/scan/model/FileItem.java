/*
 * Wraps a scanned file's FileInfo with a mutable selected flag, which the provider's removeFiles
 * clears after each delete.
 */
package app.keeper.core.main.common.file.scan.model;

/**
 * A file in the duplicate list, and whether the user marked it for deletion.
 */
public final class FileItem {
    public final FileInfo info;
    public boolean selected;

    public FileItem(FileInfo info) {
        this.info = info;
    }
}
