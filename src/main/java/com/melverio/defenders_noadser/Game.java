/*
 * Runs the game's scenes on top of AbstractGame. The constructor sets up shared data and eight
 * scenes in _sceneList, indexed by the scene constants; drawFrame and updateFrame then draw and
 * advance the current scene on each frame. tranScene starts a transition by preparing the target
 * scene and setting TargetScene. updateFrame then slides both scenes sideways until the target
 * reaches x = 0 and becomes CurrentScene, and touches reach a scene only when no transition is in
 * progress. Entering MAIN_GAME also sets texturesResetFlag, which holds the slide until drawFrame
 * has reloaded textures. The class also posts ad messages to the handler and reports play
 * statistics through the shared EventTracker.
 */
package com.melverio.defenders_noadser;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;

import com.melverio.api.tracker.EventTrackerGenerator;
import com.melverio.defenders_noadser.data.BowArrowData;
import com.melverio.defenders_noadser.data.LogoData;
import com.melverio.defenders_noadser.data.MagicData;
import com.melverio.defenders_noadser.data.MissionData;
import com.melverio.defenders_noadser.data.MonsterData;
import com.melverio.defenders_noadser.game.Achieve;
import com.melverio.defenders_noadser.game.Cover;
import com.melverio.defenders_noadser.game.File;
import com.melverio.defenders_noadser.game.Help;
import com.melverio.defenders_noadser.game.Loading;
import com.melverio.defenders_noadser.game.MainGame;
import com.melverio.defenders_noadser.game.Research;
import com.melverio.defenders_noadser.game.Shop;
import com.melverio.defenders_noadser.game.Stats;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.AbstractGame;
import com.melverio.game.opengl.scale.CoordinateMapper;
import com.melverio.game.opengl.scale.ScaleFactory;
import com.melverio.game.sound.SoundFactory;
import com.melverio.game.sound.SoundManager;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Game extends AbstractGame {

    private Context _context;
    /**
     * Scene ids double as indexes into _sceneList, so they must stay within 0..7 to match the
     * array size of 8.
     */
    public static final int COVER = 0;
    public static final int MAIN_GAME = 1;
    public static final int RESEARCH = 2;
    public static final int STATS = 3;
    public static final int LOADING = 4;
    public static final int ACHIEVE = 5;
    public static final int SHOP = 6;
    public static final int FILE = 7;

    public static Random Random = new Random();
    /**
     * CurrentScene is the scene being shown and given input. While TargetScene differs from it, a
     * slide toward TargetScene is underway.
     */
    public static int CurrentScene;
    public static int TargetScene;
    /**
     * Set by tranScene: 0 slides the target in from the right, 1 slides it in from the left.
     */
    public static int TransDirection;
    private GLTextures _textures;
    /**
     * Set when entering MAIN_GAME. It is cleared only by a drawFrame that reloads textures while a
     * transition is pending. While it is set, the target scene is neither drawn nor updated.
     */
    private static boolean texturesResetFlag;
    private static Cover _cover;
    private static MainGame _mainGame;
    private static Research _research;
    private static Stats _stats;
    private static Loading _loading;
    private static Achieve _achieve;
    private static Shop _shop;
    private static File _file;
    private static Scene[] _sceneList;

    private float width;
    private float height;

    public static SoundManager sound;

    public Game(GameActivity context, GLTextures textures, Handler handler) {
        super(context, handler);
        _textures = textures;
        _context = context;

        sound = SoundFactory.getInstance(context, Sounds.ALL_SOUNDS);

        // Static help, data tables and scene state are set up before any scene object is
        // constructed.
        Scene.sceneInit();
        Help.init(textures);
        MonsterData.init(textures);
        BowArrowData.init(textures);
        MagicData.init(textures);
        MissionData.init();
        LogoData.init(textures);

        _cover = new Cover(this, textures, handler);
        _achieve = new Achieve(textures);
        _mainGame = new MainGame(this, context, textures, handler);
        _research = new Research(textures);

        _stats = new Stats(textures);
        _loading = new Loading(textures);
        _shop = new Shop(context, textures);
        _file = new File(textures);

        _sceneList = new Scene[8];
        _sceneList[COVER] = _cover;
        _sceneList[MAIN_GAME] = _mainGame;
        _sceneList[RESEARCH] = _research;
        _sceneList[STATS] = _stats;
        _sceneList[LOADING] = _loading;
        _sceneList[ACHIEVE] = _achieve;
        _sceneList[SHOP] = _shop;
        _sceneList[FILE] = _file;
        TaskBoard.taskInit(textures);

        CoordinateMapper coordMapper = ScaleFactory.COORD_MAPPER;

        width = coordMapper.genGameLengthX(Param.DESIGNED_SCREEN_WIDTH);
        height = coordMapper.genGameLengthY(Param.DESIGNED_SCREEN_HEIGHT);

        // Because TargetScene starts equal to CurrentScene, no transition runs at startup and the
        // loading scene shows first.
        CurrentScene = LOADING;
        TargetScene = CurrentScene;

        Game.texturesResetFlag = false;
        // Ads stay enabled unless the saved global HIDE_AD value is nonzero.
        Param.isShowAd = Save.loadData(Save.HIDE_AD, Save.GLOBAL_DATA) == 0;
    }

    /**
     * Hex-encodes the MD5 digest of the UTF-8 bytes of s as 32 lowercase characters. Returns null
     * if creating or running the digest throws.
     */
    public static final String md5(String s) {
        byte[] bytes;
        try {
			bytes = s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
			// If UTF-8 is unavailable, an empty byte array is hashed instead.
			bytes = new byte[0];
		}
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        String ret = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            byte[] md = messageDigest.digest();

            char[] str = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = md[i];
                // byte0 is signed, so after promotion to int the shift carries sign bits, and
                // masking with 0xf keeps a single nibble. For example, byte 0xA3 (-93) yields 0xA
                // and then 0x3, which are written as "a3".
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            ret = new String(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 两点间距离
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        // For example, the points (0,0) and (3,4) give 5.
        return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2)
                * (y1 - y2));
    }

    /**
     * Moves the target scene off-screen, prepares it for entry and posts ad messages, and only
     * then sets TargetScene, so the next frame starts the slide with the scene already prepared.
     * trans values other than 0 or 1 leave sceneX unchanged.
     */
    public static void tranScene(int scene, int trans) {

        switch (trans) {

            case 0:
                // Direction 0 parks the target one screen width to the right; updateFrame then
                // lowers sceneX to 0.
                _sceneList[scene].sceneX = Scene.screenWidth;
                break;

            case 1:
                _sceneList[scene].sceneX = -Scene.screenWidth;
                break;

        }
        // Every transition resumes the game and hides the ad first; individual cases may then ask
        // for it to be shown again.
        Game.resume();
        _handler.sendMessage(_handler.obtainMessage(AdController.HIDE));

        switch (scene) {
            case MAIN_GAME:
                EventTrackerGenerator.get().dispatch();
                _handler.sendMessage(_handler.obtainMessage(AdController.HIDE));
                _mainGame.reset();

                // Makes drawFrame reload textures before the main game scene starts sliding in.
                texturesResetFlag = true;

                break;
            case RESEARCH:

                Research.init();
                // The research screen shows the ad only after the first stage.
                if (Param.stage > 1) {
                    _handler.sendMessage(_handler.obtainMessage(AdController.SHOW, AdController.RESEARCH, 0));
                }

                break;
            case STATS:
                EventTrackerGenerator.get().dispatch();
                _stats.reset();
                break;
            case SHOP:
                _shop.init();
                _handler.sendEmptyMessage(R.id.checkPurchaseSupportted);
                break;
            case ACHIEVE:
                Achieve.init();
                break;
            case COVER:

                _cover.reset();
                // The cover reuses the RESEARCH position for its ad.
                _handler.sendMessage(_handler.obtainMessage(AdController.SHOW, AdController.RESEARCH, 0));

                break;
            case FILE:
                File.init();
                break;
            default:
                break;

        }

        // Set last, because drawFrame and updateFrame react as soon as TargetScene differs from
        // CurrentScene.
        TransDirection = trans;
        TargetScene = scene;

        Help.resetTime();

    }

    /**
     * Reports each spell with a nonzero cast count. Indexes 0-2, 3-5 and 6-8 map to Fire, Ice and
     * Light levels 1-3; for example, index 4 logs the action "Ice_2". Indexes past 8 are skipped.
     */
    public static void normalDataSend(String suffix) {
        for (int i = 0; i < Param.spellData.length; ++i) {
            if (Param.spellData[i] > 0) {
                switch (i) {
                    case 0:
                    case 1:
                    case 2:
                        EventTrackerGenerator.get().logEvent("CastSpell" + suffix, "Fire_" + (i + 1), Param.spellData[i]);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        EventTrackerGenerator.get().logEvent("CastSpell" + suffix, "Ice_" + (i - 2), Param.spellData[i]);
                        break;
                    case 6:
                    case 7:
                    case 8:
                        EventTrackerGenerator.get().logEvent("CastSpell" + suffix, "Light_" + (i - 5), Param.spellData[i]);
                        break;
                }
            }
        }
    }


    public static void stagePassDataSend() {
        String suffix = "";
        // Hard mode appends "_hard" to every category, which keeps its statistics separate.
        if (Param.isHardMode) suffix = "_hard";

        normalDataSend(suffix);

        EventTrackerGenerator.get().logEvent("StoneCost_inBattle" + suffix, "stage_" + Param.stage, Param.addManaData);
        EventTrackerGenerator.get().logEvent("Stage_Pass" + suffix, "stage_" + Param.stage, Param.lifePercent);
        EventTrackerGenerator.get().logEvent("Stage_Retry" + suffix, "stage_" + Param.stage, Param.singleRetry);



    }

    /**
     * Counts the retry and saves. On stages above 1 it returns to research, sliding in from the
     * left; on stage 1 it resets the main game in place with no transition.
     */
    public static void retryAct() {

        ++Param.singleRetry;
        ++Param.totalRetry;
        Save.pauseSaveData();

        Game.resume();
        _handler.sendMessage(_handler.obtainMessage(AdController.HIDE));

        if (Param.stage > 1) {

            tranScene(RESEARCH, 1);

        } else {

            _mainGame.reset();

        }

    }

    /**
     * 触摸事件处理
     */
    public void touch(MotionEvent event) {
        float x1 = event.getX();
        // Flips y so it is measured up from the bottom of the designed screen height rather than
        // down from the top.
        float y1 = Scene.getY(Param.DESIGNED_SCREEN_HEIGHT) - event.getY();
        float x2 = 0;
        float y2 = 0;
        // The second pointer's coordinates stay 0 for single-touch events.
        if (event.getPointerCount() > 1) {
            x2 = event.getX(1);
            y2 = Scene.getY(Param.DESIGNED_SCREEN_HEIGHT) - event.getY(1);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.err.println(" down");
                break;
            case MotionEvent.ACTION_UP:
                System.err.println("up");
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_POINTER_1_DOWN:
                System.err.println("1 down");
                break;
            case MotionEvent.ACTION_POINTER_1_UP:
                System.err.println("1 up");
                break;
            case MotionEvent.ACTION_POINTER_2_DOWN:
                System.err.println("2 down");
                break;
            case MotionEvent.ACTION_POINTER_2_UP:
                System.err.println("2 up");
                break;
            default:
                break;

        }
        // Touches are dropped while a transition is in progress.
        if (CurrentScene == TargetScene) {
            _sceneList[CurrentScene].touch(event, x1, y1, x2, y2);
        }

    }

    @Override
    public void drawFrame(GL10 gl) {
        updateFrame();

        // The current scene is drawn first, so the incoming target and then TaskBoard are painted
        // over it.
        _sceneList[CurrentScene].SceneDraw(gl);

        if (CurrentScene != TargetScene && !texturesResetFlag) {
            _sceneList[TargetScene].SceneDraw(gl);
        }
        TaskBoard.draw(gl);

        // Textures are reloaded only while a transition is pending. The flag is then cleared so
        // the following frames draw and slide the target.
        if (texturesResetFlag && CurrentScene != TargetScene) {

            _textures.resetTexturesLoad(gl);
            texturesResetFlag = false;
        }
    }

    @Override
    public void updateFrame() {
        super.updateFrame();

        Help.update();
        // During a transition only the target scene receives update calls; the outgoing scene just
        // moves.
        if (TargetScene == CurrentScene)
            _sceneList[CurrentScene].update();

        if (TargetScene != CurrentScene && !texturesResetFlag) {

            _sceneList[TargetScene].update();

            float step;
            switch (TransDirection) {

                case 0:
                    // 从右到左
                    step = getLastSpanTime() * _sceneList[TargetScene].sceneX
                            / 80;
                    if (step < 20f) {
                        step = 20f;
                    }
                    _sceneList[TargetScene].sceneX -= step;
                    // Moving the current scene by the same step slides both screens together.
                    _sceneList[CurrentScene].sceneX -= step;
                    if (_sceneList[TargetScene].sceneX <= 0) {
                        // Snapping to 0 removes any overshoot before the target becomes the
                        // current scene.
                        _sceneList[TargetScene].sceneX = 0;
                        CurrentScene = TargetScene;
                    }
                    break;
                case 1:
                    // 从左到右
                    step = -getLastSpanTime() * _sceneList[TargetScene].sceneX
                            / 80;
                    if (step < 20f) {
                        step = 20f;
                    }
                    _sceneList[TargetScene].sceneX += step;
                    _sceneList[CurrentScene].sceneX += step;
                    if (_sceneList[TargetScene].sceneX >= 0) {
                        _sceneList[TargetScene].sceneX = 0;
                        CurrentScene = TargetScene;
                    }
                    break;
                default:
                    break;

            }

        }

    }


}
