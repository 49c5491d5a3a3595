package org.godotengine.plugin.android.template;

/** Simple resource holder for assets. */
public final class R {

  private R() { }

  public static final class id {

    private id() { }

    public static int agree = 2131230815;
    public static int approveCellular = 2131230828;
    public static int buttonRow = 2131230859;
    public static int cancelButton = 2131230867;
    public static int content = 2131230900;
    public static int downloadButton = 2131230938;
    public static int downloaderDashboard = 2131230939;
    public static int linearLayout = 2131231048;
    public static int pauseButton = 2131231162;
    public static int progressAsFraction = 2131231177;
    public static int progressAsPercentage = 2131231178;
    public static int progressAverageSpeed = 2131231179;
    public static int progressBar = 2131231180;
    public static int progressTimeRemaining = 2131231181;
    public static int quit = 2131231187;
    public static int resumeOverCellular = 2131231204;
    public static int root = 2131231234;
    public static int statusText = 2131231319;
    public static int textPausedParagraph1 = 2131231343;
    public static int textPausedParagraph2 = 2131231344;
    public static int textview = 2131231358;
    public static int wifiSettingsButton = 2131231444;
  }

  public static final class layout {

    private layout() { }

    public static int activity_main = 2131427357;
    public static int downloading_expansion = 2131427383;
  }

  public static final class string {

    private string() { }

    public static int godot_project_name_string = 2131755055;
    public static int kilobytes_per_second = 2131755059;
    public static int notification_download_complete = 2131755161;
    public static int notification_download_failed = 2131755162;
    public static int state_completed = 2131755174;
    public static int state_connecting = 2131755175;
    public static int state_downloading = 2131755176;
    public static int state_failed = 2131755177;
    public static int state_failed_cancelled = 2131755178;
    public static int state_failed_fetching_url = 2131755179;
    public static int state_failed_sdcard_full = 2131755180;
    public static int state_failed_unlicensed = 2131755181;
    public static int state_fetching_url = 2131755182;
    public static int state_idle = 2131755183;
    public static int state_paused_by_request = 2131755184;
    public static int state_paused_network_setup_failure = 2131755185;
    public static int state_paused_network_unavailable = 2131755186;
    public static int state_paused_roaming = 2131755187;
    public static int state_paused_sdcard_unavailable = 2131755188;
    public static int state_paused_wifi_disabled = 2131755189;
    public static int state_paused_wifi_unavailable = 2131755190;
    public static int state_unknown = 2131755191;
    public static int text_button_cancel = 2131755196;
    public static int text_button_cancel_verify = 2131755197;
    public static int text_button_pause = 2131755198;
    public static int text_button_resume = 2131755199;
    public static int text_button_resume_cellular = 2131755200;
    public static int text_button_wifi_settings = 2131755201;
    public static int text_paused_cellular = 2131755205;
    public static int text_paused_cellular_2 = 2131755206;
    public static int text_validation_complete = 2131755207;
    public static int text_validation_failed = 2131755208;
    public static int text_verifying_download = 2131755209;
    public static int time_remaining = 2131755210;
    public static int time_remaining_notification = 2131755211;
  }
}
