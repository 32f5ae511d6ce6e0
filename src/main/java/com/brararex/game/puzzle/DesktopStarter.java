/*
 * Desktop launcher: main wraps a PuzzleApp in an 800x480 JOGL window, giving it two separate
 * DesktopStarter instances as its platform callbacks, while ads and the market do nothing here.
 */
package com.brararex.game.puzzle;

import com.brararex.game.puzzle.impl.IActivityRequestHandler;
import com.brararex.game.puzzle.impl.IAndroidFunctions;
import com.badlogic.gdx.backends.jogl.JoglApplication;

import java.io.BufferedWriter;
import java.io.FileWriter;

public class DesktopStarter implements IAndroidFunctions,
		IActivityRequestHandler {

	public static IAndroidFunctions starter;

	public static void main(String[] argv) {
		
		PuzzleApp t = new PuzzleApp(new DesktopStarter(), new DesktopStarter());
		new JoglApplication(t, "TemplateApp", 800, 480, false);
	}

	@Override
	public void openAndroidMarket() {

	}

	@Override
	public void saveFile(String text) {
		
		try
		  {
		    // The true flag appends, so each call adds text to the end of the file; any I/O error
		    // is printed, not thrown.
		    FileWriter fstream = new FileWriter("c:/outpuzzle.txt", true);
		    BufferedWriter out = new BufferedWriter(fstream);
		    out.write(text);
		    out.close();
		    
		    System.err.println("test");
		    System.out.println("test2");
		    }
		    //Catch exception if any
		    catch (Exception e)
		    {
		      System.err.println("Error: " + e.getMessage());
		      System.out.println("----------------------------------------");
			  e.printStackTrace();
		    
		    }

	}

	@Override
	public void showAds(boolean show) {
		
		
	}

	@Override
	public int getLanguage() {
		// 0 is not the French code 1, so English text is used.
		return 0;
	}
}
