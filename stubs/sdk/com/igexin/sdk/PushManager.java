package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.aidl.Tag;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Plain stand-in for the Getui push SDK (not the real library): no push service here; it keeps
 * the tags that the app sets, and payloads reach the app's receiver only when a test sends its
 * broadcast.
 */
public class PushManager {
    private static final PushManager instance = new PushManager();
    public final Set<String> tags = new LinkedHashSet<String>();
    public boolean initialized;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        initialized = true;
    }

    /** Returns 0 on success, as the real SDK does. */
    public int setTag(Context context, Tag[] tagArray) {
        for (Tag tag : tagArray)
            tags.add(tag.getName());
        return 0;
    }
}
