package com.melverio.game.opengl;

public class PListInitData {
	public PListInitData(int a, int folder, String png, String plist) {
	}
}
