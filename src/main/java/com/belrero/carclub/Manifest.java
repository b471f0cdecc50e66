package com.belrero.carclub;

public final class Manifest {
  /**
   * Constants for the custom permission names. Most use the com.belrero.carclub package as a prefix,
   * while the carclub field puts the package name at the end instead.
   */
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.belrero.carclub.permission.MIPUSH_RECEIVE";
    public static final String PUSH_WRITE_PROVIDER = "com.belrero.carclub.permission.PUSH_WRITE_PROVIDER";
    public static final String PUSH_PROVIDER = "com.belrero.carclub.permission.PUSH_PROVIDER";
    public static final String PROCESS_PUSH_MSG = "com.belrero.carclub.permission.PROCESS_PUSH_MSG";
    public static final String MESSAGE = "com.belrero.carclub.push.permission.MESSAGE";
    public static final String KW_SDK_BROADCAST = "com.belrero.carclub.permission.KW_SDK_BROADCAST";
    public static final String carclub = "getui.permission.GetuiService.com.belrero.carclub";
    public static final String C2D_MESSAGE = "com.belrero.carclub.permission.C2D_MESSAGE";
  }
}
