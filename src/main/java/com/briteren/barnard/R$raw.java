/*
 * Maps raw resource names to int ids of type 0x13; raw files are bundled byte for byte, and the
 * ids skip 0x03, 0x04 and 0x07, so they are not consecutive.
 */
package com.briteren.barnard;

public final class R$raw {
  public static int additive_blend = 0x7f130000;

  public static int catalog = 0x7f130001;

  public static int contrast = 0x7f130002;

  public static int fragment_shader = 0x7f130005;

  public static int horizontal_blur = 0x7f130006;

  public static int logo_fs = 0x7f130008;

  public static int logo_vs = 0x7f130009;

  public static int onboarding_video = 0x7f13000a;

  public static int photon_fs = 0x7f13000b;

  public static int photon_vs = 0x7f13000c;

  public static int third_party_license_metadata = 0x7f13000d;

  public static int third_party_licenses = 0x7f13000e;

  public static int vertex_shader = 0x7f13000f;

  public static int vertical_blur = 0x7f130010;
}
