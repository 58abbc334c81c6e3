/*
 * Shows one recommended game as a dialog-styled activity, reading the saved prompt data when
 * created and sending a download click to that game's store page.
 */
package com.melverio.api.promptclient.prompt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melverio.api.promptclient.R;

/**
 * Recommends the first game of the prompt data. PromptUtil starts it only when the data is valid.
 */
public class RecommendActivity extends Activity implements View.OnClickListener {

    private RecommendData.Entry entry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.r_dlg);
        // Reads the saved data each time the activity is created, so it shows whatever the last
        // refresh stored; the entry is kept for the download click.
        entry = RecommendPrefs.retrieve(this).entries.get(0);
        ((ImageView) findViewById(R.id.r_dlg_icon)).setImageBitmap(BitmapFactory.decodeFile(entry.icon));
        ((TextView) findViewById(R.id.r_dlg_title)).setText(entry.title);
        ((TextView) findViewById(R.id.r_dlg_desc)).setText(entry.desc);
        findViewById(R.id.r_dlg_download).setOnClickListener(this);
        findViewById(R.id.r_dlg_cancel).setOnClickListener(this);
        findViewById(R.id.r_dlg_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.r_dlg_download) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + entry.pkg)));
        }
        // Every button, the download one included, closes the activity.
        finish();
    }
}
