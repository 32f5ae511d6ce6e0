/*
 * Static store for the sprite batch, the font and every sprite the game draws. loadSplash runs
 * first: it creates the batch with a y-down projection and loads the splash images and header.
 * loadGFX loads everything else and then sets isLoad. Most images go through loadTxSprite, which
 * takes the top-left region of the given size and flips it vertically to match the y-down
 * projection; the font is also loaded flipped. When Tools.LANG is 1, the images that carry text
 * come from the gfx-fr folders, and otherwise from gfx. drawText draws text with a drop shadow.
 */
package com.brararex.game.puzzle.res;

import com.brararex.game.puzzle.tools.Tools;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Cette classe gere le chargement des ressources grapgiques, leurs decoupage.......
 * A revoir......
 * 
 * description des differents tags :
 * 
 * x <Type> <Description>
 * 
 * avec type : d = decor
 *             m = menu
 *             g = game
 */
public class Gfx {

	/**
	 * Created in loadSplash; ButtonLevel, Element and drawText all draw through it.
	 */
	public static SpriteBatch spriteBatch;  
	
	public static BitmapFont font;

	/**
	 * Set only as the last step of loadGFX, after every sprite has been assigned.
	 */
	public static boolean isLoad = false;

	/* d_ Decors -------------------------------------------------------------------- */
	public static Sprite logosplash;
	public static Sprite background;
	public static Sprite backgroundwhite;

	/* m_ Menu ---------------------------------------------------------------------- */
	public static Sprite header;
	public static Sprite exit;
	public static Sprite market;
	public static Sprite breturn;
	public static Sprite bplayclassic;
	public static Sprite bplayadvanced;

	/* g_ Game ---------------------------------------------------------------------- */
	public static Sprite element;
	public static Sprite ground;
	public static Sprite debugWall;
	public static Sprite debugGround;
	
	/* l_ level --------------------------------------------------------------------- */
	public static Sprite bhowto;
	public static Sprite bmore;
	public static Sprite bretry;
	public static Sprite bnext;
	public static Sprite bprevious;
	public static Sprite blevelmenu;
	public static Sprite blevel;
	public static Sprite blevellock;
	
	public static Sprite help;

	/* Color ------------------------------------------------------------------------ */
	public static Sprite color1;
	public static Sprite color2;
	public static Sprite color3;
	public static Sprite color4;
	public static Sprite color5;
	public static Sprite color6;
	public static Sprite color7;

	public static Sprite move;
	public static Sprite save;

	/**
	 * Load all graphic
	 */
	public static void loadGFX() {

		// -----------------------------------------------------------------------------------------------------------
		// MENU*
		// -----------------------------------------------------------------------------------------------------------

		background = new Sprite(Gfx.loadTxSprite("gfx/decors/background.png", 480, 800));
		exit = new Sprite(Gfx.loadTxSprite("gfx/ui/exit.png", 219, 70));
		market = new Sprite(Gfx.loadTxSprite("gfx/ui/market.png", 57, 57));
		breturn = new Sprite(Gfx.loadTxSprite("gfx/ui/return.png", 57, 57));
		bretry = new Sprite(Gfx.loadTxSprite("gfx/ui/retry.png", 57, 57));
		bnext = new Sprite(Gfx.loadTxSprite("gfx/ui/bnext.png", 64, 64));
		blevelmenu =  new Sprite(Gfx.loadTxSprite("gfx/ui/blevel.png", 64, 64));
		bprevious = new Sprite(Gfx.loadTxSprite("gfx/ui/bprevious.png", 64, 64));
		
		
		// Only the value 1 selects the gfx-fr images; any other value falls through to the gfx
		// set.
		switch(Tools.LANG){
		
		case 1:
			
			bmore = new Sprite(Gfx.loadTxSprite("gfx-fr/ui/bmore.png", 394, 100));
			bplayclassic = new Sprite(Gfx.loadTxSprite("gfx-fr/ui/bplay1.png", 394, 100));
			bplayadvanced = new Sprite(Gfx.loadTxSprite("gfx-fr/ui/bplay2.png", 394, 100));
			bhowto = new Sprite(Gfx.loadTxSprite("gfx-fr/ui/bhowto.png", 394, 100));
			help = new Sprite(Gfx.loadTxSprite("gfx-fr/decors/help.png", 460, 300));
			
			break;
			
		default:
			
			bmore = new Sprite(Gfx.loadTxSprite("gfx/ui/bmore.png", 394, 100));
			bplayclassic = new Sprite(Gfx.loadTxSprite("gfx/ui/bplay1.png", 394, 100));
			bplayadvanced = new Sprite(Gfx.loadTxSprite("gfx/ui/bplay2.png", 394, 100));
			bhowto = new Sprite(Gfx.loadTxSprite("gfx/ui/bhowto.png", 394, 100));
			help = new Sprite(Gfx.loadTxSprite("gfx/decors/help.png", 460, 300));
			
			break;
		}
		
		// The 40x40 size of element sets the grid spacing that Element uses to turn cells into
		// pixels.
		element = new Sprite(Gfx.loadTxSprite("gfx/ui/element.png", 40, 40));
		ground = new Sprite(Gfx.loadTxSprite("gfx/ui/ground.png", 40, 40));

		// -----------------------------------------------------------------------------------------------------------
		// LES COULEURS*
		// -----------------------------------------------------------------------------------------------------------
		color1 = new Sprite(Gfx.loadTxSprite("gfx/debug/color1.png", 64, 64));
		color2 = new Sprite(Gfx.loadTxSprite("gfx/debug/color2.png", 64, 64));
		color3 = new Sprite(Gfx.loadTxSprite("gfx/debug/color3.png", 64, 64));
		color4 = new Sprite(Gfx.loadTxSprite("gfx/debug/color4.png", 64, 64));
		color5 = new Sprite(Gfx.loadTxSprite("gfx/debug/color5.png", 64, 64));
		color6 = new Sprite(Gfx.loadTxSprite("gfx/debug/color6.png", 64, 64));
		color7 = new Sprite(Gfx.loadTxSprite("gfx/debug/color7.png", 64, 64));

		move = new Sprite(Gfx.loadTxSprite("gfx/debug/move.png", 64, 64));
		save = new Sprite(Gfx.loadTxSprite("gfx/debug/save.png", 64, 64));
		
		blevel = new Sprite(Gfx.loadTxSprite("gfx/ui/buttonlevel.png", 70, 70));
		blevellock = new Sprite(Gfx.loadTxSprite("gfx/ui/buttonlevellock.png", 70, 70));
		
		debugWall = new Sprite(Gfx.loadTxSprite("gfx/debug/wall.png", 64, 64));
		debugGround = new Sprite(Gfx.loadTxSprite("gfx/debug/ground.png", 64, 64));
		

		// The final true flips the glyphs so text reads upright under the y-down projection.
		font = new BitmapFont(Gdx.files.internal("gfx/showcard.fnt"),
				Gdx.files.internal("gfx/showcard.png"), true);//flip

		isLoad = true;
	}
	
    /**
     * Sets the default projection matrix
     */
    public static void setDefaultProjectionMatrix() {
        // Puts the origin at the top-left, with y growing downward, in Tools.WIDTH x Tools.HEIGHT
        // virtual units. This is why the textures and the font are flipped.
        spriteBatch.getProjectionMatrix().setToOrtho(0, Tools.WIDTH, Tools.HEIGHT, 0, 0, 1);
    }
    
    /**
     * Load all resource for the splash
     */
    public static void loadSplash() {
    	
    	// Must run before any drawing, because every render call uses this batch.
    	spriteBatch = new SpriteBatch();
		setDefaultProjectionMatrix();

		logosplash = new Sprite(Gfx.loadTxSprite("gfx/decors/logosplash.png", 480, 50));
		backgroundwhite = new Sprite(Gfx.loadTxSprite("gfx/decors/backgroundwhite.png", 1, 1));
    	
    	switch(Tools.LANG){
		
		case 1:
			
			header = new Sprite(Gfx.loadTxSprite("gfx-fr/decors/header.png", 394, 296));
			
			break;
			
		default:
			
			header = new Sprite(Gfx.loadTxSprite("gfx/decors/header.png", 394, 296));
			
			break;
		
    	}
    }

	/**
	 * Load a sprites
	 */
	private static Sprite[] split(String sheet, int width, int height) {
		// Defaults to no horizontal flip and a scale of 1.
		return split(sheet, width, height, false, 1);
	}

	/**
	 * Load a sprites
	 */
	private static Sprite[] split(String sheet, int width, int height,
			boolean flip, float scale) {

		Texture sheetTexture = new Texture(Gdx.files.internal(sheet));
		sheetTexture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

		// Integer division drops any partial tile, so a 200-pixel-wide sheet cut into 64-pixel
		// tiles gives 3 columns and leaves 8 pixels unused.
		int x_size = sheetTexture.getWidth() / width;
		int y_size = sheetTexture.getHeight() / height;

		Sprite[] res = new Sprite[x_size * y_size];

		for (int y = 0; y < y_size; y++) {
			for (int x = 0; x < x_size; x++) {
				// Row-major index; x + y * x_size and y * x_size + x below name the same slot.
				res[x + y * x_size] = new Sprite(new TextureRegion(
						sheetTexture, x * width, y * height, width, height));
				// Always flips vertically for the y-down projection; the flip argument affects
				// only the horizontal axis.
				res[y * x_size + x].flip(flip, true);

				// Moves the origin from the sprite's center to its corner, so a scaled sprite
				// grows from its position.
				if (scale != 1) {
					res[y * x_size + x].setOrigin(0, 0);
				}
				res[y * x_size + x].setScale(scale);
			}
		}

		return res;
	}

	/**
	 * Load sprite
	 */
	public static TextureRegion load(String name, int width, int height) {

		// Unlike loadTxSprite, the region is not flipped, so it appears upside down under the
		// default projection.
		Texture texture = new Texture(Gdx.files.internal(name));
		texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

		return new TextureRegion(texture, 0, 0, width, height);
	}

	/**
	 * Load sprite TX
	 */
	public static TextureRegion loadTxSprite(String name, int width, int height) {

		Texture texture = new Texture(Gdx.files.internal(name));
		texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

		TextureRegion cell = new TextureRegion(texture, 0, 0, width, height);
		
		// Flipped vertically so the image appears upright under the y-down projection.
		cell.flip(false, true);
		
		return cell;
	}
	
	public static Texture toTexture(Pixmap p) {
		Texture texture = new Texture(p);

		texture.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);

		return texture;
	}

	public static void drawText(int x, int y, String text, float scale,
			float r, float g, float b) {

		// The shadow is drawn first, in black at 70% alpha, shifted up and left by 3 * scale (6
		// pixels at scale 2). The text then goes on top in the given color. The font keeps this
		// scale after the call.
		Gfx.font.setColor(0.0f, 0.0f, 0.0f, 0.7f);
		Gfx.font.setScale(scale);
		Gfx.font.draw(Gfx.spriteBatch, text, x - 3.0f * scale,
				y - 3.0f * scale);

		Gfx.font.setColor(r, g, b, 1);
		Gfx.font.draw(Gfx.spriteBatch, text, x, y);

	}

}
