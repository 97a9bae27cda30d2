/*
 * Lists the member's bookmarked cards, opening a card in the swiper screen on tap and removing its
 * bookmark through MemberViewModel when the bookmark button is tapped. The adapter and its holders
 * share one card list. A successful removal deletes the card from that list and notifies the
 * adapter, which is why the holder is an inner class with access to the adapter's notify methods.
 * After removal the code also lowers the bookmark count. When the removed card is the one
 * currently playing, it also publishes the new bookmark state through CommonViewModel.
 */
package music.nd.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.databinding.ItemMemberbookmarkBinding;
import music.nd.fragment.MemberBookmarkFragmentDirections;
import music.nd.models.Card;
import music.nd.network.ApiResponse;
import music.nd.util.CommonUtil;
import music.nd.util.ZenderenUtil;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

public class MemberBookmarkAdapter extends RecyclerView.Adapter<MemberBookmarkAdapter.CustomViewHolder> {
    private ItemMemberbookmarkBinding binding;

    /**
     * Created from the fragment, so Glide ties image loads to that fragment's lifecycle rather
     * than to the activity's.
     */
    private final RequestManager requestManager;

    private final ArrayList<Card> listCard;
    private final CommonViewModel commonViewModel;
    private final MemberViewModel memberViewModel;

    private Context context;

    public MemberBookmarkAdapter(CommonViewModel commonViewModel, MemberViewModel memberViewModel, ArrayList<Card> listCard, Fragment fragment) {
        this.commonViewModel = commonViewModel;
        this.memberViewModel = memberViewModel;
        this.listCard = listCard;
        requestManager = Glide.with(fragment);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_memberbookmark, parent, false);
        return new CustomViewHolder(binding.getRoot(), requestManager, listCard, binding, commonViewModel, memberViewModel);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        return (listCard != null) ? listCard.size() : 0;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        private final RequestManager requestManager;
        private final ArrayList<Card> listCard;
        private final ItemMemberbookmarkBinding binding;
        private final Context context;

        CustomViewHolder(View itemView, RequestManager requestManager, ArrayList<Card> listCard, ItemMemberbookmarkBinding binding, CommonViewModel commonViewModel, MemberViewModel memberViewModel) {
            super(itemView);
            this.requestManager = requestManager;
            this.listCard = listCard;
            this.binding = binding;
            this.context = itemView.getContext();

            binding.layoutMemberBookmark.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if(position != RecyclerView.NO_POSITION) {
                    Card item = listCard.get(position);

                    // Passes both the album number and the card number, through an action defined
                    // from MemberBookmarkFragment.
                    MainActivity.navController.navigate(MemberBookmarkFragmentDirections.actionMemberBookmarkFragmentToSwiperFragment(item.getAlbum_no(), item.getCard_no()));
                }
            });

            // The card is captured when the tap happens and looked up again when the server
            // replies.
            binding.layoutBookmarkButton.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if(position != RecyclerView.NO_POSITION) {
                    Card item = listCard.get(position);

                    // The request is subscribed on a new thread, and its result is delivered on
                    // the main thread, which the list edits and notify calls in onSuccess need.
                    memberViewModel.removeCardFromBookmark(item.getCard_no())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<ApiResponse>() {
                            @Override
                            public void onSuccess(@NonNull ApiResponse response) {
                                // A response that arrives but is not judged a success by
                                // ZenderenUtil leaves the list and count untouched and shows no
                                // toast. Failed requests reach only onError, which logs them.
                                if(ZenderenUtil.isSuccessResponse(response)) {
                                    // Searching again instead of reusing the tapped position copes
                                    // with rows that moved or were removed while the request was
                                    // in flight. An index of -1 means the card is already gone, so
                                    // nothing is notified, but the count, toast and playing-card
                                    // check below still run.
                                    int index = listCard.indexOf(item);
                                    if(index != -1) {
                                        listCard.remove(index);

                                        notifyItemRemoved(index);
                                        // Rebinding the rows from the removed index onward
                                        // refreshes the rows that moved up by one.
                                        notifyItemRangeChanged(index, listCard.size());
                                    }

                                    memberViewModel.changeBookmarkCnt("MINUS");

                                    CommonUtil.showToast(context, context.getResources().getString(R.string.toast_bookmark_off));

                                    // Only the playing card triggers the update. For example,
                                    // removing card 42 while card 42 plays posts a map of card_no
                                    // 42 and bookmark_status 0 as the latest bookmark state.
                                    if(commonViewModel.getPlayingCard().getValue().getCardNo() == item.getCard_no()) {
                                        HashMap<String, Integer> map = new HashMap<>();
                                        map.put("card_no", item.getCard_no());
                                        map.put("bookmark_status", 0);

                                        commonViewModel.setLatestBookmark(map);
                                    }
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                e.printStackTrace();
                                Log.d("TAG_JYPxZENDEREN", "onError : " + e.getMessage());
                            }
                        });
                }
            });
        }

        void onBind() {
            Card item = listCard.get(getBindingAdapterPosition());

            // Sizes are in dp. Width is always 55, and height is 55 for DVD cards and 87 for AUDIO
            // cards; any other type keeps height 0 and sets no type icon.
            int imgWidth = 55;
            int imgHeight = 0;

            // 아이콘, 이미지 사이즈 선택
            switch(item.getType()) {
                case "DVD":
                    imgHeight = 55;

                    binding.iconCardType.setImageResource(R.drawable.icon_cardtype_color_video);
                    break;
                case "AUDIO":
                    imgHeight = 87;

                    binding.iconCardType.setImageResource(R.drawable.icon_cardtype_color_audio);
                    break;
            }

            // Images are center-cropped, rounded by 8 dp and requested at the size chosen above,
            // so an AUDIO card loads at 55 by 87 dp converted to pixels.
            requestManager.load(item.getImg_front_thumbnail_url()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) CommonUtil.dpToPx(context, 8.0f)))))
                .apply(new RequestOptions().override((int) CommonUtil.dpToPx(context, imgWidth), (int) CommonUtil.dpToPx(context, imgHeight)))
                .into(binding.imgCard);

            binding.textType.setText(item.getSub_type_text());

            // Title drawing, including the lead single mark, is left to ZenderenUtil.
            ZenderenUtil.printCardTitle(context, item.getTitle(), binding.textTitle, item.isIs_lead_single(), R.drawable.icon_title_color, false, 0);

            binding.textArtist.setText(item.getArtist_name());
        }
    }
}
