/*
 * Reads vertex and fragment shader source from raw resources, compiles each, links them into a
 * program and leaves that program current. Any compile or link failure is logged, the partly built
 * GL objects are deleted, and an Error is thrown.
 */
package com.briteren.barnard.ui.component.photon;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

public class ShaderHelper {
	// loading shader programs

	public static int loadProgram(final Context context, final int vertexShaderID, final int fragmentShaderID) {
		// load from file
		String vs = ResourceHelper.readRawTextFile(context, vertexShaderID);
		String fs = ResourceHelper.readRawTextFile(context, fragmentShaderID);

		// create vertex shader
		int vshader = loadShader(GLES20.GL_VERTEX_SHADER, vs);

		// create fragment shader
		int fshader;
		// If the fragment shader fails, the already compiled vertex shader is deleted before the
		// Error is rethrown.
		try {
			fshader = loadShader(GLES20.GL_FRAGMENT_SHADER, fs);
		} catch (Error e) {
			GLES20.glDeleteShader(vshader);
			throw e;
		}

		// create program
		int program = GLES20.glCreateProgram();

		// attach the shader to program
		GLES20.glAttachShader(program, vshader);
		GLES20.glAttachShader(program, fshader);

		// link and use it
		GLES20.glLinkProgram(program);
		int[] linked = new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linked, 0);
		// The shaders are detached and deleted only after the link status has been read. The
		// linked program keeps working without them.
		GLES20.glDetachShader(program, vshader);
		GLES20.glDetachShader(program, fshader);
		GLES20.glDeleteShader(vshader);
		GLES20.glDeleteShader(fshader);
		if(linked[0] == 0){
			Log.e("ShaderHelper", "Error linking program: " + GLES20.glGetProgramInfoLog(program));
			GLES20.glDeleteProgram(program);
			throw new Error("PROGRAM LINK FAILED");
		}
		// The new program is left current, so callers that set uniforms right after loading write
		// into this program.
		GLES20.glUseProgram(program);

		return program;
	}

	public static int loadShader(int type, String code) {
		// create shader
		final int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, code);
		GLES20.glCompileShader(shader);

		int[] statuses = new int[1];
		GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, statuses, 0);
		// A status of 0 means compilation failed, and the info log is read before the shader is
		// deleted.
		if(statuses[0] == 0){
			Log.e("ShaderHelper", "Error compiling shader: " + GLES20.glGetShaderInfoLog(shader));
			GLES20.glDeleteShader(shader);
			throw new Error("SHADER COMPILATION FAILED");
		}
		return shader;
	}
}
