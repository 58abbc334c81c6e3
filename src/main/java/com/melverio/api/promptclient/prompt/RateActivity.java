package com.melverio.api.promptclient.prompt;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.melverio.api.promptclient.R;
import com.melverio.api.promptclient.util.ShareUtil;

/**
 * Asks the player to rate the game or share the "msg" text and the "file" image (may be null).
 * Rating or sharing makes PromptUtil ask less often.
 */
public class RateActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate);
        findViewById(R.id.dialog_rate_btn).setOnClickListener(this);
        findViewById(R.id.dialog_share_btn).setOnClickListener(this);
        findViewById(R.id.dialog_cancel_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_rate_btn) {
            RatePrefs.setRatedOrShared(this);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } else if (v.getId() == R.id.dialog_share_btn) {
            RatePrefs.setRatedOrShared(this);
            ShareUtil.share(this, getIntent().getStringExtra("msg"), getIntent().getStringExtra("file"));
        }
        finish();
    }
}
