/*
 * Shows each Card in listCard as one large swipeable page and picks one of four layers by card
 * type: audio, "DVD" video, gallery or banner. Images load through a Glide RequestManager bound to
 * the fragment. The adapter only stores the lists, album, view models and download flag and passes
 * the same references to every holder it creates. Each holder sets its click handlers once in its
 * constructor and fills its views in onBind. On a click, the handler looks the card up again by
 * the holder's current position, then starts an activity or posts a PlayingCard to
 * CommonViewModel. Bookmark changes come back through CommonViewModel's latest-bookmark LiveData,
 * and each holder keeps one observer on it.
 */
package music.nd.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.glide.transformations.BlurTransformation;

import music.nd.R;
import music.nd.activity.CardViewActivity;
import music.nd.activity.GalleryActivity;
import music.nd.activity.MainActivity;
import music.nd.activity.WebviewActivity;
import music.nd.common.Credentials;
import music.nd.control.CustomDialog;
import music.nd.databinding.ItemCardLargeBinding;
import music.nd.models.Album;
import music.nd.models.Card;
import music.nd.models.Gallery;
import music.nd.models.PlayingCard;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

public class SwiperAdapter extends RecyclerView.Adapter<SwiperAdapter.ImageViewHolder> {
    /**
     * Label sent with every click this adapter logs, together with the id of the button that was
     * clicked.
     */
    public static final String SCREEN_NAME = "스와이퍼";
    /**
     * Created with Glide.with(fragment), so every image request from the holders follows the
     * fragment's lifecycle: it pauses when the fragment stops and is cleared when the fragment is
     * destroyed.
     */
    private final RequestManager requestManager;
    /**
     * The caller's list is stored as given, not copied. Item count and every position lookup read
     * it, so the owner must call the adapter's notify methods after changing it.
     */
    private final ArrayList<Card> listCard;
    /**
     * Playlist handed to PlayingCard when an audio card that is not story content is played.
     */
    private final ArrayList<Card> listAudioCard;
    /**
     * Playlist handed to PlayingCard when an audio card flagged as story content is played.
     */
    private final ArrayList<Card> listVoiceCard;
    /**
     * Playlist handed to PlayingCard for every video card that is not a YouTube sub type.
     */
    private final ArrayList<Card> listVideoCard;
    private final Album album;
    private final CommonViewModel commonViewModel;
    private final MemberViewModel memberViewModel;
    private final Fragment fragment;
    /**
     * Fixed for the adapter's whole life. When false, every audio cover is drawn in grayscale and
     * the audio play handler opens a dialog instead of playing.
     */
    private final boolean allAudioDownloaded;

    /**
     * Stores the references only and does no work. Holders receive these same objects, so the
     * lists must stay in step with what the adapter reports.
     */
    public SwiperAdapter(Fragment fragment, ArrayList<Card> listCard, ArrayList<Card> listAudioCard, ArrayList<Card> listVoiceCard, ArrayList<Card> listVideoCard, Album album, MemberViewModel memberViewModel, CommonViewModel commonViewModel, boolean allAudioDownloaded) {
        this.requestManager = Glide.with(fragment);
        this.listCard = listCard;
        this.listAudioCard = listAudioCard;
        this.listVoiceCard = listVoiceCard;
        this.listVideoCard = listVideoCard;
        this.album = album;
        this.memberViewModel = memberViewModel;
        this.commonViewModel = commonViewModel;
        this.fragment = fragment;
        this.allAudioDownloaded = allAudioDownloaded;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ItemCardLargeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_card_large, parent, false);
        return new ImageViewHolder(context, binding.getRoot(), requestManager, listCard, listAudioCard, listVoiceCard, listVideoCard, album, binding, memberViewModel, commonViewModel, fragment, allAudioDownloaded);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The holder finds its position itself with getBindingAdapterPosition instead of using the
        // position argument.
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows no pages rather than failing.
        return listCard != null ? listCard.size() : 0;
    }

    /**
     * Static, so it keeps no reference to the adapter. Everything it needs is passed into its
     * constructor.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final RequestManager requestManager;
        private final ArrayList<Card> listCard;
        private final ItemCardLargeBinding binding;
        private final CommonViewModel commonViewModel;
        private final boolean allAudioDownloaded;
        /**
         * The observer from the most recent bind, kept so that the next bind can remove it before
         * adding its own.
         */
        private Observer<?> bookmarkObserver;

        //region ImageViewHolder
        ImageViewHolder(Context context, View view, RequestManager requestManager, ArrayList<Card> listCard, ArrayList<Card> listAudioCard, ArrayList<Card> listVoiceCard, ArrayList<Card> listVideoCard, Album album, ItemCardLargeBinding binding, MemberViewModel memberViewModel, CommonViewModel commonViewModel, Fragment fragment, boolean allAudioDownloaded) {
            // Listeners are attached once per holder, not once per bind. Each handler resolves its
            // card at click time from the current binding position, so a recycled holder always
            // acts on the card it shows now.
            super(view);
            this.context = context;
            this.requestManager = requestManager;
            this.listCard = listCard;
            this.binding = binding;
            this.commonViewModel = commonViewModel;
            this.allAudioDownloaded = allAudioDownloaded;

            // 카드 뒷면 - 즐겨찾기 버튼(클릭)
            binding.imgCardBookmark.setOnClickListener(view1 -> showBookmarkButton(memberViewModel, binding.imgCardBookmark, "비디오_즐겨찾기"));

            // 오디오 뒷면 - 즐겨찾기 버튼(클릭)
            binding.imgAudioBookmark.setOnClickListener(view1 -> showBookmarkButton(memberViewModel, binding.imgAudioBookmark, "오디오_즐겨찾기"));

            // 카드 뒷면 - 재생 버튼(클릭)
            binding.imgCardPlay.setOnClickListener(view1 -> playVideo(album, listVideoCard, "비디오_재생"));

            // 카드 뒷면 - 카드 영역(클릭)
            binding.layoutHorizontalVideoType.setOnClickListener(view1 -> playVideo(album, listVideoCard, "비디오_카드"));

            // 오디오 뒷면 - 재생 버튼(클릭)
            binding.imgAudioPlay.setOnClickListener(view1 -> playAudio(fragment, album, listAudioCard, listVoiceCard, "오디오_재생"));

            // 오디오 뒷면 - 카드 영역(클릭)
            binding.imgAudioCard.setOnClickListener(view1 -> playAudio(fragment, album, listAudioCard, listVoiceCard, "오디오_카드"));

            // 오디오 뒷면 - 전체화면 버튼(클릭)
            binding.imgAudioFullscreen.setOnClickListener(view1 -> zoomCard("오디오_크게보기"));

            // 카드 뒷면 - 전체화면 버튼(클릭)
            binding.imgCardFullscreen.setOnClickListener(view1 -> {
                // Without a network connection this click does nothing at all, with no toast.
                if (!CommonUtil.isNetworkAvailable(context)) {
                    return;
                }
                // On the video side the fullscreen button only shows a "not supported" toast. The
                // audio side's fullscreen button opens the card view through zoomCard.
                CommonUtil.showToast(context, context.getResources().getString(R.string.toast_no_support_cardview));
            });

            // 갤러리 카드 - 위에 카드(클릭)
            binding.imgGalleryCardFirst.setOnClickListener(view1 -> {
                if (!CommonUtil.isNetworkAvailable(context)) {
                    return;
                }
                // getBindingAdapterPosition returns NO_POSITION while an adapter update is pending
                // or the holder is detached. The check keeps listCard.get from being called with
                // -1.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    CommonUtil.logClickFirebase(context, SwiperAdapter.SCREEN_NAME, "갤러리_카드");
                    Card card = listCard.get(position);
                    Intent intent = new Intent(context, GalleryActivity.class);
                    // The gallery screen receives only the album number, not the card or its image
                    // list.
                    intent.putExtra("album_no", card.getAlbum_no());
                    context.startActivity(intent);
                }
            });

            // 배너 카드 (클릭)
            binding.imgBannerCard.setOnClickListener(view1 -> {
                // Unlike the gallery click, the banner click has no network check and always opens
                // the web view when the position is valid.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    CommonUtil.logClickFirebase(context, SwiperAdapter.SCREEN_NAME, "배너_카드");
                    Card card = listCard.get(position);
                    Intent intent = new Intent(context, WebviewActivity.class);
                    intent.putExtra("title", card.getBanner_text());
                    // The web view opens without its header, and the banner text is passed as the
                    // title.
                    intent.putExtra("show_header", false);
                    // An "external" target opens target_url as given. Any other target_type is
                    // used both as a path segment and as the prefix of the id parameter. For
                    // example, type "notice" with number 12 ends in
                    // "customer/notice/detail?...&notice_no=12".
                    if ("external".equals(card.getTarget_type())) {
                        intent.putExtra("url", card.getTarget_url());
                    } else {
                        intent.putExtra("url", Credentials.API_URL + "customer/" + card.getTarget_type() + "/detail?app=" + Credentials.getApp() + "&os=" + Credentials.getOS() + "&version=" + Credentials.getVersionName() + "&lang=" + Credentials.getLocaleCode() + "&" + card.getTarget_type() + "_no=" + card.getTarget_no());
                    }
                    context.startActivity(intent);
                }
            });
        }
        //endregion

        //region onBind
        void onBind() {
            // Every view is reset here, not just the ones the card type uses, because holders are
            // recycled. Sizes, padding, margins, images and the observer left over from the
            // previous card would otherwise remain.
            Card card = listCard.get(getBindingAdapterPosition());

            //region Font Size
            if (CommonUtil.getDeviceRatio((Activity) context) < 193) {
                // The device ratio is compared with 193. For example, a ratio of 180 gets the
                // smaller text (titles 16 dip, artists 12 dip) and 15dp of bottom padding under
                // the buttons; 193 or more gets 18, 13 and 30dp. Both audio and video views are
                // sized whatever the card type is.
                binding.textAudioTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                binding.textCardTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                binding.textAudioArtist.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                binding.textCardArtist.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                // audio 카드 하단 버튼 올리기
                binding.layoutAudioButton.setPadding(0, 0, 0, (int) CommonUtil.dpToPx(context, 15));
                binding.layoutCardButton.setPadding(0, 0, 0, (int) CommonUtil.dpToPx(context, 15));
            } else {
                binding.textAudioTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                binding.textCardTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                binding.textAudioArtist.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                binding.textCardArtist.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                // audio 카드 하단 버튼 올리기
                binding.layoutAudioButton.setPadding(0, 0, 0, (int) CommonUtil.dpToPx(context, 30));
                binding.layoutCardButton.setPadding(0, 0, 0, (int) CommonUtil.dpToPx(context, 30));
            }
            //endregion

            // 컨텐츠별 UI
            switch (card.getType()) {
                // A String switch matches with equals, so a null type throws NullPointerException.
                // A type that matches none of the four cases leaves the views as the previous bind
                // set them.
                case "AUDIO":
                    // Hides the video, gallery and banner layers before showing the audio one.
                    showLayer(binding.layoutAudioType);

                    // 트랙명
                    binding.textAudioTrack.setText(card.getSub_type_text());
                    // 곡명
                    ZenderenUtil.printCardTitle(context, ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), card.getTitle()), binding.textAudioTitle, card.isIs_lead_single(), R.drawable.icon_title_gray, card.isZenderenOnly(), R.drawable.icon_zenderen_only_white);
                    // 아티스트명
                    binding.textAudioArtist.setText(card.getArtist_name());
                    // 재생시간
                    binding.textAudioDuration.setText(CommonUtil.convertSecondToString("MSS", card.getMediafile_length()));
                    // 즐겨찾기
                    binding.imgAudioBookmark.setImageResource(card.isBookmark() ? R.drawable.icon_card_bookmark_on : R.drawable.icon_card_bookmark_off);
                    // 재생/정지
                    binding.imgAudioPlay.setImageResource(card.isPlaying() ? R.drawable.icon_card_pause : R.drawable.icon_card_play);
                    // progress
                    Matrix matrix = binding.imgAudioPlay.getImageMatrix();
                    // The progress bar shows only for story content with a positive percentage. A
                    // card at 40 shows the bar at 40 and scales the play icon's matrix to half
                    // size; a card at 0 hides the bar and resets the scale to 1.
                    if (card.is_story_content() && 0 < card.getProgress_pct()) {
                        binding.progressAudio.setVisibility(View.VISIBLE);
                        binding.progressAudio.setProgress(card.getProgress_pct());
                        matrix.setScale(0.5f, 0.5f);
                    } else {
                        binding.progressAudio.setVisibility(View.INVISIBLE);
                        matrix.setScale(1, 1);
                    }
                    // 즐겨찾기 변경 처리
                    observeBookmark(commonViewModel.getLatestBookmark(), map -> {
                        // The LiveData carries a map of numbers. An event applies only when its
                        // card_no equals this card's number, and a bookmark_status of 1 means on.
                        // Both the icon and the Card are updated, so a later rebind shows the same
                        // state. Because observeBookmark replaces this observer on the next bind,
                        // a recycled holder never updates the previous card.
                        if (map.get("card_no").intValue() == card.getCard_no()) {
                            binding.imgAudioBookmark.setImageResource(map.get("bookmark_status").intValue() == 1 ? R.drawable.icon_card_bookmark_on : R.drawable.icon_card_bookmark_off);
                            card.setBookmark(map.get("bookmark_status").intValue() == 1);
                        }
                    });
                    // 앨범 이미지
                    requestManager.load(card.getImg_front_original_url())
                            .apply(RequestOptions.centerCropTransform())
                            .placeholder(R.drawable.placeholder_card)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide handle the failure as usual,
                                    // keeping the placeholder or error drawable.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Once the front cover is ready, the back image is only
                                    // preloaded into Glide's caches with DiskCacheStrategy.ALL, so
                                    // a later load of that URL can come from cache. Nothing is
                                    // displayed from it here.
                                    requestManager.load(card.getImg_back_original_url())
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    return false;
                                                }
                                            })
                                            .preload();
                                    // Returning false lets Glide go on and put the front drawable
                                    // into imgAudioCard. Returning true would stop it from being
                                    // set.
                                    return false;
                                }
                            })
                            .into(binding.imgAudioCard);

                    // all audio not downloaded, gray scale processing
                    if (!allAudioDownloaded) {
                        // A saturation of 0 removes all color. Since allAudioDownloaded is the
                        // same for the whole adapter, either every audio cover gets this filter or
                        // none does.
                        ColorMatrix colorMatrix = new ColorMatrix();
                        colorMatrix.setSaturation(0); //0 means grayscale
                        ColorMatrixColorFilter cf = new ColorMatrixColorFilter(colorMatrix);
                        binding.imgAudioCard.setColorFilter(cf);
                    }
                    break;
                case "DVD":
                    // Hides the audio, gallery and banner layers and shows the horizontal video
                    // layer.
                    showLayer(binding.layoutHorizontalVideoType);

                    // Animated cards load the front GIF URL into a separate view. The two image
                    // views take turns being visible, and INVISIBLE keeps the hidden one's layout
                    // space.
                    if (card.isShowAni()) {
                        MultiTransformation<Bitmap> multiTransformation;
                        // Width over height above 1.6 counts as wide and gets square corners;
                        // anything else gets 28dp top corners. For example, 1920x1080 gives 1.78
                        // and is wide, while 1280x960 gives 1.33 and is rounded. A zero width or
                        // height skips the division and takes the rounded branch.
                        if (card.getImg_front_original_width() > 0 && card.getImg_front_original_height() > 0 && (float) card.getImg_front_original_width() / card.getImg_front_original_height() > 1.6) {
                            multiTransformation = new MultiTransformation<>(new CenterCrop(), new GranularRoundedCorners(0, 0, 0, 0));
                        } else {
                            multiTransformation = new MultiTransformation<>(new CenterCrop(), new GranularRoundedCorners(CommonUtil.dpToPx(context, 28), CommonUtil.dpToPx(context, 28), 0, 0));
                        }
                        // optionalTransform applies the center crop and corners only when the
                        // result decodes as a WebpDrawable, where WebpDrawableTransformation
                        // applies them to each frame. Other results are loaded without them.
                        requestManager.load(card.getImg_front_gif_url())
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(multiTransformation))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.placeholder_horizontal_video)
                                .into(binding.imgHorizontalVideoAniCard);
                        binding.imgHorizontalVideoAniCard.setVisibility(View.VISIBLE);
                        binding.imgHorizontalVideoCard.setVisibility(View.INVISIBLE);
                    } else {
                        // Same wide test as the animated branch. A wide still image also gets a
                        // 53dp top margin, and a narrower one has its margin set back to 0, which
                        // clears the value a recycled holder may still carry.
                        if (card.getImg_front_original_width() > 0 && card.getImg_front_original_height() > 0 && (float) card.getImg_front_original_width() / card.getImg_front_original_height() > 1.6) {
                            binding.imgHorizontalVideoCard.setCornerRadius(0, 0, 0, 0);
                            CommonUtil.setMargins(binding.imgHorizontalVideoCard, 0, (int) CommonUtil.dpToPx(context, 53), 0, 0);
                        } else {
                            binding.imgHorizontalVideoCard.setCornerRadius(CommonUtil.dpToPx(context, 28), CommonUtil.dpToPx(context, 28), 0, 0);
                            CommonUtil.setMargins(binding.imgHorizontalVideoCard, 0, 0, 0, 0);
                        }
                        // override asks Glide to decode at the card's stated original size instead
                        // of the view's size. fitCenter then keeps the whole image visible inside
                        // that size.
                        requestManager.load(card.getImg_front_original_url())
                                .apply(RequestOptions.fitCenterTransform())
                                .override(card.getImg_front_original_width(), card.getImg_front_original_height())
                                .placeholder(R.drawable.placeholder_horizontal_video)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.imgHorizontalVideoCard);
                        binding.imgHorizontalVideoCard.setVisibility(View.VISIBLE);
                        binding.imgHorizontalVideoAniCard.setVisibility(View.INVISIBLE);
                    }

                    // 곡명
                    ZenderenUtil.printCardTitle(context, ZenderenUtil.getTitleWithTrackNumber(card.getTrack_no(), card.getTitle()), binding.textCardTitle, card.isIs_lead_single(), R.drawable.icon_title_gray, card.isZenderenOnly(), R.drawable.icon_zenderen_only_white);
                    // 유형
                    binding.textCardType.setText(card.getSub_type_text());
                    // 아티스트명
                    binding.textCardArtist.setText(card.getArtist_name());
                    // 재생시간
                    binding.textCardDuration.setText(CommonUtil.convertSecondToString("MSS", card.getMediafile_length()));
                    // 즐겨찾기
                    binding.imgCardBookmark.setImageResource(card.isBookmark() ? R.drawable.icon_card_bookmark_on : R.drawable.icon_card_bookmark_off);
                    // progress
                    Matrix matrix1 = binding.imgCardPlay.getImageMatrix();
                    // Same progress rule as the audio layer, applied to the video progress bar and
                    // the play icon's matrix.
                    if (card.is_story_content() && 0 < card.getProgress_pct()) {
                        binding.progressVideo.setVisibility(View.VISIBLE);
                        binding.progressVideo.setProgress(card.getProgress_pct());
                        matrix1.setScale(0.5f, 0.5f);
                    } else {
                        binding.progressVideo.setVisibility(View.INVISIBLE);
                        matrix1.setScale(1, 1);
                    }
                    // 즐겨찾기 변경 처리
                    observeBookmark(commonViewModel.getLatestBookmark(), map -> {
                        // Same bookmark matching as the audio layer, but it updates the video
                        // bookmark icon.
                        if (map.get("card_no").intValue() == card.getCard_no()) {
                            binding.imgCardBookmark.setImageResource(map.get("bookmark_status").intValue() == 1 ? R.drawable.icon_card_bookmark_on : R.drawable.icon_card_bookmark_off);
                            card.setBookmark(map.get("bookmark_status").intValue() == 1);
                        }
                    });

                    // 블러(50) 이미지를 배경으로 사용
                    requestManager.asBitmap()
                            .load(card.getImg_front_original_url())
                            .transform(new BlurTransformation(50, 8))
                            .into(new CustomTarget<Bitmap>() {
                                // This method is called when the resource is ready
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // Create a rounded corner drawable with a 28dp radius
                                    RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                                    // The blurred bitmap is wrapped in a RoundedBitmapDrawable so
                                    // the layout background gets the same 28dp rounding as the
                                    // card corners. onLoadCleared does nothing, so the background
                                    // set here stays in place.
                                    roundedBitmapDrawable.setCornerRadius(CommonUtil.dpToPx(context, 28));

                                    // Set the drawable as the background of the layout
                                    binding.layoutHorizontalVideoType.setBackground(roundedBitmapDrawable);
                                }

                                // This method is called when the image is cleared (optional)
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }
                            });
                    break;
                case "GALLERY":
                    // Only cards with at least one gallery image switch to the gallery layer.
                    if (card.getList_gallery_url().size() > 0) {
                        showLayer(binding.layoutGalleryType);

                        Gallery gallery;
                        Gallery nextGallery;

                        // 갤러리 카드 - 인덱스
                        binding.textGalleryIndex.setText(String.format("%02d", card.getGallery_cnt()));

                        // 갤러리 카드 - 이미지
                        if (card.getList_gallery_url().size() > 1) {
                            // 현재 인덱스와 다음 인덱스 (마지막이면 처음으로)
                            int firstIndex = card.getGallery_idx();
                            // The next index wraps to the start after the last image. With 4
                            // images, index 3 pairs with 0 and index 1 pairs with 2.
                            int secondIndex = card.getGallery_idx() == card.getList_gallery_url().size() - 1 ? 0 : card.getGallery_idx() + 1;
                            // Both Zenderen-only icons start fading out over 500 ms before the
                            // branch picks which one, if any, fades back in.
                            binding.imgIconZenderenOnlyFirst.animate().alpha(0).setDuration(500);
                            binding.imgIconZenderenOnlySecond.animate().alpha(0).setDuration(500);
                            // The two gallery views take turns in front. The one fading out (1500
                            // ms) gets the next image loaded only after its fade ends, so it is
                            // hidden while it changes and ready for the next swap. Both Zenderen-only
                            // icons fade out first, and only the incoming image's icon fades back
                            // in.
                            if (card.isActiveFirstGallery()) {
                                // The first view is in front here, so the second view fades in
                                // showing the image at gallery_idx. The first view fades out and
                                // then takes the following image.
                                nextGallery = card.getList_gallery_url().get(secondIndex);
                                gallery = card.getList_gallery_url().get(firstIndex);

                                // The end action runs only after the 1500 ms fade finishes, so the
                                // first view changes images only once it is fully transparent.
                                binding.imgGalleryCardFirst.animate().alpha(0).setDuration(1500).withEndAction(() -> displayGalleryImage(requestManager, nextGallery, binding.imgGalleryCardFirst));
                                binding.imgGalleryCardSecond.animate().alpha(1).setDuration(1500);
                                // Starts loading the current image into the second view while it
                                // is fading in.
                                displayGalleryImage(requestManager, gallery, binding.imgGalleryCardSecond);
                                if (gallery.isZenderenOnly()) {
                                    binding.imgIconZenderenOnlySecond.animate().alpha(1).setDuration(500);
                                }
                            } else {
                                // The mirror case: the second view was in front, so now the first
                                // view shows the current image and the second view takes the
                                // following one after its fade.
                                gallery = card.getList_gallery_url().get(firstIndex);
                                nextGallery = card.getList_gallery_url().get(secondIndex);

                                binding.imgGalleryCardFirst.animate().alpha(1).setDuration(1500);
                                // As in the other branch, the image swap waits until the outgoing
                                // view has fully faded out.
                                binding.imgGalleryCardSecond.animate().alpha(0).setDuration(1500).withEndAction(() -> displayGalleryImage(requestManager, nextGallery, binding.imgGalleryCardSecond));
                                displayGalleryImage(requestManager, gallery, binding.imgGalleryCardFirst);
                                if (gallery.isZenderenOnly()) {
                                    binding.imgIconZenderenOnlyFirst.animate().alpha(1).setDuration(500);
                                }
                            }
                        } else if (card.getList_gallery_url().size() == 1) {
                            // With a single image, gallery_idx is used directly, so it must be 0.
                            // No fade runs and only the first view is loaded.
                            gallery = card.getList_gallery_url().get(card.getGallery_idx());
                            displayGalleryImage(requestManager, gallery, binding.imgGalleryCardFirst);
                        }
                    }

                    break;
                case "BANNER":
                    // Banners use only their own layer and a single center-cropped front image.
                    // Their click is wired in the constructor.
                    showLayer(binding.layoutBannerType);
                    requestManager.load(card.getImg_front_original_url())
                            .apply(RequestOptions.centerCropTransform())
                            .placeholder(R.drawable.placeholder_card)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.imgBannerCard);
                    break;
            }
        }
        //endregion

        //region showLayer(RelativeLayout layout)
        private void showLayer(RelativeLayout layout) {
            // Hides all four layers with GONE so that hidden layers take no space, then shows the
            // chosen one. Calling it on every bind clears the layer shown for the previous card in
            // this holder.
            binding.layoutAudioType.setVisibility(View.GONE);
            binding.layoutHorizontalVideoType.setVisibility(View.GONE);
            binding.layoutGalleryType.setVisibility(View.GONE);
            binding.layoutBannerType.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }
        //endregion

        // Keeps a single bookmark observer per holder, replacing the one from the previous bind.
        @SuppressWarnings("unchecked")
        private <T> void observeBookmark(LiveData<T> liveData, Observer<T> observer) {
            // Observers are compared by identity, so the stored instance must be removed. The cast
            // is unchecked because the field keeps the observer as Observer<?> for any T.
            if (bookmarkObserver != null) {
                liveData.removeObserver((Observer<T>) bookmarkObserver);
            }
            bookmarkObserver = observer;
            // The context is used as the LifecycleOwner, so LiveData stops delivering to the
            // observer when that owner is destroyed. A newly added observer also receives the
            // current value at once if one is set.
            liveData.observe(((LifecycleOwner) context), observer);
        }

        //region showBookmarkButton(MemberViewModel memberViewModel, AppCompatImageButton btn, String btnId)
        // 즐겨찾기
        private void showBookmarkButton(MemberViewModel memberViewModel, AppCompatImageButton btn, String btnId) {
            // Without a network connection, the click is neither logged nor acted on.
            if (!CommonUtil.isNetworkAvailable(context)) {
                return;
            }
            CommonUtil.logClickFirebase(context, SCREEN_NAME, btnId);
            procBookmark(memberViewModel, btn);
        }
        //endregion

        //region procBookmark(MemberViewModel memberViewModel, AppCompatImageButton btn)
        // 즐겨찾기 등록/해제 후처리
        private void procBookmark(MemberViewModel memberViewModel, AppCompatImageButton btn) {
            // Reads the bookmark state from the Card, not from the button image, to decide between
            // turning the bookmark off and turning it on.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Card card = listCard.get(position);

                // A null entry in listCard is skipped and no toast is shown.
                if (null != card) {
                    if (card.isBookmark()) {
                        // 즐겨찾기 해제
                        ZenderenUtil.bookmarkOff((Activity) context, commonViewModel, memberViewModel, card, btn, R.drawable.icon_card_bookmark_off);
                        // The toast appears right after ZenderenUtil is called, not once its
                        // outcome is known.
                        CommonUtil.showToast(context, context.getResources().getString(R.string.toast_bookmark_off));
                    } else {
                        // 즐겨찾기 등록
                        ZenderenUtil.bookmarkOn((Activity) context, commonViewModel, memberViewModel, card, btn, R.drawable.icon_card_bookmark_on);
                        CommonUtil.showToast(context, context.getResources().getString(R.string.toast_bookmark_on));
                    }
                }
            }
        }
        //endregion

        //region playVideo(Album album, ArrayList<Card> listVideoCard, String btnId)
        // 비디오 플레이
        private void playVideo(Album album, ArrayList<Card> listVideoCard, String btnId) {
            // Video playback needs a network connection. Without one, the click is not even
            // logged.
            if (!CommonUtil.isNetworkAvailable(context)) {
                return;
            }
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                CommonUtil.logClickFirebase(context, SCREEN_NAME, btnId);
                Card card = listCard.get(position);
                // The sub type is upper-cased with Locale.ROOT so the check does not depend on the
                // device language; "youtube" and "YouTube" both match. A null sub type throws
                // NullPointerException.
                if (card.getSub_type().toUpperCase(Locale.ROOT).equals("YOUTUBE")) {
                    // pause 호출 후 비디오 호출
                    ((MainActivity) context).pause();
                    // 동영상 재생
                    Intent intent = new Intent(context, WebviewActivity.class);
                    // YouTube videos open in the web view using the 1080 streaming URL, with both
                    // header and close button shown. Before that, the context, cast to
                    // MainActivity, is told to pause.
                    intent.putExtra("title", card.getTitle());
                    intent.putExtra("url", card.getVideo_streaming_1080_url());
                    intent.putExtra("show_close", true);
                    intent.putExtra("show_header", true);
                    context.startActivity(intent);
                } else {
                    // Any other video is posted as a PlayingCard. It carries the card, its album
                    // and card numbers, its type, the album title and the whole video list as the
                    // queue.
                    commonViewModel.setPlayingCard(new PlayingCard(card, card.getAlbum_no(), card.getCard_no(), 0, card.getType(), album.getAlbum_title(), true, true, true, listVideoCard));
                }
            }
        }
        //endregion

        //region playAudio(Fragment fragment, Album album, ArrayList<Card> listAudioCard, ArrayList<Card> listVoiceCard, String btnId)
        // 오디오 플레이
        private void playAudio(Fragment fragment, Album album, ArrayList<Card> listAudioCard, ArrayList<Card> listVoiceCard, String btnId) {
            // Unlike video, audio playback has no network check, and the click is logged even when
            // the dialog is shown instead.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                CommonUtil.logClickFirebase(context, SCREEN_NAME, btnId);
                Card card = listCard.get(position);
                if (allAudioDownloaded) {
                    // is_story_content 값으로 리스트 분기
                    commonViewModel.setPlayingCard(new PlayingCard(card, card.getAlbum_no(), card.getCard_no(), 0, card.getType(), album.getAlbum_title(), true, true, true, card.is_story_content() ? listVoiceCard : listAudioCard));
                } else {
                    // 오디오 중 다운로드 안 된 게 있는 경우
                    CustomDialog dialog = new CustomDialog(context, "AUDIO_NOT_DOWNLOADED", (dialog1, which) -> {
                        // The dialog is dismissed first, then MainActivity.scanQRCode is started
                        // with true.
                        dialog1.dismiss();
                        MainActivity.scanQRCode(context, true);
                    });
                    // Back presses and outside taps do not close the dialog; it closes through the
                    // dialog's button listener.
                    dialog.setCancelable(false);
                    dialog.show();
                }
            }
        }
        //endregion

        //region zoomCard(String btnId)
        // 크게보기
        private void zoomCard(String btnId) {
            // Opening the card view needs a network connection, and without one the click is not
            // logged.
            if (!CommonUtil.isNetworkAvailable(context)) {
                return;
            }
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                CommonUtil.logClickFirebase(context, SCREEN_NAME, btnId);
                Card card = listCard.get(position);
                Intent intent = new Intent(context, CardViewActivity.class);
                // The whole Card is passed as an intent extra, which compiles only because Card is
                // Serializable or Parcelable. CardViewActivity receives a serialized copy, not
                // this instance.
                intent.putExtra("card", card);
                context.startActivity(intent);
            }
        }
        //endregion
    }

    //region displayGalleryImage(RequestManager rm, Gallery gallery, RoundedImageView iv)
    private static void displayGalleryImage(RequestManager rm, Gallery gallery, RoundedImageView iv) {
        // Loads the image twice. The first load fetches a bitmap only to read its size, and the
        // second loads the same URL into the view. The method is static and takes the view as an
        // argument, so the fade end actions can call it without holding a holder.
        rm.asBitmap()
                .load(gallery.getOrigin_url())
                .into(new CustomTarget<Bitmap>() {
                    // This method is called when the resource is ready
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // 가로 세로 같으면
                        if (resource.getWidth() == resource.getHeight()) {
                            // 넓이, 높이 같으면 CENTER_CROP
                            rm.load(gallery.getOrigin_url())
                                    .apply(RequestOptions.fitCenterTransform())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.placeholder_card)
                                    .into(iv);
                            // Square images, for example 1000x1000, get a fitCenter request and
                            // the CENTER_CROP scale type. The scale type is set right after the
                            // request starts, not when the image arrives.
                            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            // 넓이, 높이 다르면 FIT_XY
                            rm.load(gallery.getOrigin_url())
                                    .apply(RequestOptions.centerCropTransform())
                                    .placeholder(R.drawable.placeholder_card)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iv);
                            // Images whose width and height differ, for example 1080x1350, get a
                            // centerCrop request and the FIT_XY scale type.
                            iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }

                    // This method is called when the image is cleared (optional)
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
    //endregion
}
