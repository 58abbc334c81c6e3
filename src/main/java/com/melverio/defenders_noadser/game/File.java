/*
 * Runs the save-slot screen with three slots; every field is static, so all instances share one
 * state. refresh() loads each slot's stage, gold, stones, bow and retry count through
 * Save.loadData(key, slot), marking a slot NORMAL when its stage is above 0 and NEW_GAME
 * otherwise. touch() is a small state machine: the delete area of an empty slot opens a hard-mode
 * prompt (HARD), on a used slot it opens a delete prompt (DELETE), and either prompt locks the
 * screen and dims it until yes or no is tapped. A plain tap that starts and ends on a slot sets
 * Param.selectFile and moves to the game or research scene. getDefaultValue() lazily builds a
 * table of default save values.
 */
package com.melverio.defenders_noadser.game;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Save;
import com.melverio.defenders_noadser.sprite.EquipButton;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.ScaleType;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class File extends Scene {

    /**
     * Values of _fileFlag; DELETE and HARD are confirmation prompts drawn in place of the slot.
     */
    private static final int NEW_GAME = 0;
    private static final int NORMAL = 1;
    private static final int DELETE = 2;
    private static final int HARD = 3;
    
    /**
     * Per-slot caches indexed 0..2 and filled by refresh; for NEW_GAME slots only _stage is
     * updated, the rest keep older values.
     */
    private static int[] _fileFlag = new int[3];
    private static int[] _stage = new int[3];
    private static int[] _gold = new int[3];
    private static int[] _stone = new int[3];
    private static int[] _retry = new int[3];
    private static int[] _bowID = new int[3];
    private static boolean[] _isHard = new boolean[3];
    
    /**
     * Slot touched by the current gesture, or -1 when none.
     */
    private static int _selectFile;
    /**
     * True while a DELETE or HARD prompt is open; drawing is dimmed and touches are limited to the
     * prompting slot.
     */
    private static boolean _islocked;
    /**
     * Set only when a touch-down lands on a slot body, not on its shop or delete area; the release
     * needs it to open the slot.
     */
    private static boolean _isPressed;
    
    private static Bitmap _bg;
    private static Bitmap _delete;
    private static Bitmap _newGame;
    private static Bitmap _newGameHard;
    private static Bitmap _hardFlag;
    private static Bitmap _file;
    private static Bitmap _highLight;
    private static BitmapTiles _nums;
    
    private static RectF _rectBt1;
    private static RectF _rectBt2;
    private static RectF _rectBt3;
    private static RectF _rectDel;
    private static RectF _rectShop;
    private static RectF _rectYes;
    private static RectF _rectNo;
    
    private static RectF[] _rectBtList;
    
    private static HashMap<String, Integer> _defaultValues;
    
    /**
     * Assigns static fields, so the textures of the last File constructed are used by every
     * instance.
     */
    public File(GLTextures textures) {
        _bg = new Bitmap(textures, GLTextures.SAVE_BG, ScaleType.FitScreen);
        _delete = new Bitmap(textures, GLTextures.SAVE_DELETE, ScaleType.FitScreen);
        _newGame = new Bitmap(textures, GLTextures.SAVE_NEW_GAME, ScaleType.FitScreen);
        _newGameHard = new Bitmap(textures, GLTextures.SAVE_HARD, ScaleType.FitScreen);
        _hardFlag = new Bitmap(textures, GLTextures.SAVE_HARD_ADD, ScaleType.FitScreen);
        _file = new Bitmap(textures, GLTextures.SAVE_FILE, ScaleType.FitScreen);
        _highLight = new Bitmap(textures, GLTextures.SAVE_FRAME_HIGHLIGHT, ScaleType.FitScreen);
        
        // Three columns 220 units wide with 20-unit gaps, mapped to screen units by getX/getY.
        _rectBt1 = new RectF(getX(50), getY(50), getX(270), getY(400));
        _rectBt2 = new RectF(getX(290), getY(50), getX(510), getY(400));
        _rectBt3 = new RectF(getX(530), getY(50), getX(750), getY(400));
        
        _rectBtList = new RectF[] {_rectBt1, _rectBt2, _rectBt3};
        
        // These areas are relative to a slot's top-left corner; touch subtracts the slot's left
        // and top before testing them.
        _rectShop = new RectF(getX(15), getY(0), getX(95), getY(70));
        _rectDel = new RectF(getX(110), getY(5), getX(210), getY(65));
        _rectYes = new RectF(getX(0), getY(210), getX(230), getY(360));
        _rectNo = new RectF(getX(0), getY(0), getX(230), getY(200));
        _nums = new BitmapTiles(textures, GLTextures.Z_NUMBER_LIST, 10);
    }
    
    /**
     * Reloads all slots and clears touch state; also called after a slot is deleted.
     */
    public static void init() {
        
        refresh();
       
        _isPressed = false;
        _islocked = false;
        _selectFile = -1;
    }
    
    public static void refresh() {
        for (int i = 0; i < 3; i++) {
            _stage[i] = Save.loadData("stage", i);
            // A saved stage of 0, the default from newGameInit, marks the slot as empty.
            if (_stage[i] > 0) {
                _fileFlag[i] = NORMAL;
                _stone[i] = Save.loadData("magicStone", i);
                _gold[i] = Save.loadData("gold", i);
                _bowID[i] = Save.loadData("equipBow", i);
                _retry[i] = Save.loadData("totalRetry", i);
                _isHard[i] = Save.loadData("hardMode", i) == 1;
            } else {
                _fileFlag[i] = NEW_GAME;
            }
        }
    }

    @Override
    public void draw(GL10 gl) {
        if (_islocked) {
            gl.glColor4f(0.5f, 0.5f, 0.5f, 1.0f);
        } else {
            gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }
        
        _bg.draw(gl);
        
        for (int i = 0; i < 3; i++) {
            
            // Reapplied on every pass because the NORMAL, DELETE and HARD branches reset the
            // colour to white for later slots.
            if (_islocked) {
                gl.glColor4f(0.5f, 0.5f, 0.5f, 1.0f);
            }
            gl.glPushMatrix();
            // Each slot is drawn translated to its rectangle's corner, so its bitmaps use
            // slot-relative positions.
            gl.glTranslatef(_rectBtList[i].left, _rectBtList[i].top, 0);
            
            switch (_fileFlag[i]) {
            case NEW_GAME:
                if (_isPressed && _selectFile == i) {
                    _highLight.draw(gl);
                }
                _newGame.draw(gl);
                break;
            case NORMAL:
                if (_isPressed && _selectFile == i){
                    _highLight.draw(gl);
                }
                _file.draw(gl);
                if (_isHard[i]){
                    _hardFlag.draw(gl);
                }
                gl.glPushMatrix();
                gl.glTranslatef(getX(77), getY(220), 0);
                // _bowID must be a valid index into the logo list, since it is used directly as
                // the array index.
                EquipButton.getlogoImgList()[_bowID[i]].draw(gl);
                gl.glPopMatrix();
                gl.glPushMatrix();
                // The numbers are drawn in black; the colour goes back to white before this matrix
                // is popped.
                gl.glColor4f(0f, 0f, 0f, 1f);
                gl.glTranslatef(getX(140), getY(191), 0);
                gl.glScalef(0.7f, 0.7f, 1f);
                _nums.setNumber(_stage[i]);
                _nums.draw(gl);
                gl.glPopMatrix();
                gl.glPushMatrix();
                gl.glTranslatef(getX(105), getY(155), 0);
                gl.glScalef(0.6f, 0.6f, 1f);
                _nums.setNumber(_gold[i]);
                _nums.draw(gl);
                // This translate comes after the 0.6 scale, so the step moves only 0.6 × getY(58)
                // on screen; gold, stones and retries stack downward.
                gl.glTranslatef(0, -getY(58), 0);
                _nums.setNumber(_stone[i]);
                _nums.draw(gl);
                gl.glTranslatef(0, -getY(61), 0);
                _nums.setNumber(_retry[i]);
                _nums.draw(gl);
                
                gl.glColor4f(1f, 1f, 1f, 1f);
                gl.glPopMatrix();
                break;
            case DELETE:
                // Prompts are drawn at full brightness even though the screen around them is
                // dimmed.
                gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                _delete.draw(gl);
                break;
            case HARD:
                gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
                _newGameHard.draw(gl);
                break;
            default:
                break;
            }
            
            gl.glPopMatrix();
        }
        
    }

    @Override
    public boolean touch(MotionEvent event, float X1, float Y1, float X2,
            float Y2) {

        switch(event.getAction()) {
        
        case MotionEvent.ACTION_DOWN:
            // While locked, only a slot showing DELETE is re-selected; otherwise _selectFile keeps
            // the slot picked when the prompt opened, because the release branch does not clear it
            // while locked.
            for(int i = 0; i < 3; i++) {
                if (_islocked) {
                    if (_rectBtList[i].contains(X1, Y1) && _fileFlag[i] == DELETE) {
                        _selectFile = i;
                    }
                } else {
                    if (_rectBtList[i].contains(X1, Y1)) {
                        _selectFile = i;
                    }
                }
            }
            
            if (_selectFile > -1) {
                // Converts the touch into the slot's own coordinates for the shop, delete, yes and
                // no areas.
                float relX = X1 - _rectBtList[_selectFile].left;
                float relY = Y1 - _rectBtList[_selectFile].top;
                if (_fileFlag[_selectFile] == NEW_GAME) {
                    // On an empty slot the delete area opens the hard-mode prompt instead of a
                    // delete prompt.
                    if (_rectDel.contains(relX, relY)) {
                        _fileFlag[_selectFile] = HARD;
                        _islocked = true;
                    } else {
                        _isPressed = true;
                    }
                    
                } else if (_fileFlag[_selectFile] == NORMAL ) {
                    if (_rectShop.contains(relX, relY)) {
                        // Records FILE as the scene the shop was entered from, along with the
                        // chosen slot.
                        Param.shopEnterScene = Game.FILE;
                        Param.selectFile = _selectFile;
                        Game.tranScene(Game.SHOP, 0);
                    } else if (_rectDel.contains(relX, relY)) {
                        _fileFlag[_selectFile] = DELETE;
                        _islocked = true;
                    } else {
                        _isPressed = true;
                    }
                } else if (_fileFlag[_selectFile] == DELETE) {
                    if (_rectYes.contains(relX, relY)) {
                        Param.selectFile = _selectFile;
                        // Save.clearData takes no slot argument, so Param.selectFile is set just
                        // before it; init then reloads every slot and clears the selection.
                        Save.clearData();
                        init();
                        _islocked = false;
                    } else if (_rectNo.contains(relX, relY)) {
                        _fileFlag[_selectFile] = NORMAL;
                        _selectFile = -1;
                        _islocked = false;
                    }
                } else if (_fileFlag[_selectFile] == HARD) {
                    if (_rectYes.contains(relX, relY)) {
                        Param.selectFile = _selectFile;
                        // The slot-less save calls come after Param.selectFile is set; a hard game
                        // starts at stage 1 and opens RESEARCH, unlike the normal new-game path.
                        Save.saveData("stage", 1);
                        Save.saveData("hardMode", 1);
                        Param.isHardMode = true;
                        
                        Help.reset();
                        Game.tranScene(Game.RESEARCH, 0);
                        _islocked = false;
                    } else if (_rectNo.contains(relX, relY)) {
                        _fileFlag[_selectFile] = NEW_GAME;
                        _selectFile = -1;
                        _islocked = false;
                    }
                }
            }
            break;
        case MotionEvent.ACTION_UP:
            // A slot opens only if the press began on its body, the finger is still inside it, and
            // it is not showing a delete prompt.
            if (_selectFile > -1 && _isPressed
                    && _rectBtList[_selectFile].contains(X1, Y1)
                    && _fileFlag[_selectFile] != DELETE) {
                Param.selectFile = _selectFile;
                
                if (_fileFlag[_selectFile] == NEW_GAME) {
                    // A new normal game writes stage 1 and hardMode 0, and the line below reads
                    // hardMode back from the save.
                    Save.saveData("stage", 1);
                    Save.saveData("hardMode", 0);
                }
                
                Param.isHardMode = Save.loadData("hardMode") == 1;
                
                Help.reset();
                // A game at stage 1 runs Research.init and goes straight into MAIN_GAME; later
                // stages open the research screen first.
                if (Save.loadData("stage") == 1) {
                    Research.init();
                    Game.tranScene(Game.MAIN_GAME, 0);
                } else {
                    Game.tranScene(Game.RESEARCH, 0);
                }
                
                
            }
            // The selection is kept while a prompt is open so the next tap is checked against that
            // slot.
            if (!_islocked) {
                _selectFile = -1;
            }
            _isPressed = false;
            break;
        }
        return false;
    }
    
    /**
     * Builds the table on the first call; a key missing from it returns 0, so
     * getDefaultValue("stage") gives 0, which refresh treats as an empty slot.
     */
    public static int getDefaultValue(String key) {
        if (_defaultValues == null) {
            _defaultValues = new HashMap<String, Integer>();
            newGameInit();
        }
        
        Integer value = _defaultValues.get(key);
        return value == null ? 0 : value.intValue();
    }
    
    private static void addValue(String key, int value) {
        _defaultValues.put(key, value);
    }
    
    /**
     * Fills the default for every save key; the loop adds help0..help14 and bowLock0..bowLock14,
     * all set to 0.
     */
    private static void newGameInit() {
        
        // help 0~14
        for (int i = 0; i < 15; i++) {
            addValue("help" + i, 0);
            addValue("bowLock" + i, 0);
        }
        addValue("ffState", 0);
        // player status
        addValue("stage", 0);
        addValue("gold", Param.GOLD_ORIGINAL);
        addValue("magicStone", 5);
        
        // player equipment ; -1 is not selected
        addValue("equipBow", 0);   
        addValue("equipMagic1", 0);
        addValue("equipMagic2", -1);
        addValue("equipMagic3", -1);
        
        addValue("costCoin", 0);

        // achieve
        addValue("totalRetry", 0);
        addValue("killMons", 0);
        addValue("fireCast", 0);
        addValue("iceCast", 0);
        addValue("lightCast", 0);
       
        // research level; -1 is locked
        addValue("defenderLevel", 0);
        addValue("wallLevel", 1);
        addValue("guardLevel", 1);
        addValue("strengthLevel", 1);
        addValue("agilityLevel", 1);
        addValue("fireLevel1", 1);
        addValue("fireLevel2", -1);
        addValue("fireLevel3", -1);
        addValue("iceLevel1", 0);
        addValue("iceLevel2", -1);
        addValue("iceLevel3", -1);
        addValue("lightLevel1", 0);
        addValue("lightLevel2", -1);
        addValue("lightLevel3", -1);
        addValue("fatalBlowLevel", -1);
        addValue("powerShotLevel", -1);
        addValue("multiArrowLevel", -1);
    }

    @Override
    public void update() {
        
    }
}
