/*
 * Robolectric tests for the duplicate-file pages. Each test writes a fixed set of files to
 * external storage, opens the list activity and waits for FileDataProvider to publish its
 * duplicate groups. It then lays out the RecyclerView so that rows exist and checks the grouping,
 * the checking and deletion of groups, the preview page and the prompt banner. Each opened list is
 * tracked in `controllers`, and only one is open at a time: startList() and tearDown() both
 * destroy all of them. The preview page reports its choice with an activity result, and the list
 * picks it up when it resumes.
 */
package com.dalritor.server.ctswireless.function.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.server.ctswireless.R;
import com.zenralix.policy.PolicyManager;
import com.zenralix.policy.PolicyWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.keeper.core.main.common.file.scan.model.DuplicateGroup;
import app.keeper.core.main.common.file.scan.model.FileItem;
import app.keeper.core.main.common.file.scan.provider.FileDataProvider;
import lib.keeper.app.core.dialog.ConfirmDialog;

@RunWith(RobolectricTestRunner.class)
public class DuplicateFileTest {
    private File root;
    /**
     * Every list activity opened by startList(), kept so it can be destroyed before the next one
     * opens and after each test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // An empty policy, so no page key is switched on by the test.
        PolicyManager.get().load(new PolicyWriter().toBytes());
        root = Environment.getExternalStorageDirectory();
        // Text copies in three folders, two equal pictures, and files that are alone: a unique size
        // and one of the copies' size with other content.
        write("a/notes.txt", "same content");
        write("b/notes copy.txt", "same content");
        write("c/d/notes (1).txt", "same content");
        // Also 12 bytes but different content, so its MD5 differs and it joins no group.
        write("other.txt", "SAME CONTENT");
        write("unique.bin", "only one of its size");
        // "picture bytes" is 13 bytes, so the picture group sorts ahead of the 12-byte text group.
        write("pics/one.jpg", "picture bytes");
        write("pics/two.jpg", "picture bytes");
        // The same content again under a hidden folder, yet the expected group holds only three
        // names, so this copy is not scanned.
        write(".hidden/notes.txt", "same content");
    }

    @After
    public void tearDown() {
        closeLists();
    }

    private void closeLists() {
        for (ActivityController<?> controller : controllers) {
            // Destroying each list is expected to release its lifecycle-bound work before the next
            // list opens.
            controller.pause().stop().destroy();
        }
        controllers.clear();
    }

    private File write(String path, String content) throws IOException {
        File file = new File(root, path);
        // Creates every missing folder, for example c/d/ for "c/d/notes (1).txt".
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the list page (closing one opened before) and waits for its scan.
     */
    private FreFileManagerDuplicateFileActivity startList() throws InterruptedException {
        closeLists();
        ActivityController<FreFileManagerDuplicateFileActivity> controller =
                Robolectric.buildActivity(FreFileManagerDuplicateFileActivity.class).setup();
        controllers.add(controller);
        FreFileManagerDuplicateFileActivity activity = controller.get();
        // Waits at most 500 × 10 ms ≈ 5 s for the scan. Idling the main looper on each pass
        // delivers any results that were posted to it.
        for (int i = 0; i < 500 && FileDataProvider.INSTANCE.duplicateData.getValue() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // One last idle, so the adapter update that follows the published value has been applied.
        idle();
        RecyclerView list = activity.getBinding().recyclerView;
        // Measuring and laying out at an exact 1080×1920 creates the row view holders; without it
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    private static String md5(String content) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(content.getBytes(StandardCharsets.UTF_8))) {
            // A byte formats as an unsigned value, so -1 becomes "ff" and 10 becomes "0a". The
            // result is 32 lowercase hex digits, which can be compared with DuplicateGroup.md5.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static List<String> names(DuplicateGroup group) {
        List<String> names = new ArrayList<>();
        for (FileItem item : group.files) {
            names.add(item.info.getName());
        }
        return names;
    }

    private static DuplicateGroup group(FreFileManagerDuplicateFileActivity activity, int position) {
        // Adapter items are typed Object, so the cast assumes the row at this position is a group.
        return (DuplicateGroup) activity.listAdapter.getItems().get(position);
    }

    private static View itemView(FreFileManagerDuplicateFileActivity activity, int position) {
        RecyclerView.ViewHolder holder = activity.getBinding().recyclerView.findViewHolderForAdapterPosition(position);
        // A null holder means the row was not laid out, usually because the list was not measured.
        assertNotNull(holder);
        return holder.itemView;
    }

    @Test
    public void scanGroupsEqualFilesAndLeavesUniqueOnesOut() throws Exception {
        FreFileManagerDuplicateFileActivity activity = startList();

        List<Object> items = activity.listAdapter.getItems();
        // Two groups: the pictures and the three text copies. other.txt, unique.bin and the hidden
        // copy are left out.
        assertEquals(2, items.size());
        // Larger files first; each group in path order.
        assertEquals(Arrays.asList("one.jpg", "two.jpg"), names(group(activity, 0)));
        assertEquals(Arrays.asList("notes.txt", "notes copy.txt", "notes (1).txt"), names(group(activity, 1)));
        // The group carries the MD5 of its shared content.
        assertEquals(md5("same content"), group(activity, 1).md5);

        View first = itemView(activity, 1);
        // The row title is taken from the group's first file.
        assertEquals("notes.txt", ((TextView) first.findViewById(R.id.group_name)).getText().toString());
        assertEquals("3个相同文件", ((TextView) first.findViewById(R.id.group_count)).getText().toString());
        // The delete button starts disabled while nothing is selected.
        assertFalse(activity.getBinding().deleteButton.isEnabled());
    }

    @Test
    public void checkingAGroupSelectsAllButItsFirstFileAndDeleteRemovesExactlyThose() throws Exception {
        FreFileManagerDuplicateFileActivity activity = startList();
        DuplicateGroup notes = group(activity, 1);

        // Clicking a group's check box marks the group and every file except the first, which is
        // the copy that is kept.
        itemView(activity, 1).findViewById(R.id.check_box).performClick();

        assertTrue(notes.checked);
        assertFalse(notes.files.get(0).selected);
        assertTrue(notes.files.get(1).selected && notes.files.get(2).selected);
        // selectedItems lists the second and third files, in the group's order.
        assertEquals(Arrays.asList(notes.files.get(1), notes.files.get(2)), activity.selectedItems);
        assertTrue(activity.getBinding().deleteButton.isEnabled());
        // Full alpha goes with the enabled state.
        assertEquals(1f, activity.getBinding().deleteButton.getAlpha(), 0f);

        activity.getBinding().deleteButton.performClick();
        idle();
        ConfirmDialog dialog = null;
        // Scans every fragment and keeps the last ConfirmDialog it finds; the delete click is
        // expected to have added one.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConfirmDialog) {
                dialog = (ConfirmDialog) fragment;
            }
        }
        assertNotNull(dialog);
        dialog.getBinding().btnPositive.performClick();
        // Idling lets the deletion and the list refresh run before the checks.
        idle();

        assertTrue(new File(root, "a/notes.txt").exists());
        assertFalse(new File(root, "b/notes copy.txt").exists());
        assertFalse(new File(root, "c/d/notes (1).txt").exists());
        // Only the two selected files are gone; the kept copy, the odd ones out, both pictures and
        // the hidden copy all remain.
        for (String kept : new String[]{"other.txt", "unique.bin", "pics/one.jpg", "pics/two.jpg", ".hidden/notes.txt"}) {
            assertTrue(kept, new File(root, kept).exists());
        }
        // 24B is the two deleted 12-byte copies of "same content": 2 × 12 = 24.
        assertEquals("已释放24B", ShadowToast.getTextOfLatestToast());
        // The group is down to one file and leaves the list; nothing is selected any more.
        assertEquals(1, activity.listAdapter.getItems().size());
        assertEquals(Arrays.asList("one.jpg", "two.jpg"), names(group(activity, 0)));
        assertTrue(activity.selectedItems.isEmpty());
        assertFalse(activity.getBinding().deleteButton.isEnabled());
    }

    @Test
    public void previewShowsTheGroupsFilesAndItsChoiceReachesTheListOnReturn() throws Exception {
        FreFileManagerDuplicateFileActivity activity = startList();
        // This is the list's own controller: startList() cleared the list before adding it, so it
        // is at index 0.
        ActivityController<?> listController = controllers.get(0);
        DuplicateGroup pictures = group(activity, 0);

        // Clicking a row, not its check box, opens the preview for a result and passes the group's
        // MD5 as "file_md5".
        itemView(activity, 0).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FreFileManagerDuplicatePreActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(pictures.md5, started.intent.getStringExtra("file_md5"));

        ActivityController<FreFileManagerDuplicatePreActivity> previewController =
                Robolectric.buildActivity(FreFileManagerDuplicatePreActivity.class, started.intent).setup();
        FreFileManagerDuplicatePreActivity preview = previewController.get();
        idle();
        // The preview shows one page per file of the picture group: 2 pages, and the index reads
        // "1/2".
        assertEquals(2, preview.pagerAdapter.getCount());
        assertEquals("1/2", preview.getBinding().indexText.getText().toString());
        TextView nameText = preview.getBinding().viewPager.findViewById(R.id.name_text);
        assertEquals("one.jpg", nameText.getText().toString());

        // false jumps without smooth scrolling, so the page changes before the next idle.
        preview.getBinding().viewPager.setCurrentItem(1, false);
        idle();
        assertEquals("2/2", preview.getBinding().indexText.getText().toString());
        assertFalse(preview.getBinding().selectBox.isChecked());
        preview.getBinding().selectBox.performClick();
        // Back is what finishes the preview and sets RESULT_OK with "is_checked" true.
        preview.onBackPressed();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
        assertTrue(shadowOf(preview).getResultIntent().getBooleanExtra("is_checked", false));

        // The result is never handed to the list here; a pause and resume alone is expected to
        // apply the preview's choice to the list.
        listController.pause().resume();
        // Only the second picture, the one checked in the preview, is selected, and the group is
        // marked checked.
        assertEquals(Arrays.asList(pictures.files.get(1)), activity.selectedItems);
        assertTrue(pictures.checked);
        assertTrue(activity.getBinding().deleteButton.isEnabled());
    }

    @Test
    public void audioPageOpensItsFileAsAudio() throws Exception {
        FreFileManagerDuplicateFileActivity activity = startList();
        // Row 1 is the text group; its preview is opened and then switched to audio.
        itemView(activity, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        FreFileManagerDuplicatePreActivity preview =
                Robolectric.buildActivity(FreFileManagerDuplicatePreActivity.class, started).setup().get();
        // The media type is forced to audio and the pager is refilled with its own items, so the
        // pages are bound again as audio.
        preview.pagerAdapter.setMedia_type("media_type_audio");
        preview.pagerAdapter.setVideoList(preview.pagerAdapter.getVideoItems());
        idle();

        preview.getBinding().viewPager.findViewById(R.id.play_button).performClick();

        Intent play = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/*", play.getType());
    }

    @Test
    public void promptStaysAwayOnceClosed() throws Exception {
        FreFileManagerDuplicateFileActivity activity = startList();
        assertEquals(View.VISIBLE, activity.getBinding().promptLayout.getVisibility());
        // Confirming hides the banner only on this page: the next list shows it again.
        activity.getBinding().promptConfirmButton.performClick();
        assertEquals(View.GONE, activity.getBinding().promptLayout.getVisibility());

        activity = startList();
        assertEquals(View.VISIBLE, activity.getBinding().promptLayout.getVisibility());
        // Closing hides it and also keeps it hidden: the third list starts with the banner gone.
        activity.getBinding().promptCloseButton.performClick();
        assertEquals(View.GONE, activity.getBinding().promptLayout.getVisibility());

        activity = startList();
        assertEquals(View.GONE, activity.getBinding().promptLayout.getVisibility());
    }
}
