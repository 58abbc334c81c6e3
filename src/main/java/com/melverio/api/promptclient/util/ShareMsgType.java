package com.melverio.api.promptclient.util;

import android.content.Context;

import com.melverio.api.promptclient.R;

/**
 * The share texts: Empty is the plain one, the others fill in a score or stage and a mode.
 */
public enum ShareMsgType {
    Empty(R.string.share_content),
    Score(R.string.share_content_score),
    ScoreMode(R.string.share_content_score_mode),
    Level(R.string.share_content_level),
    LevelMode(R.string.share_content_level_mode);

    private final int resId;

    ShareMsgType(int resId) {
        this.resId = resId;
    }

    public String format(Context context, String val1, String val2) {
        return context.getString(resId, val1, val2);
    }
}
