/*
 * Runs a loading animation from a fixed pool of 600 photons plus a logo quad. Each frame, Draw
 * derives how many photons are active from the current loading value, updates and draws them, and
 * then draws the logo. It then advances exactly one of three phases: playing, aborting or
 * finishing. Finish switches into the finishing phase, where photons that splash raise the logo
 * reveal. Aborting is entered by setting the public flag, and HasFinished reports when the active
 * phase has run out. A GL context must be current for construction and for every Draw call.
 */
package com.briteren.barnard.ui.component.photon;

import android.opengl.GLES20;

public class PhotonSystem {
	public Photon[] photons;
	public Mesh photonMesh;
	public int photonTexture;
	public int splashTexture;
	public Logo logo;
	public Mesh logoMesh;

	public int photonCount;
	public int logoPhotonsSpawned;
	public int logoPhotonsCount;

	public float logoReveal;
	public float loading;
	public float speed;
	public final float speedMultiplier = 4.0f;

	public boolean aborting;
	public boolean finishing;
	public boolean finished;

	public float playingTimer;
	public final float playingDuration = 5.0f;
	public float playingLoading;
	public final float playingMaxLoading = 0.8f;

	public float abortingTimer;
	public final float abortingDuration = 1.0f;

	public float finishingTimer;
	public final float finishingDuration = 1.0f;

	public int photonProgram;
	public int photonProjectionHandle;
	public int photonPositionHandle;
	public int photonColorHandle;
	public int photonRotationHandle;
	public int photonScaleHandle;
	public int photonTrailHandle;
	public int photonFadeHandle;
	public int photonSplashHandle;

	public int logoProgram;
	public int logoProjectionHandle;
	public int logoRevealHandle;
	public int logoGlowHandle;
	public int logoFadeHandle;


	/**
	 * Expects both programs to be linked already; only uniform locations are looked up here, never
	 * attributes.
	 */
	public PhotonSystem(int _photonProgram, int _logoProgram) {
		// init variables
		photons = new Photon[600];

		// init photon
		photonMesh = null;
		photonTexture = -1;
		splashTexture = -1;
		photonCount = 0;
		logoPhotonsSpawned = 0;
		logoPhotonsCount = 0;

		// init logo
		logo = new Logo();
		logoMesh = null;
		logoReveal = 0.0f;

		loading = 0.0f;
		speed = 0.0f;
		aborting = false;
		finishing = false;
		finished = false;

		playingTimer = 0.0f;
		playingLoading = 0.0f;
		abortingTimer = 0.0f;
		finishingTimer = 0.0f;

		// init photon shader
		photonProgram = _photonProgram;
		// glUniform1i writes to whichever program is current, so these sampler bindings land in
		// the photon program only if it is in use when the constructor runs. Units 0 and 1 match
		// the texture units bound in DrawPhoton.
		GLES20.glUniform1i(GLES20.glGetUniformLocation(_photonProgram, "photonTex"), 0);
		GLES20.glUniform1i(GLES20.glGetUniformLocation(photonProgram, "splashTex"), 1);
		photonProjectionHandle = GLES20.glGetUniformLocation(photonProgram, "projection");
		photonPositionHandle = GLES20.glGetUniformLocation(photonProgram, "position");
		photonColorHandle = GLES20.glGetUniformLocation(photonProgram, "color");
		photonRotationHandle = GLES20.glGetUniformLocation(photonProgram, "rotation");
		photonScaleHandle = GLES20.glGetUniformLocation(photonProgram, "scale");
		photonTrailHandle = GLES20.glGetUniformLocation(photonProgram, "trail");
		photonFadeHandle = GLES20.glGetUniformLocation(photonProgram, "fade");
		photonSplashHandle = GLES20.glGetUniformLocation(photonProgram, "splash");

		// init logo shader
		logoProgram = _logoProgram;
		logoProjectionHandle = GLES20.glGetUniformLocation(_logoProgram, "projection");
		logoRevealHandle = GLES20.glGetUniformLocation(logoProgram, "reveal");
		logoGlowHandle = GLES20.glGetUniformLocation(logoProgram, "glow");
		logoFadeHandle = GLES20.glGetUniformLocation(logoProgram, "fade");

		photonMesh = MeshHelper.CreatePhotonMesh();
		logoMesh = MeshHelper.CreateQuadMesh();

		// create photons
		for (int i = 0; i < 600; i++) { photons[i] = new Photon(); }
	}

	/**
	 * Returns early if already finishing, so a repeated call cannot reset the timer or the counts.
	 * Photons that are alive and not yet splashed are counted as already spawned toward the logo
	 * target of 500. The splashed count starts again from zero.
	 */
	public void Finish() {
		if (finishing) { return; }

		finishing = true;
		finishingTimer = 0.0f;

		logoPhotonsSpawned = 0;
		for (int i = 0; i < photonCount; i++) { if (photons[i].IsAlive() && !photons[i].IsSplashed()) { logoPhotonsSpawned++; } }
		logoPhotonsCount = 0;
	}

	public void Draw(float _deltaTime, float _viewSize, float[] _projection) {
		// calculate current things
		photonCount = (int)AnimHelper.Lerp(150.0f, 600.0f, AnimHelper.CubicIn(loading));
		// With 250 splashed photons the reveal is 0.5. The value is capped at 1 and forced to 0
		// outside the finishing phase.
		logoReveal = ((float)logoPhotonsCount) / 500.0f;
		logoReveal = finishing ? Math.min(1.0f, logoReveal) : 0.0f;

		// update & draw photons
		for (int i = 0; i < photonCount; i++) {
			// While finishing, a dead slot is skipped once 500 logo photons have spawned, so no
			// more photons come alive. Live photons keep updating until they splash.
			if (!finishing || photons[i].IsAlive() || logoPhotonsSpawned < 500) {
				// get state
				boolean wasAlive = photons[i].IsAlive();
				boolean wasSplashed = photons[i].IsSplashed();

				// get speed
				speed = 1.0f + AnimHelper.CubicIn(loading) * AnimHelper.CubicIn(loading) * speedMultiplier;

				// update
				photons[i].Update(speed, logoReveal, _deltaTime);

				// draw
				if (photons[i].IsAlive() && photons[i].IsVisible(_viewSize)) { DrawPhoton(photons[i], _projection); }

				// calculate counts
				if (!wasAlive && photons[i].IsAlive()) { logoPhotonsSpawned++; }
				else if (!wasSplashed && photons[i].IsSplashed()) { logoPhotonsCount++; }
			}
		}

		// update & draw logo
		logo.Update(logoReveal, _deltaTime);
		DrawLogo(logo, _projection);

		// Finishing is checked before aborting, so a Finish call made during an abort takes
		// precedence.
		if (finishing) {
			// increase timer
			finishingTimer = Math.min(finishingTimer + _deltaTime, finishingDuration);

			// set loading
			loading = AnimHelper.Lerp(playingLoading, 1.0f, AnimHelper.CubicInOut(finishingTimer / finishingDuration));

			// finished?
			if (logo.HasFinished()) { finished = true; }
		}
		else if (aborting) {
			// increase timer
			abortingTimer = Math.min(abortingTimer + _deltaTime, abortingDuration);

			// finished?
			if (abortingTimer >= abortingDuration) { finished = true; }
		}
		else {
			// increase timer
			playingTimer = Math.min(playingTimer + _deltaTime, playingDuration);

			// set loading
			playingLoading = AnimHelper.Lerp(0.0f, playingMaxLoading, AnimHelper.CubicInOut(playingTimer / playingDuration));
			loading = playingLoading;
		}
	}

	public final void DrawPhoton(Photon _photon, float[] _projection) {
		// activate shader and texture
		GLES20.glUseProgram(photonProgram);

		// A value of -1 means no texture has been assigned, and then whatever is bound on that
		// unit stays in use.
		if (photonTexture != -1) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, photonTexture);
		}

		if (splashTexture != -1) {
			GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, splashTexture);
		}

		// set uniforms
		GLES20.glUniformMatrix4fv(photonProjectionHandle, 1, false, _projection, 0);
		GLES20.glUniform2fv(photonPositionHandle, 1, _photon.position, 0);
		GLES20.glUniform3fv(photonColorHandle, 1, _photon.color, 0);
		GLES20.glUniformMatrix2fv(photonRotationHandle, 1, false, _photon.rotation, 0);
		GLES20.glUniform1f(photonScaleHandle, _photon.scale);
		GLES20.glUniform1f(photonTrailHandle, _photon.trail);
		// The photon's own fade is scaled by the abort fade, so every photon dims together during
		// an abort.
		GLES20.glUniform1f(photonFadeHandle, _photon.fade * AbortingFade());
		GLES20.glUniform1f(photonSplashHandle, _photon.splash);
		GLES20.glUniform1f(photonSplashHandle, _photon.splash);

		// set and draw mesh
		photonMesh.Use(photonProgram);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, photonMesh.IndexCount(), GLES20.GL_UNSIGNED_SHORT, photonMesh.indexBuffer);

		// unuse mesh
		photonMesh.UnUse();
	}

	public final void DrawLogo(Logo _logo, float[] _projection) {
		// activate shader
		GLES20.glUseProgram(logoProgram);

		// set uniforms
		GLES20.glUniformMatrix4fv(logoProjectionHandle, 1, false, _projection, 0);
		// Uses the system's logoReveal computed in Draw rather than a value from the Logo object.
		GLES20.glUniform1f(logoRevealHandle, logoReveal);
		GLES20.glUniform1f(logoGlowHandle, _logo.glow);
		GLES20.glUniform1f(logoFadeHandle, _logo.fade * AbortingFade());

		// set and draw mesh
		logoMesh.Use(logoProgram);
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, logoMesh.IndexCount(), GLES20.GL_UNSIGNED_SHORT, logoMesh.indexBuffer);

		// unuse mesh
		logoMesh.UnUse();
	}

	/**
	 * Stays at 1 while not aborting, because the abort timer only advances in that phase. At 0.25
	 * s into an abort it gives 0.75, and at the end it gives 0.
	 */
	public float AbortingFade() { return (float)1.0f - abortingTimer / abortingDuration; }

	public boolean HasFinished() { return finished; }
}
