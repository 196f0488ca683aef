package com.yq.chain;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * The permission name is the application id followed by ".permission.JPUSH_MESSAGE".
     */
    public static final String JPUSH_MESSAGE = "com.yq.chain.permission.JPUSH_MESSAGE";
  }
}
