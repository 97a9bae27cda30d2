/*
 * Binds a list of Album entries to single-card rows in a RecyclerView. Each row is one of three
 * things: a placeholder row with register and how-to links, an album card that opens the swiper
 * screen, or a banner that opens a web page. The adapter inflates a binding for each holder and
 * hands every holder the same list, Glide request manager and fragment. Each holder wires its
 * click listeners once in its constructor and looks up its Album by bound position on every click
 * or bind. onBind picks the image view and size from album_type, then sets margins, colors and
 * icons, and for nemocard-style albums fades the info layer in or out by the focus flag.
 */
package music.nd.adapter;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Locale;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.activity.WebviewActivity;
import music.nd.common.Credentials;
import music.nd.databinding.ItemAlbumSingleBinding;
import music.nd.fragment.AlbumListFragment;
import music.nd.models.Album;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;

/**
 * Image loads for all rows go through one RequestManager created from the fragment, so they follow
 * that fragment's lifecycle.
 */
public class AlbumSingleItemAdapter extends RecyclerView.Adapter<AlbumSingleItemAdapter.ImageViewHolder> {

    private final RequestManager requestManager;
    /**
     * Reassigned on every onCreateViewHolder call; each holder keeps the binding it was created
     * with, so this field only refers to the most recently inflated row.
     */
    private ItemAlbumSingleBinding binding;
    private Fragment fragment;
    Context context;
    /**
     * Shared by reference with every holder, so holders see this list's current contents at click
     * and bind time; getItemCount treats null as empty.
     */
    ArrayList<Album> listAlbum;

    /**
     * Glide.with(fragment) ties the request manager to the fragment's lifecycle. The fragment is
     * also handed to each holder for the more-button callback.
     */
    public AlbumSingleItemAdapter(Context context, ArrayList<Album> listAlbum, Fragment fragment) {
        this.context = context;
        this.listAlbum = listAlbum;
        requestManager = Glide.with(fragment);
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_album_single, parent, false);
        return new ImageViewHolder(binding.getRoot(), requestManager, listAlbum, binding, fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // The position argument is not passed on; the holder reads its own position through
        // getBindingAdapterPosition.
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        return listAlbum != null ? listAlbum.size() : 0;
    }

    /**
     * Static, so it holds no reference to the adapter: everything it needs comes through the
     * constructor. Listeners set here stay for the holder's life and resolve the album at click
     * time.
     */
    public  static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final RequestManager requestManager;
        private final ArrayList<Album> listAlbum;
        private final ItemAlbumSingleBinding binding;
        private final Context context;

        ImageViewHolder(View itemView, RequestManager requestManager, ArrayList<Album> listAlbum, ItemAlbumSingleBinding binding, Fragment fragment) {
            super(itemView);
            this.requestManager = requestManager;
            this.listAlbum = listAlbum;
            this.binding = binding;
            this.context = itemView.getContext();

            // The listener reads the holder's current position on each click instead of capturing
            // an Album, so a recycled row acts on the album it now shows. Clicks that report
            // NO_POSITION, such as during removal, do nothing.
            binding.layoutAlbum.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Album album = listAlbum.get(position);
                    // banner_no -100 marks the "no album" placeholder entry
                    if (album != null && album.getBanner_no() != Credentials.NO_ALBUM_CARD) {
                        // Albums navigate through MainActivity's static NavController. A
                        // play-status card number of zero or below is sent as 0: -1 becomes 0,
                        // while 7 stays 7.
                        if(album.getIs_album()) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("album_no", album.getAlbum_no());
                            bundle.putInt("card_no", album.getPlay_status_card_no() > 0 ? album.getPlay_status_card_no() : 0);
                            MainActivity.navController.navigate(R.id.swiperFragment, bundle);
                        } else {
                            // Entries that are not albums are treated as banners and opened in a
                            // web view without a header, titled with the banner text.
                            Intent intent = new Intent(context, WebviewActivity.class);
                            intent.putExtra("title", album.getBanner_text());
                            intent.putExtra("show_header", false);
                            // An "external" target carries its complete URL. Any other target
                            // type, including null, goes through the API-host path below.
                            if("external".equals(album.getTarget_type())) {
                                intent.putExtra("url", album.getTarget_url());
                            } else {
                                // Builds a detail URL from the target type. For target_type
                                // "notice" and target_no 12, the path is customer/notice/detail
                                // and the query ends in "&notice_no=12".
                                intent.putExtra("url", Credentials.API_URL + "customer/" + album.getTarget_type() + "/detail?os=" + Credentials.getOS() + "&version=" + Credentials.getVersionName() + "&lang=" + Credentials.getLocaleCode() + "&" + album.getTarget_type() + "_no=" + album.getTarget_no());
                            }
                            context.startActivity(intent);
                        }
                    }
                }
            });

            binding.layoutHowToRegister.setOnClickListener(v -> {
                // Records an analytics click event before opening the help page chosen for the
                // current locale code.
                CommonUtil.logClickFirebase(context, "앨범목록", "네모_앨범_등록_방법_보기");
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("show_header", false);
                intent.putExtra("url", ZenderenUtil.getZenderenHelpLink(Credentials.getLocaleCode()));
                context.startActivity(intent);
            });

            binding.layoutRegister.setOnClickListener(v -> {
                // Reads no row data, so it behaves the same whichever album the row is bound to.
                MainActivity.scanQRCode(context, false);
            });

            binding.imgMore.setOnClickListener(view ->{
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    ((AlbumListFragment) fragment).showBottomSheetAlbumDialog(context, listAlbum.get(position), position);
                }
            });
        }

        /**
         * Sets visibility, margins, colors and images explicitly in each case, because a recycled
         * holder otherwise keeps the look of the album it showed before. Does nothing if the entry
         * at this position is null.
         */
        void onBind() {
            Album album = listAlbum.get(getBindingAdapterPosition());
            if(album != null) {
                // Top padding is 20dp on screens with density above 2 (for example 3.0) and 5dp
                // otherwise (for example 2.0). Only the last row gets 150dp of bottom padding:
                // with 4 albums, that is position 3.
                binding.layoutContainer.setPadding(0, (int)CommonUtil.dpToPx(context, context.getResources().getDisplayMetrics().density > 2 ? 20 : 5), 0, (int)CommonUtil.dpToPx(context, (getBindingAdapterPosition() == listAlbum.size()-1) ? 150 : 0));
                binding.separatorBottom.setVisibility(View.GONE);
                // With 5 albums, positions 0 to 2 can show the separator (2 + 1 < 4), while
                // positions 3 and 4 cannot (3 + 1 < 4 fails). It also needs a non-null album_type
                // other than nemocard here and a next row whose album_type is not nemocard.
                if (getBindingAdapterPosition() + 1 < listAlbum.size()-1 && album.getAlbum_type() != null && !album.getAlbum_type().equals("nemocard") && !"nemocard".equals(listAlbum.get(getBindingAdapterPosition() + 1).getAlbum_type())) {
                    binding.separatorBottom.setVisibility(View.VISIBLE);
                }

                if (album.getBanner_no() == Credentials.NO_ALBUM_CARD) {
                    // Clickability is turned off for the placeholder and back on in the other
                    // branch, since the same holder may later show a real album.
                    binding.layoutAlbum.setClickable(false);
                    binding.layoutAlbum.setVisibility(View.GONE);
                    binding.layoutNoAlbum.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutAlbum.setClickable(true);
                    binding.layoutAlbum.setVisibility(View.VISIBLE);
                    binding.layoutNoAlbum.setVisibility(View.GONE);

                    // A null album_type is drawn like "nemocard": the card's width × height goes
                    // into imgAlbum. "taglp" and "smini" instead use a square of the card width and
                    // go into imgAlbumLP.
                    if (album.getAlbum_type() != null) {
                        // An album_type other than these three values loads no image and leaves
                        // both image views as the previous bind set them.
                        switch (album.getAlbum_type()) {
                            case "smini":
                            case "taglp":
                                // The 33dp corner radius is converted to pixels.
                                // DiskCacheStrategy.ALL keeps both the source and the resized
                                // image on disk, so rebinding the same URL needs no new download.
                                requestManager.load(album.getImg_front_url())
                                        .override((int) context.getResources().getDimension(R.dimen.album_singleview_card_width), (int) context.getResources().getDimension(R.dimen.album_singleview_card_width))
                                        .transform(new RoundedCorners((int) CommonUtil.dpToPx(binding.imgAlbum.getContext(), 33)))
                                        .placeholder(R.drawable.placeholder_card)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(binding.imgAlbumLP);

                                // Only the view that received the image is shown, so a recycled
                                // row never displays the other view's old picture.
                                binding.imgAlbum.setVisibility(View.GONE);
                                binding.imgAlbumLP.setVisibility(View.VISIBLE);
                                break;

                            case "nemocard":
                                requestManager.load(album.getImg_front_url())
                                        .override((int) context.getResources().getDimension(R.dimen.album_singleview_card_width), (int) context.getResources().getDimension(R.dimen.album_singleview_card_height))
                                        .transform(new RoundedCorners((int) CommonUtil.dpToPx(binding.imgAlbum.getContext(), 33)))
                                        .placeholder(R.drawable.placeholder_card)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(binding.imgAlbum);

                                binding.imgAlbum.setVisibility(View.VISIBLE);
                                binding.imgAlbumLP.setVisibility(View.GONE);
                                break;
                        }
                    } else {
                        requestManager.load(album.getImg_front_url())
                                .override((int) context.getResources().getDimension(R.dimen.album_singleview_card_width), (int) context.getResources().getDimension(R.dimen.album_singleview_card_height))
                                .transform(new RoundedCorners((int) CommonUtil.dpToPx(binding.imgAlbum.getContext(), 33)))
                                .placeholder(R.drawable.placeholder_card)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.imgAlbum);

                        binding.imgAlbum.setVisibility(View.VISIBLE);
                        binding.imgAlbumLP.setVisibility(View.GONE);
                    }

                    // Text, icons and margins are styled only for albums. For banners only the
                    // bgAlbum overlay is hidden; their text views keep earlier contents but sit
                    // inside info layers that end up INVISIBLE.
                    if (album.getIs_album()) {
                        // A null album_type falls back to nemocard here too, the same choice the
                        // image branch makes. smini and taglp get dark text with no card
                        // background; nemocard gets white text over bg_album_single.
                        switch (album.getAlbum_type() != null ? album.getAlbum_type() : "nemocard") {
                            case "smini":
                                // smini differs from taglp only in giving the top info block the
                                // standard top margin; taglp's top margin is 0.
                                CommonUtil.setMargins(binding.layoutAlbumTopInfo,
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_taglp_left_margin),
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_top_margin),
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_taglp_right_margin),
                                        0);

                                CommonUtil.setMargins(binding.layoutAlbumBottomInfo,
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_taglp_left_margin),
                                        0,
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_taglp_right_margin),
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_bottom_margin));

                                binding.textAlbumType.setTextColor(ContextCompat.getColor(context, R.color.gray68));
                                binding.textAlbumTitle.setTextColor(ContextCompat.getColor(context, R.color.gray68));
                                binding.textArtist.setTextColor(ContextCompat.getColor(context, R.color.gray132));
                                binding.textLatestTitle.setTextColor(ContextCompat.getColor(context, R.color.gray132));

                                binding.layoutAlbum.setBackground(null);
                                binding.imgMore.setImageResource(R.drawable.btn_more_horizontal_black);
                                binding.imgIconPreview.setImageResource(R.drawable.icon_preview_singleview_transparent);
                                break;

                            case "taglp":
                                CommonUtil.setMargins(binding.layoutAlbumTopInfo,
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_taglp_left_margin),
                                        0,
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_taglp_right_margin),
                                        0);

                                CommonUtil.setMargins(binding.layoutAlbumBottomInfo,
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_taglp_left_margin),
                                        0,
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_taglp_right_margin),
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_bottom_margin));

                                binding.textAlbumType.setTextColor(ContextCompat.getColor(context, R.color.gray68));
                                binding.textAlbumTitle.setTextColor(ContextCompat.getColor(context, R.color.gray68));
                                binding.textArtist.setTextColor(ContextCompat.getColor(context, R.color.gray132));
                                binding.textLatestTitle.setTextColor(ContextCompat.getColor(context, R.color.gray132));

                                binding.layoutAlbum.setBackground(null);
                                binding.imgMore.setImageResource(R.drawable.btn_more_horizontal_black);
                                binding.imgIconPreview.setImageResource(R.drawable.icon_preview_singleview_transparent);
                                break;

                            case "nemocard":
                                // Only the nemocard case runs the focus fade, so smini and taglp
                                // rows never animate their info layer.
                                showInformationLayerAnimation(album);

                                CommonUtil.setMargins(binding.layoutAlbumTopInfo,
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_left_margin),
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_top_margin),
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_right_margin),
                                        0);

                                CommonUtil.setMargins(binding.layoutAlbumBottomInfo,
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_left_margin),
                                        0,
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_right_margin),
                                        (int) context.getResources().getDimension(R.dimen.album_singleview_layoutalbuminfo_bottom_margin));

                                binding.textAlbumType.setTextColor(Color.WHITE);
                                binding.textAlbumTitle.setTextColor(Color.WHITE);
                                binding.textArtist.setTextColor(ContextCompat.getColor(context,R.color.white_opa70));
                                binding.textLatestTitle.setTextColor(ContextCompat.getColor(context,R.color.white_opa70));

                                binding.layoutAlbum.setBackgroundResource(R.drawable.bg_album_single);
                                binding.imgMore.setImageResource(R.drawable.btn_more_horizontal_white);
                                binding.imgIconPreview.setImageResource(R.drawable.icon_preview_singleview);
                                break;
                        }

                        // A null type code keeps the icon from the previous bind. Any other
                        // non-null code besides video and audio_drama gets the audio icon.
                        if (album.getAlbum_type_code() != null) {
                            switch (album.getAlbum_type_code()) {
                                case "video":
                                    binding.iconAlbumType.setImageResource(R.drawable.icon_album_video);
                                    break;
                                case "audio_drama":
                                    binding.iconAlbumType.setImageResource(R.drawable.icon_album_story);
                                    break;
                                default:
                                    binding.iconAlbumType.setImageResource(R.drawable.icon_album_audio);
                                    break;
                            }
                        }

                        if (album.getAlbum_type_text() != null) {
                            // Locale.ROOT keeps the uppercasing the same on every device language,
                            // for example a lowercase i is not turned into a dotted capital under
                            // a Turkish locale.
                            binding.textAlbumType.setText(album.getAlbum_type_text().toUpperCase(Locale.ROOT));
                        }

                        // A null title or artist leaves the text from the previous bind in place.
                        if (album.getAlbum_title() != null) {
                            binding.textAlbumTitle.setText(album.getAlbum_title());
                        }

                        binding.textAlbumTitle.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);

                        if (album.getArtist_name() != null) {
                            binding.textArtist.setText(album.getArtist_name());
                        }

                        // The latest-played line and its progress bar are shown or hidden
                        // together, only for a non-empty card title. The percentage goes to the
                        // bar as is: 40 sets progress to 40.
                        if (album.getPlay_status_card_title() != null && !album.getPlay_status_card_title().equals("")) {
                            binding.textLatestTitle.setText(album.getPlay_status_card_title());
                            binding.progressStatus.setProgress(album.getPlay_status_progress_pct());

                            binding.textLatestTitle.setVisibility(View.VISIBLE);
                            binding.progressStatus.setVisibility(View.VISIBLE);
                        } else {
                            binding.textLatestTitle.setVisibility(View.GONE);
                            binding.progressStatus.setVisibility(View.GONE);
                        }

                        // The preview icon shows only for sale_type "F". Which preview image it
                        // uses was already chosen by album_type above.
                        if (album.getIs_album() && album.getSale_type() != null && album.getSale_type().equals("F")) {
                            binding.imgIconPreview.setVisibility(View.VISIBLE);
                        } else {
                            binding.imgIconPreview.setVisibility(View.GONE);
                        }
                    } else {
                        binding.bgAlbum.setVisibility(View.GONE);
                    }
                }

                // Runs after the styling above, so an album's info layers are VISIBLE here even
                // when showInformationLayerAnimation started a fade-out; that fade-out's end
                // listener sets them GONE afterwards. Banners get INVISIBLE, which keeps their
                // space in the layout.
                binding.layoutAlbumTopInfo.setVisibility(album.getIs_album() ? View.VISIBLE : View.INVISIBLE);
                binding.layoutAlbumBottomInfo.setVisibility(album.getIs_album() ? View.VISIBLE : View.INVISIBLE);
            }
        }

        /**
         * Fades bgAlbum and both info blocks in over 300ms when the album is focused, and fades
         * bgAlbum out over 100ms when it is not. It runs on every bind of a nemocard-style album,
         * so each rebind replays the fade.
         */
        private void showInformationLayerAnimation(Album album) {
            if (album.getIs_focus()) {
                YoYo.with(Techniques.FadeIn)
                        .duration(300)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(binding.bgAlbum);
                // The only caller reaches here with album_type null or nemocard, so this condition
                // yields VISIBLE.
                binding.bgAlbum.setVisibility((album.getAlbum_type() == null || album.getAlbum_type().equals("nemocard")) ? View.VISIBLE : View.GONE);

                // Made visible before fading in, because an earlier fade-out's end listener may
                // have set them GONE.
                binding.layoutAlbumTopInfo.setVisibility(View.VISIBLE);
                binding.layoutAlbumBottomInfo.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeIn)
                        .duration(300)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(binding.layoutAlbumTopInfo);
                YoYo.with(Techniques.FadeIn)
                        .duration(300)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(binding.layoutAlbumBottomInfo);

            } else {
                // Only bgAlbum is animated out, and its visibility is not changed. The info blocks
                // are hidden without animation once the fade ends.
                YoYo.with(Techniques.FadeOut)
                        .duration(100)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {}

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                binding.layoutAlbumTopInfo.setVisibility(View.GONE);
                                binding.layoutAlbumBottomInfo.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {}

                            @Override
                            public void onAnimationRepeat(Animator animator) {}
                        })
                        .playOn(binding.bgAlbum);
            }
        }
    }
}
