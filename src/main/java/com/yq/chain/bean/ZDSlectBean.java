/*
 * Serializable type with no fields or methods of its own.
 */
package com.yq.chain.bean;

import java.io.Serializable;

public class ZDSlectBean implements Serializable {
}
