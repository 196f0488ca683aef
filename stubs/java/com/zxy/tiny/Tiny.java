/* Stand-in for Tiny (com.zxy.tiny), the image compression library: Tiny.getInstance().source(path).asFile()
   .withOptions(options).compress(callback) compresses an image file into a new JPEG file in the app's cache
   directory (see core.FileCompressEngine). */
package com.zxy.tiny;

import com.zxy.tiny.core.CompressEngine;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public CompressEngine source(String path) {
        return new CompressEngine(path);
    }

    public static class FileCompressOptions {
        /** Largest output size in KB; 0 or less means no limit. */
        public float size;
        /** JPEG quality 1..100 to start from; lowered step by step while the output is larger than size. */
        public int quality = 90;
    }
}
