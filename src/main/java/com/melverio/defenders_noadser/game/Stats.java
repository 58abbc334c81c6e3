/*
 * Shows the reward screen after a passed stage. reset, which must run before update or draw
 * because it allocates the row offset and alpha arrays, reads the stage, kills and life from
 * Param. It computes gold and stone rewards, credits them to Param at once, saves records and
 * queued achievements, and advances the stage. update slides the four reward rows in, then after
 * 5000 time units drains the per-row counters into the displayed totals and pulses a tip; touch
 * skips ahead and, once counting is done, leaves the scene. Every number is drawn through the one
 * shared nums tile set via setNumber.
 */
package com.melverio.defenders_noadser.game;

import android.view.MotionEvent;

import com.melverio.defenders_noadser.AdController;
import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Save;
import com.melverio.defenders_noadser.Sounds;
import com.melverio.defenders_noadser.TaskBoard;
import com.melverio.defenders_noadser.sprite.Scene;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapTiles;
import com.melverio.game.opengl.scale.ScaleType;
import com.melverio.game.util.DigitUtil;

import javax.microedition.khronos.opengles.GL10;

public class Stats extends Scene
{

    /**
     * Set true on each reset and cleared whenever an honor achievement is queued; update shows the
     * stats ad in its default case only while it is still true.
     */
    private boolean advFlag;

    /**
     * Only loads bitmaps; all per-result state is set in reset.
     */
    public Stats(GLTextures textures)
    {
        bg = new Bitmap(textures, GLTextures.STATS_BG, ScaleType.FitScreen);
        wordKB = new Bitmap(textures, GLTextures.WORD_KILL_BONUS, ScaleType.FitScreen);
        wordLB = new Bitmap(textures, GLTextures.WORD_LIFE_BONUS, ScaleType.FitScreen);
        wordSB = new Bitmap(textures, GLTextures.WORD_STAGE_BONUS, ScaleType.FitScreen);
        wordT = new Bitmap(textures, GLTextures.WORD_TOTAL, ScaleType.FitScreen);
        coinBG = new Bitmap(textures, GLTextures.COIN, ScaleType.KeepRatio);
        stoneBG = new Bitmap(textures, GLTextures.MANA_STONE, ScaleType.KeepRatio);
        nums = new BitmapTiles(textures, GLTextures.Z_NUMBER_LIST, 10);
        stageDot=new Bitmap(textures, GLTextures.STAGE_DOT, ScaleType.FitScreen);
        statsPiece = new Bitmap(textures, GLTextures.STATS_PIECE, ScaleType.FitScreen);
        tips=new Bitmap(textures, GLTextures.STATS_TIP, ScaleType.FitScreen);



    }

    protected void setNumber(int number)
    {
        // Digits land at the tail of _digits; 10 slots hold every non-negative int.
        int firstDisplayable = DigitUtil.intToDigits(number, _digits);

        int length = _digits.length - firstDisplayable;
        // Shift the digits to index 0 so setTiles reads them from the start. nums and _digits are
        // shared, so call this right before each nums.draw or getWidth.
        System.arraycopy(_digits, firstDisplayable, _digits, 0, length);

        // Example: 404 fills the last three slots, so firstDisplayable is 7, length is 3, and
        // after the copy setTiles reads 4, 0, 4.
        nums.setTiles(_digits, length);

    }

    public void reset()
    {
        advFlag = true;

        _stage = Param.stage;
        _kills = Param.kills;
        _life = Param.lifePercent;
        _totalGold = 0;
        _totalStone = 0;

        _finishFlag = false;
        _countFlag = false;

        Game.stagePassDataSend();

        // A passed stage clears the single-stage retry count both in memory and in saved data.
        Param.singleRetry = 0;
        Save.saveData("singleRetry", 0);

        // Param.stage still equals _stage here because the increment happens near the end of
        // reset.
        if (_stage % 10 == 0)
        {
            // Example for stage 10 with 40 kills: 40 * 1.1 + 30 gives 74 kill gold; stage gold is
            // 50 + 60 = 110.
            _killGold = (int) (_kills * (1 + ((float) Param.stage) / 100) + Param.stage * 3);

            _stageGold = 50 + Param.stage * 6;

            _stageStone = 3;

            if (Param.isHardMode)
            {
                _stageStone = 5;
            }

            // Full life doubles the stage gold (110 becomes 220); otherwise life 70 earns exactly
            // the stage gold and life 35 earns 35 * 110 / 70 = 55.
            if (_life == 100)
            {
                _lifeGold = 2 * _stageGold;
            }
            else
            {
                _lifeGold = (_life * _stageGold) / 70;
            }

            // Integer division gives 0 below 30 life, and the cap below keeps it at 1 for anything
            // from 30 to 100.
            _lifeStone = _life / 30;

            if (_lifeStone > 1)
            {
                _lifeStone = 1;
            }

        }
        else
        {
            // Example for stage 7 with 40 kills: 40 * 1.07 * 0.9 = 38.52, truncated to 38; stage
            // gold is (50 + 21) * 0.9 = 63.9, truncated to 63.
            _killGold = (int) (_kills * (1 + ((float) Param.stage) / 100) * 0.9f);

            _stageGold = (int) ((50 + Param.stage * 3) * 0.9f);

            _stageStone = 1;

            if (_life == 100)
            {
                _lifeGold = 2 * _stageGold;
            }
            else
            {
                _lifeGold = (_life * _stageGold) / 70;
            }

            _lifeStone = _life / 30;

            if (_lifeStone > 1)
            {
                _lifeStone = 1;
            }
        }

        // Rows are rebuilt on every reset; index order fixes the top-to-bottom order in draw.
        statsList[0] = new singleStats(wordKB);
        statsList[1] = new singleStats(wordLB);
        statsList[2] = new singleStats(wordSB);
        statsList[3] = new singleStats(wordT);

        _time = 0;
        _x = new float[4];
        _alpha = new float[4];
        _tipAlpha = 0;

        // The rewards are credited here in full, so the later count-down in update only changes
        // display counters and never touches Param.
        Param.gold += _killGold + _stageGold + _lifeGold;
        Param.stone += _stageStone + _lifeStone;

        if (Param.isHardMode)
        {
            if (Param.stage > Param.furthestStageHard)
            {
                Param.furthestStageHard = Param.stage;
                Save.saveData("farStageHard", Param.stage, Save.GLOBAL_DATA);

            }
            
            // The no-retry record only advances while the total retry count is 10 or less.
            if(Param.stage > Param.noRetryStageHard && Param.totalRetry <= 10){
            	
            	Param.noRetryStageHard = Param.stage;
            	Save.saveData("noRetryStageHard", Param.stage, Save.GLOBAL_DATA);
            	
            }
            
            // Judged against the record just updated, so reaching a new furthest stage can queue
            // its honor in the same reset.
            int tier = Achieve.achieveJudge(Achieve.DefenderMaster,
            		 Param.furthestStageHard);
            if (tier > 0) {

				advFlag = false;

				// tier+base-1 maps a judge result of 1 onto the base index (DefenderMaster here).
				TaskBoard.enqueue(tier
						+ Achieve.DefenderMaster - 1, TaskBoard.HONOR);
			}
            
            tier = Achieve.achieveJudge(Achieve.TactMaster,
            		 Param.noRetryStageHard);
            if (tier > 0) {

				advFlag = false;

				TaskBoard.enqueue(tier
						+ Achieve.TactMaster - 1, TaskBoard.HONOR);
			}
        }
        else
        {

            if (Param.stage > Param.furthestStage)
            {
                Param.furthestStage = Param.stage;
                Save.saveData("farStage", Param.stage, Save.GLOBAL_DATA);
            }
            
            if(Param.stage > Param.noRetryStage && Param.totalRetry <= 10){
            	
            	Param.noRetryStage = Param.stage;
            	Save.saveData("noRetryStage", Param.stage, Save.GLOBAL_DATA);
            	
            }
            
            int tier = Achieve.achieveJudge(Achieve.Defender,
           		 Param.furthestStage);
           if (tier > 0) {

				advFlag = false;

				TaskBoard.enqueue(tier
						+ Achieve.Defender - 1, TaskBoard.HONOR);
			}
           
           tier = Achieve.achieveJudge(Achieve.Tactician,
           		 Param.noRetryStage);
           if (tier > 0) {

				advFlag = false;

				TaskBoard.enqueue(tier

				+ Achieve.Tactician - 1, TaskBoard.HONOR);
			}
            
        }

        // Records and achievements above use the completed stage; _stage keeps that number for
        // display and for the switch in update.
        Param.stage++;

        Save.saveData("gold", Param.gold);
        Save.saveData("magicStone", Param.stone);

        Save.saveData("stage", Param.stage);
        Achieve.saveData();
        
        // Lets the one-time block in update run again for this result.
        _musicFlag = false;

        Param.CURRENT_MUSIC = null;
    }

    @Override
    public void draw(GL10 gl)
    {
        bg.draw(gl);
        gl.glPushMatrix();
        //draw stage
        gl.glPushMatrix();
        // The stage number is drawn between two stage dots, 40 and 30 units right of the first.
        gl.glTranslatef(Scene.getX(420), Scene.getY(370), 0);
        stageDot.draw(gl);
        gl.glTranslatef(Scene.getX(40), 0, 0);

        gl.glPushMatrix();
        // Must come right before getWidth and draw, because nums holds whatever number was set
        // last.
        setNumber(_stage);
        gl.glScalef(0.75f, 0.75f, 1);
        gl.glColor4f(0.05f, 0.125f, 0.25f, 1f);
        // Shifting by half the width centres the number on this point; the shift happens after
        // scaling, so it is in scaled units like the tiles.
        gl.glTranslatef(-nums.getWidth() / 2f, 0, 0);
        nums.draw(gl);
        // GL colour persists, so it is restored to white before later draws.
        gl.glColor4f(1f, 1f, 1f, 1f);
        gl.glPopMatrix();
        gl.glTranslatef(Scene.getX(30), 0, 0);
        stageDot.draw(gl);

        gl.glPopMatrix();
        //draw datas
        gl.glPushMatrix();
        gl.glTranslatef(Scene.getX(462), Scene.getY(321), 0);
        setNumber(_kills);
        gl.glScalef(0.7f, 0.7f, 1);
        // Subtracting the full width right-aligns kills and life at x 462.
        gl.glTranslatef(-nums.getWidth(), 0, 0);
        nums.draw(gl);
        gl.glPopMatrix();

        gl.glPushMatrix();
        gl.glTranslatef(Scene.getX(462), Scene.getY(281), 0);
        setNumber(_life);
        gl.glScalef(0.7f, 0.7f, 1);
        gl.glTranslatef(-nums.getWidth(), 0, 0);
        nums.draw(gl);
        gl.glPopMatrix();
//draw reward rows
        gl.glTranslatef(_x[0], Scene.getY(225), 0);
        // All four channels take the row alpha, so the row darkens and fades together.
        gl.glColor4f(_alpha[0], _alpha[0], _alpha[0], _alpha[0]);
        statsList[0].draw(gl, _killGold, 0);
        gl.glTranslatef(-_x[0], 0, 0);

        // The y moves add up (225, then -43, -43, -65), stacking the rows downward, while each x
        // offset is undone after its row.
        gl.glTranslatef(_x[1], -Scene.getY(43), 0);
        gl.glColor4f(_alpha[1], _alpha[1], _alpha[1], _alpha[1]);
        statsList[1].draw(gl, _lifeGold, _lifeStone);
        gl.glTranslatef(-_x[1], 0, 0);

        gl.glTranslatef(_x[2], -Scene.getY(43), 0);
        gl.glColor4f(_alpha[2], _alpha[2], _alpha[2], _alpha[2]);
        statsList[2].draw(gl, _stageGold, _stageStone);
        gl.glTranslatef(-_x[2], 0, 0);

        gl.glTranslatef(_x[3], -Scene.getY(65), 0);
        gl.glColor4f(_alpha[3], _alpha[3], _alpha[3], _alpha[3]);
        statsList[3].draw(gl, _totalGold, _totalStone);
        gl.glTranslatef(-_x[3], 0, 0);

        // Pops the matrix pushed at the start of draw.
        gl.glPopMatrix();

        //draw tips
        gl.glPushMatrix();
        // Centres the tip horizontally on design x 400.
        gl.glTranslatef(Scene.getX(400) - tips.getWidth() / 2f, Scene.getY(10), 0);
        gl.glColor4f(_tipAlpha, _tipAlpha, _tipAlpha, _tipAlpha);
        tips.draw(gl);
        gl.glColor4f(1, 1, 1, 1);
        gl.glPopMatrix();
    }

    /**
     * Inner class so that one label can use the outer scene's shared coin, stone and piece bitmaps
     * and setNumber; only the label differs per row.
     */
    public class singleStats {

        private Bitmap _word;

        public singleStats(Bitmap word)
        {
            _word = word;
        }

        public void draw(GL10 gl, int gold, int stone)
        {
            gl.glPushMatrix();
            // The label is right-aligned to x 380 and the values follow to its right.
            gl.glTranslatef(Scene.getX(380), 0, 0);
            gl.glPushMatrix();
            gl.glTranslatef(-_word.getWidth(), 0, 0);
            _word.draw(gl);
            gl.glPopMatrix();
            gl.glTranslatef(Scene.getX(20), -Scene.getY(3), 0);
            // After this half-grey piece the colour is reset to white, so the coin, values and
            // stone are drawn at full colour whatever fade the row had.
            gl.glColor4f(0.5f, 0.5f, 0.5f, 0.5f);
            statsPiece.draw(gl);
            gl.glColor4f(1, 1, 1, 1);
            gl.glTranslatef(Scene.getX(15), 0, 0);
            coinBG.draw(gl);
            gl.glTranslatef(Scene.getX(30), 0, 0);
            gl.glPushMatrix();
            gl.glTranslatef(0, Scene.getY(3), 0);
            gl.glScalef(0.7f, 0.7f, 1);
            setNumber(gold);
            nums.draw(gl);
            gl.glPopMatrix();
            // the kill row shows gold only
            if(_word!=wordKB){
            gl.glTranslatef(Scene.getX(100), 0, 0);
            gl.glPushMatrix();
            gl.glScalef(0.9f, 0.9f, 1);
            stoneBG.draw(gl);
            gl.glPopMatrix();
            gl.glTranslatef(Scene.getX(30), Scene.getY(3), 0);
            setNumber(stone);
            gl.glScalef(0.7f, 0.7f, 1);
            nums.draw(gl);
            }
            gl.glPopMatrix();
        }
    }

    @Override
    public boolean touch(MotionEvent ev, float x, float y, float x2, float y2)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Any press jumps to 5000, where every row offset is already clamped to 0, so counting
            // starts on the next update.
            _time = 5000;
        }

        // Only after counting has finished does a press switch to the research scene.
        if (_finishFlag && ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            Game.tranScene(Game.RESEARCH, 0);
            return false;
        }
        return true;
    }
    /**
     * Set so that the tip pulse starts from its dimmest point.
     */
    private int _tipTimeBase = 0;
    private int _time;
    private int _kills;
    private int _stage;
    private int _life;
    private int _totalGold;
    private int _lifeGold;
    private int _killGold;
    private int _stageGold;
    private int _totalStone;
    private int _lifeStone;
    private int _stageStone;
    private singleStats[] statsList = new singleStats[4];
    /**
     * Scratch space for setNumber, reused for every number drawn.
     */
    private int[] _digits = new int[10];
    private float[] _x;
    private float _tipAlpha;
    private float[] _alpha;
    private boolean _finishFlag;
    private boolean _countFlag;
    private boolean _musicFlag;

    @Override
    public void update()
    {
        // Drives the slide-in, the start of counting at 5000 and the tip pulse.
        _time += Game.getLastSpanTime();

        // Runs once, on the first update after the scene transition has reached this scene.
        if (!_musicFlag && Game.TargetScene == Game.CurrentScene)
        {

            _musicFlag = true;
           Game.getHandler().sendMessage(Game.getHandler().obtainMessage(Param.SHOW_RATE));
           Game.sound.playSound(Sounds.GAME_COMP);
            
           // Listed stages queue bow tasks 1 to 9 in case order, not in stage order; any other
           // stage shows the ad unless reset queued an honor.
           switch (_stage)
			{

			case 10:
				TaskBoard.enqueue(1, TaskBoard.BOW);

				break;

			case 35:
				TaskBoard.enqueue(2, TaskBoard.BOW);

				break;

			case 70:
				TaskBoard.enqueue(3, TaskBoard.BOW);

				break;

			case 20:
				TaskBoard.enqueue(4, TaskBoard.BOW);

				break;

			case 50:

				TaskBoard.enqueue(5, TaskBoard.BOW);
				break;

			case 90:

				TaskBoard.enqueue(6, TaskBoard.BOW);
				break;

			case 110:

				TaskBoard.enqueue(7, TaskBoard.BOW);
				break;

			case 150:
				TaskBoard.enqueue(8, TaskBoard.BOW);
				break;

			case 190:
				TaskBoard.enqueue(9, TaskBoard.BOW);
				break;

			default:
			    if(advFlag){
			    	
					Game.getHandler().sendMessage(
							Game.getHandler().obtainMessage(AdController.SHOW,
									AdController.STATS, 0));
					
				}


				break;

			}
        }
        for (int i = 0; i < 4; i++)
        {

            // Row i starts (300 + 100i) * 100 / 500 units left, e.g. -60 for row 0 and -120 for
            // row 3, and moves right 1 unit per 5 time units until it reaches 0.
            _x[i] = ((300 + 100 * (i) - _time) * (-100) / 500 >= 0) ? 0 : (300 + 100 * (i) - _time) * (-100) / 500;
            // A row stays invisible until its offset is within 30 units of home, e.g. offset -15
            // gives alpha 0.5.
            _alpha[i] = ((_x[i] + 30) / 30) > 1 ? 1 : (_x[i] + 30) / 30;
        }


        if (_time > 5000 && !_finishFlag)
        {

            // Plays only while nothing has been counted yet.
            if (_totalGold == 0) {

				Game.sound.playSound(Sounds.GOLD_COUNT);
			}

            //count gold
            int killStep = (int) (_killGold * Game.getLastSpanTime() / 500f);
            // Each counter drains about its whole value over 500 time units, at least 5 per frame
            // but never more than is left, so it lands exactly on 0. Example: 74 gold over a
            // 16-unit frame gives 2, which is raised to 5.
            killStep = killStep < 5 ? 5 : killStep;
            killStep = killStep > _killGold ? _killGold : killStep;
            int lifeStep = (int) (_lifeGold * Game.getLastSpanTime() / 500f);
            lifeStep = lifeStep < 5 ? 5 : lifeStep;
            lifeStep = lifeStep > _lifeGold ? _lifeGold : lifeStep;
            int stageStep = (int) (_stageGold * Game.getLastSpanTime() / 500f);
            stageStep = stageStep < 5 ? 5 : stageStep;
            stageStep = stageStep > _stageGold ? _stageGold : stageStep;
            _killGold -= killStep;
            _lifeGold -= lifeStep;
            _stageGold -= stageStep;

            // Totals gain exactly what was drained, so they end at the sum of the original
            // rewards, e.g. 74 + 110 + 220 = 404.
            _totalGold += killStep + lifeStep + stageStep;
            //count stone

            // At least one stone a frame, so frames shorter than 10 ms still drain the counters.
            lifeStep = (int) (10L * Game.getLastSpanTime() / 100f);
            lifeStep = lifeStep < 1 ? 1 : lifeStep;
            // Clamping to the remainder keeps stone counters from going below zero.
            lifeStep = lifeStep > _lifeStone ? _lifeStone : lifeStep;
            stageStep = (int) (10L * Game.getLastSpanTime() / 100f);
            stageStep = stageStep < 1 ? 1 : stageStep;
            stageStep = stageStep > _stageStone ? _stageStone : stageStep;
            _lifeStone -= lifeStep;
            _stageStone -= stageStep;

            _totalStone += lifeStep + stageStep;

            // Finishes only when all five counters are empty.
            if (_killGold == 0 && _lifeGold == 0 && _stageGold == 0 && _lifeStone == 0 && _stageStone == 0)
            {
                Game.sound.stopBackground(Sounds.GOLD_COUNT);
                Game.sound.playSound(Sounds.GOLD_OVER);
                _finishFlag = true;
                // Starting 400 units back puts the pulse phase at 400, where the tip alpha is at
                // its lowest.
                _tipTimeBase = _time - 400;
            }
        }

        if (_finishFlag)
        {

            _finishFlag = true;
            // The alpha follows a triangle wave with a period of 800, between 100/500 = 0.2 and
            // 500/500 = 1.0, starting dim.
            _tipAlpha = (Math.abs(400 - (_time - _tipTimeBase) % 800) + 100) / 500f;
        }

    }
    private Bitmap bg;
    private BitmapTiles nums;
    private Bitmap wordKB;
    private Bitmap wordLB;
    private Bitmap wordSB;
    private Bitmap wordT;
    private Bitmap coinBG;
    private Bitmap stoneBG;
    private Bitmap stageDot;
    private Bitmap statsPiece;
    private Bitmap tips;

}
