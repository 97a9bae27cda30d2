/*
 * Process-wide static holder for app identity constants, player-type codes and runtime values such
 * as server addresses, locale, device ID, carrier and MCC. The mutable fields are public and
 * static, so the setters and direct writes change the same values that every caller sees.
 */
package music.nd.common;

public class Credentials {
    public static final  String APP = "JYP";
    public static final  String OS = "a";
    public static final String LOG_TAG = "TAG_JYPxZENDEREN";
    /**
     * VERSION_NAME, API_URL, HOME_URL, SOCKET_URL, LOCALE_CODE and NAITONAL_CODE stay null until
     * their setters run. DEVICE_ID, CARRIER and MCC start as empty strings, so readers must handle
     * both null and empty values.
     */
    public static String VERSION_NAME ;
    public static String API_URL ;
    public static String HOME_URL ;
    public static String SOCKET_URL;
    /**
     * The four player type codes are distinct values from 10001 to 10004, so they can be compared
     * with == or used as switch cases.
     */
    public static final int PLAYER_TYPE_AUDIO_MAIN = 10001;
    public static final int PLAYER_TYPE_AUDIO_INST = 10002;
    public static final int PLAYER_TYPE_VIDEO_NORMAL = 10003;
    public static final int PLAYER_TYPE_VIDEO_FULL = 10004;
    public static String LOCALE_CODE ;
    public static String DEVICE_ID = "" ;
    public static final int NO_ALBUM_CARD = -100;
    public static String NAITONAL_CODE ;
    public static String CARRIER = "";
    public static String MCC = "";

    public static String getVersionName() { return VERSION_NAME;}
    public static void setVersionName(String versionName) { VERSION_NAME = versionName;}


    public static String getLocaleCode() {return LOCALE_CODE;}
    public static void setLocaleCode(String localCode) { LOCALE_CODE = localCode;}

    public static String getDeviceId() {return DEVICE_ID;}
    public static void setDeviceId(String deviceId) { DEVICE_ID = deviceId;}

    public static String getHomeUrl() {return HOME_URL;}
    public static void setHomeUrl(String homeUrl) { HOME_URL = homeUrl;}
    public static String getApiUrl() {return API_URL;}
    public static void setApiUrl(String apiUrl) { API_URL = apiUrl;}
    public static String getSocketUrl() {return SOCKET_URL;}
    public static void setSocketUrl(String socketUrl) { SOCKET_URL = socketUrl;}

    public static String getNaitonalCode() {return NAITONAL_CODE;}
    public static void setNaitonalCode(String naitonalCode) { NAITONAL_CODE = naitonalCode;}

    public static String getCarrier() {return CARRIER;}
    public static void setCarrier(String carrier) { CARRIER = carrier;}

    public static String getMCC() {return MCC;}
    public static void setMCC(String mcc) { MCC = mcc;}

    public static String getApp() {return APP;}
    public static String getOS() {return OS;}
}
