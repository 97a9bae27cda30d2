/*
 * Lists push notifications received from the server in a RecyclerView and styles each row as new
 * or read by comparing it with the locally stored pushes. The adapter hands both lists, the app
 * database and itself to every CustomViewHolder, so the holders read the same list objects the
 * adapter was built with. onBind draws the title, then a thumbnail or an icon chosen by the push's
 * page type, then a relative age such as minutes or days. A tap marks the push read in the
 * database and in the stored list, asks the adapter to redraw that row, then opens the screen
 * named by the page type.
 */
package music.nd.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import music.nd.R;
import music.nd.activity.GalleryActivity;
import music.nd.activity.MainActivity;
import music.nd.common.Credentials;
import music.nd.database.AppDatabase;
import music.nd.databinding.ItemMemberpushBinding;
import music.nd.models.Push;
import music.nd.util.CommonUtil;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Months;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MemberPushAdapter extends RecyclerView.Adapter<MemberPushAdapter.CustomViewHolder> {

    /**
     * Rows to display; its size is the item count and each adapter position indexes into it.
     */
    private final ArrayList<Push> listServerPush;
    /**
     * Locally stored pushes carrying the read flag; a click changes an entry here, so the
     * following rebind of that row draws it as read.
     */
    private final List<Push> listDbPush;

    public MemberPushAdapter(ArrayList<Push> listServerPush, List<Push> listDbPush) {
        this.listServerPush = listServerPush;
        this.listDbPush = listDbPush;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        ItemMemberpushBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_memberpush, parent, false);

        // The database is fetched once per holder and is used only by the click listener, which
        // writes the read state.
        AppDatabase db = AppDatabase.getInstance(context);

        return new CustomViewHolder(binding.getRoot(), context, listServerPush, listDbPush, binding, db, this);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        // A null server list shows an empty list instead of failing.
        return listServerPush != null ? listServerPush.size() : 0;
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {

        private final ItemMemberpushBinding binding;
        private final Context context;

        private final ArrayList<Push> listServerPush;
        private final List<Push> listDbPush;

        public CustomViewHolder(View itemView, Context context, ArrayList<Push> listServerPush, List<Push> listDbPush, ItemMemberpushBinding binding, AppDatabase db, MemberPushAdapter memberPushAdapter) {
            super(itemView);
            this.context = context;
            this.listServerPush = listServerPush;
            this.listDbPush = listDbPush;
            this.binding = binding;

            // The listener is set once when the holder is created and looks up the push by the
            // holder's position at click time, so it still matches after the holder is recycled
            // onto another row.
            binding.layoutMemberPush.setOnClickListener(v -> {

                int currentPosition = getBindingAdapterPosition();
                Push selectedPush = listServerPush.get(currentPosition);//현재 클릭한 푸쉬

                // The read flag is saved first, then the matching in-memory entry is updated, so
                // the database and listDbPush agree; notifyItemChanged then reruns onBind, whose
                // loop now finds that entry not new and draws the title as read.
                db.pushDao().setOldPush(selectedPush.getPush_no());//읽음 처리
                for(Push push : listDbPush) {

                    if(push.getPush_no() == selectedPush.getPush_no()) {

                        push.setIs_new_push(false);
                        memberPushAdapter.notifyItemChanged(currentPosition);

                        // Push numbers are compared with ==, and only the first matching stored
                        // entry is updated.
                        break;
                    }
                }

                // One bundle serves the CARD, NOTICE and INQUIRY destinations; GALLERY starts an
                // activity with an intent extra instead, and any other page value only marks the
                // push read.
                Bundle bundle = new Bundle();

                switch (selectedPush.getPage()) {
                    case "GALLERY":

                        Intent intent = new Intent(context, GalleryActivity.class);
                        intent.putExtra("album_no", selectedPush.getTarget_no());
                        context.startActivity(intent);

                        break;
                    case "CARD":
                        bundle.putInt("album_no", selectedPush.getTarget_no());
                        bundle.putInt("card_no", selectedPush.getSub_no());
                        MainActivity.navController.navigate(R.id.swiperFragment, bundle);

                        break;
                    case "NOTICE":
                        // The notice opens as a web page whose URL is the API base plus os,
                        // version, lang and notice_no query parameters.
                        bundle.putString("url", Credentials.API_URL + "customer/notice/detail?os=" + Credentials.getOS() + "&version=" + Credentials.getVersionName() + "&lang=" + Credentials.getLocaleCode() + "&notice_no=" + selectedPush.getTarget_no());
                        MainActivity.navController.navigate(R.id.webviewWithoutHeaderFragment, bundle);
                        break;
                    case "INQUIRY":
                        bundle.putInt("master_no", selectedPush.getTarget_no());
                        bundle.putInt("category_no", 0);
                        MainActivity.navController.navigate(R.id.inquiryDetailFragment, bundle);
                        break;
                    default:
                        break;
                }
            });
        }

        void onBind() {

            final int currentPosition = getBindingAdapterPosition();
            final Push push = listServerPush.get(currentPosition);

            // A push stored locally counts as new unless a stored entry with the same number is marked as read
            boolean isNew = false;

            // contains relies on Push's equals method; a push not found in listDbPush is drawn as
            // read.
            if(listDbPush.contains(push)) {

                isNew = true;

                for(int i = 0 ; i < listDbPush.size() ; ++i) {
                    if(listDbPush.get(i).getPush_no() == push.getPush_no() && !listDbPush.get(i).isIs_new_push()) {
                        isNew = false;
                        break;
                    }
                }
            }

            binding.textTitle.setText(push.getTitle());
            // New pushes get the gray68 colour and the medium font, read ones get gray132 and the
            // regular font.
            binding.textTitle.setTextColor(ContextCompat.getColor(context, isNew ? R.color.gray68 : R.color.gray132));
            binding.textTitle.setTypeface(ResourcesCompat.getFont(context, isNew ? R.font.notosanscjkkr_medium : R.font.notosanscjkkr_regular));

            switch(push.getPage()) {
                case "CARD":
                    // The video icon and a 55 dp tall thumbnail are the defaults, kept for DVD and
                    // any unlisted card type; AUDIO switches to its own icon and an 87 dp height,
                    // while YOUTUBE changes only the icon.
                    int iconRes = R.drawable.icon_cardtype_color_video;
                    int imgHeight = 55;

                    // Locale.ROOT makes the upper-casing independent of the device language, so a
                    // value such as "audio" matches "AUDIO" on every device.
                    switch(push.getCard_type().toUpperCase(Locale.ROOT)) {
                        case "AUDIO" :
                            iconRes = R.drawable.icon_cardtype_color_audio;
                            imgHeight = 87;
                            break;
                        case "YOUTUBE" :
                            iconRes = R.drawable.icon_cardtype_color_youtube;
                            break;
                        case "DVD" :
                            break;
                    }

                    displayImage(push.getImage(), iconRes, imgHeight, push.getImage_count());
                    break;
                case "GALLERY":
                    displayImage(push.getImage(), R.drawable.icon_cardtype_color_gallery, 55, push.getImage_count());
                    break;
                case "INQUIRY"://1:1 문의
                    displayIcon(R.drawable.icon_push_inquiry);
                    break;
                case "NOTICE":
                    displayIcon(R.drawable.icon_push_notice);
                    break;
            }

            DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
            // The date string is parsed in the device's default time zone and then compared with
            // the current time.
            DateTime pushDate = formatter.parseDateTime(push.getPush_date());
            DateTime currentDate = new DateTime();
            Days daysAgo = Days.daysBetween(pushDate, currentDate);
            Hours hoursAgo = Hours.hoursBetween(pushDate, currentDate);
            Minutes minutesAgo = Minutes.minutesBetween(pushDate, currentDate);

            String dateAgoString;

            // The first unit whose count is below one selects the next smaller unit. A push 90
            // minutes old has 90 minutes and 1 hour but 0 days, so the text is "1" followed by the
            // hour unit string. A push dated in the future has negative minutes and shows the
            // "now" string.
            if(minutesAgo.getMinutes() < 1)
                dateAgoString = context.getResources().getString(R.string.push_timeunit_now);
            else if(hoursAgo.getHours() < 1) {
                String minuteString = context.getResources().getString(R.string.push_timeunit_minute);
                dateAgoString = String.valueOf(minutesAgo.getMinutes()) + minuteString;
            }
            else if(daysAgo.getDays() < 1) {
                String hourString = context.getResources().getString(R.string.push_timeunit_hour);
                dateAgoString = String.valueOf(hoursAgo.getHours()) + hourString;
            }
            else {
                // Months and years are computed only once at least a day has passed; a push 40
                // days old spans one whole month, so it shows "1" plus the month unit rather than
                // a day count.
                Months monthsAgo = Months.monthsBetween(pushDate, currentDate);
                if(monthsAgo.getMonths() < 1) {
                    String dayString = context.getResources().getString(R.string.push_timeunit_day);
                    dateAgoString = String.valueOf(daysAgo.getDays()) + dayString;
                }
                else {
                    Years yearsAgo = Years.yearsBetween(pushDate, currentDate);
                    if(yearsAgo.getYears() < 1) {
                        String monthString = context.getResources().getString(R.string.push_timeunit_month);
                        dateAgoString = String.valueOf(monthsAgo.getMonths()) + monthString;
                    }
                    else {
                        String yearString = context.getResources().getString(R.string.push_timeunit_year);
                        dateAgoString = String.valueOf(yearsAgo.getYears()) + yearString;
                    }
                }
            }

            binding.textBody.setText(dateAgoString);
        }

        /**
         * Every view is reset first because holders are reused across rows; then the card image,
         * the type icon and the count badge are set.
         */
        private void displayImage(String imageUrl, int resIcon, int imgHeight, int imgCount) {
            binding.imgCard.setVisibility(View.VISIBLE);
            binding.iconCardType.setVisibility(View.GONE);
            binding.imgIcon.setVisibility(View.GONE);
            binding.layoutBadge.setVisibility(View.GONE);

            // A missing or empty URL falls back to the notice icon, which also hides the card
            // views.
            if(imageUrl == null || imageUrl.equals(""))
                displayIcon(R.drawable.icon_push_notice);
            else {
                    // The image is center-cropped with 7 dp rounded corners and sized to 55 dp
                    // wide by imgHeight dp tall, and a placeholder shows until it loads.
                    Glide.with(context).load(imageUrl).apply(
                        RequestOptions.bitmapTransform(new MultiTransformation<>(
                                new CenterCrop(), new RoundedCorners((int)CommonUtil.dpToPx(context, 7))
                        )))
                        .apply(new RequestOptions().override((int)CommonUtil.dpToPx(context, 55), (int)CommonUtil.dpToPx(context, imgHeight)))
                        .placeholder(R.drawable.placeholder_card)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgCard);

                    binding.iconCardType.setVisibility(View.VISIBLE);
                    binding.iconCardType.setImageResource(resIcon);

                    // The badge appears only for more than one image and caps at "99+": 5 shows
                    // "5", 150 shows "99+", and 1 leaves it hidden.
                    if(imgCount > 1) {
                        binding.layoutBadge.setVisibility(View.VISIBLE);
                        binding.textBadge.setText(imgCount >= 100 ? "99+" : Integer.toString(imgCount));
                    }
            }
        }

        /**
         * Shows only the single icon view, loaded as a 55 dp square, and hides the card image, the
         * type icon and the badge.
         */
        private void displayIcon(int resIcon) {
            binding.imgCard.setVisibility(View.GONE);
            binding.iconCardType.setVisibility(View.GONE);
            binding.imgIcon.setVisibility(View.VISIBLE);
            binding.layoutBadge.setVisibility(View.GONE);

            Glide.with(context).load(resIcon).apply(new RequestOptions().override((int)CommonUtil.dpToPx(context, 55), (int)CommonUtil.dpToPx(context, 55))).into(binding.imgIcon);
        }
    }
}
