package com.elletix.pangle;

/** Simple resource holder for XML resource IDs. */
public final class R {
  private R() {}

  public static final class xml {
    private xml() {}

    public static int file_paths = 2131951616;
  }
}
