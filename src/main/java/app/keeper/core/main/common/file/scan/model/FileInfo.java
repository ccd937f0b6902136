/*
 * A record of one scanned file that cannot change except for its modification time, which
 * setModified can update. of reads the name, path, length and last-modified time from a File and
 * classifies it with typeOf by extension.
 */
package app.keeper.core.main.common.file.scan.model;

import java.io.File;
import java.util.Locale;

/**
 * What the scan learned about one file: its kind, place, name, size and last change.
 */
public final class FileInfo {
    /**
     * The type values are distinct powers of two, with OTHER as 0, so several kinds can be OR-ed
     * into one mask.
     */
    public static final int TYPE_OTHER = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 4;
    public static final int TYPE_APK = 8;
    public static final int TYPE_DOCUMENT = 16;

    private final int type;
    private final String path;
    private final String name;
    private final long size;
    private long modified;

    public FileInfo(int type, String path, String name, long size, long modified) {
        this.type = type;
        this.path = path;
        this.name = name;
        this.size = size;
        this.modified = modified;
    }

    public static FileInfo of(File file) {
        // File.length and lastModified return 0 for a missing file, so such a file gets size 0 and
        // time 0.
        return new FileInfo(typeOf(file.getName()), file.getPath(), file.getName(), file.length(), file.lastModified());
    }

    /**
     * The kind of a file, told from its extension.
     */
    public static int typeOf(String name) {
        // Only the text after the last dot counts: archive.tar.gz gives gz. A name without a dot
        // gets an empty extension and TYPE_OTHER.
        int dot = name.lastIndexOf('.');
        // Locale.ROOT lowercases the same way whatever the device language, so IMG.JPG matches jpg
        // in every locale.
        String ext = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp": case "heic":
                return TYPE_IMAGE;
            case "mp4": case "3gp": case "mkv": case "webm": case "avi": case "mov":
                return TYPE_VIDEO;
            case "mp3": case "aac": case "m4a": case "wav": case "ogg": case "flac": case "amr":
                return TYPE_AUDIO;
            case "apk":
                return TYPE_APK;
            case "pdf": case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx": case "txt":
                return TYPE_DOCUMENT;
            default:
                return TYPE_OTHER;
        }
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getModified() {
        return modified;
    }

    /**
     * The only field that can change after construction.
     */
    public void setModified(long modified) {
        this.modified = modified;
    }
}
