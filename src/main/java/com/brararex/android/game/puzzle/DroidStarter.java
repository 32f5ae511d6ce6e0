/*
 * Android activity that hosts the game: it builds PuzzleApp with itself as both platform callback
 * objects, puts the render view in a full-screen RelativeLayout and, when adsVersion is set, pins
 * a banner ad to the bottom. Back presses are routed by the current PuzzleApp.screen, and ad
 * visibility requests pass through a Handler so views change only on the UI thread.
 */
package com.brararex.android.game.puzzle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.impl.IActivityRequestHandler;
import com.brararex.game.puzzle.impl.IAndroidFunctions;
import com.brararex.game.puzzle.screen.GameScreen;
import com.brararex.game.puzzle.screen.LevelScreen;
import com.brararex.game.puzzle.screen.MenuScreen;
import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class DroidStarter extends AndroidApplication implements IAndroidFunctions, IActivityRequestHandler {
	private RelativeLayout layout;
	//Ads
	private boolean adsVersion = true;
    /**
     * Only assigned when adsVersion is true.
     */
    private AdView adView;
    /**
     * Message codes for the handler, chosen by showAds from its boolean.
     */
    private final int SHOW_ADS = 1;
    private final int HIDE_ADS = 0;
    
    public static IAndroidFunctions starter;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PuzzleApp myApp  = new PuzzleApp(this,this);
		// Window features must be requested before setContentView, a few lines below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
        layout = new RelativeLayout(this);
        
		setContentView(layout);	

		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useCompass = false;
		cfg.useAccelerometer = true;
		cfg.useWakelock = true;
		// initializeForView returns the view instead of setting it as content, so it can share the
		// layout; the ad, added after it, draws on top.
		final View gameView = initializeForView(myApp, cfg);
		layout.addView(gameView);

		/* Keep screen on */
		gameView.setKeepScreenOn(true);
		
		if(adsVersion){
		
	  	   // Create the adView
	        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
	        RelativeLayout.LayoutParams prms = new  RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	        
	    	prms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 
	    	layout.addView(adView,prms);//add adview
	        
	        // Initiate a generic request to load it with an ad
	        AdRequest request = new AdRequest();
	        adView.loadAd(request);
	        adView.setVisibility(View.VISIBLE);
		}
		
		starter = this;
	}
    
    
	@Override
    public void onBackPressed() {  
    	// Screens other than these three leave the back press unhandled, so the activity stays
    	// open.
    	if(PuzzleApp.screen instanceof MenuScreen){
    		// Tools.LANG comes from getLanguage(); 1 selects the French dialog, any other value
    		// the English one.
    		if(Tools.LANG == 1){// FR
    		new AlertDialog.Builder(this)
    	    .setIcon(android.R.drawable.ic_dialog_alert)
    	    .setTitle("Quitter")
    	    .setMessage("Voulez-vous vraiment quitter ?")
    	    .setPositiveButton("Oui", new DialogInterface.OnClickListener() {
    	        @Override
    	        public void onClick(DialogInterface dialog, int which) {
    	            DroidStarter.this.finish();    
    	        }

    	    })
    	    .setNegativeButton("Non", null)
    	    .show();
    		}else{// EN
        		new AlertDialog.Builder(this)
        	    .setIcon(android.R.drawable.ic_dialog_alert)
        	    .setTitle("Exit application")
        	    .setMessage("Do you really want to quit ?")
        	    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
        	        @Override
        	        public void onClick(DialogInterface dialog, int which) {
        	            DroidStarter.this.finish();    
        	        }

        	    })
        	    .setNegativeButton("No", null)
        	    .show();
    		}
    	}else
    	if(PuzzleApp.screen instanceof LevelScreen){
        	// The screen change runs on the render thread, which holds the GL context.
        	postRunnable(new Runnable() {
        		@Override
        		public void run() {
        			PuzzleApp.setScreen(new MenuScreen());
        		}
        	});
    	}else
    	if(PuzzleApp.screen instanceof GameScreen){
        	// From a game, back returns to a fresh level list, again on the render thread.
        	postRunnable(new Runnable() {
        		@Override
        		public void run() {
        			PuzzleApp.setScreen(new LevelScreen());
        		}
        	});
    	}
    }
	
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Restarting the frame clock keeps the pause length out of the next dt in
		// PuzzleApp.render, which would otherwise drive catch-up updates.
		PuzzleApp.oldTime = System.currentTimeMillis();
	}	
	
	@Override
	protected void onDestroy() {
		if(adsVersion) adView.stopLoading();
		super.onDestroy();
		System.exit(0);
	}
	
	@Override
	public void openAndroidMarket() {
		// startActivity throws ActivityNotFoundException if no app handles the market URI.
		Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio"));
        startActivity(browser);
	}


	@Override
	public void saveFile(String string) {
	}
	
	/**
	 * Built during construction on the UI thread, so messages sent from the render thread via
	 * showAds are handled where views may be changed.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch(msg.what) {
			case SHOW_ADS:
		
				adView.setVisibility(View.VISIBLE);
				break;
			case HIDE_ADS:
		
				adView.setVisibility(View.GONE);
				break;
			
			}
		}
	};
	
	@Override
	public void showAds(final boolean show)
	{
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public int getLanguage() {
		// The lang string resource must hold an integer; anything else throws
		// NumberFormatException.
		return Integer.parseInt(getResources().getString(R.string.lang));
	}
}
