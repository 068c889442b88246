package com.galnovel.GodBeastKingKong.egame;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
