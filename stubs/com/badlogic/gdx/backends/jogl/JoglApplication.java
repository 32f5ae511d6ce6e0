package com.badlogic.gdx.backends.jogl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;

/**
 * Stand-in for libgdx's old JOGL backend, which no registry serves: the LWJGL backend does its
 * work.
 */
public class JoglApplication extends LwjglApplication {

	public JoglApplication(ApplicationListener listener, String title, int width, int height,
			boolean useGL20) {
		super(listener, title, width, height, useGL20);
	}
}
