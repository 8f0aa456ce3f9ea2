package com.briteren.barnard.ui.component.photon;

import java.util.Random;

/**
 * One photon: it comes from beyond the view's edge, falls toward the logo at the centre, faster with the speed it
 * is given, and splashes there; a dead photon is spawned again on its next update.
 */
public class Photon {
	private static final Random random = new Random();
	private static final float LOGO_RADIUS = 0.3f;
	private static final float BASE_SPEED = 0.6f;
	private static final float SPLASH_DURATION = 0.4f;

	public final float[] position = new float[2];
	public final float[] color = new float[3];
	public final float[] rotation = new float[4];
	public float scale;
	public float trail;
	public float fade;
	public float splash;

	private boolean alive;
	private float angle;
	private float radius;

	public void Update(float _speed, float _logoReveal, float _deltaTime) {
		if (!alive) { Spawn(); return; }
		if (splash > 0.0f) {
			splash = Math.min(1.0f, splash + _deltaTime / SPLASH_DURATION);
			if (splash >= 1.0f) { alive = false; }
			return;
		}
		radius -= BASE_SPEED * _speed * _deltaTime;
		fade = Math.min(1.0f, fade + _deltaTime * 2.0f);
		trail = 0.1f * _speed;
		// the revealed logo whitens the photons that reach it
		for (int i = 0; i < 3; i++) { color[i] = AnimHelper.Lerp(color[i], 1.0f, _logoReveal * _deltaTime); }
		if (radius <= LOGO_RADIUS) {
			radius = LOGO_RADIUS;
			splash = Float.MIN_NORMAL;
		}
		position[0] = (float)Math.cos(angle) * radius;
		position[1] = (float)Math.sin(angle) * radius;
	}

	private void Spawn() {
		alive = true;
		angle = random.nextFloat() * (float)(2.0 * Math.PI);
		radius = 1.5f + random.nextFloat() * 1.5f;
		splash = 0.0f;
		fade = 0.0f;
		trail = 0.0f;
		scale = 0.01f + random.nextFloat() * 0.015f;
		color[0] = 0.5f + random.nextFloat() * 0.3f;
		color[1] = 0.7f + random.nextFloat() * 0.3f;
		color[2] = 1.0f;
		// heading for the centre: the mesh's x axis along the fall
		float heading = angle + (float)Math.PI;
		rotation[0] = (float)Math.cos(heading);
		rotation[1] = (float)Math.sin(heading);
		rotation[2] = -rotation[1];
		rotation[3] = rotation[0];
		position[0] = (float)Math.cos(angle) * radius;
		position[1] = (float)Math.sin(angle) * radius;
	}

	public boolean IsAlive() { return alive; }

	public boolean IsSplashed() { return splash > 0.0f; }

	public boolean IsVisible(float _viewSize) {
		return Math.abs(position[0]) <= _viewSize + scale && Math.abs(position[1]) <= _viewSize + scale;
	}
}
