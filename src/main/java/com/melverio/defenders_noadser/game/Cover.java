/*
 * Runs the title screen: it draws a full-screen background, four menu buttons and a sound toggle,
 * and turns taps into scene changes or handler messages. reset() reads the saved "soundFlag" into
 * Param.MUSIC_FLAG, sets the sound button to match, and starts the cover music only when a
 * different track is current. touch() records in _pressedID which menu button went down and acts
 * only if the release lands on that same button. draw() pulses the "more" button's alpha while
 * Param.isMoreHighLight is set.
 */
package com.melverio.defenders_noadser.game;

import android.os.Handler;
import android.view.MotionEvent;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Save;
import com.melverio.defenders_noadser.Sounds;
import com.melverio.defenders_noadser.sprite.GLCamera;
import com.melverio.defenders_noadser.sprite.GlButton;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.scale.ScaleType;

import javax.microedition.khronos.opengles.GL10;

public class Cover extends Scene {

    /**
     * Static camera shared by every Cover; each constructor replaces it, and draw and update both
     * use it.
     */
    public static GLCamera camera;

    /**
     * Index into btList of the menu button being held, or -1 when none; START, ACHIEVE, MORE and
     * SHARE are positions in btList.
     */
    private int _pressedID = -1;
    private static final int START = 0;
    private static final int ACHIEVE = 1;
    private static final int MORE = 2;
    private static final int SHARE = 3;
    private boolean _moreHighLight;

    private Game _game;
    private GLTextures _textures;
    
    private Bitmap _bg;
    
    private GlButton _startButton;
    private GlButton _achieveButton;
    private GlButton _moreButton;
    private GlButton _shareButton;
    private GlButton _soundButton;
    private GlButton[] btList;

    public Cover(Game aGame, GLTextures aTextures, Handler handler) {
        _game = aGame;
        _textures = aTextures;
        _bg = new Bitmap(_textures, GLTextures.COVER, ScaleType.FitScreen);
        
        _startButton = new GlButton(_textures, GLTextures.COVER_BUTTON_START_UP, GLTextures.COVER_BUTTON_START_DOWN, ScaleType.FitScreen, 595, 320);
        _achieveButton = new GlButton(_textures, GLTextures.COVER_BUTTON_HONOR_UP, GLTextures.COVER_BUTTON_HONOR_DOWN, ScaleType.FitScreen, 581, 237);
        _moreButton = new GlButton(_textures, GLTextures.COVER_BUTTON_MORE_UP, GLTextures.COVER_BUTTON_MORE_DOWN, ScaleType.FitScreen, 563, 154);
        _shareButton = new GlButton(_textures, GLTextures.COVER_BUTTON_SHARE_UP, GLTextures.COVER_BUTTON_SHARE_DOWN, ScaleType.FitScreen, 542, 71);
        // The "on" texture is the up state and the "off" texture is the down state, so a pressed
        // sound button means music is off.
        _soundButton = new GlButton(_textures, GLTextures.BUTTON_SOUND_ON, GLTextures.BUTTON_SOUND_OFF, ScaleType.FitScreen, 97, 245);
        
        camera = new GLCamera();
        
        // Order must match the START..SHARE constants used in touch and draw; the sound button is
        // left out and handled on its own.
        btList = new GlButton[] {_startButton, _achieveButton, _moreButton, _shareButton};
        
    }

    public void reset() {
        Game.resume();
        
        Achieve.setParamData();
        
        // A saved 0 means music on and any other value means off, the same encoding touch writes
        // back.
        Param.MUSIC_FLAG = (Save.loadData("soundFlag", Save.GLOBAL_DATA) == 0);
        
        if (Param.MUSIC_FLAG) {
            _soundButton.release();
        } else {
            _soundButton.press();
        }
        
        // Calling reset while the cover track is already current leaves it playing instead of
        // restarting it.
        if (Param.CURRENT_MUSIC != Sounds.COVER_BGM) {
            Game.sound.stopAll();
            Param.CURRENT_MUSIC = Sounds.COVER_BGM;
            Game.sound.playSound(Param.CURRENT_MUSIC);
        }
    }

    @Override
    public boolean touch(MotionEvent event, float X1,
            float Y1, float X2, float Y2) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            
            // The sound toggle acts on touch-down rather than on release, and the menu loop below
            // still runs afterwards.
            if (_soundButton.contains(X1, Y1) ) {
               Param.MUSIC_FLAG = !Param.MUSIC_FLAG;
               Save.saveData("soundFlag", Param.MUSIC_FLAG ? 0 : 1, Save.GLOBAL_DATA);
               
               if (Param.MUSIC_FLAG) {
                   Game.sound.playSound(Sounds.COVER_BGM);
                   _soundButton.release();
               } else {
                   Game.sound.stopAll();
                   _soundButton.press();
               }
           }
            
            // The first menu button under the finger is pressed and remembered; the action itself
            // waits for the release.
            for (int i = 0; i < btList.length; i++) {
                if(btList[i].contains(X1, Y1)) {
                    btList[i].press();
                    _pressedID = i;
                    Game.sound.playSound(Sounds.BUTTON_CLICK);                            // click button sound
                    return false;
                }
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_UP
                && _pressedID != -1) {
            btList[_pressedID].release();
            // Releasing off the pressed button only un-presses it, so dragging away cancels the
            // action.
            if (btList[_pressedID].contains(X1, Y1)) {
                switch(_pressedID) {
                case START:
                    Game.tranScene(Game.FILE, 0);
                    Game.resetGameTime();
                    break;
                case ACHIEVE:
                    Game.tranScene(Game.ACHIEVE, 0);
                    break;
                case MORE:
                    // MORE and SHARE are posted to the game's Handler as Param message codes
                    // instead of changing scene here.
                    Game.getHandler().sendMessage(Game.getHandler().obtainMessage(Param.MORE_BUTTON));
                    break;
                case SHARE:
                    Game.getHandler().sendMessage(Game.getHandler().obtainMessage(Param.SHARE_BUTTON));
                    break;
                default:
                    break;
                
                }
            }
            _pressedID = -1;
            return false;
        }
        // Reached for down taps that hit no menu button and for every other action, such as moves.
        return true;
    }

    @Override
    public void draw(GL10 gl) {
        
        camera.draw(gl);
        
        _bg.draw(gl);
        
        // Triangle wave over 800 time units: time 1000 gives 1000 % 800 = 200, |200 - 400| = 200,
        // alpha 0.5; time 0 or 800 gives 1, time 400 gives 0.
        float tempAlpha =  Math.abs(Game.getGameTime() % 800 - 400) / 400.0f;
        
        for(int i = 0; i < btList.length; i++) {
            
            if (i == MORE && Param.isMoreHighLight) {
                gl.glColor4f(1.0f, 1.0f, 1.0f, tempAlpha);
            }
            
            btList[i].draw(gl);      
            
            // Restoring opaque white after every button keeps the pulse on the MORE button only.
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }
        
        camera.drawCancel(gl);
        
        _soundButton.draw(gl);
    }

    @Override
    public void update() {
        camera.update();
    }

}
