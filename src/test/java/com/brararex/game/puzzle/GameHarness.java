package com.brararex.game.puzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.*;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglFileHandle;
import com.badlogic.gdx.backends.lwjgl.LwjglFiles;
import com.badlogic.gdx.backends.lwjgl.LwjglPreferences;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GLCommon;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.brararex.game.puzzle.impl.IActivityRequestHandler;
import com.brararex.game.puzzle.impl.IAndroidFunctions;
import com.brararex.game.puzzle.res.Gfx;
import com.brararex.game.puzzle.tools.Tools;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.mockito.MockedConstruction;

/**
 * Runs the real game with no native library: GL, graphics, input and the application are mocks,
 * textures and sprite batches are mocked where they are made (a texture's size is read from its
 * PNG, which must be power-of-two and 8 bits a channel, as GL10 needs), files and preferences are
 * the desktop's own, the preferences in a temporary file.
 */
public abstract class GameHarness {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected static InputProcessor processor;
	protected List<String> loaded = new ArrayList<String>();
	protected File prefsFile;
	private MockedConstruction<Texture> textures;
	private MockedConstruction<SpriteBatch> batches;

	@Before
	public void startGdx() throws Exception {
		textures = mockConstruction(Texture.class, (texture, context) -> {
			FileHandle file = (FileHandle) context.arguments().get(0);
			loaded.add(file.path());
			ByteBuffer png = ByteBuffer.wrap(file.readBytes());
			int width = png.getInt(16), height = png.getInt(20);
			assertEquals("power-of-two width", 0, width & (width - 1));
			assertEquals("power-of-two height", 0, height & (height - 1));
			assertEquals("bits a channel", 8, png.get(24));
			when(texture.getWidth()).thenReturn(width);
			when(texture.getHeight()).thenReturn(height);
		});
		// A disposed batch frees its native buffers: drawing with it again crashes the real game.
		List<SpriteBatch> disposed = new ArrayList<SpriteBatch>();
		batches = mockConstruction(SpriteBatch.class, (batch, context) -> {
			when(batch.getProjectionMatrix()).thenReturn(new Matrix4());
			doAnswer(call -> disposed.add(batch)).when(batch).dispose();
			doAnswer(call -> {
				assertFalse("drawn with a disposed batch", disposed.contains(batch));
				return null;
			}).when(batch).begin();
		});
		prefsFile = folder.newFile("CasseTete");
		prefsFile.delete();
		Gdx.files = new LwjglFiles();
		Gdx.gl = mock(GLCommon.class);
		Gdx.graphics = mock(Graphics.class, RETURNS_DEEP_STUBS);
		Gdx.input = mock(Input.class);
		doAnswer(call -> processor = call.getArgument(0)).when(Gdx.input).setInputProcessor(any());
		Gdx.app = mock(Application.class);
		when(Gdx.app.getPreferences(anyString())).thenReturn(openPrefs());
		Tools.ISDEBUG = false;
		Gfx.isLoad = false;
	}

	@After
	public void stopGdx() {
		textures.close();
		batches.close();
	}

	protected LwjglPreferences openPrefs() {
		return new LwjglPreferences(new LwjglFileHandle(prefsFile, FileType.Absolute));
	}

	/**
	 * Creates the game as its starters do, in a window of the given size: the splash is on.
	 */
	protected PuzzleApp start(IAndroidFunctions starter, IActivityRequestHandler handler,
			int width, int height) {
		PuzzleApp app = new PuzzleApp(starter, handler);
		app.create();
		app.resize(width, height);
		return app;
	}

	/** The desktop's game in a 480x800 window, every graphic loaded as after the splash. */
	protected PuzzleApp startLoaded() {
		DesktopStarter desktop = new DesktopStarter();
		PuzzleApp app = start(desktop, desktop, Tools.WIDTH, Tools.HEIGHT);
		Gfx.loadGFX();
		return app;
	}

	/** A press and release at the sprite's centre, in window pixels. */
	protected void tap(Sprite sprite) {
		int x = (int) (PuzzleApp.viewport.x + (sprite.getX() + sprite.getWidth() / 2) * Tools.getScaleX());
		int y = (int) (PuzzleApp.viewport.y + (sprite.getY() + sprite.getHeight() / 2) * Tools.getScaleY());
		tap(x, y);
	}

	protected void tap(int x, int y) {
		processor.touchDown(x, y, 0, 0);
		processor.touchUp(x, y, 0, 0);
	}

	/** Presses at the first point, drags through the others and releases at the last. */
	protected void drag(int... xy) {
		processor.touchDown(xy[0], xy[1], 0, 0);
		for (int i = 2; i < xy.length; i += 2)
			processor.touchDragged(xy[i], xy[i + 1], 0);
		processor.touchUp(xy[xy.length - 2], xy[xy.length - 1], 0, 0);
	}
}
