/*
 * Runs the research screen, where the player buys upgrades from a tree of seventeen skills that
 * scrolls sideways, paying gold or magic stones. All state is static: the constructor builds the
 * bitmaps and the button array, and `init()` must follow it each time the screen is entered, to
 * reload the saved levels and reset the scroll. `touch` picks a skill, scrolls the tree or buys a
 * level. `refreshFrame` turns the selected skill's level into a cost and current and next values,
 * which `draw` then renders. `update` carries a fling after release and steps the shown gold and
 * stone totals toward the real ones.
 */
package com.melverio.defenders_noadser.game;

import android.view.MotionEvent;

import com.melverio.api.tracker.EventTrackerGenerator;
import com.melverio.defenders_noadser.AdController;
import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Save;
import com.melverio.defenders_noadser.Sounds;
import com.melverio.defenders_noadser.TaskBoard;
import com.melverio.defenders_noadser.data.BowArrowData;
import com.melverio.defenders_noadser.data.WallTowerData;
import com.melverio.defenders_noadser.game.research.BowEquipFrame;
import com.melverio.defenders_noadser.sprite.GlButton;
import com.melverio.defenders_noadser.sprite.ResearchButton;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.DigitUtil;

import javax.microedition.khronos.opengles.GL10;

// 研究所
public class Research extends Scene {
    /**
     * One button per skill, indexed by the id constants below (0 to 16); the constructor fills
     * every slot, so `init` and `refreshFrame` assume it has run. A level of -1 on a button means
     * the skill is still locked.
     */
    public static ResearchButton[] _btList = new ResearchButton[17];
    private int[] _digits;
    /**
     * Holds `COIN_FLAG` when `_cost` is paid in gold and `STONE_FLAG` when it is paid in magic
     * stones; `refreshFrame` sets it together with `_cost`.
     */
    private static boolean _costFlag;
    private static int _cost;
    /**
     * Current and next stat values for the selected skill, shown on the panel. `draw` reads them
     * only for tower, wall, fatal blow, strength, agility and multiple arrow.
     */
    private static int _nowValue;
    /**
     * Second value column, used only by `MULTIPLE_ARROW`.
     */
    private static int _nowValue2;

    private static int _nextValue;
    private static int _nextValue2;
    /**
     * Requirement images shown while a skill is locked. Only nine ids get one; the other slots
     * stay null, which `draw` checks for.
     */
    private static Bitmap[] _needList = new Bitmap[17];
    /**
     * Description images in the same order as the id constants, so `_describeList[_pressID]`
     * matches the selected skill.
     */
    private static Bitmap[] _describeList;
    private static GlButton _start;
    private static GlButton _upgrade;
    private static Bitmap _bg;
    private static Bitmap _bgLine;
    private static Bitmap _maxUpgrade;
    /**
     * Range of `_skillTreeX`: the tree can scroll from 0 up to `getX(400)` and no further.
     */
    private static float SKILL_X_MIN;
    private static float SKILL_X_MAX;
    /**
     * Vertical band in which a press starts a drag of the tree.
     */
    private static float TOUCH_Y_MIN;
    private static float TOUCH_Y_MAX;
    /**
     * Horizontal scroll of the tree. `draw` shifts the tree left by this amount, and `touch` adds
     * it back to X before hit-testing the buttons.
     */
    private static float _skillTreeX;
    private static Bitmap _upgradeBg;
    private static BitmapTiles _nums1;
    private static Bitmap _stone;
    private static Bitmap _coin;
    private static BowEquipFrame _bowEqFrame;
    /**
     * Id of the selected skill; it drives the description, the cost panel and what the upgrade
     * button buys.
     */
    private static int _pressID;
    /**
     * True while a drag that began inside the touch band is in progress; it also stops the fling
     * in `update`.
     */
    private static boolean _treeTouchFlag;
    /**
     * Time and X of the previous drag sample, used to work out the release speed.
     */
    private static long _pasTime;
    private static long _curTime;
    private static float _pasX;
    private static float _curX;
    /**
     * Tree scroll speed in X units per second, positive when the tree scrolls right; `update`
     * slows it to zero once the finger is up.
     */
    private static float _moveSpeed;
    
    public static Bitmap _wordADD;
    
    /**
     * Gold and stone totals as displayed. `update` moves them a step per frame toward `Param.gold`
     * and `Param.stone`.
     */
    private static int _showGold;
    private static int _showStone;
    /**
     * Stage number, copied once in `init` and only displayed.
     */
    private static int _stage;
    
    /**
     * Two values for `_costFlag`; `draw` compares against `STONE_FLAG` to choose the stone or coin
     * icon.
     */
    private static final boolean COIN_FLAG = true;
    private static final boolean STONE_FLAG = false;
    
    /**
     * Skill ids, used as indexes into `_btList`, `_needList`, `_describeList` and
     * `Param.levelList`, and as the key index into `Save.SKILL_TREE_LIST`.
     */
    public static final int STRENGTH = 0;
    public static final int AGILITY = 1;
    public static final int MAGIC_TOWER = 2;
    public static final int CITY_WALL = 3;
    public static final int POWER_SHOT = 4;
    
    /**
     * The magic ids come in rows of three (fire, ice, light) starting at 5, 9 and 13. The ids in
     * between (8, 12 and 16) are the other skills, which the cost formula in `refreshFrame` relies
     * on.
     */
    public static final int MAGIC_FIRE_1 = 5;
    public static final int MAGIC_ICE_1 = 6;
    public static final int MAGIC_LIGHT_1 = 7;
    public static final int FATAL_BLOW = 8;
    public static final int MAGIC_FIRE_2 = 9;
    public static final int MAGIC_ICE_2 = 10;
    public static final int MAGIC_LIGHT_2 = 11;
    public static final int MULTIPLE_ARROW = 12;
    public static final int MAGIC_FIRE_3 = 13;
    public static final int MAGIC_ICE_3 = 14;
    public static final int MAGIC_LIGHT_3 = 15;
    public static final int DEFENDER = 16;
    
    /**
     * Assigns the static bitmaps, buttons and scroll limits. Each ResearchButton gets its texture
     * and a position in design coordinates; buttons in the same column share an x of 35, 350, 665
     * or 980.
     */
    public Research(GLTextures textures) {
        // Ten slots hold every digit of any non-negative int, since the largest int has ten
        // digits.
        _digits = new int[10];
        
        _bg = new Bitmap(textures, GLTextures.RESEARCH_BG, ScaleType.FitScreen);
        _bgLine = new Bitmap(textures, GLTextures.RESEARCH_LINE, ScaleType.FitScreen);
        _bowEqFrame = new BowEquipFrame(textures);
        
        // The scroll limits and touch band go through `getX`/`getY`, so they are in screen units,
        // the same as the touch coordinates.
        SKILL_X_MIN = 0;
        SKILL_X_MAX = getX(400);
        
        // Drags only start between `getY(95)` and `getY(415)`, so presses outside that band can
        // hit the buttons without moving the tree.
        TOUCH_Y_MIN = getY(95);
        TOUCH_Y_MAX = getY(415);
        
        _wordADD = new Bitmap(textures, GLTextures.WORD_ADD, ScaleType.FitScreen);
        
        _upgradeBg = new Bitmap(textures, GLTextures.UPGRADE_FRAME_BG, ScaleType.FitScreen);
        
        _start = new GlButton(textures, GLTextures.BUTTON_NEXT_UP, GLTextures.BUTTON_NEXT_DOWN, ScaleType.KeepRatio, 640, 0);
        _upgrade = new GlButton(textures, GLTextures.BUTTON_UPGRADE_UP, GLTextures.BUTTON_UPGRADE_DOWN, ScaleType.FitScreen, 460, 18);
        
        _coin = new Bitmap(textures, GLTextures.COIN, ScaleType.FitScreen);
        _costFlag = COIN_FLAG;
        _stone = new Bitmap(textures, GLTextures.MANA_STONE, ScaleType.FitScreen);
        
        _maxUpgrade = new Bitmap(textures, GLTextures.LEVEL_MAX, ScaleType.FitScreen);
        
        // Only skills that need other skills first get a requirement image; strength, agility,
        // wall, tower, defender and the first magic row never do.
        _needList[FATAL_BLOW] = new Bitmap(textures, GLTextures.NEED_FATAL_BLOW, ScaleType.FitScreen);
        
        _needList[POWER_SHOT] = new Bitmap(textures, GLTextures.NEED_POWER_SHOT, ScaleType.FitScreen);
        _needList[MULTIPLE_ARROW] = new Bitmap(textures, GLTextures.NEED_MULTI_ARROW, ScaleType.FitScreen);
        _needList[MAGIC_FIRE_2] = new Bitmap(textures, GLTextures.NEED_METEOR, ScaleType.FitScreen);
        _needList[MAGIC_FIRE_3] = new Bitmap(textures, GLTextures.NEED_ARMAGEDDON, ScaleType.FitScreen);
        
        _needList[MAGIC_ICE_2] = new Bitmap(textures, GLTextures.NEED_FROST_NOVA, ScaleType.FitScreen);
        _needList[MAGIC_ICE_3] = new Bitmap(textures, GLTextures.NEED_ICE_AGE, ScaleType.FitScreen);
        
        _needList[MAGIC_LIGHT_2] = new Bitmap(textures, GLTextures.NEED_THUNDER_STORM, ScaleType.FitScreen);
        _needList[MAGIC_LIGHT_3] = new Bitmap(textures, GLTextures.NEED_RAGNAROK, ScaleType.FitScreen);
        
        // The order must follow the id constants 0 to 16, because the array is indexed by
        // `_pressID`.
        _describeList = new Bitmap[] {
                new Bitmap(textures, GLTextures.DES_STRENGTH, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_AGILITY, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_MAGIC_TOWER, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_CITY_WALL, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_POWER_SHOT, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_FIRE_BALL, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_GLACIAL_SPIKE, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_LIGHTNING_STRIKE, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_FATAL_BLOW, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_METEOR, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_FROST_NOVA, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_THUNDER_STORM, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_MULTIPLE_ARROW, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_ARMAGEDDON, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_ICE_AGE, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_RAGNAROK, ScaleType.FitScreen),
                new Bitmap(textures, GLTextures.DES_DEFENDER, ScaleType.FitScreen)};
        
        // Each button is placed at a tree position in design units; `draw` shifts the whole tree
        // by `_skillTreeX`.
        _btList[DEFENDER] = new ResearchButton(textures, GLTextures.LOGO_DEFENDER, 35, 315, 0);
        
        _btList[STRENGTH] = new ResearchButton(textures, GLTextures.LOGO_STRENGTH, 350, 345, 90);
        _btList[AGILITY] = new ResearchButton(textures, GLTextures.LOGO_AGILITY, 350, 285, 35);
        _btList[POWER_SHOT] = new ResearchButton(textures, GLTextures.LOGO_POWER_SHOT, 665, 345, 5);
        _btList[FATAL_BLOW] = new ResearchButton(textures, GLTextures.LOGO_FATAL_BLOW, 665, 285, 5);
        _btList[MULTIPLE_ARROW] = new ResearchButton(textures, GLTextures.LOGO_MULTIPLE_ARROWS, 980, 315, 5);
        
        _btList[CITY_WALL] = new ResearchButton(textures, GLTextures.LOGO_CITY_WALL, 35, 245, 21);
        _btList[MAGIC_TOWER] = new ResearchButton(textures, GLTextures.LOGO_MAGIC_TOWER, 35, 155, 16);
        
        _btList[MAGIC_FIRE_1] = new ResearchButton(textures, GLTextures.LOGO_FIRE_1, 350, 215, 9);
        _btList[MAGIC_ICE_1] = new ResearchButton(textures, GLTextures.LOGO_ICE_1, 350, 155, 9);
        _btList[MAGIC_LIGHT_1] = new ResearchButton(textures, GLTextures.LOGO_LIGHT_1, 350, 95, 9);
        
        _btList[MAGIC_FIRE_2] = new ResearchButton(textures, GLTextures.LOGO_FIRE_2, 665, 215, 9);
        _btList[MAGIC_ICE_2] = new ResearchButton(textures, GLTextures.LOGO_ICE_2, 665, 155, 9);
        _btList[MAGIC_LIGHT_2] = new ResearchButton(textures, GLTextures.LOGO_LIGHT_2, 665, 95, 9);
        
        _btList[MAGIC_FIRE_3] = new ResearchButton(textures, GLTextures.LOGO_FIRE_3, 980, 215, 9);
        _btList[MAGIC_ICE_3] = new ResearchButton(textures, GLTextures.LOGO_ICE_3, 980, 155, 9);
        _btList[MAGIC_LIGHT_3] = new ResearchButton(textures, GLTextures.LOGO_LIGHT_3, 980, 95, 9);

        // One digit tile set is shared by every number drawn on this screen, so each draw calls
        // `setNumber` right before drawing.
        _nums1 = new BitmapTiles(textures, GLTextures.Z_NUMBER_LIST, 10);
    }
    
    /**
     * intToDigits leaves the digits at the end of _digits and returns the index of the first one.
     * They are moved to the front so setTiles reads them from index 0 along with their count.
     */
    private void setNumber(int number, BitmapTiles nums) {
        int first = DigitUtil.intToDigits(number, _digits);
        int digitCount = _digits.length - first;
        System.arraycopy(_digits, first, _digits, 0, digitCount);
        nums.setTiles(_digits, digitCount);
    }
    
    /**
     * Handles the screen's input, but only when `Help.onTouch` lets it through. A press either
     * selects a skill or arms the upgrade or start button, moves drag the tree, and a release buys
     * the upgrade or starts the game. It returns false when the press selected a skill or opened
     * the shop, and true otherwise.
     */
    @Override
    public boolean touch(MotionEvent e, float X1, float Y1, float X2, float Y2) {
        if (Help.onTouch(e, X1, Y1, X2, Y2)) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                // A press far enough right and down, where `draw` puts the counters, opens the
                // shop.
                if (X1 > getX(400) && Y1 > getY(420)) {
                    Game.tranScene(Game.SHOP, 0);
                    return false;
                }
            }
            // When the bow equip frame returns false, the touch stops here and reaches none of the
            // tree or buttons.
            if (!_bowEqFrame.onTouch(e, X1, Y1, X2, Y2)) {
                return true;
            }
            
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Starting a drag records the X and time as the first sample for the speed.
                    if (Y1 > TOUCH_Y_MIN && Y1 < TOUCH_Y_MAX) {
                        _treeTouchFlag = true;
                        _curX = X1;
                        _pasX = X1;
                        _pasTime = System.currentTimeMillis();
                    }
                    for (int i = 0; i < _btList.length; i++) {
                        // The tree is drawn shifted left by `_skillTreeX`, so that amount is added
                        // to the touch X to hit the right button.
                        if (_btList[i].contains(_skillTreeX + X1, Y1)) {
                            // The old selection is released before the new one is pressed, so only
                            // one button stays pressed.
                            _btList[_pressID].release();
                            _pressID = i;
                            _btList[_pressID].press();
                            
                            // Selecting `DEFENDER` shows an ad; any other skill hides it.
                            if(_pressID == DEFENDER){
                                AdController.showAd(AdController.RESEARCH);
                            }else{
                                AdController.hideAd();
                            }

                            // Recomputes the cost and values for the new selection, so the panel
                            // drawn next matches it.
                            refreshFrame();
                            
                            // Returning here skips the upgrade and start checks for a press that
                            // landed on a skill.
                            return false;
                        }
                    }
                    
                    // The upgrade button only arms when the selected skill is unlocked (level
                    // above -1).
                    if (_btList[_pressID].getLevel() > -1 && _upgrade.contains(X1, Y1)) {
                        _upgrade.press();
                    }
                    if (_start.contains(X1, Y1)) {
                        Game.sound.playSound(Sounds.BUTTON_CLICK);
                        _start.press();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Dragging left gives a positive delta, which raises `_skillTreeX` and scrolls
                    // the tree right. The speed is the last step over its time; for example, 30
                    // units in 20 ms gives 1500 per second.
                    if (_treeTouchFlag) {
                        _curX = X1;
                        _curTime = System.currentTimeMillis();
                        skillTreeAddX(_pasX - _curX);
                        if (_curTime - _pasTime > 0) _moveSpeed = (_pasX - _curX) * 1000 / (_curTime - _pasTime);
                        _pasTime = _curTime;
                        _pasX = _curX;
                    }
                    
                    break;
                case MotionEvent.ACTION_UP:
                    // If the finger stayed still for more than 300 ms before release, the fling is
                    // cancelled; otherwise `update` carries on with the last speed.
                    if (_treeTouchFlag) {
                        _curTime = System.currentTimeMillis();
                        if (_curTime - _pasTime > 300) _moveSpeed = 0;
                        _treeTouchFlag = false;
                    }
                    // A purchase needs all of these: the skill is unlocked, the press started on
                    // the upgrade button and ends on it, the button shows no upgrade in progress,
                    // and the skill is below its top level.
                    if (_btList[_pressID].getLevel() > -1 && _upgrade.contains(X1, Y1) && _upgrade.isPressed()
                            && !_btList[_pressID].isShowUpgrade() && !_btList[_pressID].isMaxLevel()) {
                        
                        // Checks the currency chosen in `refreshFrame` against `_cost`; if there
                        // is not enough, the shop opens instead.
                        if ((_costFlag && Param.gold >= _cost) || (!_costFlag && Param.stone >= _cost)) {
                            if (_costFlag) {
                                
                                // Gold spent also adds to the lifetime `Param.costCoin`, which is
                                // saved and checked against the spending achievement.
                                Param.gold -= _cost;
                                Param.costCoin += _cost;
                                Save.saveData("gold", Param.gold);
                                Achieve.saveCostGold();

                                int tier = Achieve.achieveJudge(Achieve.BigSpe, Param.costCoin);
                                if (tier > 0) {
                                    // A positive tier counts from 1, so the task index is tier +
                                    // 11. Example: tier 1 gives task 12.
                                    TaskBoard.enqueue(tier + Achieve.BigSpe - 1, TaskBoard.HONOR);
                                }
                            } else {
                                Param.stone -= _cost;
                                Save.saveData("magicStone", Param.stone);
                                // Stone spending is logged per skill, with a `_hard` suffix in
                                // hard mode. Integer division by 4 gives the row: id 5 gives 1, 10
                                // gives 2 and 15 gives 3, as in `Ice_2` for id 10.
                                String modeSuffix = "";
                                if (Param.isHardMode) modeSuffix = "_hard";
                                switch (_pressID) {
                                    case MAGIC_FIRE_1:
                                    case MAGIC_FIRE_2:
                                    case MAGIC_FIRE_3:
                                        EventTrackerGenerator.get().logEvent("StoneCost_inMagic" + modeSuffix, "Fire_" + _pressID / 4,
                                                _cost);
                                        break;
                                    case MAGIC_ICE_1:
                                    case MAGIC_ICE_2:
                                    case MAGIC_ICE_3:
                                        EventTrackerGenerator.get().logEvent("StoneCost_inMagic" + modeSuffix, "Ice_" + _pressID / 4,
                                                _cost);
                                        break;
                                    case MAGIC_LIGHT_1:
                                    case MAGIC_LIGHT_2:
                                    case MAGIC_LIGHT_3:
                                        EventTrackerGenerator.get().logEvent("StoneCost_inMagic" + modeSuffix, "Light_" + _pressID / 4,
                                                _cost);
                                        break;
                                    // The tower event logs the level before this purchase; buying
                                    // level 3 logs `Level_2`.
                                    case MAGIC_TOWER:
                                        EventTrackerGenerator.get().logEvent("StoneCost_inMagicTower" + modeSuffix,
                                                "Level_" + _btList[_pressID].getLevel(), _cost);
                                        break;
                                }
                            }
                            // The level is raised and saved right away under this skill's key in
                            // `Save.SKILL_TREE_LIST`.
                            _btList[_pressID].upgrade();
                            Game.sound.playSound(Sounds.BUTTON_UPGRADE);
                            Save.saveData(Save.SKILL_TREE_LIST[_pressID], _btList[_pressID].getLevel());
                            // This `refreshFrame` prices the next level and runs `unlockCheck`, so
                            // skills that depend on this one can open at once.
                            refreshFrame();
                            // Level 1 here means the first level was just bought after the unlock.
                            if (_btList[_pressID].getLevel() == 1) {
                                BowEquipFrame.unlockMagicCheck();
                                // The second argument is 2, 1 or 0 for `MAGIC_FIRE_2`,
                                // `MAGIC_ICE_2` and `MAGIC_LIGHT_2`.
                                if(_pressID == MAGIC_FIRE_2 || _pressID == MAGIC_ICE_2 || _pressID == MAGIC_LIGHT_2)
                                    Help.actHelp(Help.EQUIP_MAGIC_1, 11 - _pressID);
                            }
                        } else {
                            Game.tranScene(Game.SHOP, 0);
                        }
                    }
                    // Start only fires if it was pressed on this gesture and the release is still
                    // on it. The levels are copied into `Param` before the scene changes.
                    if (_start.isPressed() && _start.contains(X1, Y1)) {
                        levelDataSave();
                        Game.tranScene(Game.MAIN_GAME, 0);
                    }
                    
                    // Both buttons are released on every lift, including lifts that bought
                    // nothing.
                    _start.release();
                    _upgrade.release();
                    
                    break;
                default:
                    break;
            }
        }
        return true;
    }
    
    /**
     * Called each time the screen is entered. It reloads the currencies, stage, retries, bow and
     * magic slots from Save, resets the scroll and fling, selects `DEFENDER`, and reloads every
     * skill level before computing the panel.
     */
    public static void init() {
        
        Param.gold = Save.loadData("gold");
        Param.stone = Save.loadData("magicStone");
        Param.stage = Save.loadData("stage");
        Param.totalRetry = Save.loadData("totalRetry");
        Param.singleRetry = Save.loadData("singleRetry");
        
        Param.selectBow = Save.loadData("equipBow");
        Param.equipedList[0] = Save.loadData("equipMagic1");
        Param.equipedList[1] = Save.loadData("equipMagic2");
        Param.equipedList[2] = Save.loadData("equipMagic3");

        // Tells the shop to return to this screen.
        Param.shopEnterScene = Game.RESEARCH;
        
        // The shown totals start equal to the real ones, so no count-up plays on entry.
        _showGold = Param.gold;
        _showStone = Param.stone;
        _stage = Param.stage;

        _treeTouchFlag = false;
        _skillTreeX = 0;
        _moveSpeed = 0;
        
        for (int i = 0; i < _btList.length; i++) {
            _btList[i].release();
        }
        // Every button is released first, so `DEFENDER` starts as the only pressed one.
        _pressID = DEFENDER;
        _btList[_pressID].press();
        
        // Levels have to be loaded before `refreshFrame`, because the cost and unlock rules read
        // them.
        logoLevelInit();
        refreshFrame();
        
        // The music only restarts when something else was playing, so coming back from the shop
        // keeps the same track running.
        if (Param.CURRENT_MUSIC != Sounds.COVER_BGM) {
            Game.sound.stopAll();
            Param.CURRENT_MUSIC = Sounds.COVER_BGM;
            Game.sound.resetBackground(Param.CURRENT_MUSIC);
            Game.sound.playSound(Param.CURRENT_MUSIC);
        }
        
        _bowEqFrame.init();
    }
    
    /**
     * Copies each skill's saved level into its button, pairing index i with
     * `Save.SKILL_TREE_LIST[i]`.
     */
    private static void logoLevelInit() {
        for (int i = 0; i < _btList.length; i++) {
            _btList[i].setLevel(Save.loadData(Save.SKILL_TREE_LIST[i]));
        }
    }
    
    /**
     * Adds a scroll delta and clamps it, so flings and drags both stop at the ends.
     */
    private void skillTreeAddX(float x) {
        _skillTreeX += x;
        if (_skillTreeX < SKILL_X_MIN) _skillTreeX = SKILL_X_MIN;
        if (_skillTreeX > SKILL_X_MAX) _skillTreeX = SKILL_X_MAX;
    }
    
    /**
     * Recomputes everything the panel shows for `_pressID`: currency, cost, and current and next
     * values. At stage 1 it copies the levels into `Param`; at any other stage it applies the
     * unlock rules. It runs on entry, on a new selection and after each purchase.
     */
    public static void refreshFrame() {
        // The five bow skills show the selected bow's bonus. `BowArrowData` ability indexes here
        // are 0 strength, 1 agility, 2 power shot, 3 fatal blow and 4 multiple arrow.
        _btList[STRENGTH].setAddLevel(BowArrowData.getAbility(0, Param.selectBow));
        _btList[AGILITY].setAddLevel(BowArrowData.getAbility(1, Param.selectBow));
        _btList[FATAL_BLOW].setAddLevel(BowArrowData.getAbility(3, Param.selectBow));
        _btList[POWER_SHOT].setAddLevel(BowArrowData.getAbility(2, Param.selectBow));
        _btList[MULTIPLE_ARROW].setAddLevel(BowArrowData.getAbility(4, Param.selectBow));
        
        // Most costs are a base plus a step times the owned level; the bow bonus never changes the
        // cost. The values, though, include the bow bonus where it is added in.
        switch (_pressID) {
            case STRENGTH:
                _costFlag = COIN_FLAG;
                _cost = BowArrowData.getCost(0, 0) + _btList[_pressID].getLevel() * BowArrowData.getCost(0, 1);
                _nowValue = BowArrowData.getValue(0, 0) + BowArrowData.getValue(0, 1)
                        * (_btList[_pressID].getLevel() + BowArrowData.getAbility(0, Param.selectBow));
                _nextValue = _nowValue + BowArrowData.getValue(0, 1);
                break;
            case AGILITY:
                _costFlag = COIN_FLAG;
                _cost = BowArrowData.getCost(1, 0) + _btList[_pressID].getLevel() * BowArrowData.getCost(1, 1);
                // From level 30, agility costs 2500 more for each level past 29; level 31 adds
                // 5000.
                if (_btList[_pressID].getLevel() >= 30) _cost += (_btList[_pressID].getLevel() - 29) * 2500;
                _nowValue = BowArrowData.getValue(1, 0) + BowArrowData.getValue(1, 1)
                        * (_btList[_pressID].getLevel() + BowArrowData.getAbility(1, Param.selectBow));
                _nextValue = _nowValue + BowArrowData.getValue(1, 1);
                break;
            case MAGIC_TOWER:
                _costFlag = STONE_FLAG;
                // The tower is paid in stones; its value grows by one data step per level.
                _cost = WallTowerData.getTowerCost(0) + _btList[_pressID].getLevel() * WallTowerData.getTowerCost(1);
                _nowValue = WallTowerData.getTowerData(0) + WallTowerData.getTowerData(1) * _btList[_pressID].getLevel();

                _nextValue = _nowValue + WallTowerData.getTowerData(1);
                break;
            case CITY_WALL:
                _costFlag = COIN_FLAG;
                _cost = WallTowerData.getWallCost(0) + _btList[_pressID].getLevel() * WallTowerData.getWallCost(1);
                // Past level 4, each level adds the wall step a second time; at level 6 the cost
                // is base + 6 * step + 2 * step.
                if(_btList[_pressID].getLevel() > 4){
                    _cost += WallTowerData.getWallCost(1)*(_btList[_pressID].getLevel() - 4);
                }
                _nowValue = WallTowerData.getWallData(0) + WallTowerData.getWallData(1) * _btList[_pressID].getLevel();
                _nextValue = _nowValue + WallTowerData.getWallData(1);
                break;
            case POWER_SHOT:
                _costFlag = COIN_FLAG;
                // Power shot sets only a cost; `draw` shows no values for it.
                _cost = BowArrowData.getCost(2, 0) + BowArrowData.getCost(2, 1) * _btList[_pressID].getLevel();
                break;
            // `DEFENDER` changes nothing, so the cost and values keep whatever the last skill
            // left.
            case DEFENDER:
                break;
            case FATAL_BLOW:
                _costFlag = COIN_FLAG;
                _cost = BowArrowData.getCost(3, 0) + BowArrowData.getCost(3, 1) * _btList[_pressID].getLevel();
                
                // At level 0 or below, the current value is 0 and the next is the first level's
                // value; no bow bonus is included in that case.
                if (_btList[_pressID].getLevel() <= 0) {
                    _nowValue = 0;
                    _nextValue = BowArrowData.getValue(3, 0) + BowArrowData.getValue(3, 1);
                } else {
                    _nowValue = BowArrowData.getValue(3, 0) + BowArrowData.getValue(3, 1)
                            * (_btList[_pressID].getLevel() + BowArrowData.getAbility(3, Param.selectBow));
                    _nextValue = _nowValue + BowArrowData.getValue(3, 1);
                }
                break;
            case MULTIPLE_ARROW:
                _costFlag = COIN_FLAG;
                _cost = BowArrowData.getCost(4, 0) + BowArrowData.getCost(4, 1) * _btList[_pressID].getLevel();
                
                // Before the first level the panel shows fixed values (1 and 100) against the
                // first level's values.
                if (_btList[_pressID].getLevel() <= 0) {
                    _nowValue = 1;
                    _nowValue2 = 100;
                    _nextValue = 2;
                    _nextValue2 = BowArrowData.getValue(4, 0);
                    
                } else {
                    // The first value rises by one for every four levels, counting the bow bonus.
                    // Level 4 shows 3/4 + 2 = 2 now and 4/4 + 2 = 3 next; level 5 shows 3 for
                    // both.
                    _nowValue = (_btList[_pressID].getLevel() + BowArrowData.getAbility(4, Param.selectBow) - 1) / 4 + 2;
                    _nowValue2 = BowArrowData.getValue(4, _btList[_pressID].getLevel()
                            + BowArrowData.getAbility(4, Param.selectBow) - 1);
                    
                    _nextValue = (_btList[_pressID].getLevel() + BowArrowData.getAbility(4, Param.selectBow)) / 4 + 2;
                    _nextValue2 = BowArrowData.getValue(4, _btList[_pressID].getLevel()
                            + BowArrowData.getAbility(4, Param.selectBow));
                    // The level-based second values get 5 added, while the fixed 100 for level 0
                    // does not.
                    _nowValue2 += 5;
                }
                _nextValue2 += 5;
                break;
            case MAGIC_FIRE_1:
            case MAGIC_ICE_1:
            case MAGIC_LIGHT_1:
            case MAGIC_FIRE_2:
            case MAGIC_ICE_2:
            case MAGIC_LIGHT_2:
            case MAGIC_FIRE_3:
            case MAGIC_ICE_3:
            case MAGIC_LIGHT_3:
                _costFlag = STONE_FLAG;
                
                // tier counts from 0: ids 5 to 7 give 0, 9 to 11 give 1, and 13 to 15 give 2.
                // The base cost is 5, 10 or 15, plus tier + 2 per level owned. Example:
                // MAGIC_ICE_2 at level 3 costs 10 + 3 * 3 = 19 stones.
                int tier = (_pressID - MAGIC_FIRE_1) / 4;
                _cost = (tier + 1) * 5;
                if (_btList[_pressID].getLevel() > 0) _cost += (tier + 2) * _btList[_pressID].getLevel();
                
                break;
        }
        
        // At stage 1 the unlock rules are skipped; `update` sends that stage straight to the game.
        if (Param.stage == 1) {
            levelDataSave();
        } else unlockCheck();
    }
    
    /**
     * Opens a locked skill (-1) by setting it to 0 once its requirements are met. Only the
     * in-memory level changes: it is saved after a purchase, and otherwise `init` reloads the
     * saved level and these rules open it again.
     */
    private static void unlockCheck() {
        // Power shot needs strength 5 and fatal blow needs agility 5.
        if (_btList[POWER_SHOT].getLevel() == -1 && _btList[STRENGTH].getLevel() >= 5) {
            _btList[POWER_SHOT].setLevel(0);
        }
        if (_btList[FATAL_BLOW].getLevel() == -1 && _btList[AGILITY].getLevel() >= 5) {
            _btList[FATAL_BLOW].setLevel(0);
        }
        // Multiple arrow needs power shot and fatal blow both at 3 or more. A skill opened in this
        // same call is at 0, so one call never opens a chain.
        if (_btList[MULTIPLE_ARROW].getLevel() == -1 && _btList[POWER_SHOT].getLevel() >= 3
                && _btList[FATAL_BLOW].getLevel() >= 3) {
            _btList[MULTIPLE_ARROW].setLevel(0);
        }
        
        // The second magic row needs its first-row skill at 3 and the magic tower at 3.
        if (_btList[MAGIC_FIRE_2].getLevel() == -1 && _btList[MAGIC_FIRE_1].getLevel() >= 3
                && _btList[MAGIC_TOWER].getLevel() >= 3) {
            _btList[MAGIC_FIRE_2].setLevel(0);
        }
        if (_btList[MAGIC_ICE_2].getLevel() == -1 && _btList[MAGIC_ICE_1].getLevel() >= 3
                && _btList[MAGIC_TOWER].getLevel() >= 3) {
            _btList[MAGIC_ICE_2].setLevel(0);
        }
        if (_btList[MAGIC_LIGHT_2].getLevel() == -1 && _btList[MAGIC_LIGHT_1].getLevel() >= 3
                && _btList[MAGIC_TOWER].getLevel() >= 3) {
            _btList[MAGIC_LIGHT_2].setLevel(0);
        }
        
        // The third row needs the second-row skill at 2 and the tower at 6.
        if (_btList[MAGIC_FIRE_3].getLevel() == -1 && _btList[MAGIC_FIRE_2].getLevel() >= 2
                && _btList[MAGIC_TOWER].getLevel() >= 6) {
            _btList[MAGIC_FIRE_3].setLevel(0);
        }
        if (_btList[MAGIC_ICE_3].getLevel() == -1 && _btList[MAGIC_ICE_2].getLevel() >= 2
                && _btList[MAGIC_TOWER].getLevel() >= 6) {
            _btList[MAGIC_ICE_3].setLevel(0);
        }
        if (_btList[MAGIC_LIGHT_3].getLevel() == -1 && _btList[MAGIC_LIGHT_2].getLevel() >= 2
                && _btList[MAGIC_TOWER].getLevel() >= 6) {
            _btList[MAGIC_LIGHT_3].setLevel(0);
        }
    }

    /**
     * Fills `Param.levelList` by skill id for the game. The five bow skills add the selected bow's
     * bonus; everything else is copied as is, so a locked skill is stored as -1.
     */
    private static void levelDataSave() {
        for (int i = 0; i < _btList.length; i++) {
            switch (i) {
                case STRENGTH:
                    Param.levelList[i] = _btList[i].getLevel() + BowArrowData.getAbility(0, Param.selectBow);
                    break;
                case AGILITY:
                    Param.levelList[i] = _btList[i].getLevel() + BowArrowData.getAbility(1, Param.selectBow);
                    break;
                case POWER_SHOT:
                    // A locked power shot, fatal blow or multiple arrow counts only the bow bonus.
                    // With a bonus of 2, a locked skill gives 2 and level 3 gives 5.
                    if (_btList[i].getLevel() >= 0) Param.levelList[i] = _btList[i].getLevel()
                            + BowArrowData.getAbility(2, Param.selectBow);
                    else Param.levelList[i] = BowArrowData.getAbility(2, Param.selectBow);
                    break;
                case FATAL_BLOW:
                    if (_btList[i].getLevel() >= 0) Param.levelList[i] = _btList[i].getLevel()
                            + BowArrowData.getAbility(3, Param.selectBow);
                    else Param.levelList[i] = BowArrowData.getAbility(3, Param.selectBow);
                    break;
                case MULTIPLE_ARROW:
                    if (_btList[i].getLevel() >= 0) Param.levelList[i] = _btList[i].getLevel()
                            + BowArrowData.getAbility(4, Param.selectBow);
                    else Param.levelList[i] = BowArrowData.getAbility(4, Param.selectBow);
                    break;
                default:
                    Param.levelList[i] = _btList[i].getLevel();
                    break;
            }
        }
    }
    
    /**
     * Draws the background; then, unless the bow equip frame is open, the description, upgrade
     * panel and values for the selected skill. After that come the counters, the scrolled tree,
     * the start button, and last the equip frame and help, so those two sit on top.
     */
    @Override
    public void draw(GL10 gl) {
        _bg.draw(gl);
        if(!_bowEqFrame.isShow()){
            _describeList[_pressID].draw(gl);
            gl.glPushMatrix();
            // There are three panel states: locked shows the requirement image, below the top
            // level shows the price with the upgrade button, and at the top level shows the max
            // badge for every skill except `DEFENDER`.
            if (_btList[_pressID].getLevel() <= -1) {
                gl.glPushMatrix();
                gl.glTranslatef(getX(450), getY(15), 0);
                _upgradeBg.draw(gl);
                if (_needList[_pressID] != null) _needList[_pressID].draw(gl);
                gl.glPopMatrix();
            } else if (!_btList[_pressID].isMaxLevel()) {
                gl.glPushMatrix();
                gl.glTranslatef(getX(450), getY(15), 0);
                _upgradeBg.draw(gl);
                gl.glPopMatrix();
                
                // `setNumber` must come before `getWidth`, so the width matches the digits of this
                // cost.
                setNumber(_cost, _nums1);
                gl.glPushMatrix();
                // The icon and amount move left in proportion to the amount's width before the
                // digits are scaled to 0.6.
                gl.glTranslatef(getX(515) - _nums1.getWidth() * 0.3f, getY(55), 0);
                if (STONE_FLAG == _costFlag) {
                    _stone.draw(gl);
                } else {
                    _coin.draw(gl);
                }
                // The digits sit to the right of the icon, in the same translated frame.
                gl.glTranslatef(getX(30), getY(3), 0);
                gl.glScalef(0.6f, 0.6f, 1f);
                _nums1.draw(gl);
                gl.glPopMatrix();
                _upgrade.draw(gl);
            } else if (_pressID != DEFENDER) {
                gl.glPushMatrix();
                gl.glTranslatef(getX(450), getY(15), 0);
                _upgradeBg.draw(gl);
                _maxUpgrade.draw(gl);
                gl.glPopMatrix();
            }
            gl.glPopMatrix();
            // These skills show one current value (upper row) and one next value (lower row).
            if (_pressID == MAGIC_TOWER || _pressID == CITY_WALL || _pressID == FATAL_BLOW || _pressID == STRENGTH
                    || _pressID == AGILITY) {
                gl.glPushMatrix();
                gl.glTranslatef(getX(110), getY(32), 0);
                setNumber(_nowValue, _nums1);
                gl.glScalef(0.45f, 0.45f, 0f);
                _nums1.draw(gl);
                gl.glPopMatrix();
                gl.glPushMatrix();
                gl.glTranslatef(getX(110), getY(14), 0);
                setNumber(_nextValue, _nums1);
                gl.glScalef(0.45f, 0.45f, 0f);
                _nums1.draw(gl);
                gl.glPopMatrix();
            }
            // Multiple arrow shows two columns, at x 115 and 227, each with a current row and a
            // next row.
            if (_pressID == MULTIPLE_ARROW) {
                gl.glPushMatrix();
                gl.glTranslatef(getX(115), getY(32), 0);
                setNumber(_nowValue, _nums1);
                gl.glScalef(0.45f, 0.45f, 0f);
                _nums1.draw(gl);
                gl.glPopMatrix();
                gl.glPushMatrix();
                gl.glTranslatef(getX(115), getY(14), 0);
                setNumber(_nextValue, _nums1);
                gl.glScalef(0.45f, 0.45f, 0f);
                _nums1.draw(gl);
                gl.glPopMatrix();
                
                gl.glPushMatrix();
                gl.glTranslatef(getX(227), getY(32), 0);
                setNumber(_nowValue2, _nums1);
                gl.glScalef(0.45f, 0.45f, 0f);
                _nums1.draw(gl);
                gl.glPopMatrix();
                gl.glPushMatrix();
                gl.glTranslatef(getX(227), getY(14), 0);
                setNumber(_nextValue2, _nums1);
                gl.glScalef(0.45f, 0.45f, 0f);
                _nums1.draw(gl);
                gl.glPopMatrix();
                
            }
        }

        // gold, magic stone and stage counters
        gl.glPushMatrix();
        // The translations add up: gold at x 432, stones 150 further on, and the stage 155 beyond
        // that. The first two scales are wrapped in their own push, so they do not shrink the
        // later offsets.
        gl.glTranslatef(getX(432), getY(440), 0);
        gl.glPushMatrix();
        setNumber(_showGold, _nums1);
        gl.glScalef(0.65f, 0.65f, 0f);
        _nums1.draw(gl);
        gl.glPopMatrix();
        
        gl.glTranslatef(getX(150), 0, 0);
        gl.glPushMatrix();
        gl.glScalef(0.65f, 0.65f, 0f);
        setNumber(_showStone, _nums1);
        _nums1.draw(gl);
        gl.glPopMatrix();
        
        gl.glTranslatef(getX(155), 0, 0);
        gl.glScalef(0.65f, 0.65f, 0f);
        setNumber(_stage, _nums1);
        _nums1.draw(gl);
        gl.glPopMatrix();
        
        gl.glPushMatrix();
        // This shift matches the `_skillTreeX` offset that `touch` adds when hit-testing the
        // buttons.
        gl.glTranslatef(-_skillTreeX, 0, 0);
        _bgLine.draw(gl);
        for (int i = 0; i < _btList.length; i++) {
            _btList[i].draw(gl);
        }
        gl.glPopMatrix();
        _start.draw(gl);
        
        _bowEqFrame.draw(gl);
        Help.draw(gl);
    }
    
    /**
     * Runs once per frame: it skips the screen at stage 1, carries on the fling, and counts the
     * shown totals toward the real ones.
     */
    @Override
    public void update() {
        // At stage 1 the levels are copied and play starts at once, without waiting for input.
        if (Param.stage == 1) {
            levelDataSave();
            Game.tranScene(Game.MAIN_GAME, 0);
        }
        
        // The fling slows by 1500 units per second every second, with the frame span taken as
        // milliseconds. At 600 per second and a 16 ms frame, the speed drops to 576 and the tree
        // moves about 9.2 units; below 100 it stops.
        if (!_treeTouchFlag && _moveSpeed != 0) {
            _moveSpeed -= Math.abs(_moveSpeed) / _moveSpeed * 1500 * Game.getLastSpanTime() / 1000;
            skillTreeAddX(_moveSpeed * Game.getLastSpanTime() / 1000);
            if (Math.abs(_moveSpeed) < 100) _moveSpeed = 0;
        }
        
        // Each step is the sign of the gap times (|gap| / 10 + 1), using integer maths: a gap of
        // 250 moves 26 and a gap of 5 moves 1. The step never exceeds the gap, so the count never
        // overshoots.
        if(_showStone != Param.stone) 
        _showStone += Math.abs(Param.stone - _showStone) * (Math.abs(Param.stone - _showStone) / 10 + 1)
                / (Param.stone - _showStone);
        if(_showGold != Param.gold)
        _showGold += Math.abs(Param.gold - _showGold) * (Math.abs(Param.gold - _showGold) / 10 + 1)
                / (Param.gold - _showGold);

    }
}
