package com.melverio.defenders_noadser.sprite;

import com.melverio.game.opengl.AbstractGLTextures;
import com.melverio.game.opengl.PListInitData;
import com.melverio.game.opengl.SimpleTexture;
import com.melverio.game.opengl.Texture;

/**
 * A table with GLTextures' 608 ids, every one a w x h image, so sprites can be sized without the
 * game's atlases.
 */
class UniformTextures extends AbstractGLTextures {
    UniformTextures(int w, int h) {
        Texture[] texs = new Texture[608];
        for (int i = 0; i < texs.length; i++) {
            texs[i] = new SimpleTexture(1, 0, "t" + i + ".png", w, h, 256, 128);
        }
        registerTextures(null, null, texs, new PListInitData[0], null, null);
    }
}
