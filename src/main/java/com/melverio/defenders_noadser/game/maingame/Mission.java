/*
 * Drives monster spawning for a stage from MissionData. It runs a steady stream of single monsters
 * and section-timed formations, then at the end spawns bosses and sets the finish flag. reset must
 * run before update, since it loads _mission. update advances both streams each frame.
 */
package com.melverio.defenders_noadser.game.maingame;

import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.data.MissionData;
import com.melverio.defenders_noadser.game.MainGame;

public class Mission {

	
	private MissionData.SigMission _mission;
	private Monster _monster;
	private Formation form;
	
	private int _sectionPoint;
	private int _monsterType;
	private int _monsterNum;
	private int _frequency;
	private int _formLagTime;
	/**
	 * Static copy of the mission's total time, set by reset.
	 */
	public static int totalTime;

	private int _noFormTime;
	private int noFormType;
	private int noFormFre;
	
	
	public Mission(Monster monster){
		_monster = monster;
		form = new Formation(_monster);
	}
	
	public void reset(){
		_sectionPoint = 1;
		_mission = MissionData.getMission();
		totalTime = _mission.totalTime;
		_noFormTime = 0;
		noFormType = _mission.monsterType[0];
		noFormFre = _mission.frequency[0];
		// Neither stream spawns until game time passes this value.
		_formLagTime = 1000;
	}
	
	public void update(){
		noFormUpdate();
		formUpdate();
	}
	
	/**
	 * Countdown: at or below zero it spawns one monster and adds noFormFre plus 0..999; otherwise
	 * it subtracts the last frame span. Type -10 picks a random type: 0 up to stage 3, 0..1 to
	 * stage 10, 0..2 to stage 20, 0..3 beyond.
	 */
	private void noFormUpdate(){
		if(Game.getGameTime() > _formLagTime && !MainGame._isGameFinish){
			if(_noFormTime <= 0){
				int maxType;
				if(noFormType == -10){
					maxType = 0;
					if (Param.stage > 3)
						maxType = 1;
					if (Param.stage > 10)
						maxType = 2;
					if (Param.stage > 20)
						maxType = 3;
					Monster.addMonster(Game.Random.nextInt(maxType + 1), 0, -10);
				}else{
					Monster.addMonster(noFormType, 0, -10);
				}
				// Adding keeps any overshoot: a timer at -40 gets noFormFre + rand - 40.
				_noFormTime += noFormFre + Game.Random.nextInt(1000);
			}else {
				_noFormTime -= Game.getLastSpanTime();
			}
		}
	}

	private void formUpdate(){
		// Sections start at 1. Bosses spawn only on the frame when _isGameFinish flips, because it
		// is set right after. Stage 150 takes the multiple-of-50 branch, so the later > 150 test
		// only sees other tens.
		if(!(_sectionPoint < _mission.totalSection) ){
			//已完成
			if (!MainGame._isGameFinish) {
				if (Param.stage % 50 == 0) {
					if (Param.stage == 50) {
						Monster.addMonster(5, 8000, -10);
					} else if (Param.stage == 100) {
						Monster.addMonster(5, 10000, -10);
						Monster.addMonster(4, 8000, -10);
					} else if (Param.stage >= 150) {
						Monster.addMonster(5, 10000, -10);
						Monster.addMonster(4, 8000, -10);
						Monster.addMonster(4, 8000, -10);
					}
				} else if (Param.stage % 10 == 0) {
					if (Param.stage < 50) {
						Monster.addMonster(4, 8000, -10);
					} else if (Param.stage < 100) {
						Monster.addMonster(4, 8000, -10);
						Monster.addMonster(4, 8000, -10);
					} else if (Param.stage < 150) {
						Monster.addMonster(5, 10000, -10);
						Monster.addMonster(4, 8000, -10);
					} else if (Param.stage > 150) {
						Monster.addMonster(5, 10000, -10);
						Monster.addMonster(4, 8000, -10);
						Monster.addMonster(4, 8000, -10);
					}
				}
			}
			MainGame._isGameFinish = true;
			return;
		}
		
		// A section starts once its time in seconds, times 1000, has passed and the previous
		// formation's lag has expired.
		if(Game.getGameTime() > _mission.time[_sectionPoint] * 1000 && Game.getGameTime() > _formLagTime){
			_monsterNum = _mission.monsterNum[_sectionPoint];
			// -1 reuses the previous section's type, and -10 picks one at random, using the stage
			// tiers described above.
			_monsterType = _mission.monsterType[_sectionPoint] == -1 ? _monsterType : _mission.monsterType[_sectionPoint] ;
			if(_monsterType == -10 ){
				int maxType = 0;
				if(Param.stage > 3)
					maxType = 1;
				if(Param.stage > 10)
					maxType = 2;
				if(Param.stage > 20)
					maxType = 3;
				_monsterType = Game.Random.nextInt(maxType + 1);
			}
			// The formation's returned span plus the section start becomes the earliest time for
			// the next section and for the single stream.
			_formLagTime = form.addFormation(Formation.RANDOM, _monsterNum, _monsterType, 0) + _mission.time[_sectionPoint] * 1000 ;
			_sectionPoint++;
		}
	}
}
