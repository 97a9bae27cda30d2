/*
 * Holds app-wide UI state in static MutableLiveData fields shared by every CommonViewModel: the
 * top app bar setup, the card now playing, the mini player flag and the bookmark returned after
 * playback or viewing. It also forwards four lookups to CommonRepository: the FAQ, notice and QR
 * guide URLs and the popup list. None of the static fields is set at declaration, so each getter
 * and setter creates its holder on first use. setPlayingCard additionally passes every card to
 * AppDataManager's singleton.
 */
package music.nd.viewmodels;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import music.nd.common.AppDataManager;
import music.nd.models.AppbarSetup;
import music.nd.models.PlayingCard;
import music.nd.models.Popup;
import music.nd.repositories.CommonRepository;

public class CommonViewModel extends ViewModel {

    // ViewModel(common) <=> Activity 간의 상단 배너 정보를 저장
    public static MutableLiveData<AppbarSetup> appbarSetupData;
    public static MutableLiveData<PlayingCard> playingCard;
    public static MutableLiveData<Boolean> isMiniPlayer;
    public static MutableLiveData<HashMap<String,Integer>> latestBookmark;

    private CommonRepository commonRepository = new CommonRepository();


    public LiveData<String> getFaqUrl() {
        return commonRepository.getFaqUrl();
    }

    public LiveData<String> getNoticeUrl() {
        return commonRepository.getNoticeUrl();
    }

    public LiveData<String> getQRGuideUrl() {
        return commonRepository.getQRGuideUrl();
    }

    public LiveData<ArrayList<Popup>> getPopupList(Activity activity) {
        return commonRepository.getPopupList(activity);
    }


    // 상단 바
    public MutableLiveData<AppbarSetup> getAppbarSetupData() {

        // The static fields start out null, so this creation is what makes the first call return a
        // usable holder; the first instance to ask creates the one holder all others then share.
        if (appbarSetupData == null) {
            appbarSetupData = new MutableLiveData<>();
        }
        return appbarSetupData;
    }

    public void setAppbarSetupData(AppbarSetup appbarSetup) {

        if (appbarSetupData == null) {
            appbarSetupData = new MutableLiveData<>();
        }
        appbarSetupData.setValue(appbarSetup);

    }

    public MutableLiveData<PlayingCard> getPlayingCard() {
        if (playingCard == null) {
            playingCard = new MutableLiveData<>();
        }
        return playingCard;
    }

    public void setPlayingCard(PlayingCard card) {
        if (playingCard == null) {
            playingCard = new MutableLiveData<>();
        }
        // After observers are updated, the same card object is also given to AppDataManager's
        // singleton, so both places are written on every call, resets included.
        playingCard.setValue(card);

        // static data
        AppDataManager.getInstance().setPlayingCard(card);
    }

    public void resetPlayingCard() {
        // Goes through setPlayingCard rather than the field, so the empty card from
        // getEmptyPlayingCard reaches both the LiveData and AppDataManager.
        setPlayingCard(new PlayingCard().getEmptyPlayingCard());
    }


    // Mini Player 상태값
    public MutableLiveData<Boolean> isMiniPlayer() {
        // Inside this class a bare isMiniPlayer names the static field, not this method of the
        // same name.
        if (isMiniPlayer == null) {
            isMiniPlayer = new MutableLiveData<>();
        }
        return isMiniPlayer;
    }

    /**
     * Takes a boxed Boolean, so a null is stored and delivered to observers unchanged; observers
     * that unbox it must allow for that.
     */
    public void setMiniPlayer(Boolean onOff) {
        if (isMiniPlayer == null) {
            isMiniPlayer = new MutableLiveData<>();
        }
        isMiniPlayer.setValue(onOff);
    }


    // 선택된 앨범을 재생 or Viewer 실행 후 , 결과(북마크) 값을 전달
    public MutableLiveData<HashMap<String,Integer>> getLatestBookmark() {
        if (latestBookmark == null) {
            latestBookmark = new MutableLiveData<>();
        }
        return latestBookmark;
    }

    /**
     * Stores the caller's HashMap itself rather than a copy, so later edits to that map show up
     * through getValue without notifying observers.
     */
    public void setLatestBookmark(HashMap<String, Integer> bookmark) {
        if (latestBookmark == null) {
            latestBookmark = new MutableLiveData<>();
        }
        latestBookmark.setValue(bookmark);
    }
}
