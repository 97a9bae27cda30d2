/*
 * Shows one album's cards in a horizontally swiping pager, with an album header, a row of
 * page-indicator dots and buttons for album details, a download mail and a PC view code.
 * onViewCreated chains three LiveData loads: album detail, then the album's cards, then its
 * banners. Only when all three have arrived does initView build the header, the dots, the adapter
 * and the page callbacks. The card lists, the current page and the shared Timer are fields touched
 * by the observers, the page callback, the timer tasks and syncProgressInCard. With three or more
 * cards the pager list holds repeated copies of the same Card objects, so it can scroll as an
 * endless loop.
 */
package music.nd.fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavDirections;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import music.nd.R;
import music.nd.activity.CardViewActivity;
import music.nd.activity.MainActivity;
import music.nd.adapter.SwiperAdapter;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.common.Credentials;
import music.nd.control.CustomDialog;
import music.nd.databinding.FragmentSwiperBinding;
import music.nd.models.Album;
import music.nd.models.AppbarSetup;
import music.nd.models.Banner;
import music.nd.models.Card;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.DialogUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SwiperFragment extends Fragment {
    public static final String SCREEN_NAME = "스와이퍼";
    private Activity activity;
    private AppController appController;
    private FragmentSwiperBinding binding;
    private AlbumViewModel albumViewModel;
    private MemberViewModel memberViewModel;
    private CommonViewModel commonViewModel;
    private int album_no;
    private int init_card_no;
    /**
     * Index of the card to open first, within listOriginalCard. It stays 0 when no card matches
     * init_card_no.
     */
    private int init_index = 0;
    private int num_original_card;
    /**
     * Pager position whose card last had a timer animation started; applyAnimation uses it to
     * switch that card's animation off again.
     */
    private int lastPage;
    private Album album;
    private Card cardAlbum;
    private TimerTask mTimerTask;
    /**
     * One Timer thread shared by every gallery and DVD task. It is cancelled in onDestroy, and a
     * cancelled Timer cannot schedule again.
     */
    private final Timer mTimer = new Timer();
    private DisposableSingleObserver<ApiResponse> disposableSingleObserver; //다운로드 메일, PC 보기 인증 코드 요청
    private ArrayList<Card> listOriginalCard = new ArrayList<>(); //원본 카드 리스트
    private ArrayList<Card> listCard = new ArrayList<>(); //슬라이드용 카드 리스트. 무한 루프 적용 시 원본 카드 리스트의 3배. 무한 루프 미적용 시 원본 카드 리스트와 동일.
    /**
     * True once there are at least three cards, banners included. It decides whether listCard is
     * tripled and whether copies are added near its ends while swiping.
     */
    private boolean hasInfiniteLoop = false;
    /**
     * Number of the first card that supports PC video, and 0 while none is found. The PC view
     * button is shown only when this is above 0.
     */
    private int pcViewCardNo = 0;
    private String pcViewCurrentPlaytime;
    private final ArrayList<Card> listAudioCard = new ArrayList<>();
    private final ArrayList<Card> listVoiceCard = new ArrayList<>();
    private final ArrayList<Card> listVideoCard = new ArrayList<>();
    SwiperAdapter swiperAdapter;
    /**
     * Set by checkDownloadStatus when any audio or voice file has not been downloaded yet; the
     * adapter receives the negation.
     */
    boolean isNotDownloaded = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept as a field because the ViewModels, the application object and the dialogs below all
        // need the Activity, not just a Context.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "Swiper");
        binding = FragmentSwiperBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //rotate상태를 위한 분기문
        if(savedInstanceState == null){
            // On a first launch the album and starting card come from the fragment arguments.
            // After recreation they come from the values written in onSaveInstanceState.
            album_no = getArguments().getInt("album_no");
            init_card_no = getArguments().getInt("card_no");
        }else{
            album_no = savedInstanceState.getInt("album_no");
            init_card_no = savedInstanceState.getInt("card_no");
        }

        // These are scoped to the Activity, so this fragment shares the ViewModel instances (and
        // the playing-card state) with other screens of the same Activity.
        albumViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(AlbumViewModel.class);
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);

        appController = (AppController) activity.getApplication();

        // Asks the shared appbar state for this screen's setup before any data arrives.
        commonViewModel.setAppbarSetupData(new AppbarSetup(false, true));

        listCard = new ArrayList<>();

        // These callbacks are tied to this fragment's view lifecycle, so they stop once the view is
        // gone. The binding null check before initView is kept as well.
        albumViewModel.getAlbumDetail(activity, album_no).observe(getViewLifecycleOwner(), album -> {
            if (album == null) CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
            else {
                this.album = album;
                albumViewModel.getCardListInAlbum(activity, album_no, "ALL").observe(getViewLifecycleOwner(), listOriginalCard -> {
                    if (listOriginalCard == null) CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                    else {
                        this.listOriginalCard = listOriginalCard;
                        // The first entry of the card list is the album's own card. It is held
                        // apart for the header and removed, so it is never a pager page.
                        cardAlbum = listOriginalCard.get(0);
                        this.listOriginalCard.remove(0);

                        AppDataManager.getInstance().setPlayList(new ArrayList<>());
                        listAudioCard.clear();
                        listVoiceCard.clear();
                        listVideoCard.clear();

                        // Sorts cards into three lists: plain audio, story audio (voice) and
                        // non-YouTube DVD video. A card that fits none of them, such as a YouTube
                        // DVD, goes into no list.
                        for (Card card : this.listOriginalCard) {
                            if (card.getType().equals("AUDIO") && !card.is_story_content()) {
                                listAudioCard.add(card);
                            } else if (card.getType().equals("AUDIO") && card.is_story_content()) {
                                listVoiceCard.add(card);
                            } else if (card.getType().equals("DVD") && !card.getSub_type().toUpperCase(Locale.ROOT).equals("YOUTUBE")) {
                                listVideoCard.add(card);
                            }

                            // The playlist takes every AUDIO card plus DVD cards that are not
                            // YouTube, so story audio is included here as well.
                            if (card.getType().equals("AUDIO") || card.getType().equals("DVD") && !card.getSub_type().toUpperCase(Locale.ROOT).equals("YOUTUBE")) {
                                AppDataManager.getInstance().addPlayListCard(card);
                            }

                            // Only the first card that supports PC video is used. Its start time
                            // is the resume point for story content and zero otherwise, for
                            // example 50 percent of a 240-second file gives 120 seconds.
                            if (card.isSupport_pcvideo() && pcViewCardNo == 0) {
                                pcViewCardNo = card.getCard_no();
                                pcViewCurrentPlaytime = CommonUtil.convertSecondToString("HHMMSS", card.is_story_content() ?
                                        card.getProgress_pct() * card.getMediafile_length() / 100 : 0);
                            }
                        }

                        // Runs before banners are appended, so only the real audio and voice cards
                        // are checked.
                        checkDownloadStatus(); //앨범 내 모든 파일의 다운로드 상태 확인 처리

                        albumViewModel.getCardBannerList(album_no).observe(getViewLifecycleOwner(), listBanner -> {
                            if (listBanner == null) CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                            else {
                                for (Banner banner : listBanner){
                                    // Banners become pseudo-cards at the end of the list, so they
                                    // get their own pages and indicator dots.
                                    this.listOriginalCard.add(new Card(banner.getBanner_no(), banner.getText(), banner.getImg_front_original_url(), banner.getType(), banner.getIn_app_depth(), banner.getExternal_url()));
                                }
                                num_original_card = this.listOriginalCard.size();
                                hasInfiniteLoop = num_original_card >= 3;
                                // A card_no of -1 opens the last page and 0 opens the first. Any
                                // other value is searched for by card number; if there are several
                                // matches the last one wins, and if none matches the index stays
                                // 0.
                                if (init_card_no != -1) {
                                    if(init_card_no != 0){
                                        for (int i = 0; i < num_original_card; i++) {
                                            if (init_card_no == this.listOriginalCard.get(i).getCard_no()) {
                                                init_index = i;
                                            }
                                        }
                                    } else init_index = 0;
                                } else init_index = num_original_card - 1;

                                // With the loop on, three copies are added so the start page can
                                // sit in the middle copy, with a full set of cards on each side.
                                int iterations = hasInfiniteLoop ? 3 : 1;
                                for (int i = 0; i < iterations; i++) {
                                    listCard.addAll(this.listOriginalCard);
                                }

                                if (binding != null && this.album != null && cardAlbum != null) { //View가 생성되었는지 확인하는 null 체크
                                    initView();
                                }
                            }
                        });
                    }
                });
            }
        });

        // Opens album details through the Activity's shared NavController; nothing happens while
        // the network is down.
        binding.imgMore.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(activity)) return;
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "앨범상세");
            NavDirections action = SwiperFragmentDirections.actionSwiperFragmentToAlbumDetailFragment(album_no);
            MainActivity.navController.navigate(action);
        });
        binding.imgAlbumDownload.setOnClickListener(v -> {
            final BottomSheetDialog dialog = new BottomSheetDialog(activity);

            dialog.setContentView(R.layout.bottom_sheet_dialog_download_album_confirm_layout);
            dialog.show();

            ConstraintLayout layoutConfirm = dialog.findViewById(R.id.layoutConfirm);
            AppCompatImageButton imgCloseDialog = dialog.findViewById(R.id.imgCloseDialog);
            TextView textMessage = dialog.findViewById(R.id.textMessage);

            // The string resource holds an {email} placeholder, which is filled with the member's
            // email first.
            String message = getResources().getString(R.string.album_popup_download_guide_message).replace("{email}", AppDataManager.getInstance().getMemberEmail());
            // The brace positions are taken before the braces are removed. For "x{ab}" the braces
            // are at 1 and 4; after removal "ab" sits at 1 up to 3 exclusive, which is why the
            // span ends at the closing position minus one.
            int f_spanPosition = message.indexOf("{");
            int l_spanPosition = message.indexOf("}");
            String modify_message = message.replace("{","").replace("}","");
            SpannableString textMessageSpan = new SpannableString(modify_message);
            if(f_spanPosition > -1 && l_spanPosition > -1){
                textMessageSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.accent)), f_spanPosition, l_spanPosition - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textMessage.setText(textMessageSpan);

            imgCloseDialog.setOnClickListener(clickedView -> dialog.dismiss());
            layoutConfirm.setOnClickListener(clickedView -> {
                dialog.dismiss();
                // The request runs on a new thread and reports on the main thread. The observer is
                // kept so onDestroyView can dispose it, though a later request replaces the
                // reference.
                disposableSingleObserver = albumViewModel.getAlbumDownloadMail(album_no, 0)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                            @Override
                            public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull ApiResponse apiResponse) {
                                if (ZenderenUtil.isExpiredSession(apiResponse)) ZenderenUtil.popupSessionExpired(activity);
                                else if (ZenderenUtil.isSuccessResponse(apiResponse)) {
                                    CommonUtil.showToast(activity, getResources().getString(R.string.toast_download_mail_sent));
                                }
                            }

                            @Override
                            public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                                e.printStackTrace();

                                Log.d("TAG_DEBUG", "onError : " + e.getMessage());
                            }
                        });
            });
        });
        // Requests a one-time code to continue the chosen PC video card at pcViewCurrentPlaytime,
        // for the current locale.
        binding.imgPcView.setOnClickListener(v -> disposableSingleObserver = albumViewModel.getPlayerAuthCode(pcViewCardNo,
                        pcViewCurrentPlaytime, Credentials.getLocaleCode())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                    @Override
                    public void onSuccess(@io.reactivex.rxjava3.annotations.NonNull ApiResponse apiResponse) {
                        if (ZenderenUtil.isExpiredSession(apiResponse))
                            ZenderenUtil.popupSessionExpired(activity);
                        else if (ZenderenUtil.isSuccessResponse(apiResponse)) {
                            String authCode = null;
                            int expirationTime = 0;
                            try {
                                // The response data is turned back into JSON with Gson so that
                                // org.json can read the fields. If parsing fails, the dialog still
                                // opens with a null code and a zero expiration.
                                JSONObject data = new JSONObject(new Gson().toJson(apiResponse.getData()));
                                authCode = data.getString("authCode");
                                expirationTime = data.getInt("expiration_time");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            DialogUtil.showPcViewDialog(getActivity(), authCode, expirationTime);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                        e.printStackTrace();

                        Log.d("TAG_DEBUG", "onError : " + e.getMessage());
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that LiveData callbacks arriving late see a null binding and skip
        // initView.
        binding = null;

        super.onDestroyView();
        // Stops a pending mail or auth-code request and any running card animation once the views
        // are gone.
        if (disposableSingleObserver != null) disposableSingleObserver.dispose();
        if (mTimerTask != null) mTimerTask.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTimer.cancel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        // Stores the starting card, not the card that is currently shown, so after rotation the
        // pager opens at the same first card again.
        outState.putInt("album_no", album_no);
        outState.putInt("card_no", init_card_no);
        super.onSaveInstanceState(outState);
    }

    private void initView() {
        // 디바이스 실사이즈 length 체크를 위한 포인터 객체 생성
        Point realSize = new Point();
        // The full physical screen width, system bars included, is used below to sort devices by
        // the pager's height-to-width ratio.
        activity.getWindowManager().getDefaultDisplay().getRealSize(realSize);

        binding.loadingIndicator.setVisibility(View.GONE);

        int albumImageWidth, albumImageHeight;
        float defaultFontSize = 15.8f;

        // 짧은 비율(DeviceRatio < 193) 기기 처리
        if(CommonUtil.getDeviceRatio(activity) < 193){
            defaultFontSize = 12f;
            albumImageWidth = (int) CommonUtil.dpToPx(activity, 38); //default 55dp
            albumImageHeight = (int) CommonUtil.dpToPx(activity, 60); //default 87dp

            binding.imgAlbum.setMaxHeight((int) CommonUtil.dpToPx(activity, 40));

            CommonUtil.setMargins(binding.imgAlbum, (int) CommonUtil.dpToPx(activity, 19), 0, 0, 0);
            CommonUtil.setMargins(binding.layoutAlbumInfo, (int) CommonUtil.dpToPx(activity, 10), 0, 0, 0);
            CommonUtil.setMargins(binding.layoutAlbumInfoBottomContainer, 0,(int) CommonUtil.dpToPx(activity, 5), 0, 0);

            int paddingDp = 10;
            binding.imgMore.setPadding(
                    (int) CommonUtil.dpToPx(activity, paddingDp),
                    (int) CommonUtil.dpToPx(activity, paddingDp),
                    (int) CommonUtil.dpToPx(activity, paddingDp),
                    (int) CommonUtil.dpToPx(activity, paddingDp)
            );

            binding.textType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            binding.textAlbum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
            binding.textAlbum.setMaxLines(1);
            binding.textArtist.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        }else{
            albumImageWidth = (int) CommonUtil.dpToPx(activity, 55);
            albumImageHeight = (int) CommonUtil.dpToPx(activity, 87);
        }
        binding.textType.setText(album.getAlbum_type_text());
        binding.textAlbum.setText(cardAlbum.getTitle());
        binding.textArtist.setText(cardAlbum.getArtist_name());

        // An album with sale type F shows the preview icon and the cart area.
        if(album.getSale_type().equals("F")) {
            binding.imgIconPreview.setVisibility(View.VISIBLE);
            binding.layoutCart.setVisibility(View.VISIBLE);
        }
        binding.layoutCart.setOnClickListener(view -> {
            if(album.getNemozshop_url().equals("")){
            }else {
            }
        });

        String album_type = album.getAlbum_type();
        switch (album_type) {
            case "nemocard" :
                binding.imgAlbum.setBorderColor(ContextCompat.getColor(activity, R.color.gray231));
                binding.imgAlbum.setCornerRadius(CommonUtil.dpToPx(activity, 10));
                binding.imgAlbum.setBorderWidth(CommonUtil.dpToPx(activity, 1));
                break;
            case "smini" :
                // The smini cover becomes 80 percent as tall and 1.05 times as wide as that
                // height, for example 87 becomes 69 high and 72 wide.
                albumImageHeight *= 0.8;
                albumImageWidth = (int) (1.05 * albumImageHeight);
                binding.imgAlbum.setBorderColor(ContextCompat.getColor(activity, R.color.transparent));
                binding.imgAlbum.setCornerRadius(0);
                binding.imgAlbum.setBorderWidth(0f);
                binding.imgAlbum.setPadding(0,0,0,(int) CommonUtil.dpToPx(activity, 10));
                break;
            case "taglp" :
                binding.imgAlbum.setBorderColor(ContextCompat.getColor(activity, R.color.transparent));
                binding.imgAlbum.setCornerRadius(0);
                binding.imgAlbum.setBorderWidth(0f);
                // The taglp cover is made square at the current height.
                albumImageWidth = albumImageHeight;
                break;
            default :

        }

        // The cover is scaled to the size worked out above and skips the memory cache, so it is
        // read from disk cache or network.
        Glide.with(this)
                .load(cardAlbum.getImg_front_original_url())
                .override(albumImageWidth, albumImageHeight)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imgAlbum);
        binding.imgAlbum.setOnClickListener(v -> {
            if (!CommonUtil.isNetworkAvailable(activity)) return;
            CommonUtil.logClickFirebase(activity, SCREEN_NAME, "네모카드확대");
            Intent intent = new Intent(activity, CardViewActivity.class);
            cardAlbum.setAlbum_type(album.getAlbum_type());
            intent.putExtra("card", cardAlbum);
            activity.startActivity(intent);
        });
        // Draws the album's per-type card counts with the font size chosen above.
        ZenderenUtil.showCardTypeCnt(activity, binding.layoutCardCnt, cardAlbum.getList_cardtype(), defaultFontSize);

        // Builds one dot per card, banners included, and marks the starting card as selected.
        for (int i = 0; i < num_original_card; i++) {
            final AppCompatImageView img = new AppCompatImageView(activity);
            img.setImageResource(i == init_index ? R.drawable.viewpager_selected : R.drawable.viewpager_not_selected);
            img.setPadding((int) CommonUtil.dpToPx(activity, 5), 0, (int) CommonUtil.dpToPx(activity, 5), 0);
            img.setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
            binding.layoutIndicator.addView(img);
        }
        // Scales each dot at once by its distance from the starting card; see getIndicatorScale.
        for (int i = 0; i < num_original_card; i++) {
            ((AppCompatImageView) binding.layoutIndicator.getChildAt(i)).setImageResource(i == init_index ? R.drawable.viewpager_selected : R.drawable.viewpager_not_selected);

            // With duration 0 and fillAfter, the dot gets its size at once. The size depends on
            // its distance from init_index.
            final ScaleAnimation scaleAnimation = new ScaleAnimation(1, getIndicatorScale(Math.abs(i - init_index)), 1, getIndicatorScale(Math.abs(i - init_index)), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setDuration(0);

            ((AppCompatImageView) binding.layoutIndicator.getChildAt(i)).startAnimation(scaleAnimation);
        }
        // In loop mode the start page is in the middle copy, for example 4 cards with init_index 1
        // give page 5; otherwise it is the index itself.
        lastPage = num_original_card >= 3 ? init_index + num_original_card : init_index;
        // The adapter gets the looped list, the media sub-lists and whether every file is
        // downloaded.
        swiperAdapter = new SwiperAdapter(SwiperFragment.this, listCard, listAudioCard, listVoiceCard, listVideoCard, album, memberViewModel, commonViewModel, !isNotDownloaded);
        binding.viewPagerImageSlider.setAdapter(swiperAdapter);
        binding.viewPagerImageSlider.setClipToPadding(false);
        binding.viewPagerImageSlider.setClipChildren(false);
        // Keeping up to three pages on each side bound lets the side cards peek in through the
        // padding set below.
        binding.viewPagerImageSlider.setOffscreenPageLimit(3);
        binding.viewPagerImageSlider.setCurrentItem(lastPage, false);
        binding.viewPagerImageSlider.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        double pMultiplier;
        // Reads the pager's height as it is at this moment; the padding below scales with it.
        int rvHeight = binding.viewPagerImageSlider.getHeight();
        double flankingWidth;

        // 디바이스 사이즈 별로, 카드 기본뷰 보이게 하기 위한 viewpager_Slide(카드 부모) 좌우 padding 지정 설정
        if(CommonUtil.getDeviceRatio(activity) < 193){
            flankingWidth = CommonUtil.dpToPx(activity, 50);
        }else{
            // Height as a percentage of screen width picks the padding factor. For example 1400
            // high on a 1080 screen gives 129, so 0.09 and about 126 px on each side.
            int deviceSize = rvHeight * 100 / realSize.x;
            if(deviceSize <= 124){
                pMultiplier = 0.13;
            }else if(deviceSize < 150){
                pMultiplier = 0.09;
            }else{
                pMultiplier = 0.06;
            }
            flankingWidth = (double) rvHeight * pMultiplier;
        }
        binding.viewPagerImageSlider.setPadding((int) (flankingWidth), 0, (int) (flankingWidth), 0);
        binding.layoutAlbumInfoBottom.setPadding((int) (flankingWidth + CommonUtil.dpToPx(activity, 10)), 0, (int) (flankingWidth - CommonUtil.dpToPx(activity, 5)), 0);
        binding.imgMore.setVisibility(View.VISIBLE);
        if (album.getAlbum_download().equals("Y")) {
            binding.imgAlbumDownload.setVisibility(View.VISIBLE);
        }

        if (pcViewCardNo > 0) {
            binding.imgPcView.setVisibility(View.VISIBLE);
        }

        CompositePageTransformer composite = new CompositePageTransformer();
        // The gap between pages is a sixth of the side padding.
        composite.addTransformer(new MarginPageTransformer((int) (flankingWidth / 6.0)));
        composite.addTransformer((page, position) -> {
            float scale = 0.8f;
            // Pages shrink vertically with distance from centre: the centred page keeps scale 1.0,
            // and a page one full position away is at 0.8.
            scale = scale + ((1.0f - Math.abs(position)) * 0.2f);
            page.setScaleY(scale);
        });
        binding.viewPagerImageSlider.setPageTransformer(composite);
        // Tracks scroll direction, keeps the looped list growing near its ends, and after each
        // settle updates the animation and the indicator.
        binding.viewPagerImageSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            int lastPostion = 0;
            private float lastPositionAndOffsetSum = 0f;
            private String scrollDirection = "";

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Direction comes from comparing page plus fraction with the previous value, for
                // example 3.2 after 3.5 is LEFT.
                float currentPositionAndOffsetSum = position + positionOffset;
                if (currentPositionAndOffsetSum == lastPositionAndOffsetSum) {
                    scrollDirection = "";
                } else if (currentPositionAndOffsetSum > lastPositionAndOffsetSum) {
                    scrollDirection = "RIGHT";
                } else {
                    scrollDirection = "LEFT";
                }

                lastPositionAndOffsetSum = currentPositionAndOffsetSum;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Read once per state change; in the settling state it is the page the pager is
                // settling on.
                int currentPage = binding.viewPagerImageSlider.getCurrentItem();

                switch (state) {
                    case ViewPager2.SCROLL_STATE_SETTLING:
                        // Remembered so that on idle each dot can animate from its old scale to
                        // its new one.
                        lastPostion = binding.viewPagerImageSlider.getCurrentItem();
                        // 무한 루프: 양 끝에 가까워지면 원본 카드 리스트를 앞/뒤에 덧붙임
                        if (hasInfiniteLoop) {
                            // Settling on the last page of the first copy while moving left puts a
                            // full copy in front. Every later index shifts by num_original_card,
                            // and lastPage is not updated in this branch.
                            if (currentPage == num_original_card - 1 && scrollDirection.equals("LEFT")) {
                                listCard.addAll(0, listOriginalCard);
                                swiperAdapter.notifyItemRangeInserted(0, num_original_card);
                            } else if (currentPage % num_original_card == 0 && scrollDirection.equals("RIGHT")) {
                                listCard.addAll(listOriginalCard);
                                swiperAdapter.notifyItemRangeInserted(listCard.size() - num_original_card, num_original_card);
                                lastPage = currentPage;
                            } else lastPage = currentPage;
                        } else lastPage = currentPage;
                        break;
                    case ViewPager2.SCROLL_STATE_IDLE:
                        applyAnimation(swiperAdapter, currentPage);

                        // The dot to select is the page modulo the card count, so every copy maps
                        // to the same dot.
                        for (int i = 0; i < num_original_card; i++) {
                            ((AppCompatImageView) binding.layoutIndicator.getChildAt(i)).setImageResource(i == currentPage % num_original_card ? R.drawable.viewpager_selected : R.drawable.viewpager_not_selected);

                            // Each dot scales from its size relative to the previous page to its
                            // size relative to the new one over 100 ms.
                            ScaleAnimation scaleAnimation = new ScaleAnimation(getIndicatorScale(Math.abs(i - lastPostion % num_original_card)), getIndicatorScale(Math.abs(i - currentPage % num_original_card)), getIndicatorScale(Math.abs(i - lastPostion % num_original_card)), getIndicatorScale(Math.abs(i - currentPage % num_original_card)), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            scaleAnimation.setFillAfter(true);
                            scaleAnimation.setDuration(100);

                            binding.layoutIndicator.getChildAt(i).startAnimation(scaleAnimation);
                        }

                        // Slides the dot strip 35 px per card index so that the selected dot comes
                        // into view.
                        ObjectAnimator.ofInt(binding.scrollIndicator, "scrollX", (currentPage % num_original_card) * 35).setDuration(300).start();
                        break;
                }
            }
        });
        // Starts the timer animation for the starting page, since no page change has fired yet.
        applyAnimation(swiperAdapter, lastPage);

        // If a track is playing, its current progress is pushed to every pager entry for that
        // card.
        Card card = Objects.requireNonNull(commonViewModel.getPlayingCard().getValue()).getCard();
        if (card != null) {
            AppController appController = (AppController)(activity.getApplication());
            // Player position is in milliseconds and the file length in seconds. For example 60000
            // ms on a 240-second file gives 60000*100/1000/240 = 25 percent.
            int progress_pct = (int) (appController.exoPlayer.getCurrentPosition() * 100 / 1000 / card.getMediafile_length());
            syncProgressInCard(Objects.requireNonNull(commonViewModel.getPlayingCard().getValue()).getCardNo(), progress_pct);
        }
    }

    /**
     * Dot size by distance from the selected dot: with six or more cards, distances 2 and 3 give
     * 0.75 and larger ones 0.55. In every other case, and always with five or fewer cards, the
     * scale is 1.0.
     */
    private float getIndicatorScale(int val) {
        return num_original_card > 5 && val > 1 ? val <= 3 ? 0.75f : 0.55f : 1.0f;
    }

    private void applyAnimation(SwiperAdapter swiperAdapter, int position) {
        // Stops the previous page's task and turns off that card's animation flag. Because copies
        // share Card objects, every copy of that card loses its animation.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            listCard.get(lastPage).setShowAni(false);
            binding.viewPagerImageSlider.post(() -> swiperAdapter.notifyItemChanged(lastPage));
        }

        // Only GALLERY and DVD pages get a timer; any other type leaves no task running.
        String pageType = listCard.get(position).getType();
        switch (pageType) {
            case "GALLERY": {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on the Timer's own thread, so the card change is posted
                        // to a main-looper Handler before the adapter is touched.
                        new android.os.Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(Message msg) {
                                if (position < listCard.size()) {
                                    listCard.get(position).changeGalleryImageNext();
                                    swiperAdapter.notifyItemChanged(position);
                                }
                            }
                        }.sendEmptyMessage(0);
                    }
                };
                // A gallery shows its next image 1.5 s after settling and then every 3 s, until
                // the next page change cancels the task.
                mTimer.scheduleAtFixedRate(mTimerTask, 1500, 3000);
                break;
            }
            case "DVD": {
                // A DVD card animates only when it has a GIF URL. The flag is set once, 1.5 s
                // after settling.
                if (!listCard.get(position).getImg_front_gif_url().equals("")) {
                    mTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            new android.os.Handler(Looper.getMainLooper()) {
                                @Override
                                public void handleMessage(Message msg) {
                                    listCard.get(position).setShowAni(true);
                                    swiperAdapter.notifyItemChanged(position);
                                }
                            }.sendEmptyMessage(0);
                        }
                    };
                    mTimer.schedule(mTimerTask, 1500);
                }
                break;
            }
        }
    }

    // 앨범 내 모든 파일의 다운로드 상태 공통화 처리
    private void checkDownloadStatus(){
        // Reset first, so the flag reflects only this check.
        isNotDownloaded = false;
        ArrayList<Card> playAudioCard = new ArrayList<>();
        playAudioCard.addAll(listAudioCard);
        playAudioCard.addAll(listVoiceCard);

        for(Card card : playAudioCard){
            // Each card is checked twice. The second pass checks the instrumental file when the
            // card has one and otherwise checks the main media file again.
            for(int k = 0; k < 2; k++){
                boolean isInstFile = k == 1 && !card.getAudio_inst_url().equals("");
                String mediaId = ZenderenUtil.getMediaId(isInstFile ? "INST" : "MEDIA", card); // 미디어파일, inst파일 구분하여 다운로드 id 설정
                String mediaUrl = ZenderenUtil.getMediaUrl((isInstFile ? "INST" : "MEDIA"), card); // 미디어파일, inst파일 구분하여 다운로드 url 설정
                String title = ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), ZenderenUtil.getTitleWithInst(card.getTitle(), isInstFile)); // 미디어파일, inst파일 구분하여 트랙번호, 제목 설정

                if(!mediaUrl.equals("")){
                    // 1. url이 있으면 다운로드 상태 조회
                    try {
                        // A card is marked not downloaded when any of its files is missing. An
                        // IOException from the lookup is only logged, and that file counts as
                        // present.
                        boolean isNotDownload = ZenderenUtil.isNotExistDownloadedMedia(appController.downloadManager, mediaId);
                        if(isNotDownload){
                            // 2. 1번에서 다운로드 되지 않은 파일이 한개라도 있다면 일괄 처리 여부 플래그값 변경
                            card.setIs_downloaded(false);
                            isNotDownloaded = true;
                        }
                        // log
                        Log.d("TAG_DEBUG", title + " : " + mediaId + " / 다운로드 " + ( isNotDownload ? "미완" : "완료") );
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        if(isNotDownloaded){
            // 다운로드 미완 파일이 존재할 시 다운로드 유도 팝업 생성
            CustomDialog customDialog = new CustomDialog(activity, "AUDIO_NOT_DOWNLOADED", (dialog, which) -> {
                dialog.dismiss();
                MainActivity.scanQRCode(activity, true);
            });
            customDialog.setCancelable(false);
            customDialog.show();
        }
    }

    /**
     * Sets the progress on every pager entry with this card number and refreshes each of those
     * positions, since the looped list holds several copies of the card.
     */
    public void syncProgressInCard(int card_no, int progress_pct) {
        for (int i = 0; i < listCard.size(); i++) {
            Card card = listCard.get(i);
            if (card.getCard_no() == card_no) {
                card.setProgress_pct(progress_pct);
                swiperAdapter.notifyItemChanged(i);
            }
        }
    }
}
