/*
 * Central game listener that keeps the active screen and platform callbacks in static fields, so
 * screens, input handlers and starters reach them without references. create loads preferences and
 * splash graphics, then shows the splash screen; render advances the screen with a fixed time step
 * and draws it. Screen switches go through setScreen, which also rebuilds the shared sprite batch
 * and resets the frame clock.
 */
package com.brararex.game.puzzle;

import com.brararex.game.puzzle.impl.IActivityRequestHandler;
import com.brararex.game.puzzle.impl.IAndroidFunctions;
import com.brararex.game.puzzle.impl.IScreen;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.screen.GameScreen;
import com.brararex.game.puzzle.screen.SplashScreen;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class PuzzleApp implements ApplicationListener {
	
	public static IScreen screen;
	public static IAndroidFunctions starter;
	public static IScreen parent;
	
	public static Preferences prefs;
	
	public static long oldTime;
	public static boolean SOUND;
	
	public static IActivityRequestHandler myRequestHandler; 


    public static float accum = 0;
    /**
     * Each update covers 1/45 s; at most frameskip updates run per rendered frame.
     */
    public static float step = 1.0f/45.0f;
    public static int frameskip = 5;
    
    public static Rectangle viewport;
	
	public PuzzleApp(IAndroidFunctions myInterface, IActivityRequestHandler handler) {
		starter = myInterface;
		myRequestHandler = handler;
		// Language is fixed once, at construction, before create runs.
		Tools.LANG = starter.getLanguage();
			
	}

	@Override
	public void create() {
		viewport	= Tools.calculateViewport(800, 480);
		
		//load prefs
		prefs = Gdx.app.getPreferences("CasseTete");

		Gfx.loadSplash();
		
		setScreen(new SplashScreen());
		
	}

	
	@Override
	public void pause() {
		if(screen instanceof GameScreen){
			
		}
	}

	@Override
	public void render() {

        long nowTime = System.currentTimeMillis();
        // Milliseconds since the previous frame; oldTime is reset by setScreen and on resume so
        // loading or pause time is left out.
        float dt = nowTime - oldTime;

        accum    = accum + dt/1000;

        // Below one step, the loop sleeps and adds the time slept, read from the clock, until a
        // full step has built up; nowTime moves with it, so the next dt does not count it again.
        while(accum < step){
 	       try {		
 	    	   Thread.sleep(1);
		
 	    	   long slept = System.currentTimeMillis();
 	    	   accum += (slept - nowTime)/1000f;
 	    	   nowTime = slept;
 	       } catch (InterruptedException e) {
 		
 	    	   e.printStackTrace();
 	       }
        	
        }

        int t = 0;

        // With accum 0.05 s and step about 0.0222 s, two updates run and about 0.0056 s carries
        // over; a 0.5 s stall runs only five updates and leaves the rest for later frames.
        while(accum > step && t < frameskip){
        	if(screen.canWork()){
        		screen.update();
        	}
        	accum -= step;
        	t++;
        }
        
        if(screen.canWork()){
        	Gdx.graphics.getGL10().glClear(GL10.GL_COLOR_BUFFER_BIT);
        	screen.render();
        }
        
		Gdx.gl.glViewport((int) viewport.x, (int) viewport.y,
				(int) viewport.width, (int) viewport.height);
        
        oldTime = nowTime;
	}
	
	
	@Override
	public void resize(int w, int h) {
		viewport	= Tools.calculateViewport(w, h);
	}

	@Override
	public void resume() {
	}
	
	@Override
	public void dispose() {

	}
	
	
	public static void setScreen(IScreen scr) {
		if (screen != null)
			screen.dispose();
		
		// Gfx.spriteBatch must already exist; each switch gives the new screen a fresh batch with
		// the default projection.
		Gfx.spriteBatch.dispose();
		Gfx.spriteBatch = new SpriteBatch();
		Gfx.setDefaultProjectionMatrix();

		screen = scr;
		if (screen != null)
			screen.init();
		
		oldTime = System.currentTimeMillis();
	}
	
	/**
	 * Unlike setScreen this neither calls init nor rebuilds the batch, so scr is used in whatever
	 * state it is in.
	 */
	public static void setScreenNoInit(IScreen scr) {
		if (screen != null)
			screen.dispose();

		screen = scr;

		oldTime = System.currentTimeMillis();
	}

}
