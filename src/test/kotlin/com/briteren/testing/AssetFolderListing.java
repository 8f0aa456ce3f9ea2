// The host's part, not the app's: Robolectric lists an APK's assets with the files of their folders under their paths
// ("legal/eula-en.html"), where a device lists a folder's own entries ("legal"). robolectric.properties (bin/start and
// the tests) puts this shadow in the place of Robolectric's, so that the app reads the listing that a device gives it.
package com.briteren.testing;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(value = AssetManager.class, minSdk = 34)
public class AssetFolderListing extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] listed = ShadowArscAssetManager10.nativeList(ptr, path);
        return listed == null ? null : Arrays.stream(listed).map(name -> name.split("/")[0]).distinct().toArray(String[]::new);
    }
}
