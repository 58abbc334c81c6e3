package com.melverio.defenders_noadser.sprite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melverio.game.global.GlobalSession;
import com.melverio.game.opengl.scale.ScaleType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-mdpi")
public class GlButtonTest {

    @Test
    public void theHitBoxFollowsTheDesignPositionOntoTheSurface() {
        GlobalSession.init(Robolectric.buildActivity(Activity.class).create().get());
        // Cover's start button: 179x69 at (595, 320) on 800x480; the surface is 640x360.
        GlButton start = new GlButton(new UniformTextures(179, 69), 139, 138, ScaleType.FitScreen, 595, 320);

        // the button's middle, (684.5, 354.5) on the design screen, touched as Game.touch flips it
        float touchX = 684.5f * 0.8f;
        float touchY = Scene.getY(480) - (480 - 354.5f) * 0.75f;
        assertTrue(start.contains(touchX, touchY));
        // inside the button in design pixels, but right of it on this surface (it ends at 619.2)
        assertFalse(start.contains(700, 350));
        assertFalse(start.contains(touchX, Scene.getY(319)));
    }
}
