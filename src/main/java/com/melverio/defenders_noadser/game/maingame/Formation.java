/*
 * Schedules monster spawns in shapes through Monster.addMonster(type, time, position), where
 * position values are spread around 260. Each shape returns a lag time for the caller to use when
 * spacing the next formation. A group larger than 7 is split into waves of 7 that are placed 600
 * apart.
 */
package com.melverio.defenders_noadser.game.maingame;

import com.melverio.defenders_noadser.Game;

public class Formation {
	public static final int RANDOM = 0;
	public static final int ROW = 1;
	public static final int ONE = 2;
	public static final int GOOSE = 3;
	public static final int CROSS = 4;
	public static final int UNITE = 5;
	
	private static final int SIG_FORM_TIME = 600;
	private Monster _monster;
	public Formation(Monster monster){
		_monster = monster;
	}
	
	/**
	 * RANDOM picks ROW, ONE or GOOSE. CROSS, UNITE and any other value add nothing and return 0.
	 */
	public int addFormation(int formType, int number, int monsType, int checkTime){
		int lagTime = 0;
		switch(formType){
			case ROW:
				lagTime = rowForm(number, monsType, checkTime);
				break;
			case ONE:
				lagTime = oneForm(number, monsType, checkTime);
				break;
			case GOOSE:
				lagTime = gooseForm(number, monsType, checkTime);
				break;
			case RANDOM:
				lagTime = addFormation(Game.Random.nextInt(3) + 1, number, monsType, checkTime);
			default:
				
				break;
				
		}
		return lagTime;
	}
	
	/**
	 * A leader at 260 is followed by pairs at 50-step offsets, each pair 300 later than the one
	 * before. Both 6 and 7 yield 7 monsters. Example with 16: waves of 7 at t and t+600, then 2 at
	 * t+1200, which makes 3 monsters, and a lag of 1500 + 1200 = 2700.
	 */
	private int gooseForm(int number, int monsType, int checkTime){
		int lagBaseTime = 1500;
		if(number < 8){
			Monster.addMonster(monsType, checkTime, 260);
			int pairs = number/2;
			for(int i = 0; i < pairs; i++){
				Monster.addMonster(monsType, (i + 1) * SIG_FORM_TIME / 2 + checkTime, (i + 1) * 50 + 260);
				Monster.addMonster(monsType, (i + 1) * SIG_FORM_TIME / 2 + checkTime, 260 - (i + 1) * 50);
			}	
		}else{
			int waves = 0;
			while(number > 7){
				gooseForm(7, monsType, checkTime + waves * SIG_FORM_TIME);
				number -= 7;
				waves ++;
			}
			gooseForm(number,monsType, checkTime + waves * SIG_FORM_TIME);
			lagBaseTime += (waves)*SIG_FORM_TIME;
		}
		return lagBaseTime;
	}
	
	/**
	 * The same shape as gooseForm, but each group spawns all at one time, so the lag is 600 per
	 * wave.
	 */
	private int oneForm(int number, int monsType, int checkTime){
		int lagBaseTime = SIG_FORM_TIME;
		if(number < 8){
			Monster.addMonster(monsType, checkTime, 260);
			int pairs = number/2;
			for(int i = 0; i < pairs; i++){
				Monster.addMonster(monsType, checkTime, (i + 1) * 50 + 260);
				Monster.addMonster(monsType, checkTime, 260 - (i + 1) * 50);
			}
		}else{
			int waves = 0;
			while(number > 7){
				oneForm(7, monsType, checkTime + waves * SIG_FORM_TIME);
				number -= 7;
				waves ++;
			}
			oneForm(number,monsType, checkTime + waves * SIG_FORM_TIME);
			lagBaseTime += waves*SIG_FORM_TIME;
		}
		return lagBaseTime;
	}
	
	/**
	 * Under 6 monsters use one lane, 6–10 use two, 11–15 use three and 16 or more use four. The
	 * count is divided by the lane count, so 7 monsters give 3 per lane, 6 spawns in total, and a
	 * lag of 1800.
	 */
	private int rowForm(int number, int monsType, int checkTime){
		int lagBaseTime = 0;
		if (number < 6) {
			for (int i = 0; i < number; i++) {
				Monster.addMonster(monsType, SIG_FORM_TIME * i + checkTime, 260);
			}
			lagBaseTime += SIG_FORM_TIME * number;
		} else if (number < 11) {
			for (int i = 0; i < number / 2; i++) {
				Monster.addMonster(monsType, SIG_FORM_TIME * i + checkTime, 310);
				Monster.addMonster(monsType, SIG_FORM_TIME * i + checkTime, 210);
			}
			lagBaseTime += SIG_FORM_TIME * (number / 2);
		} else if (number < 16) {
			for (int i = 0; i < number / 3; i++) {
				Monster.addMonster(monsType, SIG_FORM_TIME * i + checkTime, 360);
				Monster.addMonster(monsType, SIG_FORM_TIME * i + checkTime, 260);
				Monster.addMonster(monsType, SIG_FORM_TIME * i + checkTime, 160);
			}
			lagBaseTime += SIG_FORM_TIME * (number / 3);
		} else {
			for (int i = 0; i < number / 4; i++) {
				Monster.addMonster(monsType, SIG_FORM_TIME * i + checkTime, 410);
				Monster.addMonster(monsType, SIG_FORM_TIME * i + checkTime, 310);
				Monster.addMonster(monsType, SIG_FORM_TIME * i + checkTime, 210);
				Monster.addMonster(monsType, SIG_FORM_TIME * i + checkTime, 110);
			}
			lagBaseTime += SIG_FORM_TIME * (number / 4);
		}
		return lagBaseTime;
	}
}
