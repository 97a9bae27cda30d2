/*
 * Holds process-wide app state behind a single instance and keeps two kinds of values. In-memory
 * values (update info, navigation flags, album list sort and tab, thumbnails, playlist, repeat,
 * shuffle and caption) live in static fields and are lost when the process ends. Persisted values
 * (login and member data, first-run flags, language, NFC serial, lyric size, popup state, key
 * parts and permission notices) are passed through to SharedPrefsHelper. initialize must be called
 * with a non-null context before getInstance; AppController does this in onCreate. Every accessor
 * works through that instance.
 */
package music.nd.common;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import music.nd.models.Card;
import music.nd.models.PlayingCard;

public class AppDataManager {
    /**
     * Every field is static, so values are held by the class itself and start at Java defaults
     * (null, false, 0) on each process start.
     */
    private static String urlApkDownload;
    private static boolean isUpdateAvailable;

    private static boolean justActivated;
    private static boolean justReturnedFromMyMenu, justRecoveredHiddenAlbum;
    private static boolean isMoreAlbumList;

    private static String sortMethodAlbum;
    private static int positionAlbumListTab;

    private static AppDataManager uniqueInstance;

    private static ArrayList<Bitmap> listAlbumThumb;
    private static ArrayList<String> listMediaCover;

    /**
     * Stays null until setPlayList supplies a list.
     */
    private static ArrayList<Card> playList;
    private static Card justBeforePlayedCard;

    private static boolean allowAutoScroll;
    private static boolean playARAudio;
    private static String nfcSerialnumber;
    private static int modeRepeat;
    private static boolean isShuffleOn;
    private static boolean isCaptionOn;


    /**
     * Reached only through initialize. It also prepares SharedPrefsHelper, which every persisted
     * accessor below relies on.
     */
    private AppDataManager(Context context) {
        if(uniqueInstance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance of this class.");
        }
        SharedPrefsHelper.initialize(context);
    }

    /**
     * Not synchronized and never creates the instance; any call made before initialize throws
     * NullPointerException.
     */
    public static AppDataManager getInstance() {
        if(uniqueInstance == null) {
            throw new NullPointerException("Please call initialize() before getting the instance.");
        }
        return uniqueInstance;
    }

    /**
     * Synchronized so that concurrent first calls create one instance. Later calls keep the first
     * instance and ignore their context; a null context always throws.
     */
    public static synchronized void initialize(Context applicationContext) {
        if (applicationContext == null) throw new NullPointerException("Provided application context is null");
        if (uniqueInstance == null) uniqueInstance = new AppDataManager(applicationContext);
    }

    /**
     * Fetches the SharedPrefsHelper singleton on every call rather than caching it. It depends on
     * the SharedPrefsHelper.initialize call made in the constructor.
     */
    public SharedPrefsHelper getmSharedPrefsHelper() {
        return SharedPrefsHelper.getInstance();
    }

    public boolean isUpdateAvailable() {
        return isUpdateAvailable;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        isUpdateAvailable = updateAvailable;
    }

    public String getUrlApkDownload() {
        return urlApkDownload;
    }

    public void setUrlApkDownload(String urlApkDownload) {
        AppDataManager.urlApkDownload = urlApkDownload;
    }

    /**
     * Read from preferences, so the login state survives process restarts, unlike the static
     * flags.
     */
    public boolean isLoggedMember(){
        return getmSharedPrefsHelper().isLoggedMember();
    }

    public void setLoggedOutMode() {
        getmSharedPrefsHelper().setLoggedOutMode();
    }

    public boolean isVerifiedEmail(){
        return getmSharedPrefsHelper().isVerifiedEmail();
    }

    public void setVerifiedEmail() {
        getmSharedPrefsHelper().setVerifiedEmail();
    }

    /**
     * Stores email and the private value together in one call; the separate setters below change
     * one value at a time.
     */
    public void saveMemberData(String mem_email, String mem_private){
        getmSharedPrefsHelper().saveMemberData(mem_email, mem_private);
    }

    public String getMemberEmail(){
        return getmSharedPrefsHelper().getMemberEmail();
    }
    public void setMemberEmail(String mem_email){
        getmSharedPrefsHelper().setMemberEmail(mem_email);
    }
    public String getMemberNickname(){
        return getmSharedPrefsHelper().getMemberNickname();
    }
    public void setMemberNickname(String mem_nickname){
        getmSharedPrefsHelper().setMemberNickname(mem_nickname);
    }
    public String getMemberNational(){
        return getmSharedPrefsHelper().getMemberNational();
    }
    public void setMemberNational(String mem_national){
        getmSharedPrefsHelper().setMemberNational(mem_national);
    }
    public String getMemberPrivate(){
        return getmSharedPrefsHelper().getMemberPrivate();
    }
    public void setMemberPrivate(String mem_private){
        getmSharedPrefsHelper().setMemberPrivate(mem_private);
    }

    public boolean getIsMoreAlbumList() {
        return isMoreAlbumList;
    }

    public void setIsMoreAlbumList(boolean isMoreAlbumList) {
        AppDataManager.isMoreAlbumList = isMoreAlbumList;
    }


    /**
     * The justActivated and justReturnedFromMyMenu flags are forced to false by AppController on
     * each start. justRecoveredHiddenAlbum simply starts at false.
     */
    public boolean getJustActivated() {
        return justActivated;
    }

    public void setJustActivated(boolean justActivated) {
        AppDataManager.justActivated = justActivated;
    }

    public boolean getJustReturnedFromMyMenu() {
        return justReturnedFromMyMenu;
    }

    public void setJustReturnedFromMyMenu(boolean justReturnedFromMyMenu) {
        AppDataManager.justReturnedFromMyMenu = justReturnedFromMyMenu;
    }

    public boolean getJustRecoveredHiddenAlbum() {
        return justRecoveredHiddenAlbum;
    }

    public void setJustRecoveredHiddenAlbum(boolean justRecoveredHiddenAlbum) {
        AppDataManager.justRecoveredHiddenAlbum = justRecoveredHiddenAlbum;
    }

    public int getPositionAlbumListTab() {
        return positionAlbumListTab;
    }

    public void setPositionAlbumListTab(int positionAlbumListTab) {
        AppDataManager.positionAlbumListTab = positionAlbumListTab;
    }

    public String getSortMethodAlbum() {
        return sortMethodAlbum;
    }

    public void setSortMethodAlbum(String sortMethodAlbum) {
        AppDataManager.sortMethodAlbum = sortMethodAlbum;
    }

    public Boolean isFirstCardview() {
        return getmSharedPrefsHelper().isFirstCardview();
    }
    public void setFirstCardview(Boolean first_cardview) {
        getmSharedPrefsHelper().setFirstCardview(first_cardview);
    }

    public Boolean isFirstCameraScan() {
        return getmSharedPrefsHelper().isFirstCameraScan();
    }
    public void setFirstCameraScan(Boolean first_camera_scan) {
        getmSharedPrefsHelper().setFirstCameraScan(first_camera_scan);
    }

    public Boolean isIgnoredAlbumRegister() {
        return getmSharedPrefsHelper().isIgnoredAlbumRegister();
    }
    public void setIgnoredAlbumRegister(Boolean ignore_albumregister) {
        getmSharedPrefsHelper().setIgnoredAlbumRegister(ignore_albumregister);
    }

    public ArrayList<Bitmap> getListAlbumThumb() {
        return listAlbumThumb;
    }

    /**
     * Stores the caller's list object itself, so later changes made through either reference are
     * visible to both.
     */
    public void setListAlbumThumb(ArrayList<Bitmap> listAlbumThumb) {
        AppDataManager.listAlbumThumb = listAlbumThumb;
    }

    public ArrayList<String> getListMediaCover() {
        return listMediaCover;
    }

    public void setListMediaCover(ArrayList<String> listMediaCover) {
        AppDataManager.listMediaCover = listMediaCover;
    }

    public void setPlayingCard(PlayingCard playingCard) {
    }

    public ArrayList<Card> getPlayList() {
        return playList;
    }

    public void setPlayList(ArrayList<Card> playList) {
        AppDataManager.playList = playList;
    }

    /**
     * Appends to the list stored by setPlayList. Calling this before a list is set throws
     * NullPointerException.
     */
    public void addPlayListCard(Card card) {
        AppDataManager.playList.add(card);
    }

    public Card getJustBeforePlayedCard() {
        return justBeforePlayedCard;
    }

    /**
     * Holds the last card played before the current one only in memory, so it is gone after a
     * restart.
     */
    public void setJustBeforePlayedCard(Card justBeforePlayedCard) {
        AppDataManager.justBeforePlayedCard = justBeforePlayedCard;
    }

    public String getCurrentLanguage() {
        return getmSharedPrefsHelper().getCurrentLanguage();
    }
    /**
     * Persisted, but AppController overwrites it with the device locale code on each start.
     */
    public void setCurrentLanguage(String currentLanguage) {
        getmSharedPrefsHelper().setCurrentLanguage(currentLanguage);
    }

    public String getRecentLogindate() {
        return getmSharedPrefsHelper().getRecentLogindate();
    }
    public void setRecentLogindate(String logindate) {
        getmSharedPrefsHelper().setRecentLogindate(logindate);
    }

    public boolean isAllowAutoScroll() {
        return allowAutoScroll;
    }

    public void setAllowAutoScroll(boolean allowAutoScroll) {
        AppDataManager.allowAutoScroll = allowAutoScroll;
    }

    public boolean isPlayARAudio() {
        return playARAudio;
    }

    public void setPlayARAudio(boolean playARAudio) {
        AppDataManager.playARAudio = playARAudio;
    }

    public String getNfcSerialnumber() {
        return getmSharedPrefsHelper().getNfcSerialnumber();
    }
    /**
     * Writes to preferences, not to the static nfcSerialnumber field, so getNfcSerialnumber
     * returns what was stored here.
     */
    public void setNfcSerialnumber(String nfcSerialnumber) {
        getmSharedPrefsHelper().setNfcSerialnumber(nfcSerialnumber);
    }

    public PlayingCard getPlayingCard() {
        return getmSharedPrefsHelper().getPlayingCard();
    }

    public int getModeRepeat() {
        return modeRepeat;
    }

    public void setModeRepeat(int modeRepeat) {
        AppDataManager.modeRepeat = modeRepeat;
    }

    public boolean getIsShuffleOn() {
        return isShuffleOn;
    }

    public void setIsShuffleOn(boolean isShuffleOn) {
        AppDataManager.isShuffleOn = isShuffleOn;
    }

    public boolean getIsCaptionOn() {
        return isCaptionOn;
    }

    public void setIsCaptionOn(boolean isCaptionOn) {
        AppDataManager.isCaptionOn = isCaptionOn;
    }

    /**
     * Lyric size is persisted, unlike the repeat, shuffle and caption settings above, which reset
     * with the process.
     */
    public int getLyricSize() {
        return getmSharedPrefsHelper().getLyricSize();
    }

    public void setLyricSize(int size) {
        getmSharedPrefsHelper().setLyricSize(size);
    }

    /**
     * The closed-popup state is kept as one String; building and parsing it is left to callers.
     */
    public String getClosedPopupDateAndList() {
        return getmSharedPrefsHelper().getClosedPopupDateAndList();
    }
    public void setClosedPopupDateAndList(String closedPopup) {
        getmSharedPrefsHelper().setClosedPopupDateAndList(closedPopup);
    }

    /**
     * The three key parts are saved in a single call but read back through three separate getters.
     */
    public void saveCloudfrontKey(String id, String policy, String signature) {
        getmSharedPrefsHelper().saveCloudfrontKey(id, policy, signature);
    }
    public String getCloudfrontId() {
        return getmSharedPrefsHelper().getCloudfrontId();
    }
    public String getCloudfrontPolicy() {
        return getmSharedPrefsHelper().getCloudfrontPolicy();
    }
    public String getCloudfrontSignature() {
        return getmSharedPrefsHelper().getCloudfrontSignature();
    }


    public boolean isNoticedPermissionGuideInSplash(){
        return getmSharedPrefsHelper().isNoticedPermissionGuideInSplash();
    }

    /**
     * Takes no argument and only marks the guide as noticed; this class offers no way to clear it.
     */
    public void setNoticedPermissionGuideInSplash() {
        getmSharedPrefsHelper().setNoticedPermissionGuideInSplash();
    }

    public boolean isNotificationPermissionAlert(){
        return getmSharedPrefsHelper().isNotificationPermissionAlert();
    }

    /**
     * Like the splash guide flag, this only sets the alert as shown and cannot be reset here.
     */
    public void setNotificationPermissionAlert() {
        getmSharedPrefsHelper().setNotificationPermissionAlert();
    }
}
