/*
 * Connects album screens to AlbumRepository. Each request method passes its arguments straight
 * through and returns the repository's Single or LiveData unchanged, so threading, caching and
 * errors are all decided in the repository. Four static MutableLiveData holders carry the current
 * album, album list, gallery list and card list between activities and fragments. Because they are
 * static, every AlbumViewModel instance shares them and they outlive any one instance. The album,
 * album-list and gallery-list getters and setters create a holder on demand if the field is null
 * before reading or writing it.
 */
package music.nd.viewmodels;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import music.nd.models.Album;
import music.nd.models.Banner;
import music.nd.models.Caption;
import music.nd.models.Card;
import music.nd.models.Gallery;
import music.nd.models.Lyric;
import music.nd.network.ApiResponse;
import music.nd.repositories.AlbumRepository;

public class AlbumViewModel extends ViewModel {

    // ViewModel <=> Activity,Fragment 간의 앨범 데이터 수신
    public static MutableLiveData<Album> album = new MutableLiveData<>();
    /**
     * Static, so a value set through one AlbumViewModel is seen through every other instance;
     * listCard has no getter or setter in this class and is used through the public field
     * directly.
     */
    public static MutableLiveData<ArrayList<Album>> listAlbum = new MutableLiveData<>();
    public static MutableLiveData<ArrayList<Gallery>> listGallery = new MutableLiveData<>();
    public static MutableLiveData<List<Card>> listCard = new MutableLiveData<>();

    /**
     * One repository per ViewModel instance; every request method below delegates to it and adds
     * no logic of its own.
     */
    private AlbumRepository albumrRepository = new AlbumRepository();


    /**
     * Returns the repository's Single as is; a result or error is only delivered once a caller
     * subscribes, so callers must subscribe and handle both paths.
     */
    public Single<ApiResponse> checkAlbumBySerialNumber(String serialnumber) {
        return albumrRepository.checkAlbumBySerialNumber(serialnumber);
    }

    public Single<ApiResponse> checkAlbumForDemo(int album_no, int serialnumber_no) {
        return albumrRepository.checkAlbumForDemo(album_no, serialnumber_no);
    }

    public Single<ApiResponse> checkAlbumByShortUrl(String shortUrl) {
        return albumrRepository.checkAlbumByShortUrl(shortUrl);
    }


    public Single<ApiResponse> registerPaidAlbum(String serialnumber) {
        return albumrRepository.registerPaidAlbum(serialnumber);
    }

    public Single<ApiResponse> registerDemoAlbum(int album_no, int serialnumber_no) {
        return albumrRepository.registerDemoAlbum(album_no, serialnumber_no);
    }


    public Single<ApiResponse> getPhotocardInfo(String serialnumber) {
        return albumrRepository.getPhotocardInfo(serialnumber);
    }


    /**
     * The Activity is handed on untouched; the LiveData returned comes from the repository and is
     * separate from the static album holder below.
     */
    public LiveData<Album> getAlbumDetail(Activity activity, int album_no) {
        return albumrRepository.getAlbumDetail(activity,album_no);
    }

    public LiveData<Card> getCardDetail(Activity activity, int album_no, int card_no) {
        return albumrRepository.getCardDetail(activity, album_no, card_no);
    }

    public LiveData<ArrayList<Banner>> getBannerList(String privatekey) {
        return albumrRepository.getBannerList(privatekey);
    }

    public LiveData<ArrayList<Banner>> getCardBannerList(int album_no) {
        return albumrRepository.getCardBannerList(album_no);
    }

    public LiveData<ArrayList<Card>> getCardListInAlbum(Activity activity, int album_no, String mode) {
        return albumrRepository.getCardListInAlbum(activity, album_no, mode);
    }

    /**
     * Shares its name with the no-argument getGalleryList further down, but this overload asks the
     * repository for its own LiveData instead of returning the shared listGallery holder.
     */
    public LiveData<ArrayList<Gallery>> getGalleryList(Activity activity,String email, int album_no) {
        return albumrRepository.getGalleryList(activity, email, album_no);
    }

    /**
     * Not to be confused with the no-argument getAlbumList, which returns the static listAlbum
     * holder; page and sort are forwarded as given.
     */
    public LiveData<ArrayList<Album>> getAlbumList(Activity activity, int page, String sort) {
        return albumrRepository.getAlbumList(activity, page, sort);
    }

    public LiveData<ArrayList<Album>> getAlbumHiddenList(Activity activity, int page) {
        return albumrRepository.getAlbumHiddenList(activity, page);
    }

    public LiveData<ArrayList<Caption>> getCardSubtitle(Activity activity, int album_no, int card_no, String subtitle_lang, String text_type) {
        return albumrRepository.getCardSubtitle(activity, album_no, card_no, subtitle_lang, text_type);
    }

    public LiveData<ArrayList<Lyric>> getCardLyric(Activity activity, int album_no, int card_no, String lyric_lang, boolean parse_blank_text) {
        return albumrRepository.getCardLyric(activity, album_no, card_no, lyric_lang, parse_blank_text);
    }


    public Single<ApiResponse> getAlbumDownloadMail(int album_no, int card_no) {
        return albumrRepository.getAlbumDownloadMail(album_no, card_no);
    }

    public Single<ApiResponse> getPlayerAuthCode(int card_no, String current_playtime, String current_lang) {
        return albumrRepository.getPlayerAuthCode(card_no, current_playtime, current_lang);
    }



    // Album Data
    public MutableLiveData<Album> getAlbum() {
        // album is created at declaration, so this branch only runs if the field has been set to
        // null; it guarantees the getter never returns null.
        if(album == null) {
            album = new MutableLiveData<>();
        }
        return album;
    }

    public void setAlbum(Album albumData) {
        if(album == null) {
            album = new MutableLiveData<>();
        }
        // setValue notifies the active observers of every instance sharing this static holder, and
        // like any LiveData.setValue it must run on the main thread.
        album.setValue(albumData);
    }

    public MutableLiveData<ArrayList<Album>> getAlbumList() {
        if(listAlbum == null) {
            listAlbum = new MutableLiveData<>();
        }
        return listAlbum;
    }

    public void setAlbumList(ArrayList<Album> listAlbumData) {
        if(listAlbum == null) {
            listAlbum = new MutableLiveData<>();
        }
        listAlbum.setValue(listAlbumData);
    }

    public MutableLiveData<ArrayList<Gallery>> getGalleryList() {
        if(listGallery == null) {
            listGallery = new MutableLiveData<>();
        }
        return listGallery;
    }

    public void setGalleryList(ArrayList<Gallery> listGalleryData) {
        if(listGallery == null) {
            listGallery = new MutableLiveData<>();
        }
        listGallery.setValue(listGalleryData);
    }

}
