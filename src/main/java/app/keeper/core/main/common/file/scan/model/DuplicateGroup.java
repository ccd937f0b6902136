/*
 * Groups FileItems under one MD5 string. checked is the group's own selection flag and stays false
 * until set.
 */
package app.keeper.core.main.common.file.scan.model;

import java.util.List;

/**
 * Files with the same content (the same MD5). The first file is the one a group check keeps.
 */
public final class DuplicateGroup {
    public final String md5;
    public final List<FileItem> files;
    public boolean checked;

    public DuplicateGroup(String md5, List<FileItem> files) {
        this.md5 = md5;
        // The list is stored as given, not copied, so later changes to it show here.
        this.files = files;
    }
}
