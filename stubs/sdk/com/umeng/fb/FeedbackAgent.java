package com.umeng.fb;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain stand-in for umeng feedback (not the real library): there is no feedback service here,
 * so the feedback screen is a toast saying so.
 */
public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void sync() {
    }

    public void startFeedbackActivity() {
        Toast.makeText(context, "反馈服务不可用", Toast.LENGTH_SHORT).show();
    }
}
