/*
 * Loads a raw resource's bytes and decodes them as UTF-8 text; a read failure becomes an
 * IllegalStateException naming the resource id.
 */
package com.briteren.barnard.ui.component.photon;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a raw resource (a shader's source) as text. */
public final class ResourceHelper {
	private ResourceHelper() {}

	public static String readRawTextFile(final Context context, final int resourceId) {
		try (InputStream input = context.getResources().openRawResource(resourceId)) {
			byte[] bytes = new byte[input.available()];
			int read = 0;
			// A read may return fewer bytes than asked, so the loop moves the offset on by each
			// read's count until the buffer is full.
			while (read < bytes.length) { read += Math.max(0, input.read(bytes, read, bytes.length - read)); }
			return new String(bytes, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new IllegalStateException("Raw resource " + resourceId + " unreadable", e);
		}
	}
}
