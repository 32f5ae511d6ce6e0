/*
 * Drives the Android activity under Robolectric. Each test builds and resumes a fresh
 * DroidStarter, then checks its window and layout, the language it reports, what the back key does
 * on two screens, the banner's visibility and the market intent. Tests that press back set
 * PuzzleApp.screen first, because the activity's answer to back depends on the current screen.
 * Dialog clicks and banner changes are only seen after the main looper has been idled.
 */
package com.brararex.android.game.puzzle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.GdxNativesLoader;
import com.brararex.game.puzzle.PuzzleApp;
import com.brararex.game.puzzle.screen.LevelScreen;
import com.brararex.game.puzzle.screen.MenuScreen;
import com.brararex.game.puzzle.tools.Tools;
import com.google.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DroidStarterTest {

	private DroidStarter activity;
	private long started;

	@Before
	public void setUp() {
		// Set before the activity is built, so that creating it does not try to load libgdx's
		// native libraries.
		GdxNativesLoader.disableNativesLoading = true;
		// Taken before setup, so the timestamp that onResume stores must be at or after it.
		started = System.currentTimeMillis();
		// setup() takes the activity through create, start and resume, so onResume has already run
		// when each test body starts.
		activity = Robolectric.buildActivity(DroidStarter.class).setup().get();
	}

	@Test
	public void createIsFullScreenWithGameViewAndBannerAtBottom() {
		// Masking the window flags with FLAG_FULLSCREEN gives nonzero only when full screen was
		// requested.
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The content view's only child is the RelativeLayout that holds the game view first and
		// the banner second.
		RelativeLayout layout = (RelativeLayout) content.getChildAt(0);
		assertEquals(2, layout.getChildCount());
		assertFalse(layout.getChildAt(0) instanceof AdView);
		View banner = layout.getChildAt(1);
		assertTrue(banner instanceof AdView);
		// getRules is indexed by rule: ALIGN_PARENT_BOTTOM set to TRUE pins the banner to the
		// layout's bottom edge.
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		// The activity registers itself with PuzzleApp in both roles, as starter and as request
		// handler.
		assertSame(activity, PuzzleApp.starter);
		assertSame(activity, PuzzleApp.myRequestHandler);
		// Set by onResume: PuzzleApp itself sets it only when a screen starts.
		assertTrue(PuzzleApp.oldTime >= started);
	}

	@Test
	public void englishDeviceGetsLanguageZero() {
		// Robolectric's default locale is English, which gives 0, and the activity copies that
		// value into Tools.LANG.
		assertEquals(0, activity.getLanguage());
		assertEquals(0, Tools.LANG);
	}

	@Test
	@Config(qualifiers = "fr")
	public void frenchDeviceGetsLanguageOneAndFrenchQuitDialog() {
		assertEquals(1, activity.getLanguage());
		assertEquals(1, Tools.LANG);
		// With the menu as current screen, back opens the quit dialog.
		PuzzleApp.screen = new MenuScreen();
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Quitter", shadowOf(dialog).getTitle().toString());
		assertEquals("Oui", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void backOnMenuAsksBeforeQuitting() {
		PuzzleApp.screen = new MenuScreen();
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Exit application", shadowOf(dialog).getTitle().toString());
		// The negative button dismisses the dialog without finishing the activity, once the looper
		// has run the click.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// A second back press opens a new dialog, and its positive button finishes the activity.
		activity.onBackPressed();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOnLevelListLeavesTheScreenChangeToTheRenderThread() {
		LevelScreen list = new LevelScreen();
		PuzzleApp.screen = list;
		// On the level list, back does not swap the screen on this thread: right after the call
		// the same screen object is still current.
		activity.onBackPressed();
		assertSame(list, PuzzleApp.screen);
	}

	@Test
	public void showAdsHidesAndShowsBannerOnMainLooper() {
		ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		View banner = layout.getChildAt(1);
		// showAds posts its visibility change, so the banner only turns GONE or VISIBLE after the
		// looper is idled.
		activity.showAds(false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, banner.getVisibility());
		activity.showAds(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void moreOpensMarketSearch() {
		activity.openAndroidMarket();
		// getNextStartedActivity returns the intent that openAndroidMarket started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://search?q=pub:Example Studio", intent.getDataString());
	}
}
