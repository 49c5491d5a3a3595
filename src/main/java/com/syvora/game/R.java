package com.syvora.game;

/** Simple resource holder for assets. */
public final class R {
  private R() {}

  public static final class mipmap {
    private mipmap() {}

    public static int icon = 2131558400;
    public static int icon_foreground = 2131558402;
  }

  public static final class string {
    private string() {}

    public static int godot_project_name_string = 2131755055;
  }

  public static final class style {
    private style() {}

    public static int GodotAppMainTheme = 2131820851;
    public static int GodotAppSplashTheme = 2131820852;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths = 2131951616;
  }
}
