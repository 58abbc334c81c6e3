package com.melverio.api.promptclient.more;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * The game's banner for the more-games view: MoreHelper hands it the view's empty panel.
 */
public interface AdInMore {

    void showAdInMore(Activity activity, LinearLayout contentPanel);
}
