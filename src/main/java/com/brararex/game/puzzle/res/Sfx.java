/*
 * Plays sounds and music only while Tools.soundEnabled is set. load(String) swallows any loading
 * exception and returns null, and the Sound overloads skip a null, so a missing file stays silent.
 * Music starts only if it is not already playing, and it is then set to loop. stop ignores
 * soundEnabled.
 */
package com.brararex.game.puzzle.res;

import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class Sfx {

	public static void load(){
	}
	
	private static Sound load(String name){
		
		Sound sound = null;

		try {
			sound = Gdx.audio.newSound(Gdx.files.internal(name));
		} catch (Exception e) {}
		
		return sound;	
	}
	
	private static Music loadMusic(String name){

		return Gdx.audio.newMusic(Gdx.files.internal(name));
		
	}
	
	public static void play(Sound s) {
		
		if (Tools.soundEnabled && s != null) {
			s.play();
		}
	}
	
	public static void play(Sound s, float volume) {
		
		if (Tools.soundEnabled && s != null) {
        	s.play(volume);
		}
	}

	public static void play(Music m) {
		
		// Unlike the Sound overloads, there is no null check here; an already-playing track is not
		// restarted.
		if (Tools.soundEnabled && !m.isPlaying()) {
			m.play();
			m.setLooping(true);
		}
	}
	
	public static void stop(Music m) {
		
		if (m.isPlaying()) {
			m.stop();
		}
	}
}
