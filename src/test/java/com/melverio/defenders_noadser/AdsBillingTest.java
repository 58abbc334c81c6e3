/*
 * Plays the game through GameHost at the design screen size and checks the banner, analytics
 * events and purchases. toFiles seeds the game's random source and a slot-0 save, then taps from
 * the cover to the file screen. purchase feeds a PURCHASED answer to ResponseHandler and drains
 * the main looper so its effects are in place. clearStage aims the bow at the leftmost live
 * monster every frame until the stats scene. ad() reads the banner's state from
 * AdController.adView's visibility and layout rules.
 */
package com.melverio.defenders_noadser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.apps.analytics.GoogleAnalyticsTracker;
import com.melverio.defenders_noadser.game.Shop;
import com.melverio.defenders_noadser.game.maingame.Monster;
import com.melverio.defenders_noadser.sprite.BasalMonster;
import com.mobilehkcn.billingtest.impl.Consts;
import com.mobilehkcn.billingtest.impl.ResponseHandler;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The banner, analytics, the shop and a purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = GameHost.SCREEN)
public class AdsBillingTest {

    /** Launches with slot 0 saved at stage 2 and goes cover -> files. */
    private static GameHost toFiles() {
        GameHost host = new GameHost();
        // A seeded Game.Random makes the game's random draws the same on every run.
        Game.Random = new Random(7);
        Save.saveData("stage", 2, 0);
        // The cover gets up to 8 s to load, and (650, 350) is a design-pixel tap.
        return host.waitScene(Game.COVER, 8000).tap(650, 350).waitScene(Game.FILE, 3000);
    }

    /** The banner: "hidden", or where AdController put it. */
    private static String ad() {
        if (AdController.adView.getVisibility() != View.VISIBLE) return "hidden";
        // getRules holds 0 for an unset rule. A nonzero ALIGN_PARENT_TOP reads as top and anything
        // else as bottom; likewise centre or left.
        int[] rules = ((RelativeLayout.LayoutParams) AdController.adView.getLayoutParams()).getRules();
        return (rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 ? "top" : "bottom")
                + (rules[RelativeLayout.CENTER_HORIZONTAL] != 0 ? " centre" : " left");
    }

    private static void purchase(String product, String order, String slot) {
        ResponseHandler.purchaseResponse(Consts.PurchaseState.PURCHASED, product, order, slot);
        // Idling the main looper runs whatever the response queued, so Save and Param reflect the
        // purchase before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds the bow on the leftmost monster until the stage is cleared; 14 s in, drags the fire
     * magic onto the field and buys mana with a stone.
     */
    private static void clearStage(GameHost host) throws ReflectiveOperationException {
        // The live monster list is private, so it is read by reflection on every frame.
        Field mons = Monster.class.getDeclaredField("_usingMons");
        mons.setAccessible(true);
        host.down(400, 240);
        // At 20 ms a frame, 5000 frames give 100 s of play; frame 700 is the 14 s point.
        for (int f = 0; f < 5000 && Game.CurrentScene != Game.STATS; f++) {
            // The bow is released, the magic is dragged from (540, 40) onto the field, the stone
            // is tapped at (50, 50), and then the bow is held again.
            if (f == 700) host.up(400, 240).down(540, 40).move(400, 240).up(400, 240).tap(50, 50).down(400, 240);
            BasalMonster aim = null;
            for (BasalMonster m : (List<BasalMonster>) mons.get(null)) {
                // The lowest x wins, so the aim goes to the leftmost monster.
                if (aim == null || m.getX() < aim.getX()) aim = m;
            }
            if (aim != null) host.move(aim.getX(), aim.getY());
            host.waitMs(GameHost.FRAME_MS);
        }
        // Releasing the bow and waiting 500 ms lets the stats scene settle before the check.
        host.up(400, 240).waitMs(500);
        assertEquals(Game.STATS, Game.CurrentScene);
    }

    @Test
    public void bannerShowsOnResearchPauseAndStatsUntilAPurchaseTurnsAdsOff() throws Exception {
        GameHost host = toFiles();
        assertEquals("hidden", ad());
        host.tap(160, 220).waitScene(Game.RESEARCH, 3000);
        // Research shows the banner at bottom left; the battle hides it, pausing with back shows
        // it at bottom centre, and the tap at (520, 240) resumes and hides it again.
        assertEquals("bottom left", ad());
        host.tap(720, 50).waitScene(Game.MAIN_GAME, 3000);
        assertEquals("hidden", ad());
        host.back();
        assertEquals("bottom centre", ad());
        host.tap(520, 240);
        assertEquals("hidden", ad());
        clearStage(host);
        assertEquals("top centre", ad());

        // Buying item 0 in slot "0" turns ads off for the rest of the test.
        purchase(Shop.itemIDs[0], "ads-1", "0");
        // The stats screen is tapped up to 40 times, 200 ms apart, until the game heads to
        // research.
        for (int i = 0; i < 40 && Game.TargetScene != Game.RESEARCH; i++) host.tap(400, 240).waitMs(200);
        host.waitScene(Game.RESEARCH, 3000);
        assertEquals("hidden", ad());
        host.tap(720, 50).waitScene(Game.MAIN_GAME, 3000).back();
        // Back still pauses the game, but the banner now stays hidden.
        assertTrue(Game.isPaused());
        assertEquals("hidden", ad());
    }

    @Test
    public void sessionStageSpellStoneAndChargeEventsReachTheTracker() throws Exception {
        GoogleAnalyticsTracker.getInstance().dispatch(); // hits an earlier test left queued
        ShadowLog.clear();
        GameHost host = toFiles().tap(160, 220).waitScene(Game.RESEARCH, 3000).tap(720, 50).waitScene(Game.MAIN_GAME, 3000);
        clearStage(host);
        purchase(Shop.itemIDs[3], "an-1", "0");
        // Pausing and stopping the activity makes the tracker log its session stop.
        host.controller.pause().stop();

        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) log.append(item.msg).append('\n');
        String event = "event " + host.activity.getPackageName() + " / ";
        String[] expected = {"session start UA-00000000-0", "pageview /" + host.activity.getPackageName() + "/start",
                event + "CastSpell / Fire_1 / 1", event + "StoneCost_inBattle / stage_2 / 1", event + "Stage_Pass / stage_2 / ",
                event + "Stage_Retry / stage_2 / 0", event + "Charge / defender4 / 0", event + "GameTime / sec / ",
                "session stop UA-00000000-0"};
        // indexOf from the last match's position makes the lines appear in this order, with others
        // allowed between them. An entry ending in "/ " leaves its value unchecked.
        int at = 0;
        for (String line : expected) {
            at = log.indexOf(line, at);
            assertTrue(line + " in order in\n" + log, at >= 0);
        }
    }

    @Test
    public void aShopPackEndsInBillingNotSupportedAndAPurchaseCreditsItsSlotOnce() {
        GameHost host = toFiles().tap(100, 80).waitScene(Game.SHOP, 3000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button closes the shop's dialog once the looper has run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The pack tap at (200, 345) brings the same dialog back, now titled billing not
        // supported.
        host.tap(200, 345);
        assertTrue(dialog.isShowing());
        assertEquals(host.activity.getString(R.string.billing_not_supported_title), shadowOf(dialog).getTitle());

        purchase(Shop.itemIDs[1], "order-7", "0");
        // The slot's 100 gold plus the 25000 that item 1 credits.
        assertEquals(100 + 25000, Save.loadData(Save.GOLD, 0));
        // The purchase also hides ads and stores that in the global save data.
        assertFalse(Param.isShowAd);
        assertEquals(1, Save.loadData(Save.HIDE_AD, Save.GLOBAL_DATA));
        // Replaying the same order id credits nothing, so the gold is unchanged.
        purchase(Shop.itemIDs[1], "order-7", "0");
        assertEquals(100 + 25000, Save.loadData(Save.GOLD, 0));
    }
}
