package com.melverio.game.opengl;

import android.util.Xml;

import com.melverio.defenders_noadser.Param;
import com.melverio.game.global.GlobalSession;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * The texture table. Sizes come from the table, the atlases' property lists and the drawables'
 * bounds, so bitmaps are built before any GL context. Images upload on the GL thread a few per
 * frame (GL2DView), or when first drawn.
 */
public abstract class AbstractGLTextures {
	private static final int UPLOADS_PER_FRAME = 4;

	private Texture[] _texs;
	private final HashMap<Integer, Texture> _drawables = new HashMap<Integer, Texture>();
	private final ArrayList<TextureImage> _images = new ArrayList<TextureImage>();

	protected AbstractGLTextures() {
	}

	/**
	 * texs: the table, a texture's id is its index; its PlistTexture entries are frames of the
	 * atlases in plists. The other arguments are not used.
	 */
	protected void registerTextures(Object a, Object b, Texture[] texs, PListInitData[] plists, Texture[] plistTexs, Object c) {
		HashMap<String, Texture> frames = new HashMap<String, Texture>();
		for (PListInitData d : plists) {
			String folder = Param.textureFolder[d.folder] + "/";
			TextureImage image = new TextureImage(d.png, folder + d.png, 0, 0, 0);
			image.readSize();
			_images.add(image);
			readFrames(image, folder + d.plist, frames);
		}
		for (Texture t : texs) {
			if (t instanceof PlistTexture) {
				Texture f = frames.get(t.name);
				t.image = f.image;
				t.x = f.x;
				t.y = f.y;
				t.w = f.w;
				t.h = f.h;
			} else {
				_images.add(t.image);
			}
		}
		_texs = texs;
	}

	/**
	 * Reads an Apple property list's frames dict: frame name -> dict with "frame" "{{x,y},{w,h}}".
	 */
	private static void readFrames(TextureImage image, String path, HashMap<String, Texture> frames) {
		try {
			InputStream in = GlobalSession.context.getAssets().open(path);
			XmlPullParser p = Xml.newPullParser();
			p.setInput(in, null);
			int depth = 0;
			boolean inFrames = false;
			String key = null;
			String frame = null;
			for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
				if (e == XmlPullParser.END_TAG && p.getName().equals("dict")) {
					depth--;
				} else if (e != XmlPullParser.START_TAG) {
					continue;
				} else if (p.getName().equals("dict")) {
					depth++;
					if (depth == 2) inFrames = "frames".equals(key);
					frame = key;
				} else if (p.getName().equals("key")) {
					key = p.nextText();
				} else if (p.getName().equals("string") && inFrames && depth == 3 && key.equals("frame")) {
					String[] n = p.nextText().replaceAll("[{}]", " ").trim().split("[ ,]+");
					Texture t = new PlistTexture(frame);
					t.image = image;
					t.x = Integer.parseInt(n[0]);
					t.y = Integer.parseInt(n[1]);
					t.w = Integer.parseInt(n[2]);
					t.h = Integer.parseInt(n[3]);
					image.frames.add(t);
					frames.put(frame, t);
				}
			}
			in.close();
		} catch (Exception e) {
			throw new RuntimeException(path, e);
		}
	}

	/**
	 * The texture of an id: an index into the table, or else an R.drawable id, whose image is
	 * read from the resources (unscaled) the first time.
	 */
	Texture get(int id) {
		if (id >= 0 && id < _texs.length) return _texs[id];
		Texture t = _drawables.get(id);
		if (t == null) {
			t = new Texture() {};
			t.name = GlobalSession.context.getResources().getResourceEntryName(id);
			t.image = new TextureImage(t.name, null, id, 0, 0);
			int[] size = t.image.readSize();
			t.w = size[0];
			t.h = size[1];
			_drawables.put(id, t);
			_images.add(t.image);
		}
		return t;
	}

	/**
	 * Uploads the next few images not yet on the GPU; GL2DView calls it each frame.
	 */
	void uploadNext(GL10 gl) {
		int n = UPLOADS_PER_FRAME;
		for (int i = 0; i < _images.size() && n > 0; i++) {
			if (_images.get(i).glName == 0) {
				_images.get(i).upload(gl);
				n--;
			}
		}
	}

	/**
	 * A new GL context holds none of the old textures: every image uploads again.
	 */
	void forgetUploads() {
		for (TextureImage image : _images) {
			image.glName = 0;
		}
	}

	public boolean isLoadedEverything() {
		return getLoadProgress() == 1;
	}

	/**
	 * The share of images uploaded, 0 to 1.
	 */
	public float getLoadProgress() {
		int loaded = 0;
		for (TextureImage image : _images) {
			if (image.glName != 0) loaded++;
		}
		return (float) loaded / _images.size();
	}

	/**
	 * Uploads every image again now, freeing the textures it had.
	 */
	public void resetTexturesLoad(GL10 gl) {
		for (TextureImage image : _images) {
			if (image.glName != 0) gl.glDeleteTextures(1, new int[] {image.glName}, 0);
			image.upload(gl);
		}
	}

	/**
	 * Names what a drawn quad shows: the file, drawable or atlas frame of the GL texture glName
	 * at texture coordinates (u, v), e.g. the centre of the quad's texture rectangle; null if
	 * glName is none of the table's.
	 */
	public String getName(int glName, float u, float v) {
		for (TextureImage image : _images) {
			if (image.glName != glName) continue;
			for (Texture f : image.frames) {
				float x = u * image.potW - f.x;
				float y = v * image.potH - f.y;
				if (x >= 0 && x <= f.w && y >= 0 && y <= f.h) return f.name;
			}
			return image.name;
		}
		return null;
	}
}
