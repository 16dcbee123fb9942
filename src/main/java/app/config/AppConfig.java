package app.config;

import java.util.ArrayList;

/**
 * Static state shared between screens: the panel's settings (ads, popup, link, blacklist,
 * posters, update), the lists and positions handed to the players, and the login resets.
 */
public final class AppConfig {

    // app update
    public static Boolean isAppUpdate = Boolean.FALSE;
    public static int appUpdateVersion = 0;
    public static String LINK_URL = "";

    // interstitial ad
    public static String adsImage = "";
    public static String adsRedirectType = "";
    public static String adsRedirectUrl = "";

    // popup and its link (the popup's link is linkUrl)
    public static String popupImage = "";
    public static String popupText = "";
    public static String linkUrl = "";
    public static String linkTitle = "";
    public static String linkOpenMode = "";

    // panel lists
    public static ArrayList blacklist = new ArrayList();
    public static ArrayList posters = new ArrayList();

    // list dialogs (audio/subtitle tracks, qualities)
    public static ArrayList dialogItems = new ArrayList();
    public static ArrayList altDialogItems = new ArrayList();
    public static ArrayList loadedItems = new ArrayList();
    public static ArrayList loadedExtras = new ArrayList();
    public static int dialogSelection = 0;
    public static int altDialogSelection = 0;

    // hand-offs to the players and the notification page
    // the live player's channels and the playing one (live TV, playlist live TV, search)
    public static ArrayList playlist = new ArrayList();
    public static int playPosition = 0;
    public static ArrayList episodeList = new ArrayList();
    public static int selectedEpisode = 0;
    public static ArrayList programs = new ArrayList();
    public static int notificationPosition = 0;

    // login resets
    public static Boolean isSessionChecked = Boolean.FALSE;
    public static int sessionCount = 0;
    public static int sessionLimit = 15;

    public static Boolean uiSettingsChanged = Boolean.FALSE;

    private AppConfig() {
    }
}
