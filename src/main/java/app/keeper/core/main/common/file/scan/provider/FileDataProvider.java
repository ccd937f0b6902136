/*
 * Finds files with the same content under a folder in two passes and keeps the current result in
 * one shared LiveData. scanDuplicates first sorts every non-empty file into buckets by byte
 * length. It then hashes only the buckets that hold two or more files, so a file with a unique
 * size is never read. It returns the groups without publishing them, and the caller passes them to
 * publish on the main thread. After that, findGroup looks a group up by its digest, and
 * removeFiles prunes the groups in place after a delete.
 */
package app.keeper.core.main.common.file.scan.provider;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.keeper.core.main.common.file.scan.model.DuplicateGroup;
import app.keeper.core.main.common.file.scan.model.FileInfo;
import app.keeper.core.main.common.file.scan.model.FileItem;

/**
 * Finds files with equal content and publishes them as groups. duplicateData holds null until a
 * scan has been published; reset() returns it to null.
 */
public final class FileDataProvider {
    /**
     * The one shared instance, guarded by the private constructor, so the list page, its scan task
     * and the delete listener all read and change the same groups.
     */
    public static final FileDataProvider INSTANCE = new FileDataProvider();

    public final MutableLiveData<List<DuplicateGroup>> duplicateData = new MutableLiveData<>();

    /**
     * Lets a running scan stop early.
     */
    public interface CancelSignal {
        boolean isCancelled();
    }

    private FileDataProvider() {
    }

    /**
     * Drops the published groups (main thread). An observer then sees null, the sign that no scan
     * result is there.
     */
    public void reset() {
        duplicateData.setValue(null);
    }

    /**
     * Publishes a scan result (main thread).
     */
    public void publish(List<DuplicateGroup> groups) {
        duplicateData.setValue(groups);
    }

    /**
     * Searches the published groups in list order for a matching md5. It returns null when nothing
     * is published, when md5 is null or when no group matches.
     */
    public DuplicateGroup findGroup(String md5) {
        List<DuplicateGroup> groups = duplicateData.getValue();
        if (groups != null && md5 != null) {
            for (DuplicateGroup group : groups) {
                if (md5.equals(group.md5)) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Takes deleted files out of their groups, clears every check, drops the groups left with
     * fewer than two files and publishes the rest (main thread).
     */
    public void removeFiles(Collection<FileItem> deleted) {
        List<DuplicateGroup> groups = duplicateData.getValue();
        if (groups == null) {
            return;
        }
        List<DuplicateGroup> left = new ArrayList<>();
        for (DuplicateGroup group : groups) {
            // removeAll relies on equals, which FileItem inherits from Object. deleted must
            // therefore hold the very instances stored in the groups; fresh items with the same
            // path would remove nothing.
            group.files.removeAll(deleted);
            for (FileItem item : group.files) {
                item.selected = false;
            }
            // Every group is unchecked, including groups the delete didn't touch.
            group.checked = false;
            // A group with one file left has no duplicate. For example, three copies with two
            // deleted leave a size of 1, and the group is dropped.
            if (group.files.size() > 1) {
                left.add(group);
            }
        }
        // A new list is published even when nothing changed, so observers always refresh.
        publish(left);
    }

    /**
     * Walks root (hidden entries left out) and returns the groups of two or more files with the
     * same size and the same MD5, largest files first; each group's files in path order. Empty
     * files don't count. Returns an empty list once cancel reports true. Runs off the main thread.
     */
    public List<DuplicateGroup> scanDuplicates(File root, CancelSignal cancel) {
        // Maps each byte length to the files of that length; the sizes are sorted later, so the
        // insertion order doesn't matter.
        Map<Long, List<File>> bySize = new LinkedHashMap<>();
        // A stack of folders still to list. Using push and pop makes the walk depth-first without
        // recursion, so a deep tree doesn't grow the call stack.
        ArrayDeque<File> dirs = new ArrayDeque<>();
        // Canonical paths of the folders already listed.
        Set<String> seenDirs = new HashSet<>();
        dirs.push(root);
        while (!dirs.isEmpty()) {
            // During the walk, cancellation is checked once per folder.
            if (cancel != null && cancel.isCancelled()) {
                return Collections.emptyList();
            }
            File dir = dirs.pop();
            try {
                // A linked folder is walked once.
                if (!seenDirs.add(dir.getCanonicalPath())) {
                    continue;
                }
            } catch (IOException e) {
                // A folder whose canonical path can't be resolved is skipped rather than ending
                // the scan.
                continue;
            }
            File[] children = dir.listFiles();
            // listFiles returns null when the path can't be read as a folder, and such a folder is
            // skipped.
            if (children == null) {
                continue;
            }
            for (File child : children) {
                // Names that start with a dot are skipped, so hidden folders are never descended
                // into.
                if (child.getName().startsWith(".")) {
                    continue;
                }
                if (child.isDirectory()) {
                    dirs.push(child);
                } else if (child.isFile() && child.length() > 0) {
                    List<File> same = bySize.get(child.length());
                    if (same == null) {
                        same = new ArrayList<>();
                        bySize.put(child.length(), same);
                    }
                    same.add(child);
                }
            }
        }

        List<DuplicateGroup> groups = new ArrayList<>();
        // Sizes go largest first. For example, a 5 MB bucket yields its groups before a 2 MB
        // bucket.
        List<Long> sizes = new ArrayList<>(bySize.keySet());
        Collections.sort(sizes, Collections.reverseOrder());
        for (Long size : sizes) {
            List<File> candidates = bySize.get(size);
            // A size held by only one file can't have a duplicate, so that file is never hashed.
            if (candidates.size() < 2) {
                continue;
            }
            Map<String, List<FileItem>> byMd5 = new LinkedHashMap<>();
            // Sorting by path before hashing puts the files within each group in path order. It
            // does the same for the digest groups inside one size.
            Collections.sort(candidates, (a, b) -> a.getPath().compareTo(b.getPath()));
            for (File file : candidates) {
                // Checked per file here, since hashing is the slow phase.
                if (cancel != null && cancel.isCancelled()) {
                    return Collections.emptyList();
                }
                String md5 = md5Of(file);
                if (md5 == null) {
                    // An unreadable file is dropped from the bucket, so a group can end up smaller
                    // than its size bucket.
                    continue;
                }
                List<FileItem> same = byMd5.get(md5);
                if (same == null) {
                    same = new ArrayList<>();
                    byMd5.put(md5, same);
                }
                same.add(new FileItem(FileInfo.of(file)));
            }
            for (Map.Entry<String, List<FileItem>> entry : byMd5.entrySet()) {
                // Only a digest shared by two or more files forms a group. For example, files a, b
                // and c of one size with digests X, X and Y give the single group [a, b].
                if (entry.getValue().size() > 1) {
                    groups.add(new DuplicateGroup(entry.getKey(), entry.getValue()));
                }
            }
        }
        return groups;
    }

    /**
     * The file's MD5 in lower-case hex, or null when it can't be read.
     */
    static String md5Of(File file) {
        MessageDigest digest;
        try {
            // MD5 is an algorithm every Java platform must provide, so the exception is rethrown
            // unchecked rather than handled.
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // The file is streamed in 64 KiB chunks, so memory use doesn't grow with the file's size.
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
        } catch (IOException e) {
            // Any failure to open or read the file yields null, including a file deleted during
            // the scan.
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest.digest()) {
            // b & 0xff turns the signed byte into 0..255 so that %02x prints exactly two digits.
            // For example, byte -1 becomes 255 and prints ff.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
