/*
 * Shows one card full-screen: it flips between the front and back images, can overlay translated
 * caption text on the back, and saves the high-resolution image of the visible side to the
 * gallery. onCreate reads the card from the launching intent. Numbered cards have their details
 * fetched, and other cards are labelled as a tag card or tag LP. Both faces are loaded with Glide
 * before the click handlers are wired. A card tap or a tab change both go through flipCard, which
 * updates isFront and calls applyAnimation to schedule a swap to an animated image three seconds
 * later. While a download runs, bgCard is visible and acts as a busy flag: flips, close and back
 * presses are ignored.
 */
package music.nd.activity;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import music.nd.R;
import music.nd.common.AppDataManager;
import music.nd.common.AppStyleManager;
import music.nd.databinding.ActivityCardviewBinding;
import music.nd.models.Card;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.AlbumViewModel;
import music.nd.viewmodels.MemberViewModel;

public class CardViewActivity  extends BaseActivity {

    public static final String SCREEN_NAME = "카드확대";

    private ActivityCardviewBinding binding;

    private AlbumViewModel albumViewModel;

    private MemberViewModel memberViewModel;

    private RoundedCorners cardRoundedCorners;

    private MultiTransformation webpTransform;

    /**
     * Exactly two entries; tab position 0 is the front and position 1 is the back, which is what
     * onTabSelected and flipCard depend on.
     */
    private final String[] listTabText = {"Front", "Back"};

    /**
     * Read once when the activity is constructed. It changes only when a language is picked in the
     * bottom sheet, which also stores it back in AppDataManager.
     */
    private String currentLanguage = AppDataManager.getInstance().getCurrentLanguage();

    /**
     * One timer thread for the whole activity life, shared by every delayed animation swap. It is
     * cancelled in onDestroy, after which it accepts no new tasks.
     */
    private final Timer mTimer = new Timer();
    /**
     * The most recently scheduled swap. It is cancelled on every flip and in onPause so a swap
     * queued for one face cannot fire after the user has moved away.
     */
    private TimerTask mTimerTask;

    /**
     * True while the front face is showing. Download side, caption visibility and which animated
     * image to schedule all branch on it.
     */
    boolean isFront = true;
    boolean isManualFlipped = false; // skips the tab-triggered flip when the card was flipped manually
    /**
     * Caption mode applies only while the back is showing. When it is on, the back's animated
     * image is suppressed so the translated text stays readable over the overlay.
     */
    boolean showCaption = false;

    /**
     * Display names of the languages the card has messages in. It stays empty for cards without a
     * number, so tapping the caption button for them only shows a toast.
     */
    private ArrayList<String> listLanguageText = new ArrayList<>();

    AnimatorSet front_anim; // 앞면이 나오면서 사라지는 애니메이션
    AnimatorSet back_anim;  // 뒷면이 나오면서 나타나는 애니메이션
    AnimatorSet overlay_anim;  // 그림자 애니메이션

    /**
     * Starts as the parcel from the intent. It is replaced by the fetched detail for numbered
     * cards, and all later image URLs and messages come from that detail.
     */
    Card card;

    /**
     * Holds the subscription of the high-res image fetch so it can be disposed once the save has
     * been dispatched.
     */
    private Disposable backgroundTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommonUtil.logViewFirebase(this, SCREEN_NAME, "CardView");

        binding = ActivityCardviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        albumViewModel = new ViewModelProvider(this).get(AlbumViewModel.class);
        memberViewModel = new ViewModelProvider(this).get(MemberViewModel.class);

        Bundle extras = getIntent().getExtras();
        // The "card" extra is required; getExtras or getParcelable returning null would make the
        // first getCard_no call below throw.
        card = extras.getParcelable("card");

        // Used only for the animated WebP images: fit-center, then 30dp rounded corners on all
        // four corners, so the animated layer lines up with the rounded static image it replaces.
        webpTransform = new MultiTransformation(
            new FitCenter(),
            new GranularRoundedCorners(CommonUtil.dpToPx(this, 30),
                                       CommonUtil.dpToPx(this, 30),
                                       CommonUtil.dpToPx(this, 30),
                                       CommonUtil.dpToPx(this, 30))
        );

        // The help layout appears only the first time a card is viewed. The flag is cleared at
        // once, and flipCard hides the layout on the first flip.
        if (AppDataManager.getInstance().isFirstCardview()) {
            AppDataManager.getInstance().setFirstCardview(false);
            binding.layoutHelp.setVisibility(View.VISIBLE);
        }

        initTabLayout();
        initAnimation();

        Glide.with(this)
            .asGif()
            .load(R.raw.loading_buffering)
            .into(binding.imgLoading);

        // A positive card number means a catalogue card with full detail on the server; otherwise
        // the card is a tag card or tag LP and is shown from the data passed in.
        if (card.getCard_no() > 0) {
            cardRoundedCorners = new RoundedCorners((int) CommonUtil.dpToPx(this, 35));

            // The detail arrives through LiveData tied to this activity. A null result means the
            // request failed: only a toast is shown, the loading spinner stays, and the images are
            // not loaded.
            albumViewModel.getCardDetail(this, card.getAlbum_no(), card.getCard_no()).observe(this, data -> {
                if (data == null) {
                    CommonUtil.showToast(this, getResources().getString(R.string.toast_no_network));
                } else {
                    card = data;

                    listLanguageText = ZenderenUtil.convertLangCodeToOrderedLangTextFull(card.getList_message_language());

                    // The caption button is shown only when at least one translated message
                    // language exists.
                    if (listLanguageText.size() > 0) {
                        binding.layoutCaption.setVisibility(View.VISIBLE);
                    }

                    binding.textType.setText(card.getSub_type_text());
                    ZenderenUtil.printCardTitle(this, card.getTitle(), binding.textTitle, card.isIs_lead_single(), R.drawable.icon_title_color, card.isZenderenOnly(), R.drawable.icon_zenderen_only_white);
                    binding.textLanguage.setText(ZenderenUtil.getLanguageText(currentLanguage));

                    Glide.with(this)
                         .load(card.getImg_front_original_url())
                         .transform(cardRoundedCorners)
                         .diskCacheStrategy(DiskCacheStrategy.DATA)
                         .listener(new RequestListener<Drawable>() {
                             @Override
                             public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                 return false;
                             }

                             @Override
                             public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                 // The spinner is hidden only after the front image is ready. The
                                 // download button's visibility is also set here, so it never
                                 // appears before there is something to look at.
                                 binding.imgLoading.setVisibility(View.GONE);
                                 binding.layoutDownload.setVisibility(isDownloadableCard(card) ? View.VISIBLE : View.GONE);

                                 // Returning false lets Glide still set the drawable on the target
                                 // view.
                                 return false;
                             }
                   })
                   .into(binding.imgCardFront);

                   Glide.with(this)
                        .load(card.getImg_back_original_url())
                        .transform(cardRoundedCorners)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(binding.imgCardBack);

                    // Scheduled only after the detail has replaced card, because the animated
                    // image URLs come from the fetched detail.
                    applyAnimation();
                    toggleCaptionLayout();
                }
            });
        }
        else { // nemocard or taglp
            String type = "";

            // Only these two album types are handled. Any other type leaves the label empty and
            // cardRoundedCorners at its default null, so both images load without rounding.
            switch (card.getAlbum_type()) {
                case "nemocard": {
                    type = getResources().getString(R.string.keyword_tagcard_eng);
                    cardRoundedCorners = new RoundedCorners((int) CommonUtil.dpToPx(this, 30));

                    break;
                }
                case "taglp": {
                    type = getResources().getString(R.string.keyword_taglp_eng);
                    // The tag LP images keep their own shape, so no rounding transform is applied;
                    // the null is checked before each Glide build below.
                    cardRoundedCorners = null;
                }
            }

            binding.textType.setText(type);
            binding.textTitle.setText(card.getTitle());
            // Cards without a number have no translated messages, so the caption button is hidden
            // outright.
            binding.layoutCaption.setVisibility(View.GONE);

            RequestBuilder<Drawable> builder = Glide.with(this)
                                                    .load(card.getImg_front_original_url());

            if (cardRoundedCorners != null) {
                builder = builder.transform(cardRoundedCorners);
            }

            builder.diskCacheStrategy(DiskCacheStrategy.DATA)
                   .listener(new RequestListener<Drawable>() {
                       @Override
                       public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                           return false;
                       }

                       @Override
                       public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                           binding.imgLoading.setVisibility(View.GONE);
                           return false;
                       }
                   })
                   .into(binding.imgCardFront);

            builder = Glide.with(this)
                           .load(card.getImg_back_original_url());

            if (cardRoundedCorners != null) {
                builder = builder.transform(cardRoundedCorners);
            }

            builder.diskCacheStrategy(DiskCacheStrategy.DATA)
                   .into(binding.imgCardBack);
        }

        // Tapping the card flips it toward the other side. isManualFlipped is raised around
        // flipCard because flipCard selects the matching tab, which fires onTabSelected
        // immediately. Without the flag, that listener would flip the card a second time. The flag
        // is cleared again afterwards in case the tab was already selected and no selection
        // callback ran.
        binding.layoutCard.setOnClickListener(v -> {
            if (listTabText.length > 1) {
                CommonUtil.logClickFirebase(this, SCREEN_NAME, "카드");

                isManualFlipped = true;
                flipCard(isFront);
                isManualFlipped = false;
                toggleCaptionLayout();
            }
        });

        binding.layoutCaption.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "언어변경");

            if (listLanguageText.size() > 0) {
                // Toggles caption mode, then refreshes visibility and the translated text. Turning
                // captions off reschedules the back's animated image, which caption mode had
                // blocked.
                showCaption = !showCaption;

                if (showCaption) {
                    CommonUtil.logClickFirebase(this, SCREEN_NAME, "CC_ON");
                }

                toggleCaptionLayout();
                loadTransMessage();

                if (!showCaption) {
                    applyAnimation();
                }
            }
            else {
                CommonUtil.showToast(this, getResources().getString(R.string.toast_no_message));
            }
        });

        binding.textLanguage.setOnClickListener(v -> showBottomSheetDialog());

        binding.layoutDownload.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "다운받기");
            setLoadingView(true);

            // Logs the download on the server for the visible side first; the image is saved only
            // when that call succeeds. Errors are mapped to null and treated like a failed
            // response, so the loading view is cleared.
            memberViewModel.logHighresDownload(card.getCard_no(), isFront ? "front" : "back")
                           .onErrorReturn(throwable -> null)
                           .subscribeOn(Schedulers.newThread())
                           .observeOn(AndroidSchedulers.mainThread())
                           .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                                @Override
                                public void onSuccess(ApiResponse data) {
                                    if (data == null) { setLoadingView(false); return; }

                                   if (ZenderenUtil.isExpiredSession(data)) {
                                        setLoadingView(false);
                                        ZenderenUtil.popupSessionExpired(CardViewActivity.this);
                                    }
                                    else if (ZenderenUtil.isSuccessResponse(data)) {
                                        // On success the loading view stays visible;
                                        // saveImageFromUrl and the save methods clear it once the
                                        // file is written or the save fails.
                                        saveImageFromUrl(isFront ? card.getImg_front_highres_url() : card.getImg_back_highres_url());
                                    }
                                    else {
                                        setLoadingView(false);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    Log.d("TAG_APP", "onError : " + e.getMessage());
                                    setLoadingView(false);
                                }
                           });

        });

        binding.imgClose.setOnClickListener(v -> {
            CommonUtil.logClickFirebase(this, SCREEN_NAME, "닫기");

            // Closing is blocked while the download overlay (bgCard) is visible.
            if (binding.bgCard.getVisibility() == View.GONE) {
                finish();
            }
        });
    }

    /**
     * Adds the Front and Back tabs, gives their labels the app font, and links tab selection to
     * card flips.
     */
    private void initTabLayout() {
        for (int i = 0; i < listTabText.length; i++) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(listTabText[i]));
        }

        // Relies on the TabLayout's first child holding one view per tab; each tab view's TextView
        // children get the font, since the Tab API here takes only text.
        ViewGroup vg = (ViewGroup) binding.tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();

        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(ResourcesCompat.getFont(this, R.font.notosanscjkkr_regular));
                }
            }
        }

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    CommonUtil.logClickFirebase(CardViewActivity.this, SCREEN_NAME, "Front");
                }
                else if (tab.getPosition() == 1) {
                    CommonUtil.logClickFirebase(CardViewActivity.this, SCREEN_NAME, "Back");
                }

                // Skipped when the selection came from flipCard during a card tap, so one tap
                // produces exactly one flip.
                if (!isManualFlipped) {
                    flipCard(tab.getPosition() == 0 ? false : true);
                }

                isManualFlipped = false;

                toggleCaptionLayout();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initAnimation() {
        // The camera distance is scaled by screen density so the perspective looks the same on
        // every display. setCameraDistance only affects rotation about the X or Y axis, and a
        // large value keeps such rotation from looking stretched.
        float scale = getApplicationContext().getResources().getDisplayMetrics().density;

        binding.imgCardFront.setCameraDistance(8000 * scale);
        binding.imgCardBack.setCameraDistance(8000 * scale);

        // Only the three animators are loaded here; their targets are set on each flip in
        // flipCard, because front and back swap roles every time.
        front_anim = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.front_animator);
        back_anim = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.back_animator);
        overlay_anim = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.overlay_animator);
    }

    /**
     * isFrontVisible names the face now on screen. That face is animated out by front_anim and the
     * other face in by back_anim. Nothing happens while the download overlay is visible.
     */
    private void flipCard(boolean isFrontVisible) {
        if (binding.bgCard.getVisibility() == View.GONE) {
            // Animated layers are hidden and static images shown first, so the flip always
            // animates the static images even if an animated swap had already happened.
            binding.imgCardFrontAni.setVisibility(View.INVISIBLE);
            binding.imgCardBackAni.setVisibility(View.INVISIBLE);
            binding.imgCardFront.setVisibility(View.VISIBLE);
            binding.imgCardBack.setVisibility(View.VISIBLE);

            if (isFrontVisible) {
                front_anim.setTarget(binding.imgCardFront);
                back_anim.setTarget(binding.imgCardBack);
            }
            else {
                front_anim.setTarget(binding.imgCardBack);
                back_anim.setTarget(binding.imgCardFront);
            }

            overlay_anim.setTarget(binding.overlay);
            overlay_anim.start();
            front_anim.start();
            back_anim.start();

            // Selecting the tab fires onTabSelected, which skips its own flip only when
            // isManualFlipped is set. A tab-driven flip therefore has to clear the flag, as
            // onTabSelected does right after this call.
            isFront = !isFrontVisible;
            binding.tabLayout.getTabAt(isFront ? 0 : 1).select();

            binding.layoutHelp.setVisibility(View.GONE);
            // Recomputed after isFront changes, because each side may or may not have a high-res
            // URL.
            binding.layoutDownload.setVisibility(isDownloadableCard(card) ? View.VISIBLE : View.GONE);

            // Drops a swap scheduled for the previous side before applyAnimation schedules one for
            // the new side.
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }

            Glide.with(this)
                 .asGif()
                 .load(R.raw.loading_buffering)
                 .into(binding.imgLoading);

            applyAnimation();
        }
    }

    /**
     * Only numbered cards have animated images. After three seconds on the Timer thread, the task
     * posts to the main looper, and the handler swaps the static face for its animated WebP. The
     * side is checked again there, because the user may have flipped or turned on captions in the
     * meantime.
     */
    private void applyAnimation() {
        if (card.getCard_no() > 0) {
            // The front URL is tested only for emptiness; the back branch below also tests for
            // null.
            if (isFront && !card.getImg_front_gif_url().isEmpty()) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // A Handler bound to the main looper moves the Glide call and view changes
                        // off the Timer thread; the empty message only triggers handleMessage.
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                // Rechecked on the main thread because the card may have been
                                // flipped during the three-second delay.
                                if (isFront) {
                                    Glide.with(CardViewActivity.this)
                                         .load(card.getImg_front_gif_url())
                                         .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(webpTransform))
                                         .diskCacheStrategy(DiskCacheStrategy.ALL)
                                         .into(binding.imgCardFrontAni);

                                    binding.imgCardFrontAni.setVisibility(View.VISIBLE);
                                    binding.imgCardFront.setVisibility(View.INVISIBLE);
                                }
                            }
                        }.sendEmptyMessage(0);
                    }
                };

                mTimer.schedule(mTimerTask, 3000);
            }
            else if (card.getImg_back_gif_url() != null && !isFront && !card.getImg_back_gif_url().isEmpty() && !showCaption){
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                if (!isFront && !showCaption) {
                                    Glide.with(CardViewActivity.this)
                                            .load(card.getImg_back_gif_url())
                                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(webpTransform))
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(binding.imgCardBackAni);

                                    binding.imgCardBackAni.setVisibility(View.VISIBLE);
                                    binding.imgCardBack.setVisibility(View.INVISIBLE);

                                }
                            }
                        }.sendEmptyMessage(0);
                    }
                };

                mTimer.schedule(mTimerTask, 3000);
            }
        }
    }

    /**
     * Applies the visibility rules for the current side and caption mode. Caption-related views
     * appear only when the back is showing and captions are on, and layoutFunction appears on the
     * back whether or not captions are on.
     */
    private void toggleCaptionLayout() {
        // With captions on the back, any animated layer is hidden and the static back is shown,
        // undoing a swap that may already have happened.
        if (!isFront && showCaption) {
            binding.imgCardBackAni.setVisibility(View.INVISIBLE);
            binding.imgCardFrontAni.setVisibility(View.INVISIBLE);
            binding.imgCardBack.setVisibility(View.VISIBLE);
        }

        binding.layoutFunction.setVisibility(isFront ? View.INVISIBLE : View.VISIBLE);
        binding.dotCaption.setVisibility(!isFront && showCaption ? View.VISIBLE : View.INVISIBLE);
        binding.textLanguage.setVisibility(!isFront && showCaption ? View.VISIBLE : View.INVISIBLE);
        binding.overlay.setVisibility(!isFront && showCaption ? View.VISIBLE : View.INVISIBLE);
        binding.textTransMessage.setVisibility(!isFront && showCaption ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Builds a four-column grid of language cells in a bottom sheet. Tapping a cell makes that
     * language current, saves it, refreshes the caption text and closes the sheet.
     */
    private void showBottomSheetDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_dialog_layout);
        bottomSheetDialog.show();

        LinearLayoutCompat containerDialog = bottomSheetDialog.findViewById(R.id.containerDialog);
        TextView textTitle = bottomSheetDialog.findViewById(R.id.textDialogTitle);
        AppCompatImageButton imgClose = bottomSheetDialog.findViewById(R.id.imgCloseDialog);

        textTitle.setText(getResources().getString(R.string.keyword_closedcaption_eng));
        textTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_bottomsheet_caption, 0, 0, 0);

        Collections.sort(card.getList_subtitle_language());

        final int NUMBER_OF_COLUMNS = 4;
        int totalMargin = (int) CommonUtil.dpToPx(this, 30);
        // The division is done on ints before scaling by 0.9. Example: 1080px width and a 90px
        // margin give (990 / 4) = 247, then 222.3, cast to 222px per cell.
        int widthPerCell = (int) ((getResources().getDisplayMetrics().widthPixels - totalMargin) / NUMBER_OF_COLUMNS * 0.9);

        int rowCount = 0;
        ArrayList<LinearLayoutCompat> listLayoutRow = new ArrayList<>();

        AppStyleManager.getInstance().addLanguageRow(this, listLayoutRow, rowCount);

        // i runs from 1 so that i % 4 == 0 marks the last cell of a full row; the language itself
        // is read at i - 1.
        for (int i = 1; i <= listLanguageText.size(); i++) {
            RelativeLayout layoutCell = new RelativeLayout(this);

            AppStyleManager.getInstance().drawLayoutCircle(this,
                                                           listLayoutRow.get(rowCount),
                                                           layoutCell,
                                                           currentLanguage.equals(ZenderenUtil.getLanguageCodeByTextFull(listLanguageText.get(i - 1))),
                                                           listLanguageText.get(i - 1),
                                                           widthPerCell);

            // A copy of i is needed because a lambda may only capture an effectively final local.
            int finalI = i;

            layoutCell.setOnClickListener(v -> {
                currentLanguage = ZenderenUtil.getLanguageCodeByTextFull(this.listLanguageText.get(finalI - 1));
                AppDataManager.getInstance().setCurrentLanguage(currentLanguage);
                loadTransMessage();
                bottomSheetDialog.dismiss();
            });

            // With six languages, i = 4 attaches row 0 and creates row 1. At i = 6, 6 % 4 = 2, so
            // two empty cells pad row 1 before it is attached. When the count is an exact multiple
            // of four, the else branch runs on the last cell and creates one more row that is
            // never attached.
            if (i % NUMBER_OF_COLUMNS == 0 || i == listLanguageText.size()) {
                if (i == listLanguageText.size() && i % NUMBER_OF_COLUMNS > 0) { // last language, and # of languages are not a multiple of NUMBER_OF_COLUMNS
                    for (int j = 0; j < NUMBER_OF_COLUMNS - (i % NUMBER_OF_COLUMNS); j++) {
                        AppStyleManager.getInstance().drawLayoutEmptyCell(this, listLayoutRow.get(rowCount), widthPerCell);
                    }

                    containerDialog.addView(listLayoutRow.get(rowCount)); // last row, padded with empty cells
                }
                else {
                    containerDialog.addView(listLayoutRow.get(rowCount));
                    AppStyleManager.getInstance().addLanguageRow(this, listLayoutRow, ++rowCount);
                }
            }
        }

        imgClose.setOnClickListener(v -> bottomSheetDialog.dismiss());
    }

    private void loadTransMessage() {
        binding.textLanguage.setText(ZenderenUtil.getLanguageText(currentLanguage));
        // The text is looked up by the current language code; an empty caption is shown if the
        // card has no message for it.
        binding.textTransMessage.setText(card.getList_message().get(currentLanguage));
    }

    /**
     * Used below Android Q after the storage permission is granted. It writes the bitmap as PNG to
     * the root of external storage under a name taken from the URL, then asks the media scanner to
     * index the file so the gallery lists it. The loading view is cleared on both success and
     * failure.
     */
    private void saveImageBeforeQ(Bitmap bmp, String url) {
        OutputStream fos = null;
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File f = new File(sdPath);

        if (!f.exists()) {
            f.mkdirs();
        }

        String filepath = sdPath + "/";

        try {
            File file = new File(filepath + CommonUtil.getImageName(url));

            file.createNewFile();

            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);

            // Ask for scan media for showing on gallery
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

            CommonUtil.showToast(this, getResources().getString(R.string.toast_save_success));

            setLoadingView(false);

        } catch (Exception e) {
            e.printStackTrace();
            setLoadingView(false);
        } finally {
            try {
                if(fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Used on Android Q and later, where no storage permission is needed. The image is inserted
     * into the shared Images collection with IS_PENDING set to 1, which keeps it hidden from other
     * apps while the bytes are written. IS_PENDING is then reset to 0 to publish it.
     */
    private void saveImageAfterQ(Bitmap bmp, String url) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, CommonUtil.getImageName(url));
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, CommonUtil.getImageMimeType(url));
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 1);

        ContentResolver contentResolver = getContentResolver();
        Uri collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Uri uri = contentResolver.insert(collection, contentValues);

        try {
            // The "w" mode opens the new MediaStore entry for writing; a null descriptor skips the
            // write and goes straight to publishing.
            ParcelFileDescriptor pdf = contentResolver.openFileDescriptor(uri, "w", null);

            if (pdf != null) {
                InputStream inputStream = CommonUtil.getImageInputStream(bmp);
                byte[] inputData = CommonUtil.getBytes(inputStream);
                FileOutputStream fos = new FileOutputStream(pdf.getFileDescriptor());

                fos.write(inputData);
                fos.close();
                inputStream.close();
                pdf.close();

                contentResolver.update(uri, contentValues, null, null);
            }
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        // Runs after the try block whether or not the write threw, so the entry is published and
        // the success toast shown in either case.
        contentValues.clear();
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
        contentResolver.update(uri, contentValues, null, null);

        CommonUtil.showToast(this, getResources().getString(R.string.toast_save_success));

        setLoadingView(false);
    }

    /**
     * Downloads the full image as a bitmap with Glide's blocking submit().get() on the IO
     * scheduler, then saves it on the main thread. Errors are mapped to null, which clears the
     * loading view.
     */
    private void saveImageFromUrl(String url) {
        backgroundTask = Observable.fromCallable(() -> Glide.with(this)
                .asBitmap()
                .load(url)
                .submit()
                .get())
                .onErrorReturn(throwable -> null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (bitmap == null) { setLoadingView(false); return; }

                    // Scoped storage from Q on lets the app insert into MediaStore directly; older
                    // versions need WRITE_EXTERNAL_STORAGE, which TedPermission requests before
                    // the file is written.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        saveImageAfterQ(bitmap, url);
                    }
                    else {
                        PermissionListener permissionlistener = new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                saveImageBeforeQ(bitmap, url);
                            }

                            @Override
                            public void onPermissionDenied(List<String> deniedPermissions) {
                                CommonUtil.showToast(CardViewActivity.this, getResources().getString(R.string.permission_denied));
                                setLoadingView(false);
                            }
                        };

                        TedPermission.create()
                                .setPermissionListener(permissionlistener)
                                .setRationaleTitle(getResources().getString(R.string.gallery_permission_title))
                                .setRationaleMessage(getResources().getString(R.string.gallery_permission_description))
                                .setDeniedMessage(getResources().getString(R.string.permission_denied))
                                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .check();
                    }

                    // The subscription is disposed once the save has been dispatched. The
                    // permission callbacks keep their own reference to the bitmap.
                    backgroundTask.dispose();
                }, throwable -> setLoadingView(false));
    }

    /**
     * Besides showing the downloading UI, bgCard's visibility is the busy flag read by flipCard,
     * the close button and onBackPressed.
     */
    private void setLoadingView(boolean flag) {
        binding.bgCard.setVisibility(flag ? View.VISIBLE : View.GONE);
        binding.layoutDownloading.setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Only the pending swap is cancelled; the Timer stays usable so later flips can schedule
        // again.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mTimerTask != null) {
            mTimerTask.cancel();
        }

        // The Timer thread is stopped, so no task can run against this activity's views after it
        // is destroyed.
        mTimer.cancel();
    }

    /**
     * Checks the side shown by the isFront field, not anything passed in: a side is downloadable
     * when its high-res URL is neither null nor empty. && binds tighter than ||, so each side's
     * condition is evaluated as a whole.
     */
    private boolean isDownloadableCard(Card card) {
        return isFront && card.getImg_front_highres_url() != null && !card.getImg_front_highres_url().equals("") ||
               !isFront && card.getImg_back_highres_url() != null && !card.getImg_back_highres_url().equals("");
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a download is in progress, matching the close button.
        if (binding.bgCard.getVisibility() == View.GONE) {
            super.onBackPressed();
        }
    }
}
