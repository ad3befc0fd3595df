/*
 * Holds the package's C2D_MESSAGE permission name as a constant.
 */
package com.pritedex.minecraftskins;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.pritedex.minecraftskins.permission.C2D_MESSAGE";
  }
}
