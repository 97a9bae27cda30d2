/*
 * Wraps the album calls of the Retrofit ApiService, each sending the member value held by
 * AppDataManager, and turns the replies into Album, Card, Gallery, Banner, Caption and Lyric
 * models. The calls that check or register an album, or fetch a photocard, a download mail or a
 * player code, hand back RxJava Singles for the caller to subscribe to. The list and detail calls
 * enqueue the request themselves and return a fresh MutableLiveData, which the callback fills
 * later: null on a network failure and, except for card banners, on a missing body. Methods that
 * take an Activity check ZenderenUtil for an expired session first; on expiry they show a popup
 * and post nothing. A JSONException is only printed, so nothing is posted then either; every
 * parser first turns the payload into JSON text with Gson and reads it back with org.json.
 */
package music.nd.repositories;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.models.Album;
import music.nd.models.Banner;
import music.nd.models.Caption;
import music.nd.models.Card;
import music.nd.models.Gallery;
import music.nd.models.Lyric;
import music.nd.network.ApiClient;
import music.nd.network.ApiResponse;
import music.nd.network.ApiService;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps no per-request state: each method builds its own call and result holder, so one instance
 * can serve several screens. The two fields are never reassigned in this class.
 */
public class AlbumRepository {

  // 앱에서 사용하는 자막 언어들을 array list 로 저장
  private ArrayList<String> listCaptionLanguage = new ArrayList<String>(
      Arrays.asList(
              "ko_kr", "en_us", "ja_jp", "zh_cn", "zh_tw", "es_es",
              "pt_pt", "th_th", "id_id", "ms_my", "ar_ar", "fr_fr", "vi_vn"
      ));

  /**
   * Retrofit builds the ApiService implementation once per repository, from the instance
   * ApiClient.getRetrofit() returns. Every request in this class goes through it.
   */
  private ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

  /**
   * Checks an album by serial number for the current member. The raw ApiResponse goes to the
   * subscriber untouched: no session check and no parsing happen here, so the subscriber must read
   * the result itself.
   */
  public Single<ApiResponse> checkAlbumBySerialNumber(String serialnumber){
    return apiService.checkAlbumBySerialNumber(
            AppDataManager.getInstance().getMemberPrivate(),
            serialnumber);
  }

  /**
   * Demo form of the serial check. The album and the serial are identified by numbers rather than
   * by a serial string, and the member value is sent first in the same way.
   */
  public Single<ApiResponse> checkAlbumForDemo(int album_no, int serialnumber_no){
    return apiService.checkAlbumForDemo(
            AppDataManager.getInstance().getMemberPrivate(),
            album_no,
            serialnumber_no);
  }

  /**
   * Same album check, keyed by a short URL string that is passed on unchanged.
   */
  public Single<ApiResponse> checkAlbumByShortUrl(String shortUrl){
    return apiService.checkAlbumByShortUrl(
            AppDataManager.getInstance().getMemberPrivate(),
            shortUrl);
  }

  /**
   * Registers a serial for the member. Unlike the check calls, it also sends the app, OS, version
   * name, locale code, carrier and MCC from Credentials and the connection reported by CommonUtil.
   * The arguments must keep the order that ApiService declares.
   */
  public Single<ApiResponse> registerPaidAlbum(String serialnumber){
    return apiService.registerPaidAlbum(
            Credentials.getApp(),
            Credentials.getOS(),
            Credentials.getVersionName(),
            Credentials.getLocaleCode(),
            Credentials.getCarrier(),
            Credentials.getMCC(),
            CommonUtil.getConnection(),
            AppDataManager.getInstance().getMemberPrivate(),
            serialnumber);
  }

  /**
   * Demo registration. It sends the same device details as registerPaidAlbum, followed by the
   * numeric album and serial in place of a serial string.
   */
  public Single<ApiResponse> registerDemoAlbum(int album_no, int serialnumber_no){
    return apiService.registerDemoAlbum(
            Credentials.getApp(),
            Credentials.getOS(),
            Credentials.getVersionName(),
            Credentials.getLocaleCode(),
            Credentials.getCarrier(),
            Credentials.getMCC(),
            CommonUtil.getConnection(),
            AppDataManager.getInstance().getMemberPrivate(),
            album_no,
            serialnumber_no);
  }

  /**
   * Fetches photocard info for a serial. As with the other Single calls, the subscriber receives
   * the raw ApiResponse.
   */
  public Single<ApiResponse> getPhotocardInfo(String serialnumber){
    return apiService.getPhotocardInfo(
            AppDataManager.getInstance().getMemberPrivate(),
            serialnumber);
  }

  /**
   * Loads the cards of one album and keeps only those whose type matches mode. "ALL" keeps every
   * handled type, and any other value must equal the type string exactly, for example "AUDIO".
   * Each card is built with the Card constructor for its type; GALLERY cards only appear when
   * their cover array is non-empty.
   */
  public LiveData<ArrayList<Card>> getCardListInAlbum(Activity activity, int album_no, String mode){
    // A new holder is made per call, so each observer sees only the outcome of its own request.
    MutableLiveData<ArrayList<Card>> listCard = new MutableLiveData<>();
    apiService.getCardListInAlbum(
        AppDataManager.getInstance().getMemberPrivate(),
        album_no
    ).enqueue(new Callback<ApiResponse>() {
      // On Android, Retrofit delivers this callback on the main thread, which setValue requires.
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // Retrofit leaves the body null for non-2xx replies. Posting null lets observers tell a
        // failed request from an album with no cards.
        if (response.body() == null) {
          listCard.setValue(null);
          return;
        }
        // The session check runs before parsing. On expiry the popup is shown and the LiveData is
        // left without a value.
        if (ZenderenUtil.isExpiredSession(response.body())) {
          ZenderenUtil.popupSessionExpired(activity);
          return;
        }
        try {
          // getData() is turned back into JSON text by Gson and reparsed by org.json so keys can
          // be read by name. The payload must hold a list array, or the JSONException path is
          // taken.
          JSONArray jsonArray = new JSONObject(new Gson().toJson(response.body().getData())).getJSONArray("list");
          ArrayList<Card> list = new ArrayList<>();
          for (int i = 0; i < jsonArray.length(); i++) {
            // Each element is reparsed from its string form into a separate JSONObject.
            JSONObject object = new JSONObject(jsonArray.get(i).toString());
            // front, back and participate may be absent. A missing participate leaves
            // participationList empty.
            JSONObject objectFront = object.has("front") ? object.getJSONObject("front") : null;
            JSONObject objectBack = object.has("back") ? object.getJSONObject("back") : null;
            JSONArray objectParticipation = object.has("participate") ? object.getJSONArray("participate") : null;
            String type = object.getString("type");
            // Participation rows are built for every entry before the mode filter, but only AUDIO
            // and DVD cards receive them.
            ArrayList<HashMap<String, String>> participationList = new ArrayList<>();
            if (objectParticipation != null) {
              // Merges neighbouring artists that share artist_type_text into one row. At each step
              // prevArtistType holds the current entry's type. Example: entries (A,x), (A,y),
              // (B,z). At j=1 the types match, so y joins x. At j=2 the type changes, so row
              // (A,"x, y") is closed and z starts a new group, which the flush below turns into
              // (B,"z").
              String prevArtistType = null;
              ArrayList<String> arrayListArtistName = new ArrayList<>();
              for (int j = 0; j < objectParticipation.length(); j++) {
                JSONObject objectParticipate = new JSONObject((objectParticipation.get(j)).toString());
                JSONObject prevObject = j > 0 ? new JSONObject((objectParticipation.get(j - 1)).toString()) : null;
                prevArtistType = objectParticipate.getString("artist_type_text");
                // A row closes only when the type differs from the previous entry, so only
                // consecutive runs merge. Types A, B, A give three rows, not two.
                if (j > 0 && !prevArtistType.equals(prevObject.getString("artist_type_text"))) {
                  participationList.add(makeParticipationRow(prevObject.getString("artist_type_text"), arrayListArtistName));
                  arrayListArtistName.clear();
                }
                arrayListArtistName.add(objectParticipate.getString("artist_name"));
              }
              // Flushes the last open group, which the loop never closes itself. An empty
              // participate array adds no row.
              if (arrayListArtistName.size() > 0) {
                participationList.add(makeParticipationRow(prevArtistType, arrayListArtistName));
                arrayListArtistName.clear();
              }
            }
            // Types other than the four cases below are skipped even in "ALL" mode.
            if (mode.equals("ALL") || mode.equals(type)) {
              switch (type) {
                case "ALBUM": {
                  // card_cnt is required for ALBUM entries. Each cnt is read as an int and stored
                  // as its decimal string under CNT, next to its TYPE.
                  JSONArray listJsonArrayCardCnt = object.getJSONArray("card_cnt");
                  ArrayList<HashMap<String, String>> listHashMapCardCnt = new ArrayList<>();
                  for (int j = 0; j < listJsonArrayCardCnt.length(); j++) {
                    JSONObject itemCardCnt = new JSONObject((listJsonArrayCardCnt.get(j)).toString());
                    HashMap<String, String> row = new HashMap<>();
                    row.put("TYPE", itemCardCnt.getString("type"));
                    row.put("CNT", Integer.toString(itemCardCnt.getInt("cnt")));
                    listHashMapCardCnt.add(row);
                  }
                  // The ALBUM card has no track number, media or participation. card_no defaults
                  // to 0 when absent.
                  Card item = new Card(
                      object.getInt("album_no"),
                      object.optInt("card_no", 0),
                      object.getString("type"),
                      CommonUtil.decodeHtmlString(object.getString("title")),
                      CommonUtil.decodeHtmlString(object.getString("artist_name")),
                      objectFront.getString("origin"),
                      objectFront.getString("thumb"),
                      objectBack.getString("origin"),
                      listHashMapCardCnt
                  );
                  list.add(item);
                  break;
                }
                case "AUDIO": {
                  JSONObject dd = object.getJSONObject("dd");
                  // The stream URL is taken from key 320 when present, otherwise from 128,
                  // otherwise it is left empty.
                  String dd_320 = dd.has("320") ? dd.getString("320") : dd.has("128") ? dd.getString("128") : "";
                  // The 320_inst URL is optional and defaults to empty.
                  String dd_320_inst = dd.optString("320_inst", "");
                  // Y/N strings become booleans here, while bookmark must already be a JSON
                  // boolean. progress_pct and endtime default to 0 when absent; track_no and
                  // mediafile_length are required.
                  Card item = new Card(
                      object.getInt("album_no"),
                      object.getInt("track_no"),
                      object.optInt("card_no", 0),
                      object.getString("type"),
                      object.optString("sub_type", ""),
                      object.optString("sub_type_text", ""),
                      CommonUtil.decodeHtmlString(object.getString("title")),
                      CommonUtil.decodeHtmlString(object.getString("artist_name")),
                      objectFront.getString("origin"),
                      objectFront.optString("highres", ""),
                      objectFront.getString("thumb"),
                      objectBack.getString("origin"),
                      objectBack.optString("highres", ""),
                      dd_320,
                      dd_320_inst,
                      object.getInt("mediafile_length"),
                      object.getString("lead_single").equals("Y") ? true : false,
                      object.getString("zenderen_only").toUpperCase(Locale.ROOT).equals("Y") ? true : false,
                      object.optString("story_content", "N").toUpperCase(Locale.ROOT).equals("Y") ? true : false,
                      object.optInt("progress_pct", 0),
                      object.optInt("endtime", 0),
                      object.getBoolean("bookmark"),
                      participationList
                  );
                  list.add(item);
                  break;
                }
                case "DVD": {
                  // The animated front image and the screen size are optional. When absent they
                  // default to an empty string and 0.
                  String front_gif = objectFront.has("gif") ? objectFront.getString("gif") : "";
                  int screen_width = object.has("screen_width") ? object.getInt("screen_width") : 0;
                  int screen_height = object.has("screen_height") ? object.getInt("screen_height") : 0;
                  // The hls object is used when it has a 1080 entry; otherwise external_hls is
                  // used and must exist. In both cases video_high_url falls back to empty when
                  // 1080 is absent.
                  JSONObject objectHls = object.getJSONObject("hls").has("1080") ? object.getJSONObject("hls") : object.getJSONObject("external_hls");
                  String video_high_url = objectHls.optString("1080", "");
                  // For DVD cards the back origin is passed as an empty string, and only the back
                  // highres image is kept.
                  Card item = new Card(
                      object.getInt("album_no"),
                      object.optInt("track_no", 0),
                      object.optInt("card_no", 0),
                      object.getString("type"),
                      object.optString("sub_type", ""),
                      object.optString("sub_type_text", ""),
                      CommonUtil.decodeHtmlString(object.getString("title")),
                      CommonUtil.decodeHtmlString(object.getString("artist_name")),
                      object.getString("screen_type"),
                      screen_width,
                      screen_height,
                      objectFront.getString("origin"),
                      objectFront.optString("highres", ""),
                      objectFront.getString("thumb"),
                      front_gif,
                      objectFront.optInt("origin_width", 0),
                      objectFront.optInt("origin_height", 0),
                      "",
                      objectBack.optString("highres", ""),
                      object.getInt("mediafile_length"),
                      object.getString("lead_single").equals("Y") ? true : false,
                      object.getString("zenderen_only").toUpperCase(Locale.ROOT).equals("Y") ? true : false,
                      object.optString("story_content", "N").toUpperCase(Locale.ROOT).equals("Y") ? true : false,
                      object.optString("support_pcvideo", "N").toUpperCase(Locale.ROOT).equals("Y") ? true : false,
                      object.optInt("progress_pct", 0),
                      object.optInt("endtime", 0),
                      object.getBoolean("bookmark"),
                      video_high_url,
                      participationList
                  );
                  list.add(item);
                  break;
                }
                case "GALLERY": {
                  // A GALLERY entry without a cover key adds no card. cnt is required once the
                  // cover array is non-empty.
                  if (object.has("cover")) {
                    JSONArray jsonArrayCover = object.getJSONArray("cover");
                    ArrayList<Gallery> listCover = new ArrayList<>();
                    for (int j = 0; j < jsonArrayCover.length(); j++) {
                      // Gson serialises an Android org.json object by its fields, so the entry's
                      // keys end up nested under nameValuePairs. Each cover needs origin and
                      // zenderen_only, and zenderen_only counts as true when it upper-cases to Y.
                      JSONObject objectCover = new JSONObject(new Gson().toJson(jsonArrayCover.get(j))).getJSONObject("nameValuePairs");
                      listCover.add(new Gallery(objectCover.getString("zenderen_only").toUpperCase(Locale.ROOT).equals("Y"),
                          objectCover.getString("origin")
                      ));
                    }
                    if (jsonArrayCover.length() > 0) {
                      Card item = new Card(
                          object.getInt("album_no"),
                          object.optInt("card_no", 0),
                          object.getString("type"),
                          listCover,
                          object.getInt("cnt")
                      );
                      list.add(item);
                    }
                  }
                  break;
                }
              }
            }
          }
          // The list is posted only after the whole array parses. One bad entry throws, and the
          // partial list is discarded.
          listCard.setValue(list);
        }
        catch (JSONException e) {
          // The error is only logged. The LiveData keeps no value, so observers get no update for
          // this request.
          e.printStackTrace();
        }
      }
      @Override
      public void onFailure(Call<ApiResponse> call, Throwable t) {
        // Network and conversion failures post null, the same as a missing body.
        listCard.setValue(null);
      }
    });
    return listCard;
  }

  /**
   * Builds one participation row. Example: type A with names [x, y] gives ARTIST_TYPE_TEXT=A and
   * ARTIST_NAME="x, y". An empty name list would join to an empty string.
   */
  private HashMap<String, String> makeParticipationRow(String artistType, ArrayList<String> arrayList) {
    HashMap<String, String> row = new HashMap<>();
    row.put("ARTIST_TYPE_TEXT", artistType);
    row.put("ARTIST_NAME", TextUtils.join(", ", arrayList));
    return row;
  }

  /**
   * Loads gallery images for an album. The email is sent ahead of the member value, and every
   * entry must carry gallery_no, width, height, zenderen_only, list and origin.
   */
  public LiveData<ArrayList<Gallery>> getGalleryList(Activity activity, String email, int album_no) {
    MutableLiveData<ArrayList<Gallery>> listGallery = new MutableLiveData<>();
    apiService.getGalleryList(
        email,
        AppDataManager.getInstance().getMemberPrivate(),
        album_no
    ).enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.body() == null) {
          listGallery.setValue(null);
          return;
        }
        if (ZenderenUtil.isExpiredSession(response.body())) {
          ZenderenUtil.popupSessionExpired(activity);
          return;
        }
        try {
          JSONArray jsonArray = new JSONObject(new Gson().toJson(response.body().getData())).getJSONArray("list");
          ArrayList<Gallery> list = new ArrayList<>();
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = new JSONObject(jsonArray.get(i).toString());
            // A missing key in any entry throws, so no list is posted at all rather than a shorter
            // one.
            Gallery item = new Gallery(
                object.getInt("gallery_no"),
                object.getInt("width"),
                object.getInt("height"),
                object.getString("zenderen_only").toUpperCase(Locale.ROOT).equals("Y"),
                object.getString("list"),
                object.getString("origin")
            );
            list.add(item);
          }
          listGallery.setValue(list);
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
      }
      @Override
      public void onFailure(Call<ApiResponse> call, Throwable t) {
        listGallery.setValue(null);
      }
    });
    return listGallery;
  }

  /**
   * Loads one page of the member's albums in the given sort. Besides posting the page, it records
   * in AppDataManager whether more pages exist.
   */
  public LiveData<ArrayList<Album>> getAlbumList(Activity activity, int page, String sort){
    MutableLiveData<ArrayList<Album>> listAlbum = new MutableLiveData<>();
    apiService.getAlbumList(
        AppDataManager.getInstance().getMemberPrivate(),
        page,
        sort
    ).enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.body() == null) {
          listAlbum.setValue(null);
          return;
        }
        if (ZenderenUtil.isExpiredSession(response.body())) {
          ZenderenUtil.popupSessionExpired(activity);
          return;
        }
        try {
          ArrayList<Album> listNewAlbum = new ArrayList<>();
          JSONObject objResponse = new JSONObject(new Gson().toJson(response.body().getData()));
          // The is_more flag is shared through AppDataManager, and getAlbumHiddenList writes the
          // same flag. Whichever list replied last decides the value. When the key is absent, the
          // previous value stays.
          if (objResponse.has("is_more")) {
            AppDataManager.getInstance().setIsMoreAlbumList(objResponse.getBoolean("is_more"));
          }
          // A reply without list posts an empty list rather than null.
          if (objResponse.has("list")){
            JSONArray listAlbumArray = objResponse.getJSONArray("list");
            for (int i = 0; i < listAlbumArray.length(); i++) {
              JSONObject albumObject = new JSONObject(listAlbumArray.get(i).toString());
              JSONObject albumFront = albumObject.has("front") ? albumObject.getJSONObject("front") : null;
              // play_status is optional. When it is absent, the card number, title and progress
              // default to 0, "" and 0.
              JSONObject albumPlayStatus = albumObject.has("play_status") ? albumObject.getJSONObject("play_status") : null;
              JSONArray listJsonArrayCardCnt = albumObject.getJSONArray("card_cnt");
              ArrayList<HashMap<String, String>> listHashMapCardCnt = new ArrayList<>();
              for (int j = 0; j < listJsonArrayCardCnt.length(); j++){
                JSONObject itemCardCnt = new JSONObject((listJsonArrayCardCnt.get(j)).toString());
                HashMap<String, String> itemHash = new HashMap<>();
                itemHash.put("TYPE", itemCardCnt.getString("type"));
                itemHash.put("CNT", Integer.toString(itemCardCnt.getInt("cnt")));
                listHashMapCardCnt.add(itemHash);
              }
              // The first argument is true in both paged lists. sale_type defaults to "P" and
              // release_date to an empty string.
              Album album = new Album(
                  true,
                  albumObject.getInt("album_no"),
                  albumObject.getString("album_type"),
                  albumObject.getString("type"),
                  albumObject.getString("type_text"),
                  CommonUtil.decodeHtmlString(albumObject.getString("album_title")),
                  CommonUtil.decodeHtmlString(albumObject.getString("artist_name")),
                  albumObject.has("release_date") ? albumObject.getString("release_date") : "",
                  albumObject.has("sale_type") ? albumObject.getString("sale_type") : "P",
                  albumFront.getString("origin"),
                  listHashMapCardCnt,
                  albumPlayStatus != null ? albumPlayStatus.getInt("card_no") : 0,
                  albumPlayStatus != null ? albumPlayStatus.getString("card_title") : "",
                  albumPlayStatus != null ? albumPlayStatus.getInt("progress_pct") : 0
              );
              listNewAlbum.add(album);
            }
          }
          listAlbum.setValue(listNewAlbum);
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
      }
      @Override
      public void onFailure(Call<ApiResponse> call, Throwable t) {
        listAlbum.setValue(null);
      }
    });
    return listAlbum;
  }

  /**
   * Loads one album's detail. The reply must contain album, with front and back objects; a missing
   * key throws and nothing is posted.
   */
  public LiveData<Album> getAlbumDetail(Activity activity, int album_no) {
    MutableLiveData<Album> album = new MutableLiveData<>();
    apiService.getAlbumDetail(
        AppDataManager.getInstance().getMemberPrivate(),
        album_no
    ).enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.body() == null) {
          album.setValue(null);
          return;
        }
        if (ZenderenUtil.isExpiredSession(response.body())) {
          ZenderenUtil.popupSessionExpired(activity);
          return;
        }
        try {
          // The back origin, shop URL and album_download are optional, with defaults of "", "" and
          // "N". album_intro is decoded only when present.
          JSONObject objAlbum = new JSONObject(new Gson().toJson(response.body().getData())).getJSONObject("album");
          JSONObject objAlbumFront = objAlbum.getJSONObject("front");
          JSONObject objAlbumBack = objAlbum.getJSONObject("back");
          Album albumRow = new Album(
              objAlbum.getInt("album_no"),
              objAlbum.getString("album_type"),
              objAlbum.getString("type"),
              objAlbum.getString("type_text"),
              CommonUtil.decodeHtmlString(objAlbum.getString("album_title")),
              CommonUtil.decodeHtmlString(objAlbum.getString("album_full_title")),
              CommonUtil.decodeHtmlString(objAlbum.getString("artist_name")),
              objAlbum.has("release_date") ? objAlbum.getString("release_date") : "",
              objAlbum.has("sale_type") ? objAlbum.getString("sale_type") : "P",
              objAlbum.has("album_intro") ? CommonUtil.decodeHtmlString(objAlbum.getString("album_intro")) : "",
              objAlbumFront.getString("origin"),
              objAlbumBack.optString("origin", ""),
              objAlbum.optString("nemozshop_url", ""),
              objAlbum.optString("album_download","N")
          );
          album.setValue(albumRow);
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
      }
      @Override
      public void onFailure(Call<ApiResponse> call, Throwable t) {
        album.setValue(null);
      }
    });
    return album;
  }

  /**
   * Pages through the member's hidden albums. Parsing matches getAlbumList, except that play
   * status is not read and is always 0, "" and 0.
   */
  public LiveData<ArrayList<Album>> getAlbumHiddenList(Activity activity, int page){
    MutableLiveData<ArrayList<Album>> listAlbum = new MutableLiveData<>();
    apiService.getAlbumHiddenList(
        AppDataManager.getInstance().getMemberPrivate(),
        page
    ).enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.body() == null) {
          listAlbum.setValue(null);
          return;
        }
        if (ZenderenUtil.isExpiredSession(response.body())) {
          ZenderenUtil.popupSessionExpired(activity);
          return;
        }
        try {
          ArrayList<Album> listNewAlbum = new ArrayList<>();
          JSONObject objResponse = new JSONObject(new Gson().toJson(response.body().getData()));
          // This writes the same is_more flag as getAlbumList, so the two lists cannot be paged at
          // the same time without overwriting each other's value.
          if (objResponse.has("is_more")) {
            AppDataManager.getInstance().setIsMoreAlbumList(objResponse.getBoolean("is_more"));
          }
          if (objResponse.has("list")){
            JSONArray listAlbumArray = objResponse.getJSONArray("list");
            for (int i = 0; i < listAlbumArray.length(); i++) {
              JSONObject albumObject = new JSONObject(listAlbumArray.get(i).toString());
              JSONObject albumFront = albumObject.has("front") ? albumObject.getJSONObject("front") : null;
              JSONArray listJsonArrayCardCnt = albumObject.getJSONArray("card_cnt");
              ArrayList<HashMap<String, String>> listHashMapCardCnt = new ArrayList<>();
              for (int j = 0; j < listJsonArrayCardCnt.length(); j++){
                JSONObject itemCardCnt = new JSONObject((listJsonArrayCardCnt.get(j)).toString());
                HashMap<String, String> itemHash = new HashMap<>();
                itemHash.put("TYPE", itemCardCnt.getString("type"));
                itemHash.put("CNT", Integer.toString(itemCardCnt.getInt("cnt")));
                listHashMapCardCnt.add(itemHash);
              }
              Album album = new Album(
                  true,
                  albumObject.getInt("album_no"),
                  albumObject.getString("album_type"),
                  albumObject.getString("type"),
                  albumObject.getString("type_text"),
                  CommonUtil.decodeHtmlString(albumObject.getString("album_title")),
                  CommonUtil.decodeHtmlString(albumObject.getString("artist_name")),
                  albumObject.has("release_date") ? albumObject.getString("release_date") : "",
                  albumObject.has("sale_type") ? albumObject.getString("sale_type") : "P",
                  albumFront.getString("origin"),
                  listHashMapCardCnt,
                  0,
                  "",
                  0
              );
              listNewAlbum.add(album);
            }
          }
          listAlbum.setValue(listNewAlbum);
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
      }
      @Override
      public void onFailure(Call<ApiResponse> call, Throwable t) {
        listAlbum.setValue(null);
      }
    });
    return listAlbum;
  }

  /**
   * Loads banners for the member. No Activity is taken, so no session check is made and the reply
   * is parsed like any other.
   */
  public LiveData<ArrayList<Banner>> getBannerList(String privatekey) {
    MutableLiveData<ArrayList<Banner>> listBanner = new MutableLiveData<>();
    apiService.getBannerList(
        AppDataManager.getInstance().getMemberPrivate()
    ).enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.body() == null) {
          listBanner.setValue(null);
          return;
        }
        try {
          ArrayList<Banner> list = new ArrayList<>();
          JSONObject objGetBannerList = new JSONObject(new Gson().toJson(response.body().getData()));
          if (objGetBannerList.has("list")) {
            JSONArray jsonArray = objGetBannerList.getJSONArray("list");
            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject object = new JSONObject(jsonArray.get(i).toString());
              JSONObject objectFront = object.getJSONObject("front");
              // in_app_depth defaults to 0 and external_url to an empty string. banner_no, text,
              // type and the front origin are required.
              Banner item = new Banner(
                  object.getInt("banner_no"),
                  object.has("in_app_depth") ? object.getInt("in_app_depth") : 0,
                  CommonUtil.decodeHtmlString(object.getString("text")),
                  object.getString("type"),
                  objectFront.getString("origin"),
                  object.has("external_url") ? object.getString("external_url") : ""
              );
              list.add(item);
            }
          }
          listBanner.setValue(list);
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ApiResponse> call, Throwable t) {
        listBanner.setValue(null);
      }
    });
    return listBanner;
  }

  /**
   * Loads the banners attached to one album. There is no session check here either.
   */
  public LiveData<ArrayList<Banner>> getCardBannerList(int album_no) {
    MutableLiveData<ArrayList<Banner>> listBanner = new MutableLiveData<>();
    apiService.getCardBannerList(
        AppDataManager.getInstance().getMemberPrivate(),
        album_no
    ).enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        // A null body skips parsing and posts an empty list instead of null. Only a network
        // failure posts null.
        try {
          ArrayList<Banner> list = new ArrayList<>();
          if (response.body() != null) {
            JSONObject objGetBannerList = new JSONObject(new Gson().toJson(response.body().getData()));
            if (objGetBannerList.has("list")) {
              JSONArray jsonArray = objGetBannerList.getJSONArray("list");
              for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = new JSONObject(jsonArray.get(i).toString());
                JSONObject objectFront = object.getJSONObject("front");
                Banner item = new Banner(
                    object.getInt("banner_no"),
                    object.has("in_app_depth") ? object.getInt("in_app_depth") : 0,
                    object.getString("text"),
                    object.getString("type"),
                    objectFront.getString("origin"),
                    object.has("external_url") ? object.getString("external_url") : ""
                );
                list.add(item);
              }
            }
          }
          listBanner.setValue(list);
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ApiResponse> call, Throwable t) {
        listBanner.setValue(null);
      }
    });
    return listBanner;
  }

  /**
   * Loads one card with its media and its language data, in two passes over the reply. The first
   * pass picks the stream, lyric or subtitle flags and caption messages for the card's type. The
   * second pass builds the Card. Only AUDIO and DVD produce a value.
   */
  public LiveData<Card> getCardDetail(Activity activity, int album_no, int card_no) {
    MutableLiveData<Card> card = new MutableLiveData<>();
    apiService.getCardDetail(
        AppDataManager.getInstance().getMemberPrivate(),
        album_no,
        card_no
    ).enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.body() == null) {
          card.setValue(null);
          return;
        }
        if (ZenderenUtil.isExpiredSession(response.body())) {
          ZenderenUtil.popupSessionExpired(activity);
          return;
        }
        try {
          JSONObject objResponse = new JSONObject(new Gson().toJson(response.body().getData()));
          // Without a card object in the reply, nothing is posted.
          if (response.body().getData() != null && objResponse.has("card")) {
            Card item = null;
            JSONObject obj = objResponse.has("card") ? objResponse.getJSONObject("card") : null;
            JSONObject objFront = obj.has("front") ? obj.getJSONObject("front") : null;
            JSONObject objBack = obj.has("back") ? obj.getJSONObject("back") : null;
            // lead_single must be exactly "Y". zenderen_only and the optional flags are upper-cased
            // first, and a missing optional flag counts as "N".
            boolean lead_single = obj.getString("lead_single").equals("Y");
            boolean story_chapter = obj.getString("zenderen_only").toUpperCase(Locale.ROOT).equals("Y");
            boolean story_content = obj.optString("story_content", "N").toUpperCase(Locale.ROOT).equals("Y");
            boolean support_pcvideo = obj.optString("support_pcvideo", "N").toUpperCase(Locale.ROOT).equals("Y");
            ArrayList<String> listCaptionLanguageActive = new ArrayList<>();
            HashMap<String, String> hashLyricCaption = new HashMap<>();
            HashMap<String, String> hashLyricSubtitleFile = new HashMap<>();

            JSONObject jsonObjectHls = null;
            JSONObject jsonObjectSubtitle = null;
            JSONObject jsonObjectSubtitlePath = null;
            JSONObject jsonObjectMvYoutube = null;
            JSONObject jsonObjectMessage = null;

            // First pass: chooses the source objects for the card's type. For AUDIO, dd, lyric,
            // mv_youtube and message are all required. For DVD, hls or external_hls, subtitle and
            // subtitle_path are required.
            switch (obj.getString("type")) {
              case "AUDIO": {
                jsonObjectHls = obj.getJSONObject("dd");
                jsonObjectSubtitle = obj.getJSONObject("lyric");
                jsonObjectMvYoutube = obj.getJSONObject("mv_youtube");
                jsonObjectMessage = obj.getJSONObject("message");
                // Walks the fixed language list, so caption order follows that list, not the
                // reply. A language counts only when its message is present and non-empty.
                // Example: message {ko_kr:"a", en_us:""} gives [ko_kr] with ko_kr mapped to "a".
                for (int i=0; i<listCaptionLanguage.size(); i++){
                  String language = listCaptionLanguage.get(i);
                  if (jsonObjectMessage.has(language) && !jsonObjectMessage.getString(language).equals("")) {
                    listCaptionLanguageActive.add(language);
                    hashLyricCaption.put(language, jsonObjectMessage.getString(language));
                  }
                }
              }
              break;
              case "DVD": {
                // Uses the same stream choice as the list parser: hls when it holds 1080,
                // otherwise external_hls.
                jsonObjectHls = obj.getJSONObject("hls").has("1080") ? obj.getJSONObject("hls") : obj.getJSONObject("external_hls");
                jsonObjectSubtitle = obj.getJSONObject("subtitle");
                jsonObjectSubtitlePath = obj.getJSONObject("subtitle_path");
              }
              break;
            }
            // Second pass: collects the languages flagged true in lyric (AUDIO) or subtitle (DVD).
            // Keys outside the fixed list are ignored. For any other type, jsonObjectSubtitle
            // stays null and the list stays empty.
            ArrayList<String> listSubtitleAvailable = new ArrayList<>();
            for (int i=0; i<listCaptionLanguage.size(); i++){
              String locale = listCaptionLanguage.get(i);
              // Example: lyric {ko_kr:true, en_us:false} gives [ko_kr]. A non-boolean value under
              // a listed key throws a JSONException.
              boolean hasSubtitle = jsonObjectSubtitle != null && jsonObjectSubtitle.has(locale) && jsonObjectSubtitle.getBoolean(locale);
              if (hasSubtitle) {
                listSubtitleAvailable.add(locale);
                // Only DVD sets subtitle_path. Every flagged language must have a path there, or
                // getString throws and no card is posted.
                if (jsonObjectSubtitlePath != null) {
                  hashLyricSubtitleFile.put(locale, jsonObjectSubtitlePath.getString(locale));
                }
              }
            }
            switch (obj.getString("type")) {
              case "AUDIO":
                // Same 320, then 128, then empty fallback as in the card list. for_download and
                // 320_inst default to empty.
                String video_dd_320 = jsonObjectHls.has("320") ? jsonObjectHls.getString("320") : jsonObjectHls.has("128") ? jsonObjectHls.getString("128") : "";
                String video_dd_320_inst = jsonObjectHls.optString("320_inst", "");
                String video_download = jsonObjectHls.optString("for_download", "");
                // The album number comes from the argument, not the reply. lang, track_no, card_no
                // and the back origin are required; the gifs, the YouTube url and thumb, and
                // audio_sub_file_type are optional.
                item = new Card(
                    album_no,
                    obj.getInt("track_no"),
                    obj.getInt("card_no"),
                    obj.getString("type"),
                    obj.optString("sub_type", ""),
                    obj.optString("sub_type_text", ""),
                    CommonUtil.decodeHtmlString(obj.getString("title")),
                    CommonUtil.decodeHtmlString(obj.getString("artist_name")),
                    objFront.getString("origin"),
                    objFront.optString("highres", ""),
                    objFront.getString("thumb"),
                    objFront.has("gif") ? objFront.getString("gif") : "",
                    objBack.getString("origin"),
                    objBack.optString("highres", ""),
                    objBack.has("gif") ? objBack.getString("gif") : "",
                    obj.getString("lang"),
                    obj.getInt("mediafile_length"),
                    video_dd_320,
                    video_dd_320_inst,
                    video_download,
                    obj.optString("audio_sub_file_type", ""),
                    jsonObjectMvYoutube.has("url") ? jsonObjectMvYoutube.getString("url") : "",
                    jsonObjectMvYoutube.has("thumb") ? jsonObjectMvYoutube.getString("thumb") : "",
                    lead_single,
                    story_chapter,
                    story_content,
                    obj.getBoolean("bookmark"),
                    listSubtitleAvailable,
                    listCaptionLanguageActive,
                    hashLyricCaption
                );
                break;
              case "DVD":
                // A missing screen size defaults to 0.
                int screen_width = obj.has("screen_width") ? obj.getInt("screen_width") : 0;
                int screen_height = obj.has("screen_height") ? obj.getInt("screen_height") : 0;
                // Here 1080 is read with getString, so the chosen stream object must contain it.
                // Otherwise the JSONException path is taken and nothing is posted.
                item = new Card(
                    album_no,
                    obj.optInt("track_no", 0),
                    obj.getInt("card_no"),
                    obj.getString("type"),
                    CommonUtil.decodeHtmlString(obj.getString("title")),
                    CommonUtil.decodeHtmlString(obj.getString("artist_name")),
                    obj.getString("lang"),
                    obj.getString("screen_type"),
                    screen_width,
                    screen_height,
                    objFront.getString("origin"),
                    objFront.getString("thumb"),
                    obj.getInt("mediafile_length"),
                    lead_single,
                    story_chapter,
                    story_content,
                    support_pcvideo,
                    jsonObjectHls.getString("1080"),
                    obj.getBoolean("bookmark"),
                    listSubtitleAvailable,
                    hashLyricSubtitleFile
                );
                break;
            }
            // Only AUDIO and DVD cards are published
            if (item != null) {
              card.setValue(item);
            }
          }
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
      }
      @Override
      public void onFailure(Call<ApiResponse> call, Throwable t) {
        card.setValue(null);
      }
    });
    return card;
  }

  /**
   * Loads subtitle cues for one card and language. text_type names the key in each cue that holds
   * the text to show.
   */
  public LiveData<ArrayList<Caption>> getCardSubtitle(Activity activity, int album_no, int card_no,
      String subtitle_lang, String text_type) {
    MutableLiveData<ArrayList<Caption>> listCaption = new MutableLiveData<>();
    apiService.getCardSubtitle(
        AppDataManager.getInstance().getMemberPrivate(),
        album_no,
        card_no,
        subtitle_lang
    ).enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.body() == null) {
          listCaption.setValue(null);
          return;
        }
        if (ZenderenUtil.isExpiredSession(response.body())) {
          ZenderenUtil.popupSessionExpired(activity);
          return;
        }
        try {
          ArrayList<Caption> list = new ArrayList<>();
          JSONObject objResponse = new JSONObject(new Gson().toJson(response.body().getData()));
          // A reply without subtitle posts an empty list.
          if (objResponse.has("subtitle")){
            JSONArray listArray = objResponse.getJSONArray("subtitle");
            for (int i = 0; i < listArray.length(); i++) {
              JSONObject object = new JSONObject(listArray.get(i).toString());
              // from and to are converted to milliseconds by CommonUtil. Both are required in
              // every cue.
              long captionStartLong = CommonUtil.convertTimestampToMilliseconds(object.getString("from"));
              long captionEndLong = CommonUtil.convertTimestampToMilliseconds(object.getString("to"));
              // A cue without the text_type key gets empty text. style is optional, and every cue
              // is tagged with the requested language.
              Caption item = new Caption(
                  captionStartLong,
                  captionEndLong,
                  CommonUtil.decodeHtmlString(object.optString(text_type, "")),
                  object.has("style") ? object.getString("style") : "",
                  subtitle_lang
              );
              list.add(item);
            }
          }
          listCaption.setValue(list);
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ApiResponse> call, Throwable t) {
        listCaption.setValue(null);
      }
    });
    return listCaption;
  }

  /**
   * Loads timed lyric lines for one card and language. parse_blank_text decides whether entries
   * without a text key are kept as empty lines.
   */
  public LiveData<ArrayList<Lyric>> getCardLyric(Activity activity, int album_no, int card_no,
      String lyric_lang, boolean parse_blank_text) {
    MutableLiveData<ArrayList<Lyric>> listLyric = new MutableLiveData<>();
    apiService.getCardLyric(
        AppDataManager.getInstance().getMemberPrivate(),
        album_no,
        card_no,
        lyric_lang
    ).enqueue(new Callback<ApiResponse>() {
      @Override
      public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
        if (response.body() == null) {
          listLyric.setValue(null);
          return;
        }
        if (ZenderenUtil.isExpiredSession(response.body())) {
          ZenderenUtil.popupSessionExpired(activity);
          return;
        }
        try {
          ArrayList<Lyric> list = new ArrayList<>();
          JSONObject objResponse = new JSONObject(new Gson().toJson(response.body().getData()));
          // A reply without lyric posts an empty list.
          if (objResponse.has("lyric")){
            JSONArray listArray = objResponse.getJSONArray("lyric");
            for (int i=0; i<listArray.length(); i++){
              JSONObject object = new JSONObject(listArray.get(i).toString());
              long startTime = CommonUtil.convertTimestampToMilliseconds(object.getString("from"));
              // A line ends where the next one starts; the last line has no end time
              long endTime = i < listArray.length() - 1 ?
                  CommonUtil.convertTimestampToMilliseconds(
                      new JSONObject((listArray.get(i + 1)).toString()).getString("from")
                  ) : 0;
              // The end time comes from the next raw entry even when that entry is dropped here.
              // Example: entries at t0 "a", t1 without text, t2 "b", with parse_blank_text false,
              // give "a" from t0 to t1 and "b" from t2 to 0. The blank entry at t1 is skipped.
              if (parse_blank_text || object.has("text")) {
                // text_hangeul is optional and defaults to empty. Each line is tagged with the
                // requested language.
                Lyric item = new Lyric(
                    startTime,
                    endTime,
                    CommonUtil.decodeHtmlString(object.optString("text", "")),
                    object.has("text_hangeul") ? CommonUtil.decodeHtmlString(object.getString("text_hangeul")) : "",
                    lyric_lang
                );
                list.add(item);
              }
            }
          }
          listLyric.setValue(list);
        }
        catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(Call<ApiResponse> call, Throwable t) {
        listLyric.setValue(null);
      }
    });
    return listLyric;
  }

  /**
   * Requests the download mail for an album's card. The subscriber gets the raw ApiResponse.
   */
  public Single<ApiResponse> getAlbumDownloadMail(int album_no, int card_no){
    return apiService.getAlbumDownloadMail(
        AppDataManager.getInstance().getMemberPrivate(),
        album_no,
        card_no);
  }

  /**
   * Requests a player auth code for a card. The current play time and language are passed on as
   * the strings the caller gives.
   */
  public Single<ApiResponse> getPlayerAuthCode(int card_no, String current_playtime, String current_lang){
    return apiService.getPlayerAuthCode(
        AppDataManager.getInstance().getMemberPrivate(),
        card_no,
        current_playtime,
        current_lang);
  }
}
