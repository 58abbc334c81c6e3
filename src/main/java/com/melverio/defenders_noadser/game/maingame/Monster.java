/*
 * Holds live monsters in a static list, shared with Mission's static addMonster calls, kept in
 * descending Y order and backed by a recycle pool. update advances each monster, recycles those
 * with status 3, then applies arrow hits. draw uses list order except for a type-5 monster, which
 * is slotted in by its bottom edge.
 */
package com.melverio.defenders_noadser.game.maingame;

import com.melverio.defenders_noadser.GLTextures;
import com.melverio.defenders_noadser.Game;
import com.melverio.defenders_noadser.sprite.BasalMonster;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class Monster {
	
	/**
	 * Static so addMonster needs no instance; reset clears this list but not the pool.
	 */
	private static ArrayList<BasalMonster> _usingMons = new ArrayList<BasalMonster>();
	private static ArrayList<BasalMonster> _recycleMons = new ArrayList<BasalMonster>();
	
	private Arrow _arrow;
	private int _tt = 0;
	
	public Monster(Game game, GLTextures textures, Arrow arrow){
		_arrow = arrow;
		reset();
	}
	
	public void reset(){
		_usingMons.clear();
	}
	
	public ArrayList<BasalMonster> getMonList(){
		return _usingMons;
	}
	
	public static void addMonster(int monsterType, int waitTime, int monsY){
		if(_recycleMons.isEmpty()){
			addSequence(new BasalMonster(monsterType, waitTime, monsY));
		}else {
			addSequence(_recycleMons.get(0).init(monsterType, waitTime, monsY));
			_recycleMons.remove(0);
		}
	}
	
	/**
	 * Same descending-Y insertion as the spell list: a monster goes before the first one with a
	 * smaller Y.
	 */
	private static void addSequence(BasalMonster basalMonster){
		
		if(_usingMons.size()!=0){	
			for(int i=0; i<_usingMons.size(); i++){
				if(basalMonster.getY() > _usingMons.get(i).getY()){
					_usingMons.add(i, basalMonster);
					return;
				}
			}
			_usingMons.add(_usingMons.size(), basalMonster);			
		}
		else {
			_usingMons.add(basalMonster);	
		}
	}
	
	/**
	 * An arrow is removed only when beHit returns true, and j then stays put to test the arrow
	 * that moved into its slot; arrows that do not hit remain in play.
	 */
	private void judgeCollision(){
		float arrowX, arrowY;		
		for(int i=0, j; i<_usingMons.size(); ){
			j = 0;
			while(j < _arrow.getArrowList().size()){
				arrowX = _arrow.getArrowList().get(j).getRecPointX();
				arrowY = _arrow.getArrowList().get(j).getRecPointY();

				// monsters in status 0 or 4 cannot be hit by arrows
				if(_usingMons.get(i).getRect().contains(arrowX, arrowY)
						&& _usingMons.get(i).getStatus() != 0 && _usingMons.get(i).getStatus() != 4){
					if(_usingMons.get(i).beHit(_arrow.getArrowList().get(j).getPower(),
							_arrow.getArrowList().get(j).getType())){
						_arrow.removeArrow(j);
					}
					else{
						j++;
					}
				}else {
					j++;
				}
			}
			i++;
		}
	}
	
	public void draw(GL10 gl){
		// The last type-5 index found wins. drawId ends as the last other monster whose bottom is
		// above the boss's, and the boss is drawn just before it, or last if there is none.
		int boss2Index = 0, drawId = -1;
		boolean hasBoss2 = false;
		if(_usingMons.size() > 0){
			for(int i=0; i < _usingMons.size(); i++){
				if(_usingMons.get(i).getType() == 5){		
					boss2Index = i;
					hasBoss2 = true;
				}
			}
			
			if(hasBoss2 == true){	
				for(int i = 0; i < _usingMons.size(); i++){
					if(i != boss2Index && _usingMons.get(boss2Index).getBottom() > _usingMons.get(i).getBottom()){
						drawId = i;
					}
				}
				
				for(int i = 0; i < _usingMons.size(); i++){
					if(i != boss2Index){
						if(i == drawId)
							_usingMons.get(boss2Index).draw(gl);
						_usingMons.get(i).draw(gl);
					}
				}
				if(drawId == -1) 
					_usingMons.get(boss2Index).draw(gl);
				
				return;					
			}
			
			for(int i=0; i < _usingMons.size(); i++){
				_usingMons.get(i).draw(gl);
			}
		}
	}
	
	/**
	 * The i/j scheme updates each monster once despite removals, and collisions run after
	 * recycling so removed monsters are not hit.
	 */
	public void update(){
		int count = _usingMons.size();
		for(int i=0, j=0; i<count; i++, j++){
			_usingMons.get(j).update();
			if(_usingMons.get(j).getStatus() == 3){
				_recycleMons.add(_usingMons.get(j));
				_usingMons.remove(j); j--;
			}
		}
		judgeCollision();

	}
	
}
