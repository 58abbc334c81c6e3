/*
 * Checks ResearchButton's maximum-level rule, using UniformTextures so every frame is 213x65 and
 * the rule can be tested without the game's atlases.
 */
package com.melverio.defenders_noadser.sprite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melverio.game.opengl.scale.CoordinateMapper;
import com.melverio.game.opengl.scale.ScaleFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResearchButtonTest {

    @Test
    public void aLockedEntryIsNotAtItsMaximumAndTheLastUpgradeReachesIt() {
        // Design and surface are both 800x480, so no scaling enters the buttons' sizes.
        ScaleFactory.COORD_MAPPER = new CoordinateMapper(800, 480, 800, 480);
        UniformTextures textures = new UniformTextures(213, 65);
        // as Research builds POWER_SHOT (max 5) and DEFENDER (max 0)
        ResearchButton powerShot = new ResearchButton(textures, 340, 665, 345, 5);
        ResearchButton defender = new ResearchButton(textures, 326, 35, 315, 0);
        // Level -1 marks a locked entry; with a maximum of 5 it is not at its maximum, while an
        // entry whose maximum is 0 is already there at level 0.
        powerShot.setLevel(-1);
        defender.setLevel(0);
        assertFalse(powerShot.isMaxLevel());
        assertTrue(defender.isMaxLevel());

        // From level 4 one upgrade reaches 5, which is the maximum, and flags the upgrade as
        // shown.
        powerShot.setLevel(4);
        powerShot.upgrade();
        assertTrue(powerShot.isMaxLevel());
        assertTrue(powerShot.isShowUpgrade());
    }
}
