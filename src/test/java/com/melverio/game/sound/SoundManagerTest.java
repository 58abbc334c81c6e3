/*
 * Checks that SoundManager honours the static sound switch Param.MUSIC_FLAG for both pool effects
 * and MediaPlayer tracks; the flag is shared static state, so it is switched back on after the
 * test.
 */
package com.melverio.game.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.R;
import com.melverio.defenders_noadser.Sounds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @After
    public void switchOn() {
        Param.MUSIC_FLAG = true;
    }

    @Test
    public void nothingPlaysWhileTheSoundSwitchIsOff() {
        // Gives every data source a 60 s duration so the shadowed players can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        SoundManager sound = SoundFactory.getInstance(RuntimeEnvironment.getApplication(), Sounds.ALL_SOUNDS);

        Param.MUSIC_FLAG = false;
        sound.playSound(Sounds.BUTTON_CLICK);
        sound.playSound(Sounds.COVER_BGM);
        // A null sound is accepted without an exception.
        sound.playSound(null);
        assertFalse(shadowOf(sound._pool).wasResourcePlayed(R.raw.button_click));
        assertFalse(sound._tracks.get(Sounds.COVER_BGM).isPlaying());

        Param.MUSIC_FLAG = true;
        sound.playSound(Sounds.BUTTON_CLICK);
        sound.playSound(Sounds.COVER_BGM);
        assertTrue(shadowOf(sound._pool).wasResourcePlayed(R.raw.button_click));
        assertTrue(sound._tracks.get(Sounds.COVER_BGM).isPlaying());
        // stopAll stops the tracks as well as the effects.
        sound.stopAll();
        assertFalse(sound._tracks.get(Sounds.COVER_BGM).isPlaying());
    }
}
