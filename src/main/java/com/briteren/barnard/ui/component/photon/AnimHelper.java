package com.briteren.barnard.ui.component.photon;

/** Easing of the photon animation: t runs from 0 to 1. */
public final class AnimHelper {
	private AnimHelper() {}

	public static float Lerp(float _from, float _to, float _t) { return _from + (_to - _from) * _t; }

	public static float CubicIn(float _t) { return _t * _t * _t; }

	public static float CubicInOut(float _t) {
		return _t < 0.5f ? 4.0f * _t * _t * _t : 1.0f - (float)Math.pow(-2.0f * _t + 2.0f, 3.0f) / 2.0f;
	}
}
