package com.briteren.barnard.ui.component.photon;

import android.app.ActivityManager;
import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.AttributeSet;

import com.briteren.barnard.R;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The photon animation shown while the first images are captured: a GL view that its renderer draws a
 * PhotonSystem into. Where the device has no OpenGL ES 2 nothing is drawn, and the animation is over as soon as it
 * is asked to finish.
 */
public class AnimView extends GLSurfaceView {
	public final Renderer renderer;

	public AnimView(Context context) { this(context, null); }

	public AnimView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		boolean hasGl = manager != null && manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
		renderer = new Renderer(context, hasGl);
		if (hasGl) {
			setEGLContextClientVersion(2);
			setRenderer(renderer);
		}
	}

	/** What the screen asks of the animation; the renderer reads it on the GL thread. */
	public static class Anim {
		private final boolean drawn;
		volatile int generation;
		volatile boolean started;
		volatile boolean finishing;
		volatile boolean finished;

		Anim(boolean drawn) { this.drawn = drawn; }

		/** Plays the animation again from its start. */
		public synchronized void start() {
			finishing = false;
			finished = false;
			generation++;
			started = true;
		}

		/** Reveals the logo, then the animation is finished; one that is not drawn or not started is at once. */
		public void finish() {
			finishing = true;
			if (!drawn || !started) { finished = true; }
		}

		public void resetFlag() {
			started = false;
			finishing = false;
			finished = false;
		}

		public boolean isFinished() { return finished; }

		public boolean hasStarted() { return started; }
	}

	public static class Renderer implements GLSurfaceView.Renderer {
		public final Anim anim;
		private final Context context;
		private final float[] projection = new float[16];
		private float viewSize = 1.0f;
		private int photonProgram;
		private int logoProgram;
		private PhotonSystem system;
		private int systemGeneration;
		private long lastFrame;

		Renderer(Context context, boolean drawn) {
			this.context = context;
			anim = new Anim(drawn);
		}

		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
			GLES20.glEnable(GLES20.GL_BLEND);
			GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
			photonProgram = ShaderHelper.loadProgram(context, R.raw.photon_vs, R.raw.photon_fs);
			logoProgram = ShaderHelper.loadProgram(context, R.raw.logo_vs, R.raw.logo_fs);
			system = null;
		}

		@Override
		public void onSurfaceChanged(GL10 gl, int width, int height) {
			GLES20.glViewport(0, 0, width, height);
			float aspect = height == 0 ? 1.0f : (float) width / height;
			float halfWidth = Math.max(aspect, 1.0f);
			float halfHeight = Math.max(1.0f / aspect, 1.0f);
			Matrix.orthoM(projection, 0, -halfWidth, halfWidth, -halfHeight, halfHeight, -1.0f, 1.0f);
			viewSize = Math.max(halfWidth, halfHeight);
		}

		@Override
		public void onDrawFrame(GL10 gl) {
			long now = System.nanoTime();
			float deltaTime = lastFrame == 0 ? 0.0f : Math.min(0.1f, (now - lastFrame) / 1e9f);
			lastFrame = now;
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			if (!anim.started) { system = null; return; }
			if (system == null || systemGeneration != anim.generation) {
				systemGeneration = anim.generation;
				GLES20.glUseProgram(photonProgram);
				system = new PhotonSystem(photonProgram, logoProgram);
			}
			if (anim.finishing) { system.Finish(); }
			system.Draw(deltaTime, viewSize, projection);
			if (system.HasFinished()) {
				synchronized (anim) {
					if (systemGeneration == anim.generation) { anim.finished = true; }
				}
			}
		}
	}
}
