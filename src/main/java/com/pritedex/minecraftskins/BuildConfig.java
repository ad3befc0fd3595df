package com.pritedex.minecraftskins;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
