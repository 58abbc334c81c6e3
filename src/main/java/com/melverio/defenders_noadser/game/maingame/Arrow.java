/*
 * Keeps the arrows in flight and a pool of finished ones for reuse. shoot takes an arrow from the
 * pool, or creates one, and update moves any arrow whose status reaches 11 back into the pool.
 * arrowSkillInit writes skill values into static Param fields, and Bow.update reads multi_number
 * from them.
 */
package com.melverio.defenders_noadser.game.maingame;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.Param;
import com.melverio.defenders_noadser.data.BowArrowData;
import com.melverio.defenders_noadser.sprite.BasalArrow;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Arrow {
	
	private ArrayList<BasalArrow> _usingArrow;
	private ArrayList<BasalArrow> _recycleArrow;
	private GLTextures _textures;
	private Game _game;
	public Arrow(Game game, GLTextures textures){
		_usingArrow = new ArrayList<BasalArrow>();
		_recycleArrow = new ArrayList<BasalArrow>();
		_game = game;
	}
	
	/**
	 * Cleared arrows are dropped from the list rather than added to the pool.
	 */
	public void reset(){
		arrowSkillInit();
		_usingArrow.clear();
	}
	
	/**
	 * Level 0 keeps the defaults. multi_number is (level-1)/4+2, so levels 1–4 give 2, levels 5–8
	 * give 3 and level 9 gives 4.
	 */
	public void arrowSkillInit(){
		int level;
		Param.fatalBlow_rate = 0;
		Param.multi_power = 100;
		Param.multi_number = 1;
		Param.powerShot_dis = 0;
		level = Param.levelList[8];
		if (level > 0)
			Param.fatalBlow_rate =
				BowArrowData.getValue(3, 0) + BowArrowData.getValue(3, 1) * level;
		
		level = Param.levelList[4];
		if (level > 0)
			Param.powerShot_dis =
				BowArrowData.getValue(2, 0) + BowArrowData.getValue(2, 1) * level;
		
		level = Param.levelList[12];
		if (level > 0) {
			Param.multi_power = BowArrowData.getValue(4, level - 1);
			Param.multi_number = (level - 1) / 4 + 2;
		}
	}
	
	public ArrayList<BasalArrow> getArrowList(){
		return _usingArrow;
	}
	
	public void shoot(float angle){
		add(angle);	
	}
	
	private void add(float angle){
		if (_recycleArrow.isEmpty()){
			_usingArrow.add(new BasalArrow(angle, Bow.power, Param.selectBow));	
		}else {
			// The value that init returns is what gets added to the in-use list.
			_usingArrow.add(_recycleArrow.get(0).init(angle, Bow.power, Param.selectBow));
			_recycleArrow.remove(0);
		}
	}
	
	public void draw(GL10 gl){
		for (int i = 0; i <_usingArrow.size() ; i++) {
			_usingArrow.get(i).draw(gl);
		}
	}
	
	/**
	 * i counts the original size while j follows the shrinking list. Example with 3 arrows where
	 * the second finishes: at i=1 it is removed and j drops to 0, so i=2, j=1 handles the old
	 * third arrow.
	 */
	public void update(){
		float count = _usingArrow.size();
		for (int i = 0, j = 0; i < count; i++, j++) {
			_usingArrow.get(j).update();
			// finished arrows go back to the pool
			if (_usingArrow.get(j).getStatus() == 11) {
				removeArrow(j);
				j--;
			}
		}
	}
	
	public void removeArrow(int index){
		_recycleArrow.add(_usingArrow.get(index));
		_usingArrow.remove(index);
	}
}
