package com.melverio.game.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.melverio.defenders_noadser.Param;

import java.util.HashMap;

/**
 * Effects play through one SoundPool; each background track has its own looping MediaPlayer,
 * which stopAll pauses and playSound resumes where it was.
 */
public class SoundManager {
	final SoundPool _pool = new SoundPool.Builder().setMaxStreams(8).build();
	private final HashMap<SoundType, Integer> _effects = new HashMap<SoundType, Integer>();
	final HashMap<SoundType, MediaPlayer> _tracks = new HashMap<SoundType, MediaPlayer>();

	SoundManager(Context c, SoundType[] all) {
		for (SoundType t : all) {
			if (t.effect) {
				_effects.put(t, _pool.load(c, t.rawResId, 1));
			} else {
				// create returns null when the track cannot be prepared; that track stays silent.
				MediaPlayer p = MediaPlayer.create(c, t.rawResId);
				if (p != null) {
					p.setLooping(true);
					p.setVolume(t.volume, t.volume);
					_tracks.put(t, p);
				}
			}
		}
	}

	/**
	 * Plays an effect once or starts/resumes a background track. Nothing plays while the cover's
	 * sound switch (Param.MUSIC_FLAG) is off, and null plays nothing.
	 */
	public void playSound(SoundType type) {
		if (type == null || !Param.MUSIC_FLAG) return;
		if (type.effect) {
			_pool.play(_effects.get(type), type.volume, type.volume, 1, 0, 1f);
		} else if (_tracks.get(type) != null) {
			_tracks.get(type).start();
		}
	}

	/**
	 * Pauses every background track and every playing effect.
	 */
	public void stopAll() {
		for (MediaPlayer p : _tracks.values()) {
			if (p.isPlaying()) p.pause();
		}
		_pool.autoPause();
	}

	/**
	 * Rewinds a background track, so its next playSound starts from the beginning.
	 */
	public void resetBackground(SoundType type) {
		if (_tracks.get(type) != null) _tracks.get(type).seekTo(0);
	}

	/**
	 * Stops one background track and rewinds it.
	 */
	public void stopBackground(SoundType type) {
		MediaPlayer p = _tracks.get(type);
		if (p != null) {
			if (p.isPlaying()) p.pause();
			p.seekTo(0);
		}
	}
}
