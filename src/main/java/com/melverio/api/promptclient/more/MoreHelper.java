/*
 * Drives the more-games view from the saved prompt data. RecommendPrefs supplies the recommended
 * games for the view's three icon-and-title slots. isMoreHighlighted and resetMoreHighlight share
 * the moreSeen flag, which a refresh resets by saving fresh data. showMoreGames fills the slots,
 * wires the store links and the close button, and lets the AdInMore fill its panel before the
 * dialog is shown.
 */
package com.melverio.api.promptclient.more;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melverio.api.promptclient.R;
import com.melverio.api.promptclient.prompt.RecommendData;
import com.melverio.api.promptclient.prompt.RecommendPrefs;

public class MoreHelper {

    /**
     * Parallel slot arrays: index i pairs an icon with its title, and their length caps how many
     * games the view shows.
     */
    private static final int[] IMGS = {R.id.r_dlg_img_1, R.id.r_dlg_img_2, R.id.r_dlg_img_3};
    private static final int[] TITLES = {R.id.r_dlg_title_1, R.id.r_dlg_title_2, R.id.r_dlg_title_3};

    /** True while the prompt data recommends games the more-games view has not shown yet. */
    public static boolean isMoreHighlighted(Context context) {
        RecommendData data = RecommendPrefs.retrieve(context);
        return !data.entries.isEmpty() && !data.moreSeen;
    }

    public static void resetMoreHighlight(Context context) {
        // Reads the whole record and saves it back, because save clears the preferences and
        // writing moreSeen alone would drop the entries.
        RecommendData data = RecommendPrefs.retrieve(context);
        data.moreSeen = true;
        RecommendPrefs.save(context, data);
    }

    /**
     * Opens the more-games view over the activity: the recommended games, each opening its store
     * page, and the panel where adInMore puts its banner.
     */
    public static void showMoreGames(final Activity activity, AdInMore adInMore) {
        final Dialog dialog = new Dialog(activity, R.style.Theme_Dialog_NoTitle);
        dialog.setContentView(R.layout.more_games);
        RecommendData data = RecommendPrefs.retrieve(activity);
        for (int i = 0; i < IMGS.length; i++) {
            ImageView img = (ImageView) dialog.findViewById(IMGS[i]);
            TextView title = (TextView) dialog.findViewById(TITLES[i]);
            // Slots past the saved list are hidden. With two entries the third icon and title go;
            // with none, the view shows only the close button and the panel.
            if (i >= data.entries.size()) {
                img.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                continue;
            }
            final RecommendData.Entry e = data.entries.get(i);
            img.setImageBitmap(BitmapFactory.decodeFile(e.icon));
            title.setText(e.title);
            View.OnClickListener open = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + e.pkg)));
                }
            };
            img.setOnClickListener(open);
            title.setOnClickListener(open);
        }
        dialog.findViewById(R.id.r_dlg_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        adInMore.showAdInMore(activity, (LinearLayout) dialog.findViewById(R.id.content_pannel));
        dialog.show();
    }
}
