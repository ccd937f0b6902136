package com.zenralix.policy;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AtomicFile;

import app.library.AppContextHolder;
import app.policy.prefs.PolicyManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * The loaded policy: pages of typed items, read from bytes by PolicyReader. A missing page reads as
 * an empty one, so every getter answers its caller's default. The last policy that loaded is kept in
 * the app's files and loaded again when the manager is created.
 */
public class PolicyManager {
    private static PolicyManager instance;

    private static final PolicyPreferences EMPTY_PAGE = new PolicyPreferences(Collections.<String, Object>emptyMap());

    // When each time interval was last shown; kept apart from the policy, which is replaced on load.
    private final SharedPreferences shownTimes;
    private final AtomicFile stored;
    private volatile Map<String, PolicyPreferences> pages = Collections.emptyMap();

    protected PolicyManager(Context context) {
        shownTimes = context.getSharedPreferences("policy_shown_times", Context.MODE_PRIVATE);
        stored = new AtomicFile(new File(context.getFilesDir(), "policy"));
        try {
            pages = PolicyReader.read(stored.readFully(), shownTimes);
        } catch (IOException e) {
            // None kept yet, or a broken one: the policy stays empty.
        }
    }

    public static synchronized PolicyManager get() {
        if (instance == null) {
            PolicyManagerImpl manager = new PolicyManagerImpl(AppContextHolder.getContext());
            manager.start();
            instance = manager;
        }
        return instance;
    }

    public PolicyPreferences getPreference(String page) {
        PolicyPreferences preferences = pages.get(page);
        return preferences != null ? preferences : EMPTY_PAGE;
    }

    /** Replaces the whole policy and keeps its bytes; on a broken policy the loaded one stays. */
    public void load(byte[] data) throws IOException {
        pages = PolicyReader.read(data, shownTimes);
        FileOutputStream out = stored.startWrite();
        try {
            out.write(data);
            stored.finishWrite(out);
        } catch (IOException e) {
            stored.failWrite(out);
            throw e;
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, PolicyPreferences> page : new TreeMap<>(pages).entrySet()) {
            text.append(page.getKey()).append('\n').append(page.getValue());
        }
        return text.toString();
    }
}
