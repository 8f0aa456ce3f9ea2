/*
 * Copies the vertex and index arrays into direct, native-order buffers, which GL client-side
 * vertex arrays need. Use must come before a draw of IndexCount indices, and UnUse after it to
 * switch the attribute array off again.
 */
package com.briteren.barnard.ui.component.photon;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Vertices of four floats (x, y, u, v), fed to the shader's "vertex" attribute, and the 16-bit indices of their
 * triangles.
 */
public class Mesh {
	public final FloatBuffer vertexBuffer;
	public final ShortBuffer indexBuffer;
	private int vertexHandle = -1;

	public Mesh(float[] _vertices, short[] _indices) {
		vertexBuffer = ByteBuffer.allocateDirect(_vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		vertexBuffer.put(_vertices).position(0);
		indexBuffer = ByteBuffer.allocateDirect(_indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
		indexBuffer.put(_indices).position(0);
	}

	public int IndexCount() { return indexBuffer.capacity(); }

	public void Use(int _program) {
		vertexHandle = GLES20.glGetAttribLocation(_program, "vertex");
		vertexBuffer.position(0);
		GLES20.glEnableVertexAttribArray(vertexHandle);
		// A stride of 16 bytes is four floats per vertex, so x, y, u and v all feed the one
		// attribute.
		GLES20.glVertexAttribPointer(vertexHandle, 4, GLES20.GL_FLOAT, false, 16, vertexBuffer);
	}

	public void UnUse() { if (vertexHandle >= 0) { GLES20.glDisableVertexAttribArray(vertexHandle); } }
}
