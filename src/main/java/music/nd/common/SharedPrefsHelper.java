/*
 * Keeps the app's small persisted settings in one private SharedPreferences file: login state,
 * member profile strings, three cloudfront values, first-run and dismissal flags, language, an NFC
 * serial, lyric size, closed-popup data and the current playing card. Callers run initialize once
 * with a context, then reach the single instance through getInstance. Every getter and setter then
 * goes through the static sharedPreferences field. Each write is its own edit applied with
 * apply(), so the call returns at once and the disk write happens later. Getters return a fixed
 * default when a key was never written or was removed.
 */
package music.nd.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import music.nd.models.PlayingCard;

public class SharedPrefsHelper {

    /**
     * Name of the one preferences file, opened in MODE_PRIVATE; renaming it would make every
     * stored value read back as its default.
     */
    private static final String PREFS = "ZENDEREN.PREFS";

    private static final String IS_LOGGED_IN = "IS_LOGGED_IN";
    private static final String IS_VERIFIED_EMAIL = "IS_VERIFIED_EMAIL";
    private static final String KEY_EMAIL = "member_email";
    private static final String KEY_NICKNAME = "member_nickname";
    private static final String KEY_NATIONAL = "member_national";
    private static final String KEY_PRIVATE = "member_private";
    private static final String KEY_RECENT_LOGINDATE = "recent_logindate";

    private static final String KEY_CLOUDFRONT_ID = "cloudfront_id";
    private static final String KEY_CLOUDFRONT_POLICY = "cloudfront_policy";
    private static final String KEY_CLOUDFRONT_SIGNATURE = "cloudfront_signature";

    private static final String FIRST_CARDVIEW = "FIRST_CARDVIEW";
    private static final String FIRST_CAMERA_SCAN = "FIRST_CAMERA_SCAN";

    private static final String IS_IGNORED_ALBUMREGISTER = "IS_IGNORED_ALBUMREGISTER";

    private static final String KEY_CURRENT_LANGUAGE = "current_language";

    private static final String NFC_SERIALNUMBER = "NFC_SERIALNUMBER";

    private static final String KEY_PLAYING_CARD = "playing_card";

    private static final String LYRIC_SIZE = "LYRIC_SIZE";

    private static final String KEY_CLOSED_POPUP = "closed_popup_list"; // 팝업 종료시 해당 팝업 체크 날짜 (여러개가 담겨 있음)

    private static final String KEY_NOTICED_PERMISSION_GUIDE_IN_SPLASH = "NOTICED_PERMISSION_GUIDE_IN_SPLASH";
    private static final String KEY_NOTICED_PERMISSION_GUIDE_ALERT = "NOTICED_PERMISSION_GUIDE_ALERT";

    /**
     * Static, so the store opened by the most recent constructor call is the one every instance
     * reads and writes.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * Set only by initialize; getInstance refuses to work while it is still null.
     */
    private static SharedPrefsHelper uniqueInstance;

    /**
     * Public, but normally reached through initialize; calling it again reopens the same named
     * file and replaces the shared static store.
     */
    public SharedPrefsHelper(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Throws IllegalStateException instead of creating an instance, so initialize must have run
     * first.
     */
    public static SharedPrefsHelper getInstance() {
        if (uniqueInstance == null) {
            throw new IllegalStateException("SharedPrefsManager is not initialized, call initialize(applicationContext) static method first");
        } else {
            SharedPrefsHelper instance = uniqueInstance;
            return instance;
        }
    }

    /**
     * A null context fails fast with NullPointerException; once an instance exists, later calls
     * keep it and ignore the new context.
     */
    public static void initialize(Context applicationContext) {
        if (applicationContext == null) {
            throw new NullPointerException("Provided application context is null");
        }
        if (uniqueInstance == null) {
            synchronized (SharedPrefsHelper.class) {
                uniqueInstance = new SharedPrefsHelper(applicationContext);
            }
        }
    }

    /**
     * Removes every key in this file, including the first-run flags and language. Afterwards
     * isFirstCardview and isFirstCameraScan read true again, and getCurrentLanguage falls back to
     * the locale default.
     */
    public void clear() {
        sharedPreferences.edit().clear().apply();
    }

    public boolean isLoggedMember() {
        return sharedPreferences.getBoolean(IS_LOGGED_IN, false);
    }

    /**
     * Private: login is marked only through saveMemberData, so IS_LOGGED_IN becomes true only
     * together with a stored email and private value.
     */
    private void setLoggedInMode() {
        sharedPreferences.edit().putBoolean(IS_LOGGED_IN, true).apply();
    }

    public boolean isVerifiedEmail() {
        return sharedPreferences.getBoolean(IS_VERIFIED_EMAIL, false);
    }

    public void setVerifiedEmail() {
        sharedPreferences.edit().putBoolean(IS_VERIFIED_EMAIL, true).apply();
    }

    /**
     * Writes false and empty strings rather than removing keys; because the getters' defaults are
     * also false and "", a logged-out member reads the same as one who never logged in. The
     * cloudfront values, language, first-run flags, NFC serial and playing card are left
     * untouched.
     */
    public void setLoggedOutMode() {
        sharedPreferences.edit().putBoolean(IS_LOGGED_IN, false).apply();
        sharedPreferences.edit().putBoolean(IS_VERIFIED_EMAIL, false).apply();

        sharedPreferences.edit().putString(KEY_EMAIL, "").apply();
        sharedPreferences.edit().putString(KEY_NICKNAME, "").apply();
        sharedPreferences.edit().putString(KEY_NATIONAL, "").apply();
        sharedPreferences.edit().putString(KEY_PRIVATE, "").apply();
        sharedPreferences.edit().putString(KEY_RECENT_LOGINDATE, "").apply();
    }

    /**
     * Stores only the email and private value before marking login; nickname, national and login
     * date keep whatever they held and must be set separately.
     */
    public void saveMemberData(String mem_email, String mem_private) {
        sharedPreferences.edit().putString(KEY_EMAIL, mem_email).apply();
        sharedPreferences.edit().putString(KEY_PRIVATE, mem_private).apply();
        setLoggedInMode();
    }

    public String getMemberEmail() {
        return sharedPreferences.getString(KEY_EMAIL, "");
    }

    public void setMemberEmail(String mem_email) {
        sharedPreferences.edit().putString(KEY_EMAIL, mem_email).apply();
    }

    public String getMemberNickname() {
        return sharedPreferences.getString(KEY_NICKNAME, "");
    }

    public void setMemberNickname(String mem_nickname) {
        sharedPreferences.edit().putString(KEY_NICKNAME, mem_nickname).apply();
    }

    public String getMemberNational() {
        return sharedPreferences.getString(KEY_NATIONAL, "");
    }

    public void setMemberNational(String mem_national) {
        sharedPreferences.edit().putString(KEY_NATIONAL, mem_national).apply();
    }

    public String getRecentLogindate() {
        return sharedPreferences.getString(KEY_RECENT_LOGINDATE, "");
    }

    public void setRecentLogindate(String logindate) {
        sharedPreferences.edit().putString(KEY_RECENT_LOGINDATE, logindate).apply();
    }

    public String getMemberPrivate() {
        return sharedPreferences.getString(KEY_PRIVATE, "");
    }

    public void setMemberPrivate(String mem_private) {
        sharedPreferences.edit().putString(KEY_PRIVATE, mem_private).apply();
    }

    /**
     * Blanks rather than removes the three values, so the getters return "" just as they do before
     * any save.
     */
    public void resetCloudfrontKey() {
        sharedPreferences.edit().putString(KEY_CLOUDFRONT_ID, "").apply();
        sharedPreferences.edit().putString(KEY_CLOUDFRONT_POLICY, "").apply();
        sharedPreferences.edit().putString(KEY_CLOUDFRONT_SIGNATURE, "").apply();
    }

    public void saveCloudfrontKey(String cloudfront_id, String cloudfront_policy, String cloudfront_signature) {
        sharedPreferences.edit().putString(KEY_CLOUDFRONT_ID, cloudfront_id).apply();
        sharedPreferences.edit().putString(KEY_CLOUDFRONT_POLICY, cloudfront_policy).apply();
        sharedPreferences.edit().putString(KEY_CLOUDFRONT_SIGNATURE, cloudfront_signature).apply();
    }

    public String getCloudfrontId() {
        return sharedPreferences.getString(KEY_CLOUDFRONT_ID, "");
    }

    public String getCloudfrontPolicy() {
        return sharedPreferences.getString(KEY_CLOUDFRONT_POLICY, "");
    }

    public String getCloudfrontSignature() {
        return sharedPreferences.getString(KEY_CLOUDFRONT_SIGNATURE, "");
    }

    /**
     * Defaults to true, so a fresh install or a cleared store counts as a first view until
     * setFirstCardview(false) is written.
     */
    public boolean isFirstCardview() {
        return sharedPreferences.getBoolean(FIRST_CARDVIEW, true);
    }

    public void setFirstCardview(boolean first_cardview) {
        sharedPreferences.edit().putBoolean(FIRST_CARDVIEW, first_cardview).apply();
    }

    /**
     * Same rule as isFirstCardview: true until false is explicitly stored.
     */
    public boolean isFirstCameraScan() {
        return sharedPreferences.getBoolean(FIRST_CAMERA_SCAN, true);
    }

    public void setFirstCameraScan(boolean first_camera_scan) {
        sharedPreferences.edit().putBoolean(FIRST_CAMERA_SCAN, first_camera_scan).apply();
    }

    /**
     * Defaults to false, so the album-register prompt counts as not ignored until the flag is set.
     */
    public boolean isIgnoredAlbumRegister() {
        return sharedPreferences.getBoolean(IS_IGNORED_ALBUMREGISTER, false);
    }

    public void setIgnoredAlbumRegister(boolean ignore_albumregister) {
        sharedPreferences.edit().putBoolean(IS_IGNORED_ALBUMREGISTER, ignore_albumregister).apply();
    }

    /**
     * With no saved language, the default is taken from Credentials.getLocaleCode() on every call,
     * so it follows that value until setCurrentLanguage stores one.
     */
    public String getCurrentLanguage() {
        return sharedPreferences.getString(KEY_CURRENT_LANGUAGE, Credentials.getLocaleCode());
    }

    public void setCurrentLanguage(String current_language) {
        sharedPreferences.edit().putString(KEY_CURRENT_LANGUAGE, current_language).apply();
    }

    public String getNfcSerialnumber() {
        return sharedPreferences.getString(NFC_SERIALNUMBER, "");
    }

    public void setNfcSerialnumber(String nfc_serialnumber) {
        sharedPreferences.edit().putString(NFC_SERIALNUMBER, nfc_serialnumber).apply();
    }

    /**
     * The card is stored as Gson JSON; with nothing saved, the empty string parses to null, so
     * callers must handle a null card.
     */
    public PlayingCard getPlayingCard() {
        Gson gson = new Gson();
        String json = sharedPreferences.getString(KEY_PLAYING_CARD, "");
        return gson.fromJson(json, PlayingCard.class);
    }

    /**
     * Serializes the whole object; a null card is written as the JSON text null and reads back as
     * null.
     */
    public void setPlayingCard(PlayingCard playingCard) {
        Gson gson = new Gson();
        sharedPreferences.edit().putString(KEY_PLAYING_CARD, gson.toJson(playingCard)).apply();
    }

    /**
     * Returns 2 when no size has been saved.
     */
    public int getLyricSize() {
        return sharedPreferences.getInt(LYRIC_SIZE, 2);
    }

    public void setLyricSize(int lyricSize) {
        sharedPreferences.edit().putInt(LYRIC_SIZE, lyricSize).apply();
    }

    public String getClosedPopupDateAndList() {
        return sharedPreferences.getString(KEY_CLOSED_POPUP, "");
    }

    public void setClosedPopupDateAndList(String closedPopup) {
        sharedPreferences.edit().putString(KEY_CLOSED_POPUP, closedPopup).apply();
    }

    /**
     * One-way flag: this class only ever sets it to true, and only clear() returns it to false.
     */
    public boolean isNoticedPermissionGuideInSplash() {
        return sharedPreferences.getBoolean(KEY_NOTICED_PERMISSION_GUIDE_IN_SPLASH, false);
    }

    public void setNoticedPermissionGuideInSplash() {
        sharedPreferences.edit().putBoolean(KEY_NOTICED_PERMISSION_GUIDE_IN_SPLASH, true).apply();
    }

    /**
     * Reads the KEY_NOTICED_PERMISSION_GUIDE_ALERT flag, which is likewise only ever set to true
     * here.
     */
    public boolean isNotificationPermissionAlert() {
        return sharedPreferences.getBoolean(KEY_NOTICED_PERMISSION_GUIDE_ALERT, false);
    }

    public void setNotificationPermissionAlert() {
        sharedPreferences.edit().putBoolean(KEY_NOTICED_PERMISSION_GUIDE_ALERT, true).apply();
    }

}
