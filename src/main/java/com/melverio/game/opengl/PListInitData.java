package com.melverio.game.opengl;

/**
 * An atlas: image png and its property list plist (frames named by file name) in
 * assets/<Param.textureFolder[folder]>/. The first argument is always 1 and is not used.
 */
public class PListInitData {
	final int folder;
	final String png;
	final String plist;

	public PListInitData(int a, int folder, String png, String plist) {
		this.folder = folder;
		this.png = png;
		this.plist = plist;
	}
}
