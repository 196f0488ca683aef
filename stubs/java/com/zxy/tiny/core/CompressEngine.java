/* Stand-in for Tiny (com.zxy.tiny): the source of a compression; asFile() asks for the result as a file. */
package com.zxy.tiny.core;

public class CompressEngine {
    private final String source;

    public CompressEngine(String source) {
        this.source = source;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(source);
    }
}
