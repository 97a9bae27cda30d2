/*
 * Wraps the member, bookmark, push and inquiry endpoints of ApiService for the app's screens. Most
 * action methods return the Retrofit Single or Call unsent, so nothing reaches the network until
 * the caller subscribes, executes or enqueues it; most of them also pass the same seven device
 * values from Credentials and CommonUtil.getConnection(), read when the repository method is
 * called rather than when the request runs. The lookup methods enqueue their own request and
 * return a MutableLiveData that the callback sets at most once, after re-serializing the
 * response's data with Gson and walking it with org.json into model objects. Most lookups show the
 * session-expired popup instead of publishing when the response reports an expired session.
 */
package music.nd.repositories;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Single;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.database.AppDatabase;
import music.nd.models.Album;
import music.nd.models.AlbumSet;
import music.nd.models.Card;
import music.nd.models.CardSet;
import music.nd.models.Inquiry;
import music.nd.models.InquiryCategory;
import music.nd.models.InquiryChat;
import music.nd.models.InquiryLatest;
import music.nd.models.Member;
import music.nd.models.MemberDevice;
import music.nd.models.National;
import music.nd.models.Push;
import music.nd.network.ApiClient;
import music.nd.network.ApiResponse;
import music.nd.network.ApiService;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-member state of its own; the private key comes either from the caller or from
 * AppDataManager, depending on the method.
 */
public class MemberRepository {
    /**
     * Shared by the two inquiry lookups to parse and re-format c_date. Formatting uses the default
     * time zone, so the timezone shift below is the only adjustment applied. Locale.ROOT keeps the
     * digits and pattern fixed whatever the device locale is.
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    /**
     * Built once per repository instance from the shared Retrofit client; every method in the
     * class issues its request through this proxy.
     */
    private ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

    /**
     * Publishes the parsed country list, or null when the request fails or has no body. Under the
     * ko_kr locale the Korean entry is moved to the front.
     */
    public LiveData<ArrayList<National>> getNationalList() {
        // MutableLiveData 객체 생성 및 초기화
        MutableLiveData<ArrayList<National>> listNational = new MutableLiveData<>();
        // Created outside the callback so that the entries added before a JSON error are still the
        // list that gets published.
        ArrayList<National> listNationalData = new ArrayList<>();

        // API 서비스 호출
        apiService.getNationalList().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Retrofit leaves body() null for non-2xx responses, so an HTTP error is reported
                // to observers the same way as a network failure.
                if (response.body() == null) {
                    listNational.setValue(null);
                    return;
                }
                // Stays 0 when no entry has code KR, so the move below re-inserts element 0 at the
                // front and removes its old copy, leaving the order unchanged.
                int korIndex = 0;
                try {
                    // 응답 데이터에서 국가 목록 추출
                    JSONObject mainObject = new JSONObject(new Gson().toJson(response.body().getData()));
                    JSONArray listArray = mainObject.getJSONArray("list");
                    // 국가 목록을 리스트에 추가
                    for (int i = 0; i < listArray.length(); i++) {
                        JSONObject jsonObject = listArray.getJSONObject(i);
                        listNationalData.add(new National(jsonObject.getString("code"), jsonObject.getString("name")));
                        // When several entries carry KR, the last one's index is kept.
                        if (jsonObject.getString("code").equals("KR")) {
                            korIndex = i;
                        }
                    }
                    // 한국어 로케일이면 한국을 목록 맨 앞으로 이동
                    if (Credentials.getLocaleCode().equals("ko_kr")) {
                        // Inserting at 0 shifts the original entry one place right, hence the
                        // removal at korIndex + 1. Example: [US, KR, JP] with korIndex 1 becomes
                        // [KR, US, KR, JP], and removing index 2 leaves [KR, US, JP].
                        listNationalData.add(0, listNationalData.get(korIndex));
                        listNationalData.remove(korIndex + 1);
                    }
                } catch (JSONException e) {
                    // The list is still published after a JSON error, so observers may get only
                    // the entries parsed before the failure, possibly none. Only a failed request
                    // yields null.
                    e.printStackTrace();
                }
                // MutableLiveData에 국가 목록 설정
                listNational.setValue(listNationalData);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // MutableLiveData에 null 값 설정 (에러 발생 시)
                listNational.setValue(null);
            }
        });

        // Returned before the request completes, so observers see no value until the callback
        // runs.
        return listNational;
    }

    /**
     * Sends only the key, without the device values, and returns the request unsubscribed; the
     * same holds for the next two checks.
     */
    public Single<ApiResponse> checkEmailValidation(String key) {
        Single<ApiResponse> call = apiService.checkEmailValidation(key);

        return call;
    }

    public Single<ApiResponse> checkPasswordValidation(String m_password) {
        Single<ApiResponse> call = apiService.checkPasswordValidation(m_password);

        return call;
    }

    public Single<ApiResponse> checkNicknameValidation(String m_nickname) {
        Single<ApiResponse> call = apiService.checkNicknameValidation(m_nickname);

        return call;
    }

    public Single<ApiResponse> joinMember(Member member) {
        // The same password is passed twice in a row, so both password arguments of the join
        // request always carry the same value.
        Single<ApiResponse> call = apiService.joinMember(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), member.getEmail(), member.getPassword(), member.getPassword(), member.getNickname(), member.getNational(), member.getPushmarketing());

        return call;
    }

    public Single<ApiResponse> modifyMember(Member member) {
        // Unlike the push setting methods below, the key comes from the Member object rather than
        // from AppDataManager, so the caller must fill it in.
        Single<ApiResponse> call = apiService.modifyMember(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), member.getPrivatekey(), member.getPassword(), member.getPassword(), member.getNickname(), member.getNational(), member.getPushmarketing(), member.getPushservice());

        return call;
    }

    public Single<ApiResponse> modifyMemberPushService(String enablePush) {
        // Uses the private key held by AppDataManager, which must already be set by a login before
        // this request is built.
        Single<ApiResponse> call = apiService.modifyMemberPushService(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), AppDataManager.getInstance().getMemberPrivate(), enablePush);

        return call;
    }

    public Single<ApiResponse> modifyMemberPushMarketing(String enablePush) {
        Single<ApiResponse> call = apiService.modifyMemberPushMarketing(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), AppDataManager.getInstance().getMemberPrivate(), enablePush);

        return call;
    }

    /**
     * The private key is given by the caller here, so it can differ from the one held in
     * AppDataManager.
     */
    public Single<ApiResponse> modifyAlbumDisplay(String privateKey, int album_no, String display) {
        Single<ApiResponse> call = apiService.modifyAlbumDisplay(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), privateKey, album_no, display);

        return call;
    }

    public Single<ApiResponse> loginMember(Member member) {
        // Sends Credentials.getDeviceId() along with the push token, which lets the server tie
        // this login to the device.
        Single<ApiResponse> call = apiService.loginMember(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), member.getEmail(), member.getPassword(), Credentials.getDeviceId(), member.getPushtoken());

        return call;
    }

    public Single<ApiResponse> updateLoginTime(String privateKey, String pushToken){
        Single<ApiResponse> call = apiService.updateLoginTime(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), privateKey, pushToken);

        return call;
    }

    /**
     * Returns a plain Retrofit Call instead of a Single; the caller must execute or enqueue it,
     * and a Call can run only once.
     */
    public Call<ApiResponse> logoutMember(String privateKey) {
        Call<ApiResponse> call = apiService.logoutMember(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), privateKey);

        return call;
    }

    /**
     * Sends the same email, password and device id as loginMember but without a push token.
     */
    public Single<ApiResponse> checkMemberLogin(Member member) {
        Single<ApiResponse> call = apiService.checkMemberLogin(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), member.getEmail(), member.getPassword(), Credentials.getDeviceId());

        return call;
    }

    /**
     * Identifies the member by the stored private key from AppDataManager.
     */
    public Call<ApiResponse> deleteMemberDevice(int deviceNumber) {
        Call<ApiResponse> call = apiService.deleteMemberDevice(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), deviceNumber, AppDataManager.getInstance().getMemberPrivate());

        return call;
    }

    /**
     * This overload identifies the member by email and password instead of a private key, and
     * passes them in place of the key.
     */
    public Call<ApiResponse> deleteMemberDevice(int deviceNumber, String email, String password) {
        Call<ApiResponse> call = apiService.deleteMemberDevice(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), deviceNumber, email, password);

        return call;
    }

    public Call<ApiResponse> quitMember(String privateKey) {
        Call<ApiResponse> call = apiService.quitMember(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), privateKey);

        return call;
    }

    public Call<ApiResponse> cancelMemberJoin(String email) {
        Call<ApiResponse> call = apiService.cancelMemberJoin(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), email);

        return call;
    }

    public Single<ApiResponse> sendAuthEmail(String email) {
        Single<ApiResponse> call = apiService.sendAuthEmail(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), email);

        return call;
    }

    public Single<ApiResponse> requestPasswordCode(String email) {
        Single<ApiResponse> call = apiService.requestPasswordCode(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), email);

        return call;
    }

    /**
     * Sends no device values, only the code and the email it was issued for.
     */
    public Single<ApiResponse> comparePasswordCode(String password_key, String email) {
        Single<ApiResponse> call = apiService.comparePasswordCode(password_key, email);

        return call;
    }

    /**
     * Both passwords are passed through as given; any matching between them is left to the caller
     * or the server.
     */
    public Single<ApiResponse> resetPassword(String password_key, String m_password, String m_re_password, String email) {
        Single<ApiResponse> call = apiService.resetPassword(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), password_key, m_password, m_re_password, email);

        return call;
    }

    /**
     * Like the validation checks, sends the email without device values.
     */
    public Single<ApiResponse> confirmAuthEmailChecked(String email) {
        Single<ApiResponse> call = apiService.confirmAuthEmailChecked(email);

        return call;
    }

    /**
     * Bookmark, download and shop calls all take the member key from AppDataManager at the moment
     * the method is called.
     */
    public Single<ApiResponse> addCardToBookmark(int card_no) {
        Single<ApiResponse> call = apiService.addCardToBookmark(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), AppDataManager.getInstance().getMemberPrivate(), card_no);

        return call;
    }

    public Single<ApiResponse> removeCardFromBookmark(int card_no) {
        Single<ApiResponse> call = apiService.removeCardFromBookmark(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), AppDataManager.getInstance().getMemberPrivate(), card_no);

        return call;
    }

    public Single<ApiResponse> logGalleryDownload(int n_gallery_no) {
        Single<ApiResponse> call = apiService.logGalleryDownload(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), AppDataManager.getInstance().getMemberPrivate(), n_gallery_no);

        return call;
    }

    /**
     * n_card_side is passed through unchanged; this method does not check its value.
     */
    public Single<ApiResponse> logHighresDownload(int n_card_no, String n_card_side) {
        Single<ApiResponse> call = apiService.logHighresDownload(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), AppDataManager.getInstance().getMemberPrivate(), n_card_no, n_card_side);

        return call;
    }

    public Single<ApiResponse> visitZenderenShop(int album_no) {
        Single<ApiResponse> call = apiService.visitZenderenShop(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), AppDataManager.getInstance().getMemberPrivate(), album_no);

        return call;
    }

    /**
     * The device_national and device_lang values are supplied by the caller and sent in addition
     * to the locale code from Credentials.
     */
    public Single<ApiResponse> logCardPlay(String device_national, String device_lang, int album_no, int card_no, String play_type, String play_quality, String play_lang, int play_time, int end_time) {
        Single<ApiResponse> call = apiService.logCardPlay(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), AppDataManager.getInstance().getMemberPrivate(), device_national, device_lang, album_no, card_no, play_type, play_quality, play_lang, play_time, end_time);

        return call;
    }

    /**
     * Publishes a Member built from the info object, null when the request fails, the body is null
     * or info is absent, and nothing at all when the session has expired with checkExpire true or
     * a required field is missing.
     */
    public LiveData<Member> getMemberInfo(Activity activity, String email, String privateKey, boolean checkExpire) {
        MutableLiveData<Member> memberData = new MutableLiveData<>();

        apiService.getMemberInfo(privateKey).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    memberData.setValue(null);
                    return;
                }
                // With checkExpire false an expired-session response is not treated specially and
                // falls through to parsing, which then yields a Member or null depending on
                // whether info is present.
                if (ZenderenUtil.isExpiredSession(response.body()) && checkExpire) {
                    ZenderenUtil.popupSessionExpired(activity);
                } else {
                    try {
                        JSONObject jsonObj = new JSONObject(new Gson().toJson(response.body().getData()));

                        if (jsonObj.has("info")) {
                            JSONObject jsonObject = jsonObj.getJSONObject("info");
                            // The email and private key come from the arguments, not from the
                            // response; only nickname, national, counts and push flags are read
                            // from info.
                            memberData.setValue(new Member(email,
                                    jsonObject.getString("nickname"),
                                    jsonObject.getString("national"),
                                    privateKey,
                                    jsonObject.getInt("album_cnt"),
                                    jsonObject.getInt("bookmark_cnt"),
                                    jsonObject.optInt("hiddenalbum_cnt", 0),
                                    jsonObject.getString("push_service"),
                                    jsonObject.getString("push_marketing")
                            ));
                        } else {
                            memberData.setValue(null);
                        }
                    } catch (JSONException e) {
                        // A missing or mistyped field leaves memberData without any value, unlike
                        // the null published for a failed request.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                memberData.setValue(null);
            }
        });

        return memberData;
    }

    /**
     * Publishes the member's devices as parsed from the list array; no session-expiry check is
     * made here.
     */
    public LiveData<ArrayList<MemberDevice>> getMemberDeviceList(String privateKey) {
        // Declared without a type argument, so the compiler does not check that only MemberDevice
        // lists are set on it.
        MutableLiveData listMemberDevice = new MutableLiveData<>();

        apiService.getMemberDeviceList(privateKey).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    listMemberDevice.setValue(null);
                    return;
                }

                try {
                    JSONObject mainObject = new JSONObject(new Gson().toJson(response.body().getData()));

                    JSONArray listArray = mainObject.getJSONArray("list");

                    // Built inside the try, so a JSON error on any device discards the whole list
                    // and nothing is published, unlike the country list.
                    ArrayList<MemberDevice> mListMemberDevice = new ArrayList<>();

                    for (int i = 0; i < listArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(listArray.get(i).toString());
                        // device_no, model, last_login, use and delete are all required; a missing
                        // key raises JSONException.
                        mListMemberDevice.add(new MemberDevice(jsonObject.getInt("device_no"), jsonObject.getString("model"), jsonObject.getString("last_login"), jsonObject.getBoolean("use"), jsonObject.getBoolean("delete")));
                    }

                    listMemberDevice.setValue(mListMemberDevice);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                listMemberDevice.setValue(null);
            }
        });

        return listMemberDevice;
    }

    /**
     * Publishes one page of the member's albums with its paging counts. The page number is passed
     * straight to the API.
     */
    public LiveData<AlbumSet> getMemberAlbumList(Activity activity, String privateKey, int page) {
        MutableLiveData<AlbumSet> albumSet = new MutableLiveData<>();

        apiService.getMemberAlbumList(privateKey, page).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    albumSet.setValue(null);
                    return;
                }
                // On an expired session the popup is shown and albumSet receives no value, so
                // observers get neither data nor null. Null is published only for a failed request.
                if (ZenderenUtil.isExpiredSession(response.body())) {
                    ZenderenUtil.popupSessionExpired(activity);
                } else {
                    try {
                        JSONObject mainObject = new JSONObject(new Gson().toJson(response.body().getData()));
                        JSONArray listArray = mainObject.getJSONArray("list");
                        ArrayList<Album> mAlbumList = new ArrayList<>();

                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(listArray.get(i).toString());

                            // Only the album title goes through HTML decoding; artist name, dates,
                            // issue number and thumbnail are kept as sent.
                            mAlbumList.add(new Album(jsonObject.getInt("album_no"), jsonObject.getString("album_type"), CommonUtil.decodeHtmlString(jsonObject.getString("album_title")), jsonObject.getString("artist_name"), jsonObject.getString("register_date"), jsonObject.getString("issue_number"), jsonObject.getString("thumb_img")));
                        }

                        // is_more, list_count and total_count come from the top-level object, not
                        // from the list, so a response missing any of them publishes nothing even
                        // if every album parsed.
                        albumSet.setValue(new AlbumSet(mainObject.getBoolean("is_more"), mainObject.getInt("list_count"), mainObject.getInt("total_count"), mAlbumList));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                albumSet.setValue(null);
            }
        });

        return albumSet;
    }

    /**
     * Publishes one page of bookmarked cards for the member key held in AppDataManager.
     */
    public LiveData<CardSet> getMemberBookmarkList(Activity activity, int page) {
        MutableLiveData<CardSet> cardSet = new MutableLiveData<>();

        apiService.getMemberBookmarkList(AppDataManager.getInstance().getMemberPrivate(), page).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    cardSet.setValue(null);
                    return;
                }
                if (ZenderenUtil.isExpiredSession(response.body())) {
                    ZenderenUtil.popupSessionExpired(activity);
                } else {
                    try {
                        JSONObject mainObject = new JSONObject(new Gson().toJson(response.body().getData()));

                        JSONArray listArray = mainObject.getJSONArray("list");
                        ArrayList<Card> mCardList = new ArrayList<>();

                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(listArray.get(i).toString());

                            // The thumbnail is taken from the nested front object; a card without
                            // front makes the whole page fail to parse.
                            JSONObject cardObject = jsonObject.getJSONObject("front");

                            // sub_type and sub_type_text default to an empty string, while the
                            // title and artist name are HTML-decoded.
                            mCardList.add(new Card(
                                    jsonObject.getInt("album_no"),
                                    jsonObject.getInt("card_no"),
                                    jsonObject.getString("type"),
                                    jsonObject.optString("sub_type", ""),
                                    jsonObject.optString("sub_type_text", ""),
                                    CommonUtil.decodeHtmlString(jsonObject.getString("title")),
                                    CommonUtil.decodeHtmlString(jsonObject.getString("artist_name")),
                                    cardObject.getString("thumb"),
                                    "Y".equals(jsonObject.getString("lead_single"))));
                        }

                        cardSet.setValue(new CardSet(mainObject.getBoolean("is_more"), mainObject.getInt("list_count"), mainObject.getInt("total_count"), mCardList));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                cardSet.setValue(null);
            }
        });

        return cardSet;
    }

    /**
     * Publishes the member's push history. Each entry's target numbers depend on its page type,
     * and the given email is copied into every Push.
     */
    public LiveData<ArrayList<Push>> getMemberPushList(Activity activity, String email, String privateKey) {
        MutableLiveData listPush = new MutableLiveData<>();

        apiService.getMemberPushList(privateKey).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    listPush.setValue(null);
                    return;
                }
                if (ZenderenUtil.isExpiredSession(response.body())) {
                    ZenderenUtil.popupSessionExpired(activity);
                } else {
                    try {
                        JSONObject mainObject = new JSONObject(new Gson().toJson(response.body().getData()));

                        JSONArray listArray = mainObject.getJSONArray("list");
                        ArrayList<Push> mPushList = new ArrayList<>();

                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject jsonObject = new JSONObject(listArray.get(i).toString());

                            // The defaults -1, an empty title and zero targets remain for any page
                            // value other than the four handled, and such an entry is still added
                            // with its raw page string.
                            int pageNumber = -1;
                            String pushtitle = "";
                            int targetNo = 0;
                            int subTargetNo = 0;
                            // Maps the page string to a small code so the second switch can choose
                            // which keys to read; the string itself is still passed to Push
                            // unchanged.
                            switch (jsonObject.getString("page")) {
                                case "GALLERY":
                                    pageNumber = 0;
                                    break;
                                case "NOTICE":
                                    pageNumber = 1;
                                    break;
                                case "CARD":
                                    pageNumber = 2;
                                    break;
                                case "INQUIRY":
                                    pageNumber = 3;
                                    break;
                            }

                            // 페이지 종류에 따라 제목과 이동 대상 번호 결정
                            switch (pageNumber) {
                                case 0:
                                    pushtitle = jsonObject.getString("title");
                                    targetNo = jsonObject.getInt("album_no");
                                    break;
                                case 1:
                                    pushtitle = jsonObject.getString("title");
                                    targetNo = jsonObject.getInt("notice_no");
                                    break;
                                case 2:
                                    pushtitle = jsonObject.getString("title");
                                    targetNo = jsonObject.getInt("album_no");
                                    // Card pushes are the only kind that fill subTargetNo, with
                                    // card_no alongside album_no.
                                    subTargetNo = jsonObject.getInt("card_no");
                                    break;
                                case 3:
                                    // Inquiry pushes show the title and body combined: title Reply
                                    // with body Thanks becomes "[Reply] Thanks". The target is
                                    // master_no, the key the inquiry screens use.
                                    pushtitle = "[" + jsonObject.getString("title") + "] " + jsonObject.getString("body");
                                    targetNo = jsonObject.getInt("master_no");
                                    break;
                            }

                            // The combined title is HTML-decoded after it is built, while body is
                            // passed raw; image, count and type are optional with empty or zero
                            // defaults.
                            mPushList.add(new Push(
                                    jsonObject.getInt("push_no"),
                                    email,
                                    jsonObject.getString("page"),
                                    CommonUtil.decodeHtmlString(pushtitle),
                                    jsonObject.getString("body"),
                                    targetNo,
                                    subTargetNo,
                                    jsonObject.getString("push_date"),
                                    jsonObject.optString("image", ""),
                                    jsonObject.optInt("count", 0),
                                    jsonObject.optString("type", "")
                            ));
                        }

                        listPush.setValue(mPushList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                listPush.setValue(null);
            }
        });

        return listPush;
    }

    /**
     * Publishes the inquiry categories; a body without list publishes an empty list, and null
     * comes only from a failed request.
     */
    public LiveData<ArrayList<InquiryCategory>> getInquiryCategoryList(Activity activity, String privateKey) {
        MutableLiveData listInquiryCategory = new MutableLiveData<>();

        apiService.getInquiryCategoryList(privateKey).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    listInquiryCategory.setValue(null);
                    return;
                }
                if (ZenderenUtil.isExpiredSession(response.body())) {
                    ZenderenUtil.popupSessionExpired(activity);
                } else {
                    try {
                        ArrayList<InquiryCategory> mListInquiryCategory = new ArrayList<>();

                        JSONObject mainObject = new JSONObject(new Gson().toJson(response.body().getData()));

                        if (mainObject.has("list")) {
                            JSONArray listArray = mainObject.getJSONArray("list");

                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(listArray.get(i).toString());

                                // The key catogory_no is read exactly as spelled, so a response
                                // using any other spelling fails the whole list.
                                mListInquiryCategory.add(new InquiryCategory(jsonObject.getInt("catogory_no"),
                                        jsonObject.getString("icon"),
                                        CommonUtil.decodeHtmlString(jsonObject.getString("title")),
                                        CommonUtil.decodeHtmlString(jsonObject.optString("detail", "")),
                                        CommonUtil.decodeHtmlString(jsonObject.optString("guide", ""))));
                            }
                        }

                        listInquiryCategory.setValue(mListInquiryCategory);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                listInquiryCategory.setValue(null);
            }
        });

        return listInquiryCategory;
    }

    /**
     * Publishes one page of the member's inquiries with timestamps shifted into local time, and
     * records each inquiry's latest number in the local database as a side effect.
     */
    public LiveData<ArrayList<Inquiry>> getInquiryList(Activity activity, String email, String privateKey, int page, AppDatabase db) {
        MutableLiveData listInquiry = new MutableLiveData<>();

        apiService.getInquiryList(privateKey, page).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    listInquiry.setValue(null);
                    return;
                }
                if (ZenderenUtil.isExpiredSession(response.body())) {
                    ZenderenUtil.popupSessionExpired(activity);
                } else {
                    // Read once per response and applied to every row, so all rows use the same
                    // offset.
                    long diffTimezone = CommonUtil.getDiffTimezone();
                    try {
                        ArrayList<Inquiry> mListInquiry = new ArrayList<>();

                        JSONObject mainObject = new JSONObject(new Gson().toJson(response.body().getData()));

                        // A body without "list" publishes an empty list rather than null. Null
                        // comes only from a failed request.
                        if (mainObject.has("list")) {
                            JSONArray listArray = mainObject.getJSONArray("list");

                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(listArray.get(i).toString());

                                String cDate = "";
                                try {
                                    // The offset is added in milliseconds to the parsed time: a
                                    // c_date of 10:00:00 with an offset of 3,600,000 formats as
                                    // 11:00:00, rolling the date forward when it passes midnight.
                                    Date date = sdf.parse(jsonObject.getString("c_date"));
                                    cDate = sdf.format(date.getTime() + diffTimezone);
                                } catch (ParseException e) {
                                    // An unparseable c_date is rethrown unchecked, so it escapes
                                    // the JSONException handler; no value is published and the
                                    // exception leaves onResponse.
                                    throw new RuntimeException(e);
                                }

                                mListInquiry.add(new Inquiry(
                                        jsonObject.getInt("master_no"),
                                        jsonObject.getInt("inquiry_no"),
                                        jsonObject.getString("status"),
                                        CommonUtil.decodeHtmlString(jsonObject.getString("category_title")),
                                        CommonUtil.decodeHtmlString(jsonObject.optString("text", "")),
                                        jsonObject.optString("file_ext", ""),
                                        cDate
                                ));

                                // Called inside the loop, so rows stored before a later parse
                                // error stay in the database even though no list is published.
                                db.inquiryDao().insertInit(new InquiryLatest(jsonObject.getInt("master_no"), email, jsonObject.getInt("inquiry_no")));
                            }
                        }

                        listInquiry.setValue(mListInquiry);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                listInquiry.setValue(null);
            }
        });

        return listInquiry;
    }

    /**
     * Publishes one inquiry with its chat messages, null when the request fails, the body is null
     * or the response has no inquiry object.
     */
    public LiveData<Inquiry> getInquiryDetail(Activity activity, String privateKey, int master_no) {
        MutableLiveData inquiryData = new MutableLiveData<>();

        apiService.getInquiryDetail(privateKey, master_no).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    inquiryData.setValue(null);
                    return;
                }
                if (ZenderenUtil.isExpiredSession(response.body())) {
                    ZenderenUtil.popupSessionExpired(activity);
                } else {
                    long diffTimezone = CommonUtil.getDiffTimezone();
                    try {
                        ArrayList<InquiryChat> mListChat = new ArrayList<>();

                        JSONObject mainObject = new JSONObject(new Gson().toJson(response.body().getData()));

                        // Stays null when the response lacks inquiry, which makes the chat loop
                        // skip and null be published below.
                        JSONObject inquiryObject = null;
                        if (mainObject.has("inquiry")) {
                            inquiryObject = mainObject.getJSONObject("inquiry");
                        }

                        // An inquiry without list still produces an Inquiry, just with an empty
                        // chat list.
                        if (inquiryObject != null && inquiryObject.has("list")) {
                            JSONArray listArray = inquiryObject.getJSONArray("list");

                            for (int i = 0; i < listArray.length(); i++) {
                                JSONObject jsonObject = new JSONObject(listArray.get(i).toString());

                                ArrayList<String> attachList = new ArrayList<>();
                                if (jsonObject.has("attach")) {

                                    // Attachments are copied as their string forms in array order;
                                    // a message without attach gets an empty list.
                                    for (int idx = 0; idx < jsonObject.getJSONArray("attach").length(); idx++) {
                                        attachList.add(jsonObject.getJSONArray("attach").get(idx).toString());
                                    }
                                }

                                String cDate = "";
                                try {
                                    Date date = sdf.parse(jsonObject.getString("c_date"));
                                    // The shift here works as in getInquiryList, and an
                                    // unparseable date again escapes as an unchecked exception.
                                    cDate = sdf.format(date.getTime() + diffTimezone);

                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }

                                mListChat.add(new InquiryChat(
                                        jsonObject.getInt("no"),
                                        jsonObject.getString("registrant"),
                                        CommonUtil.decodeHtmlString(jsonObject.optString("text", "")),
                                        cDate,
                                        attachList
                                ));
                            }
                        }

                        // Checked only after the chat loop, which already found nothing to parse
                        // when inquiryObject is null.
                        if (inquiryObject == null) {
                            inquiryData.setValue(null);
                            return;
                        }

                        // category_guide is required here, though category lists treat guide text
                        // as optional.
                        inquiryData.setValue(new Inquiry(
                                inquiryObject.getInt("master_no"),
                                inquiryObject.getString("status"),
                                CommonUtil.decodeHtmlString(inquiryObject.getString("category_title")),
                                CommonUtil.decodeHtmlString(inquiryObject.getString("category_guide")),
                                mListChat
                        ));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                inquiryData.setValue(null);
            }
        });

        return inquiryData;
    }

    /**
     * The caller builds the request body, so no device values are added here.
     */
    public Single<ApiResponse> addInquiry(RequestBody body) {
        Single<ApiResponse> call = apiService.addInquiry(body);

        return call;
    }

    /**
     * Carries both email and password and a private key; all are passed through as given, so the
     * caller decides which are filled.
     */
    public Single<ApiResponse> sendInquiry(String type, String email, String password, String reply_email, String text, String privateKey) {
        Single<ApiResponse> call = apiService.sendInquiry(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), type, email, password, reply_email, text, privateKey);

        return call;
    }

    /**
     * Sends the caller's device model string together with the shared device values.
     */
    public Single<ApiResponse> logScanFailed(String privateKey, String device_model) {
        Single<ApiResponse> call = apiService.logScanFailed(Credentials.getApp(), Credentials.getOS(), Credentials.getVersionName(), Credentials.getLocaleCode(), Credentials.getCarrier(), Credentials.getMCC(), CommonUtil.getConnection(), privateKey, device_model);

        return call;
    }
}
