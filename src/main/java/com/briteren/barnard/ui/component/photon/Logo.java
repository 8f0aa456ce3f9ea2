package com.briteren.barnard.ui.component.photon;

/** The logo at the centre: it fades in, glows as the photons reveal it, and is done a moment after full reveal. */
public class Logo {
	private static final float HOLD_DURATION = 0.5f;

	public float glow;
	public float fade;
	private float holdTimer;
	private boolean finished;

	public void Update(float _reveal, float _deltaTime) {
		fade = Math.min(1.0f, fade + _deltaTime);
		glow = AnimHelper.Lerp(glow, _reveal, Math.min(1.0f, _deltaTime * 4.0f));
		if (_reveal >= 1.0f) {
			holdTimer += _deltaTime;
			if (holdTimer >= HOLD_DURATION) { finished = true; }
		}
	}

	public boolean HasFinished() { return finished; }
}
