package com.melverio.defenders_noadser.game;

import android.view.MotionEvent;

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

/**
 * Stage-clear results screen. reset() grants the rewards at once, and update() then animates the
 * rows sliding in and counts the display totals up.
 */
public class Stats extends Scene
{

    private boolean advFlag;

    public Stats(GLTextures textures)
    {
        bg = new Bitmap(textures, 499, ScaleType.FitScreen);
        wordKB = new Bitmap(textures, 508, ScaleType.FitScreen);
        wordLB = new Bitmap(textures, 509, ScaleType.FitScreen);
        wordSB = new Bitmap(textures, 511, ScaleType.FitScreen);
        wordT = new Bitmap(textures, 512, ScaleType.FitScreen);
        coinBG = new Bitmap(textures, 130, ScaleType.KeepRatio);
        stoneBG = new Bitmap(textures, 368, ScaleType.KeepRatio);
        nums = new BitmapTiles(textures, 588, 10);
        stageDot=new Bitmap(textures, 497, ScaleType.FitScreen);
        statsPiece = new Bitmap(textures, 500, ScaleType.FitScreen);
        tips=new Bitmap(textures, 501, ScaleType.FitScreen);



    }

    protected void setNumber(int number)
    {
        // Digits land at the tail of _datas; 10 slots hold every non-negative int.
        int firstDisplayable = DigitUtil.intToDigits(number, _datas);

        int length = _datas.length - firstDisplayable;
        // Shift the digits to index 0 so setTiles reads them from the start. nums and _datas are
        // shared, so call this right before each nums.draw or getWidth.
        System.arraycopy(_datas, firstDisplayable, _datas, 0, length);

        nums.setTiles(_datas, length);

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

        Param.singleRetry = 0;
        Save.saveData("singleRetry", 0);

        // Worked example for stage 20, 100 kills, full life: kill gold (int)(100*1.2+60)=180,
        // stage gold 50+120=170, life gold 2*170=340.
        if (_stage % 10 == 0)
        {
            // Integer math below truncates. For stage 21 with 100 kills: kill gold (int)108.9=108,
            // stage gold (int)101.7=101.
            _killGold = (int) (_kills * (1 + ((float) Param.stage) / 100) + Param.stage * 3);

            _stageGold = 50 + Param.stage * 6;

            _stageStone = 3;

            if (Param.isHardMode)
            {
                _stageStone = 5;
            }

            if (_life == 100)
            {
                _lifeGold = (int) (2 * _stageGold);
            }
            else
            {
                // At 70% life this equals the stage gold, for example 70*170/70=170. Only a full
                // clear reaches double.
                _lifeGold = (_life * _stageGold) / 70;
            }

            // 0 to 29% life gives no stone, and 30% or more gives exactly 1 after the cap.
            _lifeStone = _life / 30;

            if (_lifeStone > 1)
            {
                _lifeStone = 1;
            }

        }
        else
        {
            _killGold = (int) (_kills * (1 + ((float) Param.stage) / 100) * 0.9f);

            _stageGold = (int) ((50 + Param.stage * 3) * 0.9f);

            _stageStone = 1;

            if (_life == 100)
            {
                _lifeGold = (int) (2 * _stageGold);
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

        // Rows are drawn top to bottom in this order. singleStats tells the kill row apart by the
        // wordKB reference.
        statsList[0] = new singleStats(wordKB);
        statsList[1] = new singleStats(wordLB);
        statsList[2] = new singleStats(wordSB);
        statsList[3] = new singleStats(wordT);

        _time = 0;
        _x = new float[4];
        _alpha = new float[4];
        _tipAlpha = 0;

        // The real balance is credited here, once. The _*Gold and _*Stone fields are then only
        // display counters that update() drains.
        Param.gold += _killGold + _stageGold + _lifeGold;
        Param.stone += _stageStone + _lifeStone;

        if (Param.isHardMode)
        {
            if (Param.stage > Param.furthestStageHard)
            {
                Param.furthestStageHard = Param.stage;
                Save.saveData("farStageHard", Param.stage, 3);

            }
            
            // The no-retry record only advances while totalRetry is at most 10.
            if(Param.stage > Param.noRetryStageHard && Param.totalRetry <= 10){
            	
            	Param.noRetryStageHard = Param.stage;
            	Save.saveData("noRetryStageHard", Param.stage, 3);
            	
            }
            
            int temp = Achieve.achieveJudge(8,
            		 Param.furthestStageHard);
            if (temp > 0) {

				// An achievement board was opened, so update() must not send the message in its
				// default branch.
				advFlag = false;

				// temp+base-1 maps a judge result of 1 onto the base index (8 here).
				TaskBoard.enqueue(temp
						+ 8 - 1, 0);
			}
            
            temp = Achieve.achieveJudge(20,
            		 Param.noRetryStageHard);
            if (temp > 0) {

				advFlag = false;

				TaskBoard.enqueue(temp
						+ 20 - 1, 0);
			}
        }
        else
        {

            if (Param.stage > Param.furthestStage)
            {
                Param.furthestStage = Param.stage;
                Save.saveData("farStage", Param.stage, 3);
            }
            
            if(Param.stage > Param.noRetryStage && Param.totalRetry <= 10){
            	
            	Param.noRetryStage = Param.stage;
            	Save.saveData("noRetryStage", Param.stage, 3);
            	
            }
            
            int temp = Achieve.achieveJudge(4,
           		 Param.furthestStage);
           if (temp > 0) {

				advFlag = false;

				TaskBoard.enqueue(temp
						+ 4 - 1, 0);
			}
           
           temp = Achieve.achieveJudge(16,
           		 Param.noRetryStage);
           if (temp > 0) {

				advFlag = false;

				TaskBoard.enqueue(temp

				+ 16 - 1, 0);
			}
            
        }

        // Incremented only after the records above have compared the cleared stage. _stage keeps
        // the cleared value for display and for the milestone switch.
        Param.stage++;

        Save.saveData("gold", Param.gold);
        Save.saveData("magicStone", Param.stone);

        Save.saveData("stage", Param.stage);
        Achieve.saveData();
        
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
        gl.glTranslatef(Scene.getX(420), Scene.getY(370), 0);
        stageDot.draw(gl);
        gl.glTranslatef(Scene.getX(40), 0, 0);

        gl.glPushMatrix();
        setNumber(_stage);
        gl.glScalef(0.75f, 0.75f, 1);
        gl.glColor4f(0.05f, 0.125f, 0.25f, 1f);
        // Centred on the current translation, because getWidth reflects the digits just set.
        gl.glTranslatef(-nums.getWidth() / 2f, 0, 0);
        nums.draw(gl);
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
        // Kills and life are right-aligned at x=462.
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
        // The fade scales colour and alpha together.
        gl.glColor4f(_alpha[0], _alpha[0], _alpha[0], _alpha[0]);
        statsList[0].draw(gl, _killGold, 0);
        gl.glTranslatef(-_x[0], 0, 0);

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

        gl.glPopMatrix();

        //draw tips
        gl.glPushMatrix();
        gl.glTranslatef(Scene.getX(400) - tips.getWidth() / 2f, Scene.getY(10), 0);
        gl.glColor4f(_tipAlpha, _tipAlpha, _tipAlpha, _tipAlpha);
        tips.draw(gl);
        gl.glColor4f(1, 1, 1, 1);
        gl.glPopMatrix();
    }

    public class singleStats {

        private Bitmap _word;

        public singleStats(Bitmap word)
        {
            _word = word;
        }

        public void draw(GL10 gl, int gold, int stone)
        {
            gl.glPushMatrix();
            gl.glTranslatef(Scene.getX(380), 0, 0);
            gl.glPushMatrix();
            gl.glTranslatef(-_word.getWidth(), 0, 0);
            _word.draw(gl);
            gl.glPopMatrix();
            gl.glTranslatef(Scene.getX(20), -Scene.getY(3), 0);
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
            // Position of the stone column, reached only for rows other than the kill row.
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
    public boolean touch(MotionEvent ev, float x, float y, float vx, float vy)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            // Any tap jumps past the slide-in: every row gets x 0 and alpha 1. Counting then
            // begins on the next update, once _time exceeds 5000.
            _time = 5000;
        }

        // Only after counting is done does a tap leave the screen.
        if (_finishFlag && ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            Game.tranScene(2, 0);
            return false;
        }
        return true;
    }
    /**
     * Set to _time-400 when counting ends, so the tip pulse starts at its dimmest point.
     */
    private int temp = 0;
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
    private int[] _datas = new int[10];
    private float[] _x;
    private float _tipAlpha;
    private float[] _alpha;
    private boolean _finishFlag;
    private boolean _countFlag;
    private boolean _musicFlag;

    @Override
    public void update()
    {
        _time += Game.getLastSpanTime();

        // Runs once, after the scene transition has settled.
        if (!_musicFlag && Game.TargetScene == Game.CurrentScene)
        {

            _musicFlag = true;
           Game.getHandler().sendMessage(Game.getHandler().obtainMessage(4));
           Game.sound.playSound(Sounds.GAME_COMP);
            
           // Switch on the cleared stage. Milestone stages open a task board, and other stages
           // send message 3 only when no achievement board was opened.
           switch (_stage)
			{

			case 10:
				TaskBoard.enqueue(1, 1);

				break;

			case 35:
				TaskBoard.enqueue(2, 1);

				break;

			case 70:
				TaskBoard.enqueue(3, 1);

				break;

			case 20:
				TaskBoard.enqueue(4, 1);

				break;

			case 50:

				TaskBoard.enqueue(5, 1);
				break;

			case 90:

				TaskBoard.enqueue(6, 1);
				break;

			case 110:

				TaskBoard.enqueue(7, 1);
				break;

			case 150:
				TaskBoard.enqueue(8, 1);
				break;

			case 190:
				TaskBoard.enqueue(9, 1);
				break;

			default:
			    if(advFlag){
			    	
					Game.getHandler().sendMessage(
							Game.getHandler().obtainMessage(3,
									4, 0));
					
				}


				break;

			}
        }
        for (int i = 0; i < 4; i++)
        {

            // Row i slides from x=-(300+100i)/5 to 0 as _time reaches 300+100i. Row 0 starts at
            // -60 and stops at 300; each row starts 100 later.
            _x[i] = ((300 + 100 * (i) - _time) * (-100) / 500 >= 0) ? 0 : (300 + 100 * (i) - _time) * (-100) / 500;
            // Alpha reaches 0 at x=-30 and 1 at x=0. Far left it goes below 0.
            _alpha[i] = ((_x[i] + 30) / 30) > 1 ? 1 : (_x[i] + 30) / 30;
        }


        if (_time > 5000 && !_finishFlag)
        {

            if (_totalGold == 0) {

				Game.sound.playSound(Sounds.GOLD_COUNT);
			}

            //count gold
            int killtemp = (int) (_killGold * Game.getLastSpanTime() / 500f);
            // Each frame moves span/500 of what remains, at least 5. For example, 180 with a span
            // of 20 moves 7.
            killtemp = killtemp < 5 ? 5 : killtemp;
            // The cap comes after the floor so an empty or nearly drained counter lands exactly on
            // 0.
            killtemp = killtemp > _killGold ? _killGold : killtemp;
            int lifetemp = (int) (_lifeGold * Game.getLastSpanTime() / 500f);
            lifetemp = lifetemp < 5 ? 5 : lifetemp;
            lifetemp = lifetemp > _lifeGold ? _lifeGold : lifetemp;
            int stagetemp = (int) (_stageGold * Game.getLastSpanTime() / 500f);
            stagetemp = stagetemp < 5 ? 5 : stagetemp;
            stagetemp = stagetemp > _stageGold ? _stageGold : stagetemp;
            _killGold -= killtemp;
            _lifeGold -= lifetemp;
            _stageGold -= stagetemp;

            _totalGold += killtemp + lifetemp + stagetemp;
            //count stone

            // At least one stone a frame, so frames shorter than 10 ms still drain the counters.
            lifetemp = (int) (10L * Game.getLastSpanTime() / 100f);
            lifetemp = lifetemp < 1 ? 1 : lifetemp;
            lifetemp = lifetemp > _lifeStone ? _lifeStone : lifetemp;
            stagetemp = (int) (10L * Game.getLastSpanTime() / 100f);
            stagetemp = stagetemp < 1 ? 1 : stagetemp;
            stagetemp = stagetemp > _stageStone ? _stageStone : stagetemp;
            _lifeStone -= lifetemp;
            _stageStone -= stagetemp;

            _totalStone += lifetemp + stagetemp;

            // All five counters must be drained before the screen can finish.
            if (_killGold == 0 && _lifeGold == 0 && _stageGold == 0 && _lifeStone == 0 && _stageStone == 0)
            {
                Game.sound.stopBackground(Sounds.GOLD_COUNT);
                Game.sound.playSound(Sounds.GOLD_OVER);
                _finishFlag = true;
                temp = _time - 400;
            }
        }

        if (_finishFlag)
        {

            _finishFlag = true;
            // Pulses with period 800 between 0.2 (phase 400) and 1.0 (phase 0 or 800).
            _tipAlpha = (Math.abs(400 - (_time - temp) % 800) + 100) / 500f;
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
