/*
 * Fetches customer-board data through the shared Retrofit ApiService and hands it out as LiveData.
 * The FAQ, notice and QR guide calls all go through getPageUrl, which reads data.url; getPopupList
 * turns data.list into Popup objects. Callbacks run on the main thread because of ApiClient's
 * callback executor, so setValue is used. The untyped data is first written back to JSON with
 * Gson, then read with org.json.
 */
package music.nd.repositories;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import java.util.ArrayList;

import music.nd.models.Popup;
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
 * Wraps the customer-board calls that need no member key. Each method starts its request at once
 * and returns a new LiveData, which gets null when the request fails and nothing when the answer
 * cannot be parsed.
 */
public class CommonRepository {
    /**
     * Created together with the repository, so ApiClient's base URL must already be set when a
     * repository is constructed.
     */
    private ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

    public LiveData<String> getFaqUrl() {
        return getPageUrl(apiService.getFaqList());
    }

    public LiveData<String> getNoticeUrl() {
        return getPageUrl(apiService.getNoticeList());
    }

    public LiveData<String> getQRGuideUrl() {
        return getPageUrl(apiService.getQRGuideUrl());
    }

    /**
     * The three board calls answer with the address of a web page in data.url.
     */
    private LiveData<String> getPageUrl(Call<ApiResponse> call) {
        MutableLiveData<String> pageUrl = new MutableLiveData<>();
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Retrofit gives a null body for a non-2xx status, so an HTTP error is reported as
                // null, like a network failure.
                if (response.body() == null) {
                    pageUrl.setValue(null);
                    return;
                }
                try {
                    // If data has no "url" key, getString throws, and the LiveData is left without
                    // a value.
                    JSONObject mainObject = new JSONObject(new Gson().toJson(response.body().getData()));
                    pageUrl.setValue(mainObject.getString("url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Covers both a failed connection and an answer Gson could not convert.
                pageUrl.setValue(null);
            }
        });
        return pageUrl;
    }

    /**
     * data.list holds the popups. landing_type "demo" entries carry album_no and serialnumber_no;
     * the others carry external_url.
     */
    public LiveData<ArrayList<Popup>> getPopupList(Activity activity) {
        MutableLiveData<ArrayList<Popup>> listPopup = new MutableLiveData<>();
        apiService.getPopupList().enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.body() == null) {
                    listPopup.setValue(null);
                    return;
                }
                // Checked before parsing. An expired session shows the session popup and leaves
                // the LiveData without a value, so observers see neither a list nor null.
                if (ZenderenUtil.isExpiredSession(response.body())) {
                    ZenderenUtil.popupSessionExpired(activity);
                    return;
                }
                try {
                    ArrayList<Popup> list = new ArrayList<>();
                    JSONObject mainObject = new JSONObject(new Gson().toJson(response.body().getData()));
                    // A missing "list" yields an empty list rather than null, so observers can
                    // tell "no popups" from a failed request.
                    if (mainObject.has("list")) {
                        JSONArray listArray = mainObject.getJSONArray("list");
                        for (int i = 0; i < listArray.length(); i++) {
                            JSONObject object = listArray.getJSONObject(i);
                            // landing_type is required, and it decides which fields each entry
                            // must carry.
                            String landingType = object.getString("landing_type");
                            if (landingType.equals("demo")) {
                                // A "demo" entry must have numeric album_no and serialnumber_no;
                                // if either is missing, getInt throws and the whole list is
                                // dropped.
                                list.add(new Popup(
                                        object.getInt("popup_no"),
                                        object.getString("img_front_origin_url"),
                                        CommonUtil.decodeHtmlString(object.getString("title")),
                                        CommonUtil.decodeHtmlString(object.getString("text")),
                                        landingType,
                                        object.getInt("album_no"),
                                        object.getInt("serialnumber_no")));
                            } else {
                                // Any other landing type takes external_url, which becomes "" when
                                // absent instead of failing.
                                list.add(new Popup(
                                        object.getInt("popup_no"),
                                        object.getString("img_front_origin_url"),
                                        CommonUtil.decodeHtmlString(object.getString("title")),
                                        CommonUtil.decodeHtmlString(object.getString("text")),
                                        landingType,
                                        object.optString("external_url", "")));
                            }
                        }
                    }
                    // Set once, after every entry has parsed; one malformed entry leaves the
                    // LiveData unset.
                    listPopup.setValue(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                listPopup.setValue(null);
            }
        });
        return listPopup;
    }
}
