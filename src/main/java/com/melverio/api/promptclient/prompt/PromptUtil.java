/*
 * Decides when to open the recommendation screen or the rate screen. The single-argument show
 * fetches the prompt state and marks every time. It opens the recommendation screen only if the
 * stored data is valid, has been shown fewer than SHOW_MAX_COUNT times, and at least DLG_GAP has
 * passed since the last screen. The six-argument show tries that first and falls back to
 * showRateOnly. Both screens share the static lastShowDlgTime, so each one pushes back the other.
 * That value lives only in memory and starts at 0 in each process.
 */
package com.melverio.api.promptclient.prompt;

import android.content.Context;
import android.content.Intent;

import com.melverio.api.promptclient.util.ShareMsgType;

public class PromptUtil {

    private static long lastShowDlgTime = 0;
    
    /**
     * Ten minutes, then one hour, one day and three days, all in milliseconds.
     */
    private static final long DLG_GAP = 10 * 60 * 1000;
    private static final long RATE_TIP_FIRST_TIME_INTERVAL = 60 * 60 * 1000;
    private static final long RATE_TIP_TIME_INTERVAL = 24 * 60 * 60 * 1000;
    private static final long RATE_TIP_RATED_TIME_INTERVAL = 3 * 24 * 60 * 60 * 1000;
    private static final int SHOW_MAX_COUNT = 1;
    public static final int RECOMMEND_ENTRY_COUNT = 3;
    public static final long HOUR = 60 * 60 * 1000;

    public static boolean isSuspended(Context context) {
        return FetchPrompt.isSuspended(context);
    }

    public static boolean show(Context context) {

        // The fetch result is returned when no recommendation opens, so a true fetch still stops
        // the rate screen.
        boolean dialogPopup = FetchPrompt.fetch(context);
        MelverioMarks.MarkMe(context);

        long now = System.currentTimeMillis();

        if(now - lastShowDlgTime < DLG_GAP){
            return dialogPopup;
        }
        
        RecommendData recommendData = RecommendPrefs.retrieve(context);
        
        if(recommendData.showCount >= SHOW_MAX_COUNT || !recommendData.isValid()){
            return dialogPopup;
        }
        
        showDialog(context, recommendData);
        
        lastShowDlgTime = now;
        // The show count is persisted, so with SHOW_MAX_COUNT at 1 the recommendation opens once
        // per stored record.
        recommendData.showCount++;
        
        RecommendPrefs.save(context, recommendData);
        
        return true;
    }

    public static void show(Context context, boolean useRate, ShareMsgType shareMsgType, String val1, String val2, String filePath) {
        if(!useRate){
            return;
        }
        
        //dialog has priority over rate dialog
        boolean dialogShown = false;
        // dialogShown is always false here, so show(context) always runs first.
        if(!dialogShown){
            dialogShown = show(context);
        }
        
        if(!dialogShown){
            showRateOnly(context, useRate, shareMsgType, val1, val2, filePath);
        }
    }

    private static boolean showRateOnly(Context context, boolean useRate, ShareMsgType shareMsgType, String val1, String val2, String filePath) {
        long now = System.currentTimeMillis();
        long lastTime = RatePrefs.retrieve(context);
        
        // On the first call, lastTime is seeded so the first prompt waits one hour. With now = T,
        // lastTime = T - 24h + 1h, and the check below passes only once the time is past T + 1h.
        if(lastTime == 0){
            lastTime = now - RATE_TIP_TIME_INTERVAL + RATE_TIP_FIRST_TIME_INTERVAL;
            RatePrefs.save(context, lastTime);
        }
        
        if(!useRate){
            return false;
        }
        
        long timeInterval = RATE_TIP_TIME_INTERVAL;
        // After the user has rated or shared, prompts wait three days instead of one.
        if(RatePrefs.isRatedOrShared(context)){
            timeInterval = RATE_TIP_RATED_TIME_INTERVAL;
        }
        
        // Both the rate interval and DLG_GAP since the last screen of either kind must have
        // passed.
        if(now - lastTime > timeInterval && now - lastShowDlgTime >= DLG_GAP){
            Intent rateIntent = new Intent(context, RateActivity.class);
            String msg = shareMsgType.format(context, val1, val2);
            rateIntent.putExtra("msg", msg);
            rateIntent.putExtra("file", filePath);
            context.startActivity(rateIntent);
            lastShowDlgTime = now;
            // Storing now restarts the interval from this prompt.
            RatePrefs.save(context, now);
            return true;
        }
        
        return false;
    }

    private static void showDialog(Context context, RecommendData recommendData){
        Intent intent = new Intent(context, RecommendActivity.class);
        context.startActivity(intent);
    }
}
