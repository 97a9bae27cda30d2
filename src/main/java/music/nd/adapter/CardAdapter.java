/*
 * Lists Card items as small rows in a RecyclerView and routes taps on them. Each CustomViewHolder
 * shares the adapter's card list and looks up its own card by bound position, both when binding
 * and when clicked. Binding branches on the card type string. AUDIO and DVD rows show title,
 * artist, duration and a cover; GALLERY rows show an image count and the first gallery image;
 * BANNER rows show only banner text and a cover. A tap on a GALLERY card starts GalleryActivity, a
 * tap on a BANNER card starts WebviewActivity, and a tap on any other type navigates to the swiper
 * screen through the static MainActivity.navController.
 */
package music.nd.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Locale;

import music.nd.R;
import music.nd.activity.GalleryActivity;
import music.nd.activity.MainActivity;
import music.nd.activity.WebviewActivity;
import music.nd.common.Credentials;
import music.nd.databinding.ItemCardSmallBinding;
import music.nd.fragment.AlbumDetailFragmentDirections;
import music.nd.models.Card;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CustomViewHolder> {

    /**
     * Replaced by the parent's context in onCreateViewHolder, so the constructor's value is only
     * in use until the first row is created.
     */
    private Context context;
    /**
     * Shared by reference with every holder, and each holder indexes into it by adapter position.
     * Changes to this list must be reported with notify calls so that positions stay in step.
     */
    private ArrayList<Card> listCard;
    /**
     * Points only at the most recently inflated row. Each holder keeps its own binding, and no row
     * is bound through this field.
     */
    private ItemCardSmallBinding binding;
    /**
     * Glide requests tied to the given fragment's lifecycle, handed to each holder.
     */
    private final RequestManager requestManager;

    public CardAdapter(Context context, ArrayList<Card> listCard, Fragment fragment)
    {
        this.context = context;
        this.listCard = listCard;
        this.requestManager = Glide.with(fragment);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Taking the RecyclerView's own context carries its theme into the inflated row.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToParent is false because RecyclerView adds the row view itself when laying it
        // out.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_card_small, parent, false);
        return new CustomViewHolder(binding.getRoot(), requestManager, listCard, binding);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position)
    {
        // The holder looks up its card itself through getBindingAdapterPosition rather than using
        // the position passed here.
        holder.onBind();
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return listCard != null ? listCard.size() : 0;
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder
    {
        private final RequestManager requestManager;
        private final ItemCardSmallBinding binding;
        private final ArrayList<Card> listCard;
        private final Context context;

        CustomViewHolder(View itemView, RequestManager requestManager, ArrayList<Card> listCard, ItemCardSmallBinding binding)
        {
            super(itemView);
            this.requestManager = requestManager;
            this.listCard = listCard;
            this.binding = binding;
            this.context = itemView.getContext();
            // Set once per holder. The position is read at click time, so a recycled holder acts
            // on the card it currently shows.
            binding.layoutCard.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                // NO_POSITION means the row was removed, or the data changed and has not been laid
                // out yet; the tap is then ignored.
                if (position == RecyclerView.NO_POSITION)
                    return;

                Card card = listCard.get(position);
                // A card_no of 0 is passed on as -1, so 0 never reaches the swiper destination;
                // card_no 7 stays 7.
                int cardNo = card.getCard_no() != 0 ? card.getCard_no() : -1;
                // A String switch compares with equals, and a null type throws
                // NullPointerException here.
                switch (card.getType()) {
                    case "GALLERY":
                        // GalleryActivity receives only the album number; the card's own number is
                        // not sent.
                        Intent intent = new Intent(context, GalleryActivity.class);
                        intent.putExtra("album_no", card.getAlbum_no());
                        context.startActivity(intent);
                        break;
                    case "BANNER":
                        // Banner pages open without the web view's header and are titled with the
                        // banner text.
                        Intent WebIntent = new Intent(context, WebviewActivity.class);
                        WebIntent.putExtra("title", card.getBanner_text());
                        WebIntent.putExtra("show_header", false);
                        // An "external" target opens target_url exactly as given. Any other
                        // target_type is used both as a path segment and as a parameter prefix.
                        // For example, type "notice" with number 5 gives
                        // ".../customer/notice/detail?...&notice_no=5".
                        if("external".equals(card.getTarget_type()))
                            WebIntent.putExtra("url", card.getTarget_url());
                        else
                            WebIntent.putExtra("url",Credentials.API_URL + "customer/" + card.getTarget_type() + "/detail?app=" + Credentials.getApp() + "&os=" + Credentials.getOS() + "&version=" + Credentials.getVersionName() + "&lang=" + Credentials.getLocaleCode() + "&" + card.getTarget_type() + "_no=" + card.getTarget_no());

                        context.startActivity(WebIntent);
                        break;
                    // Every other type, such as AUDIO or DVD, goes to the swiper through an action
                    // defined on the album detail destination. The nav controller must currently
                    // be there, or navigate throws.
                    default:
                        MainActivity.navController.navigate(AlbumDetailFragmentDirections.actionAlbumDetailFragmentToSwiperFragment(card.getAlbum_no(), cardNo));
                        break;
                }
            });

        }

        /**
         * textArtist is made visible first because a BANNER bind hides it, and the same view may
         * be reused for another type.
         */
        void onBind() {
            Card item = listCard.get(getBindingAdapterPosition());
            binding.textArtist.setVisibility(View.VISIBLE);
            // A type outside these four cases changes nothing else, so such a row keeps whatever
            // text and image it showed before.
            switch (item.getType()) {
                case "AUDIO":
                    // The title is built with the track number and is marked when the card is the
                    // lead single.
                    ZenderenUtil.printCardTitle(context, ZenderenUtil.getTitleWithTrackNumber(item.getTrack_no(), item.getTitle()), binding.textCardTitle, item.isIs_lead_single(), R.drawable.icon_title_color, false, 0);
                    binding.textArtist.setText(item.getArtist_name());
                    // The media length in seconds is formatted with the MSS pattern by CommonUtil.
                    binding.textDuration.setText(CommonUtil.convertSecondToString("MSS", item.getMediafile_length()));
                    // The cover is center-cropped, rounded by 7 dp and decoded at 55 by 87 dp,
                    // each size converted to pixels by CommonUtil.dpToPx.
                    Glide.with(context).load(item.getImg_front_original_url())
                                  .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtil.dpToPx(context, 7)))))
                                  .apply(new RequestOptions().override((int) CommonUtil.dpToPx(context, 55), (int) CommonUtil.dpToPx(context, 87)))
                                  .diskCacheStrategy(DiskCacheStrategy.ALL)
                                  .placeholder(R.drawable.placeholder_card).into(binding.imgCard);
                    // Story content gets its own icon instead of the audio one.
                    binding.iconCardType.setImageResource(item.is_story_content() ? R.drawable.icon_cardtype_color_story : R.drawable.icon_cardtype_color_audio);
                    // GONE removes the badge's space from the layout when isZenderenOnly is false.
                    binding.iconZenderenOnly.setVisibility(item.isZenderenOnly() ? View.VISIBLE : View.GONE);
                    break;
                case "DVD":
                    // Same as AUDIO except for a square 55 by 55 dp cover and how the type icon is
                    // chosen.
                    ZenderenUtil.printCardTitle(context, ZenderenUtil.getTitleWithTrackNumber(item.getTrack_no(), item.getTitle()), binding.textCardTitle, item.isIs_lead_single(), R.drawable.icon_title_color, false, 0);
                    binding.textArtist.setText(item.getArtist_name());
                    binding.textDuration.setText(CommonUtil.convertSecondToString("MSS", item.getMediafile_length()));
                    Glide.with(context).load(item.getImg_front_original_url())
                                  .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtil.dpToPx(context, 7)))))
                                  .apply(new RequestOptions().override((int) CommonUtil.dpToPx(context, 55), (int) CommonUtil.dpToPx(context, 55)))
                                  .diskCacheStrategy(DiskCacheStrategy.ALL)
                                  .placeholder(R.drawable.placeholder_card).into(binding.imgCard);
                    // sub_type is upper-cased with Locale.ROOT, so the match does not depend on
                    // the device language. For example, "youtube" and "YouTube" both pick the
                    // YouTube icon, and anything else picks the video icon.
                    binding.iconCardType.setImageResource(item.getSub_type().toUpperCase(Locale.ROOT).equals("YOUTUBE") ? R.drawable.icon_cardtype_color_youtube : R.drawable.icon_cardtype_color_video);
                    binding.iconZenderenOnly.setVisibility(item.isZenderenOnly() ? View.VISIBLE : View.GONE);
                    break;
                case "GALLERY":
                    // Gallery rows show a fixed label instead of a title. The artist line reads
                    // the image keyword, a space and the count, for example the keyword followed
                    // by " 12" for twelve images.
                    binding.textCardTitle.setText(context.getResources().getString(R.string.keyword_gallery));
                    binding.textArtist.setText(context.getResources().getString(R.string.keyword_image) + " " + item.getGallery_cnt());
                    binding.iconCardType.setImageResource(R.drawable.icon_cardtype_color_gallery);
                    binding.iconZenderenOnly.setVisibility(View.GONE);
                    // Cleared so that a duration from a recycled AUDIO or DVD row does not remain.
                    binding.textDuration.setText("");
                    // The first image stands for the whole gallery; an empty list makes get(0)
                    // throw IndexOutOfBoundsException.
                    String url = item.getList_gallery_url().get(0).getOrigin_url();
                    Glide.with(context).load(url)
                                  .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtil.dpToPx(context, 7))))).apply(new RequestOptions().override((int) CommonUtil.dpToPx(context, 55), (int) CommonUtil.dpToPx(context, 55)))
                                  .placeholder(R.drawable.placeholder_card)
                                  .diskCacheStrategy(DiskCacheStrategy.ALL)
                                  .into(binding.imgCard);
                    break;
                case "BANNER":
                    // Banner text goes through printCardTitle with no lead-single mark, and
                    // String.format with %s turns a null text into the word null.
                    ZenderenUtil.printCardTitle(context, String.format("%s", item.getBanner_text()), binding.textCardTitle, false, R.drawable.icon_title_color, false, 0);
                    // The artist line is hidden here and restored at the top of the next bind. The
                    // type icon and badge are cleared so that nothing from the previous card
                    // shows.
                    binding.textArtist.setVisibility(View.GONE);
                    binding.textDuration.setText("");
                    binding.iconCardType.setImageDrawable(null);
                    binding.iconZenderenOnly.setVisibility(View.GONE);
                    // Banner covers use the same 55 by 87 dp size as AUDIO covers.
                    Glide.with(context).load(item.getImg_front_original_url())
                                  .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtil.dpToPx(context, 7)))))
                                  .apply(new RequestOptions().override((int) CommonUtil.dpToPx(context, 55), (int) CommonUtil.dpToPx(context, 87)))
                                  .diskCacheStrategy(DiskCacheStrategy.ALL)
                                  .placeholder(R.drawable.placeholder_card).into(binding.imgCard);
                    break;
            }

        }
    }
}
