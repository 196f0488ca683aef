/*
 * Subclass of FileProvider that adds no behaviour of its own.
 */
package com.yq.chain.base;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {

}
