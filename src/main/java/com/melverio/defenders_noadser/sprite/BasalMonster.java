/*
 * Models one enemy on the field. init loads per-type stats from MonsterData and scales hit points
 * and speed by stage and difficulty. update runs each frame: it advances shared timers, then runs
 * a status-driven state machine, with actNormal for type IDs below 4 and dedicated routines for
 * types 4 and 5. beHit and specialEffect change the same timers, targets and status fields that
 * those routines read, and draw renders the sprite and its overlays through GL10. _status is 4
 * before the monster appears, 1 while moving, 2 while attacking the wall, 0 while dying, and 3
 * once the death fade has finished.
 */
package com.melverio.defenders_noadser.sprite;

import android.graphics.Point;
import android.graphics.RectF;

import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.Sounds;
import com.melverio.defenders_noadser.TaskBoard;
import com.melverio.defenders_noadser.data.MagicData;
import com.melverio.defenders_noadser.data.MonsterData;
import com.melverio.defenders_noadser.game.Achieve;
import com.melverio.defenders_noadser.game.maingame.Monster;
import com.melverio.defenders_noadser.game.maingame.Wall;
import com.melverio.game.opengl.Bitmap;
import com.melverio.game.opengl.BitmapSeriesDiff;
import com.melverio.game.opengl.scale.CoordinateMapper;
import com.melverio.game.opengl.scale.ScaleFactory;

import javax.microedition.khronos.opengles.GL10;

public class BasalMonster {

	public static final int NORMAL = 0;
	public static final int BURN = 1;
	public static final int FREEZE = 2;
	public static final int SHOCK = 3;
	
		
	/**
	 * Three fixed lanes in game coordinates; when magic hits a type 4 monster, it jumps to a
	 * randomly chosen one of these.
	 */
	public static final int BOSSY1 = (int)ScaleFactory.COORD_MAPPER.genGameLengthY(120);
	public static final int BOSSY2 = (int)ScaleFactory.COORD_MAPPER.genGameLengthY(270);
	public static final int BOSSY3 = (int)ScaleFactory.COORD_MAPPER.genGameLengthY(420);
	public static final int BOSSY[] = {BOSSY1,BOSSY2,BOSSY3};
	
	private int _speID;
	
	private float leftFix;
	private float rightFix;
	private float bottomFix;
	private float topFix;
	private float beHitDelayRate;
	private int runFrameNum;
	private int atkFrameNum;
	private int atk2FrameNum;
	private int dieFrameNum;
	private int jumpFrameNum;
	private int remoteMissileFrameNum;
	private int atkJudgeFrame;
	private int atkJudgeFrame2;
	private int missileBlastFrameNum;
	private int atkCoolTime;

	private int _typeID;
	private float monsterWidth;
	private float monsterHeight;
	private float monsterAtkX;

	private float _x;
	private float _y;
	private int _waitTime;  //怪物刷出后出场的等待时间
	private int _imgTime;
	private int _imgID;
	
	
	private int _shockTime;
	private int _burnTime;
	private int _burnHurt;
	private int _freezeTime;
	private int _summonTime;
	private int _runTime;
	
	private boolean _burnJudge;
	private float _dieAlpha;
	private float _targetX;
	private float _targetY;
	private int _jumpTime;
	private float _blowDis;
	private float _mres;
	private float _disturbDis;
	
	private float _speedRate;  //一般情况速度为1,被攻击会变为0.5,之后逐渐变回1
	private float _shockSpeedRate;   //被雷击后速度会变为0.5,雷击结束后恢复
	private int _bloodShowTime;
	
	private int _speed;    //怪物移动速度
	private boolean _isSelected;
	/**
	 * Codes used by every act routine: 4 hidden while _waitTime runs, 1 moving, 2 attacking the
	 * wall, 0 dying, and 3 after the death fade.
	 */
	private int _status;  //状态机
	private boolean _summonFlag;
	private boolean _fireFlag;
	private float _imgAlpha;
	
	private boolean _atkJudge;  //辅助判定,每轮动画中攻击只判定一次伤害
	
	private boolean _isRemoteAtk;
	private int _remoteAtkImgTime;
	private int _remoteAtkImgID;
	private Point _missile;
	
	private int _hp;
	private int _fullHp;
	private float[] _res;
	private int _atk;  //攻击力

	private int _coolTime;
	
	private BitmapSeriesDiff _img;
	private BitmapSeriesDiff _shockImg;
	private BitmapSeriesDiff _burnImg;
	private BitmapSeriesDiff _storeImg;
	private BitmapSeriesDiff _missileImg;
	private Bitmap _freezeImg;
	
	private RectF _rect;
	
	private int dieShowTime = Param.DIE_SHOW_TIME; //死亡动画持续时间
	private final int beHitTime = Param.BE_HIT_TIME;  //怪物被攻击后的闪红时间
	private int _beHitCurTime;
	
	/**
	 * The resistance array and the rectangle are allocated once here; init only overwrites them,
	 * so an instance can be reinitialised.
	 */
	public BasalMonster(int monsterTypeID,int time,int monsY) {
		_res = new float[3];
		_rect = new RectF();
		init(monsterTypeID,time,monsY);
	}

	/**
	 * Resets per-spawn state and returns this so callers can chain. time is the delay in
	 * milliseconds before the monster becomes active; a monsY of -10 picks a random lane.
	 */
	public BasalMonster init(int monsterTypeID,int time,int monsY){
		
		_typeID = monsterTypeID;
		CoordinateMapper cm = ScaleFactory.COORD_MAPPER;
		
		monsterWidth = MonsterData.getData(monsterTypeID).ImgWidth;
		monsterHeight = MonsterData.getData(monsterTypeID).ImgHeight;
		
		runFrameNum = MonsterData.getData(monsterTypeID).RunFrameNum;
		atkFrameNum = MonsterData.getData(monsterTypeID).AtkFrameNum;
		atk2FrameNum = MonsterData.getData(monsterTypeID).Atk2FrameNum;
		dieFrameNum = MonsterData.getData(monsterTypeID).DieFrameNum;
		jumpFrameNum = MonsterData.getData(monsterTypeID).JumpFrameNum;
		remoteMissileFrameNum = MonsterData.getData(monsterTypeID).RemoteMissileFrameNum;
		atkJudgeFrame = MonsterData.getData(monsterTypeID).AtkJudgeFrame;
		atkJudgeFrame2 = MonsterData.getData(monsterTypeID).AtkJudgeFrame2;
		missileBlastFrameNum = MonsterData.getData(monsterTypeID).MissileBlastFrameNum;
		
		_img = MonsterData.getData(monsterTypeID).MonsterImg;
		_shockImg = MagicData.shock;
		_burnImg = MagicData.burn;
		
		_freezeImg = MonsterData.getData(monsterTypeID).FreezeImg;
		
		_targetX = 1;
		
		_shockTime = 0;
		_burnTime = 0;
		_freezeTime = 0;
		_speID = 0;
		
		_bloodShowTime = 0;
		_blowDis = 0;
		_disturbDis = 0;
		_summonTime = 0;
		_runTime = 0;
		_imgAlpha = 1;
		
		_summonFlag = true;
		_fireFlag = false;
		
		monsterAtkX = cm.genGameLengthX(MonsterData.getData(monsterTypeID).AttackX);
		_isRemoteAtk = MonsterData.getData(monsterTypeID).IsLongRangeAtk;
		
		if(_typeID == 5){
			_missileImg = MonsterData.getData(monsterTypeID).MissileImg;
			_storeImg = MonsterData.getData(monsterTypeID).StoreImg;
		}
		
		if(_isRemoteAtk){
			_missileImg = MonsterData.getData(monsterTypeID).MissileImg;
			_missile = new Point();
			_missile.set(0, 0);
		}
		
		atkCoolTime = MonsterData.getData(monsterTypeID).AtkCoolDown;
		beHitDelayRate = MonsterData.getData(monsterTypeID).BeHitDelayRate;
		
		leftFix = MonsterData.getData(monsterTypeID).ImgLeftCorrect;
		rightFix = MonsterData.getData(monsterTypeID).ImgRightCorrect;
		bottomFix = MonsterData.getData(monsterTypeID).ImgBottomCorrect;
		topFix = MonsterData.getData(monsterTypeID).ImgTopCorrect;
		
		// Multipliers stack. For example, hard mode at stage 200 gives 1.25*1.1*1.08*1.08, about
		// 1.604, and the base factor 200/25+1 = 9 then makes hp about 14.4 times the table Hp.
		float hpRate = 1;
		if (Param.isHardMode) hpRate = 1.25f;
		if (Param.stage>100) hpRate *= 1.1f;
		if (Param.stage>150) hpRate *= 1.08f;
		if (Param.stage>190) hpRate *= 1.08f;
		_hp = (int)((Param.stage/25f+1)*hpRate*MonsterData.getData(monsterTypeID).Hp);
		_fullHp = _hp;

		// Starts hidden; update switches to 1 only after _waitTime has run out.
		_status = 4;
		_atk = MonsterData.getData(monsterTypeID).Atk;
		
		_res[0] = MonsterData.getData(monsterTypeID).PowerRes;
		_res[1] = MonsterData.getData(monsterTypeID).SpeedRes;
		_res[2] = MonsterData.getData(monsterTypeID).MultiRes;
		
		_mres = MonsterData.getData(monsterTypeID).MagicRes;	
		
		// Speed grows linearly with stage and is truncated to int. At stage 0 it is 0.85 times
		// RunSpeed; at stage 400 it is 1.7 times RunSpeed.
		_speed = (int)(0.85f*(Param.stage+400)*MonsterData.getData(monsterTypeID).RunSpeed/400); 
		
		_waitTime = time;  //怪物刷出后出场的等待时间
		_imgTime = 0;
		_speedRate = 1;
		_shockSpeedRate = 1;
		
		_isSelected = false;
		
		_atkJudge = false;
		_coolTime = 0;
		
		// Spawns at the right edge of the designed screen; type 5 starts a further 100 designed
		// units to the right.
		_x = cm.genGameLengthX(Param.DESIGNED_SCREEN_WIDTH);
		if(_typeID == 5){
			_x += Scene.getX(100);
		}
		
		// Random y is drawn in designed units from 90 up to DESIGNED_SCREEN_HEIGHT-60, exclusive,
		// then mapped to game units.
		if (monsY==-10) _y = ScaleFactory.COORD_MAPPER.genGameLengthY(Game.Random.nextInt(Param.DESIGNED_SCREEN_HEIGHT-150)+90);
		else _y = Scene.getY(monsY);
		
		return this;
	}
	
	/**
	 * 当monster被特殊法术攻击仍然活着的时候，调用此函数
	 * 来为此怪物添加特殊效果
	 * @param type
	 * @param power
	 * @param time
	 */
	public void specialEffect(int type, int power, int time){
		// Only type IDs below 4 take lingering effects. Codes 1-3 burn, 4-6 freeze and 7-9 shock,
		// each lasting time seconds converted to milliseconds. Burn damage per tick is power/10 in
		// integer division, so power 55 gives 5.
		if (_typeID < 4)
		switch (type){
		case 1: 
		case 2:
		case 3:
			_burnTime = time * 1000;
			_burnHurt = power/10;
			break;
		case 4:
		case 5:
		case 6:
			_freezeTime = time * 1000;
			break;
		case 7:
		case 8:
		case 9:
			_shockTime = time * 1000;
			break;
		}
	}
	
	/**
	 * The missile starts at the monster's x, offset in y by a quarter of the image height; update
	 * flies it from there.
	 */
	private void addMissile(){
		_missile.x = (int) _x;
		_missile.y = (int) (_y - _img.getHeight()/4f);
	}
	
	public boolean isSelected(){
		return _isSelected;
	}
	
	public void select(){
		_isSelected = true;
	}
	
	public void unselect(){
		_isSelected = false;
	}
	
	/**
	 * 功能函数，判定攻击是否命中怪物并结算伤害
	 * @param damage  攻击力
	 * @param type 攻击的类别
	 */
	public boolean beHit(int damage,int type){
		// A jumping type 4 monster and a monster that is dying or not yet shown ignore hits, and
		// beHit returns false. Because a dying monster is rejected, the kill reward below is paid
		// only once.
		if (_typeID==4&&_jumpTime>0) return false;
		if ((_status==0)||(_status==4)) return false;
		if (_typeID==4){
			// Evade chance in percent is (stage-10)*0.5, capped at 20. Stage 30 gives 10 percent.
			// Below stage 10 the chance is negative, so the roll never succeeds. A successful
			// evade is a 500 ms vertical jump, and no damage is taken.
			if (_status==1&&_x>ScaleFactory.COORD_MAPPER.genGameLengthX(266)) {
				float evadeChance = (Param.stage-10)*0.5f;
				if (evadeChance>20) evadeChance = 20;
				if (Game.Random.nextInt(100)<evadeChance){
					_targetX = 0;
					_targetY = Scene.getY(Game.Random.nextInt(330)+90)-_y;
					_imgTime = 0;
					_jumpTime = 500;
					return false;
				}
			}
			// Magic makes type 4 leap back to the right edge onto a random lane. The jump is set
			// up here, and the damage below still applies.
			if (type==1){
				_imgID = atkFrameNum+runFrameNum+dieFrameNum;
				_jumpTime = 500;
				_targetY = BOSSY[Game.Random.nextInt(3)] - _y;
				_targetX = (Scene.getX(Param.DESIGNED_SCREEN_WIDTH)- _x); 
				_status = 1;
				_imgTime = 0;
			}
		}else if(_typeID == 5){
		    // Magic interrupts type 5 while it is fading or firing: it is pushed right, returned
		    // to moving with a fresh random target, and made fully opaque again.
		    if (_status==2){
			    if (_imgAlpha<1||_fireFlag){
			    	if (type==1){
					_disturbDis = 50;
					_fireFlag = false;
					_status = 1;
					_runTime = 0;
					_imgTime=0;
					_targetX = Scene.getX(Game.Random.nextInt(400)+200)- _x;
					_targetY = Scene.getY(Game.Random.nextInt(300)+100)-_y;
					_imgAlpha=1;
			    	}
			    }
	    	}
		}
		if (type==2){
			//猎人技能,致命打击幸运加倍,单个随机
			if (Game.Random.nextInt(100) < Param.fatalBlow_rate){
				damage *= 2;
				CriticalEffect.add(getX(), getY()); //暴击的标记
			}
			if (Param.powerShot_dis>0){
				_blowDis = Scene.getX(Param.powerShot_dis);
			}
			// damage is an int, so these scalings truncate. Knockback is shared among arrows:
			// 2/(n+1) gives the full distance for one arrow and half for three.
			damage *= Param.multi_power/100f;
			// Type 4 takes a quarter of the knockback and type 5 none.
			_blowDis *= 2f/(Param.multi_number+1f);
			if (_typeID==4) _blowDis *= 0.25f;
			if (_typeID==5) _blowDis = 0;
		}
		// Every accepted hit halves speed; update restores it over 250 ms.
		_speedRate = 0.5f;
		// The compound assignments truncate the float product to int. Magic damage is scaled by
		// _mres and type 2 damage by _res[1]; any other type changes nothing, yet the hit still
		// counts.
		switch (type){			
		case 0: 
			_hp -= damage; //箭不会暴击
			break;
		case 1: 
			_hp -= damage*_mres; //魔法攻击
			break;
		case 2:
			_hp -= damage*_res[1];
			break;
		}
		// Only type 2 hits play the hit sound.
		if (type>1){
			Game.sound.playSound(Sounds.BEHIT);
		}
		// Restarts the red flash and shows the health bar for one second.
		_beHitCurTime = beHitTime;
		_bloodShowTime = 1000;
		//若小于0则标记怪物为死亡状态
		if(_hp <= 0){
			// Switching to 0 restarts the animation clock so the death frames begin from their
			// first frame.
			_imgTime = 0;
			_status = 0;
			_fireFlag = false;
			Param.kills++; // -- kills 新增一只杀死的怪物
			Param.killMons ++;//-- 累积总杀怪数
			// Each kill pays 4 to 7 gold, plus 2 in hard mode.
			Param.gold += Game.Random.nextInt(4)+4;
			if (Param.isHardMode) Param.gold += 2;
			int index = Achieve.achieveJudge(Achieve.MonHunter,Param.killMons);
			if ((index > 0)){
				TaskBoard.enqueue(index+Achieve.MonHunter-1, TaskBoard.HONOR);
			}
		}
		
		// True means the hit was accepted, even if the type matched no damage case.
		return true;
	}
	
	public int getStatus(){
		return _status;
	}
	
	/**
	 * getX and getY refresh the shared rectangle first, so they always reflect the current
	 * position.
	 */
	public float getX(){
		getRect();
		return (_rect.left+_rect.right)/2f;
	}
	
	public float getY(){
		getRect();
		return (_rect.top + _rect.bottom)/2f;
	}
	
	/**
	 * Returns the rectangle edge computed as _y minus monsterHeight*bottomFix.
	 */
	public float getBottom(){
		getRect();
		return _rect.top;
	}
	
	//返回怪物类型
	public int getType() {
		return _typeID;
	}
	
	/**
	 * The fix factors are fractions of the image size measured from the anchor. For example, width
	 * 100, leftFix 0.3, rightFix 0.2 and _x 500 give left 470 and right 520. The same RectF is
	 * returned and reused on every call.
	 */
	public RectF getRect(){
		_rect.left = _x - leftFix*monsterWidth;
		_rect.right = _x + rightFix*monsterWidth;
		
		_rect.top = _y - monsterHeight*bottomFix;
		_rect.bottom = _y + monsterHeight*topFix;
		
		return _rect;
	}
	
	/**
	 * 功能函数，绘制怪物本身
	 * @param gl
	 */
	public void draw(GL10 gl){
		// Translating by half the image size draws the sprite centred on (_x, _y).
		gl.glPushMatrix();
		gl.glTranslatef(_x-monsterWidth/2f, _y-monsterHeight/2f, 0);
		// Green and blue equal (2*beHitTime - _beHitCurTime)/(2*beHitTime): 0.5 right after a hit
		// and 1 once the timer reaches 0, which gives a red tint that fades. The calls below
		// override it in order, so fading, selection and dying win in that sequence.
		gl.glColor4f(1f,(beHitTime*2-_beHitCurTime)/(beHitTime*2f),(beHitTime*2-_beHitCurTime)/(beHitTime*2f),1f);
		if (_imgAlpha<1) gl.glColor4f(1,1,1,_imgAlpha);
		if(_isSelected){
			gl.glColor4f(0f,1f,0f,1);
		}
		if(_status == 0){ //死亡时逐渐淡出
			gl.glColor4f(_dieAlpha, _dieAlpha, _dieAlpha, _dieAlpha);
		}
		// This guard covers the whole if/else, so nothing of the body is drawn while hidden; a
		// frozen, living monster shows its freeze bitmap instead of the animation frame.
		if (_status!=4) //若status为4时，该怪物并未显示出来
		if (_status!=0&&_freezeTime>0){
			_freezeImg.draw(gl);
		}else { 
			_img.setFrame(_imgID);
			_img.draw(gl);
		}
		gl.glColor4f(1f,1f,1f,1f);
		gl.glPopMatrix();
		
		// Only actBoss2 lowers _imgAlpha, and _storeImg is loaded only for type 5. The effect
		// cycles 5 frames every 50 ms and grows more opaque as the boss fades.
		if (_imgAlpha<1){
		gl.glPushMatrix();
		_storeImg.setFrame((int)(Game.getGameTime()/50)%5);
		gl.glTranslatef(getX()-_storeImg.getCurrentWidth()/2f, getY()-_storeImg.getCurrentHeight()/2f, 0);
		gl.glColor4f(1-_imgAlpha,1-_imgAlpha,1-_imgAlpha,1-_imgAlpha);
		_storeImg.draw(gl);
		gl.glColor4f(1f,1f,1f,1f);
		gl.glPopMatrix();
		}
		
		// Type 5's firing effect cycles 4 frames every 50 ms and is placed to the left of the
		// boss.
		if (_typeID==5&&_fireFlag){
			gl.glPushMatrix();
			_missileImg.setFrame((int)(Game.getGameTime()/50)%4);
			gl.glTranslatef(_x-_missileImg.getCurrentWidth()-monsterWidth/2f, _y-_missileImg.getCurrentHeight()+Scene.getY(45), 0);
			gl.glScalef(1.1f, 1, 1);
			_missileImg.draw(gl);
			gl.glPopMatrix();
		}
		
		// The bar brightness is _bloodShowTime/500, so it fades during the last half second; getX
		// just above refreshed _rect, which the translate uses.
		if (_bloodShowTime>0&&_hp>0){
			gl.glPushMatrix();
			gl.glTranslatef(this.getX()-MonsterData.BLOOD_FRAME.getWidth()/2f, _rect.bottom+Scene.getY(10), 0);
			float temp = _bloodShowTime/500f;
			gl.glColor4f(temp,temp,temp,temp);
			// Scales the piece so that its width is the hp fraction of the frame width. For
			// example, hp 30 of 120 with an 80-unit frame and a 4-unit piece gives a scale of 20/4
			// = 5.
			temp = _hp * MonsterData.BLOOD_FRAME.getWidth() / _fullHp;
			temp *= 1f/MonsterData.BLOOD_PIECE.getWidth();
			gl.glPushMatrix();
			gl.glScalef(temp, 1, 1);
			MonsterData.BLOOD_PIECE.draw(gl);
			gl.glPopMatrix();
			MonsterData.BLOOD_FRAME.draw(gl);
			gl.glColor4f(1f,1f,1f,1f);
			gl.glPopMatrix();
		}
		
		// Burn and shock overlays share _speID; when both are active, the burn cycle set later in
		// update decides the frame.
		if (_burnTime>0&&(_status==1||_status==2)){
			gl.glPushMatrix();
			gl.glTranslatef(_x-_burnImg.getCurrentWidth()/2f, _y-_burnImg.getCurrentHeight()/2f, 0);
			_burnImg.setFrame(_speID);
			_burnImg.draw(gl);
			gl.glPopMatrix();
		}
		if (_shockTime>0&&(_status==1||_status==2)){
			gl.glPushMatrix();
			gl.glTranslatef(_x-_shockImg.getCurrentWidth()/2f, _y-_shockImg.getCurrentHeight()/2f, 0);
			_shockImg.setFrame(_speID);
			_shockImg.draw(gl);
			gl.glPopMatrix();
		}
		// A missile x of 0 after the blast keeps it hidden until addMissile places it again.
		if (_isRemoteAtk&&_missile.x>=(int)ScaleFactory.COORD_MAPPER.genGameLengthX(Param.WALL_X)){
			gl.glPushMatrix();
				_missileImg.setFrame(_remoteAtkImgID);
				gl.glTranslatef(_missile.x, _missile.y, 0);
				gl.glTranslatef(-_img.getCurrentWidth()/2f, -_img.getCurrentHeight()/2f, 0);
				_missileImg.draw(gl);
			
			gl.glPopMatrix();
		}
	}
	
	/**
	 * 功能函数，更新怪物的位置和朝向、状态
	 */
	public void update(){ 
		
		// The missile is updated before the wait and status checks, so it keeps moving whatever
		// the monster is doing.
		if (_isRemoteAtk){
			// While flying, the missile moves left at MISSILE_SPEED per second, truncated into the
			// int x, and cycles its flight frames every 80 ms.
			if (_missile.x>ScaleFactory.COORD_MAPPER.genGameLengthX(Param.WALL_X)){
				//门在150的地方处
				_missile.x -= Game.getLastSpanTime()*ScaleFactory.COORD_MAPPER.genGameLengthX(Param.MISSILE_SPEED)/1000f;
				
				_remoteAtkImgTime += Game.getLastSpanTime();
				_remoteAtkImgID = _remoteAtkImgTime/80%remoteMissileFrameNum;
				
				// On arrival the wall is damaged once. x is snapped to exactly the int wall
				// position, which the equality test below relies on to start the blast.
				if(_missile.x <= ScaleFactory.COORD_MAPPER.genGameLengthX(Param.WALL_X)){
					Wall.beHit(_atk, true);
					_missile.x = (int)ScaleFactory.COORD_MAPPER.genGameLengthX(Param.WALL_X);
					_remoteAtkImgTime = 0;
				}		
			}
			
			if(_missile.x == (int)ScaleFactory.COORD_MAPPER.genGameLengthX(Param.WALL_X)){  //爆炸的时间
				
				_remoteAtkImgTime += Game.getLastSpanTime();
				// Blast frames follow the flight frames. Setting x to 0 once they have run, even
				// past the end after a long frame, hides the missile and stops both branches.
				_remoteAtkImgID = _remoteAtkImgTime/80 + remoteMissileFrameNum;
				if(_remoteAtkImgID >= remoteMissileFrameNum + missileBlastFrameNum){
					_missile.x = 0;
				}
			}
		}
		
		// Counts the spawn delay down and returns early while it lasts. Once it goes negative the
		// monster becomes active and never waits again.
		if (_waitTime>=0){
			_waitTime -= Game.getLastSpanTime();
			if (_waitTime>=0) return;
			else _status = 1;
		}
		
		//被攻击后速度变慢,之后随时间逐渐恢复
		if (_speedRate<1){
			// Recovers from 0.5 to 1 in 250 ms, because each millisecond adds 1/500.
			_speedRate += (Game.getLastSpanTime()/500f);
			if(_speedRate > 1){
				_speedRate = 1;
			}
		}
		//雷击、冰冻、燃烧、血量显示的计时
		if (_shockTime>0){
			_shockTime -= Game.getLastSpanTime();
			// Shock halves movement and animation while it lasts; _speID cycles 4 frames every 80
			// ms of game time.
			_shockSpeedRate = 0.5f;
			_speID = (int)(Game.getGameTime()/80)%4;
		}else{
			_shockSpeedRate = 1;
		}
		if (_freezeTime>0){
			_freezeTime -= Game.getLastSpanTime();
		}
		// Burn cycles 6 frames every 80 ms. Frame 0 arms the tick and frame 5 deals _burnHurt as
		// magic once, so one tick per 480 ms. For example, 5 damage with _mres 0.8 removes 4 hp.
		if (_burnTime>0){
			_burnTime -= Game.getLastSpanTime();
			_speID = (int)(Game.getGameTime()/80)%6;
			if (_speID==0){
				_burnJudge = true;
			}
			if (_speID==5&&_burnJudge){
				if(_status!=0){
					beHit(_burnHurt,1);
					_burnJudge = false;
				}
			}
		}
		if (_bloodShowTime>0){
			_bloodShowTime -= Game.getLastSpanTime();
		}
		//根据不同的怪,进行不同的update处理
		if (_typeID<4) actNormal();
		else if (_typeID==4)actBoss1();
		else if (_typeID==5)actBoss2();
		
		// Counts the red flash down after acting and clamps it at 0, so the tint in draw never
		// exceeds its range.
		if (_beHitCurTime>0){
			_beHitCurTime -=Game.getLastSpanTime();
			if (_beHitCurTime<0) _beHitCurTime = 0;
		}
	}
	
	/**
	 * Frames are laid out as run frames, then attack frames, then death frames; later blocks for
	 * types 4 and 5 follow.
	 */
	private void actNormal(){
		
		switch (_status) {
		case 0: //死亡状态
			// Death frames advance every 125 ms and stop on the last one, while alpha falls
			// linearly from 1 to 0 over dieShowTime.
			_imgTime += Game.getLastSpanTime();
			_imgID = _imgTime/125 + atkFrameNum + runFrameNum;
			if (_imgID>=dieFrameNum + atkFrameNum + runFrameNum) _imgID = dieFrameNum + atkFrameNum + runFrameNum-1;
			_dieAlpha = (dieShowTime - _imgTime)/(1f*dieShowTime);
			if (_imgTime>dieShowTime) _status = 3;
			break;
		
		case 1://跑向城门
			// Knockback pushes right at max(40, 3*_blowDis), scaled over 500 ms, so it slows as
			// the distance left shrinks; when it ends, speed is halved.
			if (_blowDis>0){
				final float blowSpeed = _blowDis*3f<40?40:_blowDis*3f;
				_x += Scene.getX(blowSpeed)*Game.getLastSpanTime()/500f;
				_blowDis -= Scene.getX(blowSpeed)*Game.getLastSpanTime()/500f;
				if (_blowDis<=0){
					_speedRate = 0.5f;
				}
			}else if (_freezeTime>0){
				
			}else{
				// Walks left at _speed per second times both rates. For example, speed 60 with a
				// recent hit (0.5) and shock (0.5) moves 15 units per second. Frozen monsters do
				// not move.
				_x -= _speed*_speedRate*Game.getLastSpanTime()*_shockSpeedRate/1000f;
			}
			_imgTime += Game.getLastSpanTime()*_speedRate*_shockSpeedRate;
			_imgID = _imgTime/125%runFrameNum;
			//判定是否已走到可以攻击城门的距离
			if (_x<monsterAtkX){
				_x = monsterAtkX;
				_imgTime = 0;
				_status = 2;
			}
			// The attack cooldown also runs down while walking, so a monster can strike as soon as
			// it arrives.
			_coolTime -= Game.getLastSpanTime()*_speedRate*_shockSpeedRate;
			break;
		
		case 2: //攻击城门状态
			if (_blowDis>0){
				final float blowSpeed = _blowDis*3f<40?40:_blowDis*3f;
				_x += Scene.getX(blowSpeed)*Game.getLastSpanTime()/500f;
				_blowDis -= Scene.getX(blowSpeed)*Game.getLastSpanTime()/500f;
				if (_blowDis<=0){
					_speedRate = 0.5f;
				}
			}
			// Attacks only when off cooldown and not frozen. Otherwise the else branch shows frame
			// 0 and counts the cooldown down.
			if (_coolTime<=0&&_freezeTime<=0){
				_imgTime += Game.getLastSpanTime()*_speedRate*_shockSpeedRate;
				// Clearing the flag whenever the frame changes lets the hit frame deal damage
				// exactly once per pass.
				if (_imgID!=_imgTime/125+runFrameNum){
					_atkJudge = false;
				}
				_imgID = _imgTime/125+runFrameNum;
				// Reaching the attack's second-to-last frame ends the cycle and starts the
				// cooldown. The hit check below still sees the current frame.
				if (_imgID>=atkFrameNum+runFrameNum-1){
					_imgTime = 0;
					_coolTime = atkCoolTime;
				}
				//以下是攻击城门函数
				if ((_imgID == atkJudgeFrame+runFrameNum - 1) && !_atkJudge){  
					
					// Ranged monsters launch the missile at the hit frame instead of damaging the
					// wall directly.
					if(_isRemoteAtk){
						addMissile();
						Game.sound.playSound(Sounds.DEVIL_SHOT);
					}else{
						Wall.beHit(_atk, false);
					}
					_atkJudge = true;
				}
			}else{
				_coolTime -= Game.getLastSpanTime()*_speedRate*_shockSpeedRate;
				_imgTime += Game.getLastSpanTime()*_speedRate*_shockSpeedRate;
				_imgID = 0;
				if (_coolTime<=0) _imgTime = 0;
			}			
			// A monster knocked back more than 50 designed units beyond its attack line resumes
			// walking.
			if (_x>monsterAtkX+Scene.getX(50)){
				 _status = 1;
			}
			break;
		}
	}
	
	//类型5的Boss
	private void actBoss2(){
		switch (_status) {
		case 0: //死亡状态
			_imgTime += Game.getLastSpanTime();
			_imgID = _imgTime/125 + atkFrameNum + runFrameNum;
			if (_imgID>=dieFrameNum + atkFrameNum + runFrameNum) _imgID = dieFrameNum + atkFrameNum + runFrameNum-1;
			_dieAlpha = (dieShowTime - _imgTime)/(1f*dieShowTime);
			if (_imgTime>dieShowTime){
				_status = 3;
			}	
			break;
		
		case 1://绕着跑
			// After a magic interrupt, the boss slides right 50 units per second on a fixed frame
			// until _disturbDis is used up.
			if (_disturbDis>0){
				_imgID = runFrameNum+2+atkFrameNum;
				_x += Game.getLastSpanTime()/20f;
				_disturbDis -= Game.getLastSpanTime()/20f;
			}else{
			if (_runTime<4000){
				// A new 1500 ms leg starts when the remainder wraps. For example, from 1490 plus
				// 20 ms the remainder becomes 10. Legs begin at 1500 and 3000.
				int prevPhase = _runTime%1500;
				_runTime += Game.getLastSpanTime();
				if (_runTime%1500<prevPhase){
					_targetX = Scene.getX(Game.Random.nextInt(100)+500)- _x;
					_targetY = Scene.getY(Game.Random.nextInt(300)+100)-_y;
					// A leg aimed at the wall deals 1.5 times atk when it ends (atk 10 gives 15).
					// Otherwise there is a 25 percent chance that the next leg targets the wall.
					if (_atkJudge){
						Wall.beHit(_atk*3/2, true);
						_atkJudge = false;
					}else if (Game.Random.nextInt(100)<25){
						_targetX = Scene.getX(Param.WALL_X)- _x;
						_atkJudge = true;
					}
				}
				// Dividing the offset by 1500 lets the boss cover it in about one leg.
				_x += _targetX*Game.getLastSpanTime()/1500f;
				_y += _targetY*Game.getLastSpanTime()/1500f;
				
				_imgTime += Game.getLastSpanTime();
				_imgID = _imgTime/125%runFrameNum;
				// After 4000 ms the boss either charges (40 percent) or starts a 4500 ms summon.
				// _runTime stays at 4000 or more, so this block is skipped until the summon resets
				// it.
				if (_runTime>=4000){
					_atkJudge = false;
					if (Game.Random.nextInt(100)<40){
						_imgTime = 0;
						_status = 2;
						_runTime = 0;
					}else{
						_summonTime = 4500;
						_imgTime=0;
					}
				}
			}
			if (_summonTime>0){
				_summonTime -= Game.getLastSpanTime();
				if (_summonTime>3000){
					_imgTime += Game.getLastSpanTime();
					_imgID = _imgTime/125+atkFrameNum+runFrameNum+dieFrameNum;
					// At summon frame 8 the boss spawns stage/15+3 random normal monsters once;
					// stage 45 gives 6. The break skips the walk during the first 1500 ms.
					if (_imgTime/125==8&&_summonFlag){
						for (int i=0;i<Param.stage/15+3;i++){
							Monster.addMonster(Game.Random.nextInt(4), 0, -10);
						}
						_summonFlag = false;
					}
					break;
				}
				// For the remaining 3000 ms the boss walks right up to x 720 in designed units; at
				// the end it resets the run cycle and re-arms the summon.
				_imgTime += Game.getLastSpanTime();
				_imgID = _imgTime/125%runFrameNum;
				if (_x<Scene.getX(720)) _x += _speed*Game.getLastSpanTime()/1000f;
				else _x = Scene.getX(720);
				if (_summonTime<=0){
					_runTime = 0;
					_targetX = Scene.getX(Game.Random.nextInt(100)+500)- _x;
					_targetY = Scene.getY(Game.Random.nextInt(300)+100)-_y;
					_summonFlag = true;
				}
			}}
		break;
		case 2:
			// The charge first moves right at 1.5 times speed and clamps at 720.
			if (_x<Scene.getX(720)){
				_x += _speed*1.5f*Game.getLastSpanTime()/1000f;
				if (_x>Scene.getX(720)) _x = Scene.getX(720);
				_imgTime += Game.getLastSpanTime();
				_imgID = _imgTime/125%runFrameNum;
			}else if(_runTime<1500){
				_imgTime += Game.getLastSpanTime();
				_imgID = _imgTime/125%runFrameNum;
				// Fades over 1500 ms toward about 0.25 opacity; beHit can interrupt the boss
				// during this phase.
				_imgAlpha = (2000-_runTime)/2000f;
				_runTime += Game.getLastSpanTime();
				if (_runTime>=1500){
					_runTime = 1500;
					_imgTime = 0;
				}
			}else if(!_fireFlag){
				// The attack animation starts firing at frame 7 and restores opacity; frame 9
				// returns the boss to moving.
				_imgTime += Game.getLastSpanTime();
				_imgID = _imgTime/125+runFrameNum;
				if (_imgTime/125==7) {_fireFlag = true;_imgAlpha = 1;}
				// This is reached only after firing stops, because _imgTime 1000 resumes at frame
				// 8.
				if (_imgTime/125==9) {
					_status = 1;
					_runTime = 0;
					_imgTime=0;
					_targetX = Scene.getX(Game.Random.nextInt(100)+500)- _x;
					_targetY = Scene.getY(Game.Random.nextInt(300)+100)-_y;
				}
			}else{
				// The wall is hit at each crossing of a multiple of 401 ms. Starting from 1500,
				// the crossings before 3800 are 1604, 2005, 2406, 2807, 3208 and 3609, so short
				// frames give six hits.
				int prevPhase = _runTime%401;
				_runTime += Game.getLastSpanTime();
				if (prevPhase>_runTime%401){
					Wall.beHit(_atk, true);
				}
				if (_runTime>3800){
					_fireFlag = false;
					_imgTime = 1000;
				}
			}
			break;
		}
	}
	
	//类型4的Boss
	private void actBoss1(){
		// Type 4 has no freeze handling and no cooldown; specialEffect never gives it effects.
		switch (_status) {
		case 0: //死亡状态
			_imgTime += Game.getLastSpanTime();
			_imgID = _imgTime/125 + atkFrameNum + runFrameNum;
			if (_imgID>=dieFrameNum + atkFrameNum + runFrameNum) _imgID = dieFrameNum + atkFrameNum + runFrameNum-1;
			_dieAlpha = (dieShowTime - _imgTime)/(1f*dieShowTime);
			if (_imgTime>dieShowTime){
				_status = 3;
			}	
			break;
		
		case 1://跑向城门
			//跳跃中
			if (_jumpTime>0){
				// A jump covers its full target offset over the 500 ms _jumpTime, using jump
				// frames every 50 ms placed after the death frames.
				_x += _targetX*Game.getLastSpanTime()/500f;
				_y += _targetY*Game.getLastSpanTime()/500f;
				_imgTime += Game.getLastSpanTime();
				_imgID = _imgTime/50%jumpFrameNum+runFrameNum+atkFrameNum+dieFrameNum;
				_jumpTime -= Game.getLastSpanTime();
				if (_jumpTime<=0) _imgTime = 0;
				break;
			}
			if (_blowDis>0){
				final float blowSpeed = _blowDis*3f<40?40:_blowDis*3f;
				_x += Scene.getX(blowSpeed)*Game.getLastSpanTime()/500f;
				// This knockback subtracts twice the step, so type 4 travels only half of
				// _blowDis.
				_blowDis -= 2*Scene.getX(blowSpeed)*Game.getLastSpanTime()/500f;
				if (_blowDis<=0){
					_speedRate = 0.5f;
				}
			}else{
				_x -= _speed*_speedRate*Game.getLastSpanTime()*_shockSpeedRate/1000f;
			}
			_imgTime += Game.getLastSpanTime()*_speedRate*_shockSpeedRate;
			_imgID = _imgTime/125%runFrameNum;
			//判定是否已走到可以攻击城门的距离
			if (_x<monsterAtkX){
				_x = monsterAtkX;
				_imgTime = 0;
				_status = 2;
			}
			break;
		
		case 2: //攻击城门状态
			if (_blowDis>0){
				final float blowSpeed = _blowDis*3f<40?40:_blowDis*3f;
				_x += Scene.getX(blowSpeed)*Game.getLastSpanTime()/500f;
				_blowDis -= Scene.getX(blowSpeed)*Game.getLastSpanTime()/500f;
				if (_blowDis<=0){
					_speedRate = 0.5f;
				}
			}
			// The attack loops with no cooldown, and each cycle has two hit frames.
			_imgTime += Game.getLastSpanTime()*_speedRate*_shockSpeedRate;
			if (_imgID!=_imgTime/125%atkFrameNum+runFrameNum)	_atkJudge = false;
			_imgID = _imgTime/125%atkFrameNum+runFrameNum;

			if ((_imgID == atkJudgeFrame+runFrameNum - 1||_imgID == atkJudgeFrame2+runFrameNum - 1) && !_atkJudge){  //攻击判定的帧
				// Each hit frame damages the wall once, guarded by _atkJudge.
				Wall.beHit(_atk, true);
				_atkJudge = true;
			}

			// As with normal monsters, being knocked past the attack line plus 50 designed units
			// resumes running.
			if (_x>monsterAtkX+Scene.getX(50)){
				 _status = 1;
			}
			break;
		}
	}
}
