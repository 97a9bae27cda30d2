/*
 * Declares the Retrofit endpoints the app uses to talk to its server. They cover sign-up, login
 * and device handling, member settings, usage logs, album and card content, and customer support.
 * Retrofit turns each annotated method into an HTTP request whose relative path is resolved
 * against the base URL of the Retrofit instance that creates this interface. Form-encoded write
 * calls all begin with the same seven client fields (app, os, version, lang, carrier, mcc and
 * connection), and most member calls also carry a value named private. Methods returning Call must
 * be executed or enqueued by the caller, while methods returning Single need an RxJava3 call
 * adapter on that Retrofit instance and only send when subscribed.
 */
package music.nd.network;

import io.reactivex.rxjava3.core.Single;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Every path here lacks a leading slash, so Retrofit appends it to the base URL's path, and
 * Retrofit's builder rejects a base URL that does not end in a slash. The two deleteMemberDevice
 * overloads target the same DELETE member/member/device endpoint. One sends private and the other
 * sends email and password in its place; Java tells them apart by argument count, nine versus ten.
 * Parameters named private_ go out under the wire name private, because private is a reserved word
 * in Java and cannot name a parameter.
 */
public interface ApiService {


    //기기 삭제
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/member/device", hasBody = true)
    Call<ApiResponse> deleteMemberDevice(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,     // 언어
            @Field("carrier") String carrier,     // 통신사
            @Field("mcc") String mcc, // 국가
            @Field("connection") String connection,
            @Field("device_no") int device_no,
            @Field("private") String private_
    );

    //기기 삭제 (이메일/비밀번호)
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/member/device", hasBody = true)
    Call<ApiResponse> deleteMemberDevice(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,     // 언어
            @Field("carrier") String carrier,     // 통신사
            @Field("mcc") String mcc, // 국가
            @Field("connection") String connection,
            @Field("device_no") int device_no,
            @Field("email") String email,
            @Field("password") String password
    );

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "member/join/cancel", hasBody = true)
    Call<ApiResponse> cancelMemberJoin( //회원가입 취소
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,     // 언어
            @Field("carrier") String carrier,     // 통신사
            @Field("mcc") String mcc, // 국가
            @Field("connection") String connection,
            @Field("email") String email
    );

    /**
     * 로그아웃
     */
    @HTTP(method = "DELETE", path = "member/login", hasBody = true)
    @FormUrlEncoded
    Call<ApiResponse> logoutMember(
                                     @Field("app") String app,
                                     @Field("os") String os,
                                     @Field("version") String version,
                                     @Field("lang") String lang,     // 언어
                                     @Field("carrier") String carrier,     // 통신사
                                     @Field("mcc") String mcc, // 국가
                                     @Field("connection") String connection,
                                     @Field("private") String private_
    );

    /**
     * This follows the same DELETE-with-body pattern as cancelMemberJoin, but on member/join
     * itself, and it identifies the member by private instead of email. Because it returns Call,
     * the caller chooses between execute(), which blocks the current thread, and enqueue(), which
     * runs on OkHttp's dispatcher. A Call instance can run only once, so a retry needs clone().
     */
    @HTTP(method = "DELETE", path = "member/join", hasBody = true)
    @FormUrlEncoded
    Call<ApiResponse> quitMember(@Field("app") String app,  // 회원탈퇴
                                 @Field("os") String os,
                                 @Field("version") String version,
                                 @Field("lang") String lang,
                                 @Field("carrier") String carrier,
                                 @Field("mcc") String mcc,
                                 @Field("connection") String connection,
                                 @Field("private") String private_);

    //로그인 확인
    @POST("member/login/chk")
    @FormUrlEncoded
    Single<ApiResponse> checkMemberLogin(
                                           @Field("app") String app,
                                           @Field("os") String os,
                                           @Field("version") String version,
                                           @Field("lang") String lang,     // 언어
                                           @Field("carrier") String carrier,     // 통신사
                                           @Field("mcc") String mcc, // 국가
                                           @Field("connection") String connection,
                                           @Field("email") String email,     // 이메일
                                           @Field("password") String password,     // 비밀번호
                                           @Field("device_id") String device_id     // device id

    );

    //로그인 시간 갱신
    @PUT("member/login")
    @FormUrlEncoded
    Single<ApiResponse> updateLoginTime(
                                          @Field("app") String app,
                                          @Field("os") String os,
                                          @Field("version") String version,
                                          @Field("lang") String lang,     // 언어
                                          @Field("carrier") String carrier,     // 통신사
                                          @Field("mcc") String mcc, // 국가
                                          @Field("connection") String connection,
                                          @Field("private") String private_,
                                          @Field("push_token") String push_token     // push token
    );

    //회원가입
    @FormUrlEncoded
    @POST("member/join")
    Single<ApiResponse> joinMember(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,     // 언어
            @Field("carrier") String carrier,     // 통신사
            @Field("mcc") String mcc, // 국가
            @Field("connection") String connection,
            @Field("email") String email,     // 이메일
            @Field("password") String password,     // 비밀번호
            @Field("re_password") String re_password,     // 비밀번호 확인
            @Field("nickname") String nickname,     // 닉네임
            @Field("national") String national,     // 국가
            @Field("push_marketing") String push_marketing     // 마케팅 푸시 수신
    );

    //로그인
    @FormUrlEncoded
    @POST("member/login")
    Single<ApiResponse> loginMember(
                                      @Field("app") String app,
                                      @Field("os") String os,
                                      @Field("version") String version,
                                      @Field("lang") String lang,     // 언어
                                      @Field("carrier") String carrier,     // 통신사
                                      @Field("mcc") String mcc, // 국가
                                      @Field("connection") String connection,
                                      @Field("email") String email,     // 이메일
                                      @Field("password") String password,     // 비밀번호
                                      @Field("device_id") String device_id,     // device id
                                      @Field("push_token") String push_token     // push token
    );


    @PUT("member/member/find_password")
    @FormUrlEncoded
    Single<ApiResponse>  requestPasswordCode(  //비밀번호 인증번호 요청
                                               @Field("app") String app,
                                               @Field("os") String os,
                                               @Field("version") String version,
                                               @Field("lang") String lang,
                                               @Field("carrier") String carrier,
                                               @Field("mcc") String mcc,
                                               @Field("connection") String connection,
                                               @Field("email") String email
    );

    /**
     * Retrofit writes form fields in parameter order, so the body ends with password_key,
     * m_password, m_re_password and then email. comparePasswordCode sends the same password_key
     * and email pair, but as query parameters on a GET instead of in a form body.
     */
    @PUT("member/member/reset_password")
    @FormUrlEncoded
    Single<ApiResponse> resetPassword(  //비밀번호 재설정
                                        @Field("app") String app,
                                        @Field("os") String os,
                                        @Field("version") String version,
                                        @Field("lang") String lang,
                                        @Field("carrier") String carrier,
                                        @Field("mcc") String mcc,
                                        @Field("connection") String connection,
                                        @Field("password_key") String password_key,
                                        @Field("m_password") String m_password,
                                        @Field("m_re_password") String m_re_password,
                                        @Field("email") String email
    );

    @PUT("member/member/modify")
    @FormUrlEncoded
    Single<ApiResponse> modifyMember(  //회원 정보 변경
                                       @Field("app") String app,
                                       @Field("os") String os,
                                       @Field("version") String version,
                                       @Field("lang") String lang,
                                       @Field("carrier") String carrier,
                                       @Field("mcc") String mcc,
                                       @Field("connection") String connection,
                                       @Field("private") String private_,
                                       @Field("m_password") String m_password,
                                       @Field("m_re_password") String m_re_password,
                                       @Field("m_nickname") String m_nickname,
                                       @Field("m_national") String m_national,
                                       @Field("m_push_marketing") String m_push_marketing,
                                       @Field("m_push_service") String m_push_mservice
    );

    /**
     * This hits the same modify endpoint as modifyMember but adds m_smtown_user_no and
     * m_smtown_user_email. m_smtown_user_no is a primitive int, so it is always present, and 0
     * goes out as m_smtown_user_no=0. Only the String field can be dropped by passing null.
     */
    @PUT("member/member/modify")
    @FormUrlEncoded
    Single<ApiResponse> updateMemberSMTownInfo( //SM Town Info 연동
                                                @Field("app") String app,
                                                @Field("os") String os,
                                                @Field("version") String version,
                                                @Field("lang") String lang,
                                                @Field("carrier") String carrier,
                                                @Field("mcc") String mcc,
                                                @Field("connection") String connection,
                                                @Field("private") String private_,
                                                @Field("m_smtown_user_no") int m_smtown_user_no,
                                                @Field("m_smtown_user_email") String m_smtown_user_email
    );

    /**
     * Beyond the common fields and private, only m_push_service is sent. The other m_ keys that
     * modifyMember can carry are absent from this body rather than sent empty.
     */
    @PUT("member/member/modify")
    @FormUrlEncoded
    Single<ApiResponse> modifyMemberPushService(  //서비스 푸시 수신 변경
                                                  @Field("app") String app,
                                                  @Field("os") String os,
                                                  @Field("version") String version,
                                                  @Field("lang") String lang,
                                                  @Field("carrier") String carrier,
                                                  @Field("mcc") String mcc,
                                                  @Field("connection") String connection,
                                                  @Field("private") String private_,
                                                  @Field("m_push_service") String m_push_service
    );

    /**
     * This is the single-field counterpart for m_push_marketing. At sign-up, joinMember sends the
     * same kind of setting under push_marketing without the m_ prefix, so the key name depends on
     * which endpoint is called.
     */
    @PUT("member/member/modify")
    @FormUrlEncoded
    Single<ApiResponse> modifyMemberPushMarketing(  //마케팅 푸시 수신 변경
                                                    @Field("app") String app,
                                                    @Field("os") String os,
                                                    @Field("version") String version,
                                                    @Field("lang") String lang,
                                                    @Field("carrier") String carrier,
                                                    @Field("mcc") String mcc,
                                                    @Field("connection") String connection,
                                                    @Field("private") String private_,
                                                    @Field("m_push_marketing") String m_push_marketing
    );


    /**
     * This is a GET with a query string instead of a form body. Retrofit URL-encodes the value,
     * and passing null drops the email parameter from the URL rather than sending an empty one.
     */
    @GET("member/join/email")
    Single<ApiResponse> checkEmailValidation(  //이메일 유효성 체크
                                               @Query("email") String email
    );


    /**
     * It has the same shape as checkEmailValidation. None of the three validation lookups send the
     * client fields or private; each carries only the single value being checked.
     */
    @GET("member/join/nickname")
    Single<ApiResponse> checkNicknameValidation(  //닉네임 유효성 체크
                                                  @Query("nickname") String nickname
    );


    /**
     * The password travels in the URL query string here, whereas joinMember and loginMember put
     * their password fields in a form-encoded body.
     */
    @GET("member/join/password")
    Single<ApiResponse> checkPasswordValidation(  //비밀번호 유효성 체크
                                                  @Query("password") String password
    );


    //인증번호 체크 API
    @GET("member/member/password_key_chk")
    Single<ApiResponse> comparePasswordCode(
                                              @Query("password_key") String password_key,
                                              @Query("email") String email
    );

    /**
     * This PUT carries only the client fields and the email. Like requestPasswordCode, it sends no
     * private value.
     */
    @PUT("member/join/email_resend")
    @FormUrlEncoded
    Single<ApiResponse> sendAuthEmail(  //인증메일전송
                                        @Field("app") String app,
                                        @Field("os") String os,
                                        @Field("version") String version,
                                        @Field("lang") String lang,
                                        @Field("carrier") String carrier,
                                        @Field("mcc") String mcc,
                                        @Field("connection") String connection,
                                        @Field("email") String email
    );


    /**
     * This read-only GET is wrapped in a Single. With Retrofit's RxJava3 adapter, each
     * subscription clones the underlying call and issues a fresh request, so resubscribing repeats
     * the check.
     */
    @GET("member/member/email_confirm_chk")
    Single<ApiResponse> confirmAuthEmailChecked(  //인증메일 확인 여부
                                                  @Query("email") String email
    );


    @GET("member/join/national_list")
    Call<ApiResponse> getNationalList(  //국가 목록
    );

    /**
     * The private value is the only input and goes in the query string. A null private_ is dropped
     * from the URL, so the request then carries no query at all.
     */
    @GET("member/member/info")
    Call<ApiResponse> getMemberInfo(  //회원 정보
                                      @Query("private") String private_
    );

    /**
     * This has the same single-parameter shape as getMemberInfo, on its own path. It returns a
     * Call, so the caller decides whether to run it synchronously or on OkHttp's dispatcher.
     */
    @GET("member/member/push")
    Call<ApiResponse> getMemberPushList( //회원 푸시 목록
                                         @Query("private") String private_
    );

    /**
     * This lists devices with a GET on the same path that the two deleteMemberDevice overloads
     * send DELETE requests to. Only the HTTP method tells the calls apart.
     */
    @GET("member/member/device")
    Call<ApiResponse> getMemberDeviceList( //회원 기기 목록
                                           @Query("private") String private_
    );


    /**
     * album_no is a primitive int and is always written into the body. display is a String that
     * Retrofit leaves out if null.
     */
    @PUT("member/member/album_display")
    @FormUrlEncoded
    Single<ApiResponse> modifyAlbumDisplay( //표시 여부 변경
                                            @Field("app") String app,
                                            @Field("os") String os,
                                            @Field("version") String version,
                                            @Field("lang") String lang,
                                            @Field("carrier") String carrier,
                                            @Field("mcc") String mcc,
                                            @Field("connection") String connection,
                                            @Field("private") String private_,
                                            @Field("album_no") int album_no,
                                            @Field("display") String display

    );

    /**
     * is_downloaded is declared as a String rather than a boolean, so the caller controls its
     * exact text. card_no is a primitive int and cannot be omitted.
     */
    @POST("member/log/card_buffering")
    @FormUrlEncoded
    Single<ApiResponse> logCardBuffering( //카드 버퍼링 시 사용 로그
                                          @Field("app") String app,
                                          @Field("os") String os,
                                          @Field("version") String version,
                                          @Field("lang") String lang,
                                          @Field("carrier") String carrier,
                                          @Field("mcc") String mcc,
                                          @Field("connection") String connection,
                                          @Field("private") String private_,
                                          @Field("is_downloaded") String is_downloaded,
                                          @Field("card_no") int card_no

    );

    /**
     * This is the widest log call. After private, it sends device_national and device_lang
     * separately from the lang and mcc client fields, then album_no, card_no, three play_ strings,
     * and finally play_time and end_time as ints. For play_time 30 and end_time 45, the body ends
     * with play_time=30&end_time=45.
     */
    @POST("member/log/card_play")
    @FormUrlEncoded
    Single<ApiResponse> logCardPlay(  //카드 재생 로그
                                      @Field("app") String app,
                                      @Field("os") String os,
                                      @Field("version") String version,
                                      @Field("lang") String lang,     // 언어
                                      @Field("carrier") String carrier,     // 통신사
                                      @Field("mcc") String mcc, // 국가
                                      @Field("connection") String connection,
                                      @Field("private") String private_,
                                      @Field("device_national") String device_national,
                                      @Field("device_lang") String device_lang,
                                      @Field("album_no") int album_no,
                                      @Field("card_no") int card_no,
                                      @Field("play_type") String play_type,
                                      @Field("play_quality") String play_quality,
                                      @Field("play_lang") String play_lang,
                                      @Field("play_time") int play_time,
                                      @Field("end_time") int end_time
    );


    /**
     * Beyond the client fields and private, only device_model is sent. Because the method returns
     * Single, no request leaves the device until something subscribes.
     */
    @POST("member/log/scan_failed")
    @FormUrlEncoded
    Single<ApiResponse> logScanFailed( // 스캔 실패 시 전송되는 로그
                                       @Field("app") String app,
                                       @Field("os") String os,
                                       @Field("version") String version,
                                       @Field("lang") String lang,
                                       @Field("carrier") String carrier,
                                       @Field("mcc") String mcc,
                                       @Field("connection") String connection,
                                       @Field("private") String private_,
                                       @Field("device_model") String device_model

    );

    /**
     * card_no travels as an int and card_side as a String. Only card_side can be dropped from the
     * body by passing null.
     */
    @POST("member/log/highres_download")
    @FormUrlEncoded
    Single<ApiResponse> logHighresDownload(  //고해상도 다운로드 로그
                                             @Field("app") String app,
                                             @Field("os") String os,
                                             @Field("version") String version,
                                             @Field("lang") String lang,     // 언어
                                             @Field("carrier") String carrier,     // 통신사
                                             @Field("mcc") String mcc, // 국가
                                             @Field("connection") String connection,
                                             @Field("private") String private_,
                                             @Field("card_no") int card_no,
                                             @Field("card_side") String card_side
    );

    /**
     * The only item identified here is gallery_no. No album or card number is sent, unlike the
     * other download log.
     */
    @POST("member/log/gallery_download")
    @FormUrlEncoded
    Single<ApiResponse> logGalleryDownload(  //갤러리 다운로드 로그
                                             @Field("app") String app,
                                             @Field("os") String os,
                                             @Field("version") String version,
                                             @Field("lang") String lang,     // 언어
                                             @Field("carrier") String carrier,     // 통신사
                                             @Field("mcc") String mcc, // 국가
                                             @Field("connection") String connection,
                                             @Field("private") String private_,
                                             @Field("gallery_no") int gallery_no
    );

    /**
     * This posts album_no alongside the common fields to a log path under member/log. As with the
     * other log calls, the caller must subscribe for the post to happen.
     */
    @POST("member/log/visit_nemozshop")
    @FormUrlEncoded
    Single<ApiResponse> visitZenderenShop(  //ZENDEREN 샵 방문 로그
                                         @Field("app") String app,
                                         @Field("os") String os,
                                         @Field("version") String version,
                                         @Field("lang") String lang,     // 언어
                                         @Field("carrier") String carrier,     // 통신사
                                         @Field("mcc") String mcc, // 국가
                                         @Field("connection") String connection,
                                         @Field("private") String private_,
                                         @Field("album_no") int album_no
    );

    @POST("customer/inquiry")
    @FormUrlEncoded
    Single<ApiResponse> sendInquiry(  //문의 전송
                                      @Field("app") String app,
                                      @Field("os") String os,
                                      @Field("version") String version,
                                      @Field("lang") String lang,
                                      @Field("carrier") String carrier,
                                      @Field("mcc") String mcc,
                                      @Field("connection") String connection,
                                      @Field("type") String type,
                                      @Field("email") String email,
                                      @Field("password") String password,
                                      @Field("reply_email") String reply_email,
                                      @Field("text") String text,
                                      @Field("private") String private_
    );

    /**
     * It takes no parameters and sends no client fields; the caller runs the returned Call itself.
     */
    @GET("intro")
    Call<ApiResponse> getIntro(
    );
    /**
     * This is a parameterless GET like getIntro. Each Call it returns can be executed once, so a
     * refresh needs a new call or clone().
     */
    @GET("customer/faq/list")
    Call<ApiResponse> getFaqList(  // FAQ 목록
    );
    /**
     * This has the same parameterless shape as getFaqList, on the notice list path.
     */
    @GET("customer/notice/list")
    Call<ApiResponse> getNoticeList(  // 공지사항 목록
    );

    /**
     * This is another parameterless list GET, and it sends neither private nor client fields.
     */
    @GET("customer/popup/list")
    Call<ApiResponse> getPopupList(  // 팝업 목록
    );

    /**
     * This is a parameterless GET under customer/board. Whatever it returns arrives wrapped in
     * ApiResponse like every other call here.
     */
    @GET("customer/board/qr_guide")
    Call<ApiResponse> getQRGuideUrl(  // QR코드 스캔 사용설명서
    );

    /**
     * With page 2 and a sort value s, Retrofit builds content/album/list?private=…&page=2&sort=s,
     * in parameter order. A null sort is dropped, while page, as an int, is always present.
     */
    @GET("content/album/list")
    Call<ApiResponse> getAlbumList( //1. 앨범 리스트 전송 API
                                    @Query("private") String private_,
                                    @Query("page") int page,
                                    @Query("sort") String sort
    );

    /**
     * It pages the same way as getAlbumList but takes no sort parameter.
     */
    @GET("content/album/hidden")
    Call<ApiResponse> getAlbumHiddenList( //숨김 앨범 리스트 전송 API
                                          @Query("private") String private_,
                                          @Query("page") int page
    );

    /**
     * album_no is an int, so it is always in the query string, even as album_no=0.
     */
    @GET("content/album/detail")
    Call<ApiResponse> getAlbumDetail( //2. 앨범 info 정보 전송 API
                                      @Query("private") String private_,
                                      @Query("album_no") int album_no
    );

    /**
     * Three methods share GET content/album/album_chk and differ only in the query parameters they
     * add: serialnumber here, short_url in checkAlbumByShortUrl, and album_no with serialnumber_no
     * in checkAlbumForDemo.
     */
    @GET("content/album/album_chk")
    Single<ApiResponse> checkAlbumBySerialNumber( //시리얼 번호로 앨범 확인
                                                  @Query("private") String private_,
                                                  @Query("serialnumber") String serialnumber
    );

    /**
     * short_url goes through OkHttp's query-component encoding, so characters such as & or ?
     * inside the value are escaped rather than splitting the query string.
     */
    @GET("content/album/album_chk")
    Single<ApiResponse> checkAlbumByShortUrl( //단축 URL로 앨범 확인
                                              @Query("private") String private_,
                                              @Query("short_url") String short_url
    );

    /**
     * Both lookup values are ints and are always sent. registerDemoAlbum posts the same album_no
     * and serialnumber_no pair as form fields.
     */
    @GET("content/album/album_chk")
    Single<ApiResponse> checkAlbumForDemo( //데모 앨범 확인
                                           @Query("private") String private_,
                                           @Query("album_no") int album_no,
                                           @Query("serialnumber_no") int serialnumber_no
    );


    /**
     * This lists cards for one album_no; getCardDetail below adds card_no to select a single card.
     */
    @GET("content/card/list")
    Call<ApiResponse> getCardListInAlbum( //3. 카드 리스트 전송 API
                                          @Query("private") String private_,
                                          @Query("album_no") int album_no
    );

    /**
     * album_no and card_no are both ints, so neither can be left out of the query.
     */
    @GET("content/card/detail")
    Call<ApiResponse> getCardDetail( //4. 카드 info 정보 전송 API
                                     @Query("private") String private_,
                                     @Query("album_no") int album_no,
                                     @Query("card_no") int card_no
    );

    /**
     * lyric_lang is the only String besides private, so a null language drops that parameter while
     * album_no and card_no are still sent.
     */
    @GET("content/card/lyric")
    Call<ApiResponse> getCardLyric( //5. 가사 정보 API
                                    @Query("private") String private_,
                                    @Query("album_no") int album_no,
                                    @Query("card_no") int card_no,
                                    @Query("lyric_lang") String lyric_lang      // 가사 언어
    );

    /**
     * This has the same shape as getCardLyric, with subtitle_lang in place of lyric_lang.
     */
    @GET("content/card/subtitle")
    Call<ApiResponse> getCardSubtitle( //6. 자막 정보 API
                                       @Query("private") String private_,
                                       @Query("album_no") int album_no,
                                       @Query("card_no") int card_no,
                                       @Query("subtitle_lang") String subtitle_lang    // 자막 언어
    );

    /**
     * This returns Single, unlike the Call-based card reads around it, so the request is sent only
     * when subscribed.
     */
    @GET("content/card/download_mail")
    Single<ApiResponse> getAlbumDownloadMail( //다운로드 메일 요청
                                              @Query("private") String private_,
                                              @Query("album_no") int album_no,
                                              @Query("card_no") int card_no
    );

    /**
     * Only private is sent; no album or card number appears in this request.
     */
    @GET("content/card/download_key")
    Call<ApiResponse> getCardDownloadKey( //7. 다운로드 키 API
                                          @Query("private") String private_
    );

    /**
     * This sends email as well as private, unlike the other content reads, which identify the
     * caller by private alone.
     */
    @GET("content/gallery/list")
    Call<ApiResponse> getGalleryList( //8. 갤러리 이미지 전송 API
                                      @Query("email") String email,
                                      @Query("private") String private_,
                                      @Query("album_no") int album_no
    );

    /**
     * This takes the same private and album_no pair as getCardListInAlbum, on the banner path.
     */
    @GET("content/card/banner")
    Call<ApiResponse> getCardBannerList( //9. 카드 배너 전송 API
                                         @Query("private") String private_,
                                         @Query("album_no") int album_no
    );

    /**
     * This has no album filter, only private, unlike getCardBannerList.
     */
    @GET("content/album/banner")
    Call<ApiResponse> getBannerList( // 10. 배너 이미지 정보 전송
                                     @Query("private") String private_
    );

    /**
     * The serialnumber travels as a String query parameter, as in checkAlbumBySerialNumber, but on
     * the photocard path.
     */
    @GET("content/photocard/info")
    Single<ApiResponse> getPhotocardInfo( //포토카드 정보
                                          @Query("private") String private_,
                                          @Query("serialnumber") String serialnumber
    );

    /**
     * removeCardFromBookmark sends the same fields to the same member/bookmark path. Only the HTTP
     * method, POST here and DELETE there, separates adding from removing.
     */
    @POST("member/bookmark")
    @FormUrlEncoded
    Single<ApiResponse> addCardToBookmark(  // 곡 찜하기
                                            @Field("app") String app,
                                            @Field("os") String os,
                                            @Field("version") String version,
                                            @Field("lang") String lang,     // 언어
                                            @Field("carrier") String carrier,     // 통신사
                                            @Field("mcc") String mcc, // 국가
                                            @Field("connection") String connection,
                                            @Field("private") String private_,
                                            @Field("card_no") int card_no
    );

    //유료 앨범 등록
    @POST("content/album")
    @FormUrlEncoded
    Single<ApiResponse> registerPaidAlbum(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,     // 언어
            @Field("carrier") String carrier,     // 통신사
            @Field("mcc") String mcc, // 국가
            @Field("connection") String connection,
            @Field("private") String private_,
            @Field("serialnumber") String serialnumber
    );

    /**
     * album_no and serialnumber_no are ints and are always in the body. The same pair is what
     * checkAlbumForDemo sends as query parameters.
     */
    @POST("content/album/demo")
    @FormUrlEncoded
    Single<ApiResponse> registerDemoAlbum(  // 데모 앨범 등록
                                            @Field("app") String app,
                                            @Field("os") String os,
                                            @Field("version") String version,
                                            @Field("lang") String lang,     // 언어
                                            @Field("carrier") String carrier,     // 통신사
                                            @Field("mcc") String mcc, // 국가
                                            @Field("connection") String connection,
                                            @Field("private") String private_,
                                            @Field("album_no") int album_no,
                                            @Field("serialnumber_no") int serialnumber_no
    );

    /**
     * card_no is an int, while current_playtime and current_lang are Strings that Retrofit drops
     * from the URL when null.
     */
    @GET("player/authCode")
    Single<ApiResponse> getPlayerAuthCode(  // 플레이어 인증 코드
                                            @Query("private") String private_,
                                            @Query("card_no") int card_no,
                                            @Query("current_playtime") String current_playtime,
                                            @Query("current_lang") String current_lang
    );

    //1:1 문의 작성
    @POST("customer/inquiry/add")
    Single<ApiResponse> addInquiry(@Body RequestBody body
    );

    /**
     * This pages by an int page number, like getAlbumList, but on the member album path and
     * without a sort parameter.
     */
    @GET("member/member/album")
    Call<ApiResponse> getMemberAlbumList(  // 회원 앨범 목록
                                           @Query("private") String private_,
                                           @Query("page") int page
    );

    /**
     * Only private is sent. It returns a Call, which the caller must run.
     */
    @GET("customer/inquiry/category")
    Call<ApiResponse> getInquiryCategoryList( // 문의 카테고리 목록
                                              @Query("private") String private_
    );

    /**
     * This pages by an int, so page is always present in the query string.
     */
    @GET("customer/inquiry/list")
    Call<ApiResponse> getInquiryList(  // 1:1 문의 목록
                                       @Query("private") String private_,
                                       @Query("page") int page
    );

    /**
     * master_no is an int and is always sent alongside private.
     */
    @GET("customer/inquiry/detail")
    Call<ApiResponse> getInquiryDetail(  // 1:1 문의 세부내역
                                         @Query("private") String private_,
                                         @Query("master_no") int master_no
    );

    /**
     * This pages the bookmark list with the same private and page pair used by getMemberAlbumList.
     */
    @GET("member/bookmark/list")
    Call<ApiResponse> getMemberBookmarkList(  // 찜한 곡 목록
                                              @Query("private") String private_,
                                              @Query("page") int page
    );

    @HTTP(method = "DELETE", path = "member/bookmark", hasBody = true)
    @FormUrlEncoded
    Single<ApiResponse> removeCardFromBookmark(  // 곡 찜하기 해제
                                                 @Field("app") String app,
                                                 @Field("os") String os,
                                                 @Field("version") String version,
                                                 @Field("lang") String lang,     // 언어
                                                 @Field("carrier") String carrier,     // 통신사
                                                 @Field("mcc") String mcc, // 국가
                                                 @Field("connection") String connection,
                                                 @Field("private") String private_,
                                                 @Field("card_no") int card_no
    );

}
