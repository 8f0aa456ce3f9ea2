package com.briteren.barnard.ui.component.photon;

/** The meshes of the photon animation. */
public final class MeshHelper {
	private MeshHelper() {}

	/** A square from -1 to 1, its texture coordinates from 0 to 1. */
	public static Mesh CreateQuadMesh() {
		return new Mesh(new float[] {
			-1.0f, -1.0f, 0.0f, 0.0f,
			1.0f, -1.0f, 1.0f, 0.0f,
			1.0f, 1.0f, 1.0f, 1.0f,
			-1.0f, 1.0f, 0.0f, 1.0f,
		}, new short[] { 0, 1, 2, 0, 2, 3 });
	}

	/** A photon's quad: its head at x = 1, its back half (x < 0) stretched into the trail by the shader. */
	public static Mesh CreatePhotonMesh() {
		return new Mesh(new float[] {
			-1.0f, -1.0f, 0.0f, 0.0f,
			0.0f, -1.0f, 0.5f, 0.0f,
			1.0f, -1.0f, 1.0f, 0.0f,
			1.0f, 1.0f, 1.0f, 1.0f,
			0.0f, 1.0f, 0.5f, 1.0f,
			-1.0f, 1.0f, 0.0f, 1.0f,
		}, new short[] { 0, 1, 4, 0, 4, 5, 1, 2, 3, 1, 3, 4 });
	}
}
