/*
 * Draws an inquiry conversation as a chat list with two fixed rows on top: row 0 is an interface
 * guide and row 1 shows the category guide as a message from the left. Every later row maps to
 * listInquiryChat at position minus 2. Each bind first hides all views in the talk container
 * through setLayout, then re-arranges constraints for left, right or guide mode and shows only
 * what that mode needs. Chat rows add bold, underlined, tappable links found by a URL pattern and
 * open them in an in-app web view. Attachments are laid out as rows of up to three thumbnails,
 * playing video or opening a gallery when tapped.
 */
package music.nd.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import music.nd.R;
import music.nd.activity.SimpleGalleryActivity;
import music.nd.activity.SimpleVideoPlayerActivity;
import music.nd.activity.WebviewActivity;
import music.nd.databinding.ItemInquiryChatBinding;
import music.nd.models.Gallery;
import music.nd.models.InquiryChat;
import music.nd.util.CommonUtil;

public class InquiryChatAdapter extends RecyclerView.Adapter<InquiryChatAdapter.CustomViewHolder> {

    private Context context;

    /**
     * Holds only the binding inflated last; each holder binds through its own copy.
     */
    private ItemInquiryChatBinding binding;

    private ArrayList<InquiryChat> listInquiryChat;

    /**
     * Category guide text, shown as the message body of fixed row 1.
     */
    private String category_guide;

    /**
     * Pixel width the media grid is divided into, and the maximum width of a right-side bubble.
     */
    private int maxWidthMediaLayout;

    public InquiryChatAdapter(ArrayList<InquiryChat> listInquiryChat, String category_guide, int maxWidthMediaLayout) {
        this.listInquiryChat = listInquiryChat;
        this.category_guide = category_guide;
        this.maxWidthMediaLayout = maxWidthMediaLayout;
    }

    @NonNull
    @Override
    public InquiryChatAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_inquiry_chat, parent, false);
        return new CustomViewHolder(binding.getRoot(), context, listInquiryChat, category_guide, maxWidthMediaLayout, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InquiryChatAdapter.CustomViewHolder holder, int position) {
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        // Two extra rows precede the chats, so an empty or null list still shows the interface
        // guide and the category guide.
        return listInquiryChat != null ? listInquiryChat.size()+2 : 2;
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private ItemInquiryChatBinding binding;

        private ArrayList<InquiryChat> listInquiryChat;

        private String category_guide;

        private int maxWidthMediaLayout;

        /**
         * The pattern matches an optional http or https scheme, then dot-separated host-like words
         * ending in a two-to-four character label, then optional path segments and a query. A bare
         * "example.com" matches as well as a full URL.
         */
        private final String regexUrl = "(((http(s)?:\\/\\/)(([a-z0-9\\w-]+\\.*))?)|(([a-z0-9\\w-]+\\.{1,10})))([a-z0-9\\w-]+\\.*)([a-z0-9]{2,4})(\\/([a-zA-Z0-9_.~%-]{0,100}))*(\\?[^\\s]*)?";

        public CustomViewHolder(@NonNull View itemView, Context context, ArrayList<InquiryChat> listInquiryChat, String category_guide, int maxWidthMediaLayout, ItemInquiryChatBinding itemInquiryChatBinding) {
            super(itemView);
            this.context = context;
            this.listInquiryChat = listInquiryChat;
            this.category_guide = category_guide;
            this.maxWidthMediaLayout = maxWidthMediaLayout;
            this.binding = itemInquiryChatBinding;
        }

        @SuppressLint("SetTextI18n")
        void onBind() {
            // Position 0 and 1 are the fixed guide rows; from 2 on, each row maps to
            // listInquiryChat at position minus 2.
            int position = getBindingAdapterPosition();
            SimpleDateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            switch (position) {
                case 0 :
                    // TOP_CATEGORY_GUIDE
                    setLayout("TOP_GUIDE");
                    binding.imgProfile.setImageResource(R.drawable.icon_inquiry_guide);
                    binding.textCategoryGuide.setText(context.getResources().getString(R.string.inquiry_guide_talk_interface));
                    break;
                case 1 :
                    // TOP_CHAT_GUIDE
                    setLayout("LEFT_TALK");
                    // With no chats yet, row 1 is dated now. Otherwise it carries the first chat's
                    // time, so that chat's day header appears here and not on row 2.
                    Date date = new Date();

                    if (listInquiryChat.size() > 0) {
                        try {
                            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(listInquiryChat.get(0).getC_date());
                        } catch (ParseException e) {
                            // A c_date not in yyyy-MM-dd HH:mm:ss form crashes the bind here,
                            // while the chat rows below only log the same failure.
                            throw new RuntimeException(e);
                        }
                    }

                    binding.textChat.setHighlightColor(ContextCompat.getColor(context, R.color.gray186));
                    // The "a h:mm" pattern gives a 12-hour time with the locale's AM/PM marker,
                    // e.g. 15:05 becomes "PM 3:05" in an English locale.
                    binding.textDate.setText(new SimpleDateFormat("a h:mm", Locale.getDefault()).format(date));

                    binding.textTopDate.setVisibility(View.VISIBLE);
                    binding.textTopDate.setText(DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault()).format(date));
                    binding.textChat.setText(category_guide);
                    binding.textChat.setVisibility(View.VISIBLE);

                    // Clears any bottom padding a reused holder may have got from a chat row with
                    // attachments.
                    binding.textChat.setPadding(0,0,0,0);

                    break;
                default : {
                    InquiryChat inquiryChat = listInquiryChat.get(position-2);
                    switch (inquiryChat.getType()) {
                        // A LOADING entry is a right-side placeholder with a spinner and empty
                        // text and date, shown while a message is pending.
                        case "LOADING" : {
                            setLayout("RIGHT_TALK");
                            binding.progressBar.setVisibility(View.VISIBLE);
                            binding.layoutMedia.setVisibility(View.GONE);
                            binding.textChat.setText("");
                            binding.textDate.setText("");
                            break;
                        }
                        case "CHAT" : {
                            binding.progressBar.setVisibility(View.GONE);

                            String regi_mode = "LEFT_TALK";
                            // Registrant A is drawn on the left with the gray bubble; every other
                            // value is drawn on the right as the user.
                            if (!inquiryChat.getRegistrant().equals("A")) {
                                regi_mode = "RIGHT_TALK";
                            }
                            setLayout(regi_mode);

                            // 다중 파일
                            displayAttachment(inquiryChat.getListAttach());

                            if (inquiryChat.getListAttach().size() > 0) {
                                // Ten dp of bottom padding separate the text from the attachment
                                // grid above it; with no attachments the padding is cleared so
                                // reused rows do not keep it.
                                binding.textChat.setPadding(0, 0, 0, (int) CommonUtil.dpToPx(context, 10));
                            } else {
                                binding.textChat.setPadding(0, 0, 0, 0);
                            }

                            // The model's text is replaced by the plain string of the linked
                            // version, and its emptiness decides below whether the text view is
                            // shown at all.
                            inquiryChat.setText( UrlHtml(inquiryChat.getText()).toString() );

                            binding.textChat.setVisibility(inquiryChat.getText().isEmpty() ? View.GONE : View.VISIBLE);
                            binding.textChat.setText( UrlHtml(inquiryChat.getText()) );
                            // LinkMovementMethod is what lets the ClickableSpans from UrlHtml
                            // receive taps; the highlight color tints a link while it is pressed.
                            binding.textChat.setMovementMethod(LinkMovementMethod.getInstance());
                            binding.textChat.setHighlightColor(ContextCompat.getColor(context, regi_mode.equals("RIGHT_TALK") ? R.color.gray217 : R.color.gray186));

                            try {
                                binding.textDate.setText(new SimpleDateFormat("a h:mm", Locale.getDefault()).format(Objects.requireNonNull(sourceFormat.parse(inquiryChat.getC_date()))));

                                // Days are compared on the first ten characters of c_date, the
                                // yyyy-MM-dd part, so each c_date must be at least that long. For
                                // example "2023-05-01 23:59:00" followed by "2023-05-02 00:01:00"
                                // shows a header on the second row. The first chat at position 2
                                // gets no header because row 1 already shows its date.
                                if (position > 2) {
                                    if (!listInquiryChat.get(position - 2).getC_date().substring(0,10).equals(listInquiryChat.get(position - 3).getC_date().substring(0,10))) {
                                        binding.layoutTopDate.setVisibility(View.VISIBLE);
                                        binding.textTopDate.setText(DateFormat.getDateInstance(DateFormat.FULL, Locale.getDefault()).format(Objects.requireNonNull(sourceFormat.parse(inquiryChat.getC_date()))));
                                        // Returning skips the line that hides the header; that
                                        // line is reached only when the day did not change or this
                                        // is the first chat.
                                        return;
                                    }
                                }

                                binding.layoutTopDate.setVisibility(View.GONE);
                            } catch (ParseException e) {
                                // A parse failure is only logged, so the row keeps whatever time
                                // and header state it had before.
                                e.printStackTrace();
                            }

                            break;
                        }
                    }

                    break;
                }
            }
        }

        /**
         * Builds a SpannableString of the message and, for each match of regexUrl, adds a bold
         * span and a clickable span over the same range. The pattern is compiled again on each
         * call. Text without matches comes back with no spans.
         */
        public SpannableString UrlHtml(String strMessage) {
            SpannableString ss = new SpannableString(strMessage);
            String targetLink = "";
            Pattern webPattern = Pattern.compile(regexUrl);

            Matcher linkMatcher = webPattern.matcher(strMessage);

            while(linkMatcher.find()) {
                targetLink = linkMatcher.group(0);

                ss.setSpan(new StyleSpan(Typeface.BOLD), linkMatcher.start(0), linkMatcher.end(0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The lambda-like anonymous span needs an effectively final copy of this match,
                // since targetLink changes on the next loop.
                final String finalTargetLink = targetLink;
                ss.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View textView) {

                        String finalUrl = finalTargetLink;

                        if (finalTargetLink.startsWith("http://")) {
                            finalUrl = finalTargetLink.replace("http://", "https://");
                        } else if (!finalTargetLink.startsWith("http://") && !finalTargetLink.startsWith("https://")) {
                            finalUrl = "https://" + finalTargetLink;
                        }

                        // The link opens in the in-app WebviewActivity with its header hidden,
                        // using the holder's context to start it.
                        Intent intent = new Intent(context, WebviewActivity.class);
                        intent.putExtra("show_header", false);
                        intent.putExtra("url", finalUrl);
                        context.startActivity(intent);
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Underlines each link on top of the default link styling.
                        ds.setUnderlineText(true);
                    }
                }, linkMatcher.start(0), linkMatcher.end(0), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            return ss;
        }

        private void setLayout(String registrant_mode) {

            // Every child of layoutTalk is hidden first, so each mode below shows only its own
            // views and no view is left visible from a previous bind.
            hideAllViews();
            ConstraintSet set = new ConstraintSet();
            set.clone(binding.layoutTalk);

            // Both sides reserve container padding, profile image and side margin. For example,
            // with 16 px padding, a 40 px profile and an 8 px margin, 128 px is taken off the
            // device width.
            int twoSideMargins = (int) (

                    context.getResources().getDimension(R.dimen.inquiry_chat_container_horizontal_padding) * 2
                    + context.getResources().getDimension(R.dimen.inquiry_chat_img_profile_size) * 2
                    + context.getResources().getDimension(R.dimen.inquiry_chat_side_margin) * 2

            );

            // The context must be an Activity here, since it is cast to one to read the device
            // width.
            set.constrainMaxWidth(binding.layoutChat.getId(), CommonUtil.getDeviceWidth(((Activity) context)) - twoSideMargins);

            switch(registrant_mode) {
                case "TOP_GUIDE" :
                    binding.imgProfile.setImageResource(R.drawable.icon_inquiry_guide);
                    // In guide mode the profile is pinned to the parent's start and its end
                    // constraint is removed.
                    set.clear(binding.imgProfile.getId(), ConstraintSet.END);
                    set.connect(binding.imgProfile.getId(), ConstraintSet.START,ConstraintSet.PARENT_ID, ConstraintSet.START);

                    set.applyTo(binding.layoutTalk);

                    binding.textCategoryGuide.setVisibility(View.VISIBLE);
                    binding.imgProfile.setVisibility(View.VISIBLE);

                    break;
                case "LEFT_TALK" :
                    binding.imgProfile.setImageResource(R.drawable.icon_inquiry_zenderen);

                    binding.layoutChat.setBackgroundResource(R.drawable.bg_chat_gray);

                    // END constraints are cleared first so anchors left from an earlier RIGHT_TALK
                    // bind do not pull the bubble to the right.
                    set.clear(binding.layoutChat.getId(), ConstraintSet.END);
                    set.clear(binding.textDate.getId(), ConstraintSet.END);
                    set.clear(binding.imgProfile.getId(), ConstraintSet.END);

                    set.connect(binding.imgProfile.getId(), ConstraintSet.START,ConstraintSet.PARENT_ID, ConstraintSet.START);
                    // The bubble hangs from the profile's end with the side margin, and the time
                    // lines up with the bubble's start edge.
                    set.connect(binding.layoutChat.getId(), ConstraintSet.START,binding.imgProfile.getId(), ConstraintSet.END,(int) context.getResources().getDimension(R.dimen.inquiry_chat_side_margin));
                    set.connect(binding.textDate.getId(), ConstraintSet.START,binding.layoutChat.getId(), ConstraintSet.START);

                    set.applyTo(binding.layoutTalk);

                    binding.layoutChat.setVisibility(View.VISIBLE);
                    binding.imgProfile.setVisibility(View.VISIBLE);
                    binding.textDate.setVisibility(View.VISIBLE);

                    // Clears attachment rows from a previous bind; displayAttachment adds new ones
                    // after this call.
                    binding.layoutMedia.removeAllViews();

                    break;
                case "RIGHT_TALK" :
                    binding.imgProfile.setImageResource(R.drawable.icon_inquiry_user);

                    binding.layoutChat.setBackgroundResource(R.drawable.bg_chat_white);

                    // The bubble gets fresh MATCH_CONSTRAINT parameters capped at
                    // maxWidthMediaLayout before the constraint set is applied, so applyTo writes
                    // the new anchors onto these parameters.
                    ConstraintLayout.LayoutParams param = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT);
                    param.matchConstraintMaxWidth = maxWidthMediaLayout;
                    binding.layoutChat.setLayoutParams(param);

                    // START constraints are cleared so anchors left from an earlier LEFT_TALK bind
                    // do not stretch the bubble across the row.
                    set.clear(binding.layoutChat.getId(), ConstraintSet.START);
                    set.clear(binding.textDate.getId(), ConstraintSet.START);
                    set.clear(binding.imgProfile.getId(), ConstraintSet.START);

                    set.connect(binding.imgProfile.getId(), ConstraintSet.END,ConstraintSet.PARENT_ID, ConstraintSet.END);
                    // This mirrors the left mode: the bubble ends at the profile's start with the
                    // side margin, and the time aligns to the bubble's end.
                    set.connect(binding.layoutChat.getId(), ConstraintSet.END,binding.imgProfile.getId(), ConstraintSet.START,(int) context.getResources().getDimension(R.dimen.inquiry_chat_side_margin));
                    set.connect(binding.textDate.getId(), ConstraintSet.END,binding.layoutChat.getId(), ConstraintSet.END);

                    set.applyTo(binding.layoutTalk);

                    binding.layoutChat.setVisibility(View.VISIBLE);
                    binding.imgProfile.setVisibility(View.VISIBLE);
                    binding.textDate.setVisibility(View.VISIBLE);

                    binding.layoutMedia.removeAllViews();

                    break;
            }

        }

        private void hideAllViews() {
            for (int i=0;i<binding.layoutTalk.getChildCount(); i++) {
                // Only direct children of layoutTalk are hidden; nested views keep their own
                // visibility.
                binding.layoutTalk.getChildAt(i).setVisibility(View.GONE);
            }
        }

        /**
         * Builds the attachment grid inside layoutMedia, row by row, with up to three thumbnails
         * per row. The first file's extension decides whether the whole list is treated as videos
         * or as images. An empty list adds nothing.
         */
        private void displayAttachment(ArrayList<String> listAttach) {

            if (listAttach.size() > 0) {

                // pendingImage counts attachments not yet placed. rowCount is the ceiling of size
                // divided by 3, e.g. 7 files give (6/3)+1 = 3 rows.
                int pendingImage = listAttach.size();
                int rowCount = ((listAttach.size()-1)/3)+1;

                boolean isMovie = CommonUtil.isMovieFileExtension(listAttach.get(0));

                ArrayList<Gallery> listGallery = new ArrayList<>();

                // The gallery list is built only for images and is shared by every thumbnail's
                // click, so the gallery can page through all of them.
                if (!isMovie) {
                    for(int i = 0;i < listAttach.size(); i++) {
                        String tmpFile = listAttach.get(i);
                        listGallery.add(new Gallery(tmpFile, tmpFile));
                    }
                }

                ArrayList<LinearLayoutCompat> layoutRows = new ArrayList<>();

                int pos = 0;
                for(int i=0;i<rowCount; i++) {
                    layoutRows.add(new LinearLayoutCompat(context));

                    layoutRows.get(i).setOrientation(LinearLayoutCompat.HORIZONTAL);
                    layoutRows.get(i).setLayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));

                    // 남은 개수에 따라 한 줄의 이미지 개수(img_size)와 가로(over_section)/세로(imgs_side_count) 분할 수를 정함
                    int imgs_side_count;
                    int over_section, img_size;

                    // The switch picks how many thumbnails go in this row from the count still
                    // left. For 7 files that is 3, then 2 (the case for 4 splits 2+2 rather than
                    // 3+1), then 2. Width is maxWidthMediaLayout divided by over_section and
                    // height by imgs_side_count, e.g. with 600 px and 4 files every cell is
                    // 300x300. With 7 files the first row is 200x200 and the last row is 300x200.
                    switch (pendingImage) {
                        case 1 : {
                            imgs_side_count = listAttach.size() >= 5 ? 3 : 2;
                            over_section = 2;
                            img_size = pendingImage % 3;
                            break;
                        }

                        case 2 : {
                            imgs_side_count = listAttach.size() >= 5 ? 3 : 2;
                            over_section = 2;
                            img_size = pendingImage % 3;
                            break;
                        }

                        case 3 : {
                            imgs_side_count = 3;
                            over_section = 3;
                            img_size = 3;
                            break;
                        }
                        case 4 : {
                            imgs_side_count = listAttach.size() >= 5 ? 3 : 2;
                            over_section = 2;
                            img_size = 2;
                            break;
                        }

                        default : {
                            imgs_side_count = listAttach.size() >= 5 ? 3 : 2;
                            over_section = 3;
                            img_size = 3;
                            break;
                        }
                    }

                    for(int j=0;j < img_size; j++) {

                        RelativeLayout layout_resourceImage = new RelativeLayout(context);

                        AppCompatImageView imgView = new AppCompatImageView(context);

                        // A 1 px padding on each side leaves a thin gap between neighboring
                        // thumbnails.
                        int delta = 1;

                        RequestBuilder<Drawable> glideRequest = Glide.with(context)
                                .load(listAttach.get(pos))
                                .centerCrop();
                        // Glide loads each file at the cell size and center-crops it, so every
                        // thumbnail in a row fills the same box.
                        glideRequest.override(maxWidthMediaLayout / over_section, maxWidthMediaLayout / imgs_side_count).into(imgView);
                        imgView.setPadding(delta,delta,delta,delta);

                        RelativeLayout.LayoutParams layout_resourceImage_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        // 0xffffffff is -1, the value RelativeLayout.TRUE, so this rule centers
                        // the thumbnail in its cell.
                        layout_resourceImage_params.addRule(RelativeLayout.CENTER_IN_PARENT, 0xffffffff);
                        layout_resourceImage.addView(imgView);
                        imgView.setLayoutParams(layout_resourceImage_params);

                        // pos runs across all rows as the index into listAttach; this copy freezes
                        // it for the click handler.
                        final int imagePos = pos;

                        if (isMovie) {
                            // For videos, a dim overlay of the same cell size and a 29x33 dp play
                            // icon are stacked over the thumbnail.
                            RelativeLayout dimmedLayout = new RelativeLayout(context);
                            dimmedLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.black_opa30));

                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( maxWidthMediaLayout / over_section, maxWidthMediaLayout / imgs_side_count);
                            params.addRule(RelativeLayout.CENTER_IN_PARENT, layout_resourceImage.getId());
                            layout_resourceImage.addView(dimmedLayout);
                            dimmedLayout.setLayoutParams(params);

                            AppCompatImageView icon_play = new AppCompatImageView(context);

                            Glide.with(context)
                                    .load(R.drawable.icon_inquiry_play)
                                    .override((int) CommonUtil.dpToPx(context, 29), (int) CommonUtil.dpToPx(context, 33))
                                    .into(icon_play);

                            // A tap plays this video's own URL in SimpleVideoPlayerActivity.
                            layout_resourceImage.setOnClickListener(v -> {
                                Intent intent = new Intent(context, SimpleVideoPlayerActivity.class);
                                intent.putExtra("video_url", listAttach.get(imagePos));
                                context.startActivity(intent);
                            });

                            RelativeLayout.LayoutParams icon_play_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            icon_play_params.addRule(RelativeLayout.CENTER_IN_PARENT, icon_play.getId());
                            layout_resourceImage.addView(icon_play);
                            icon_play.setLayoutParams(icon_play_params);

                        } else {

                            // A tap opens the gallery at this image's index within the full list.
                            layout_resourceImage.setOnClickListener(v -> {
                                Intent intent = new Intent(context, SimpleGalleryActivity.class);
                                intent.putExtra("list_gallery", listGallery);
                                intent.putExtra("position", imagePos);
                                context.startActivity(intent);
                            });
                        }

                        layoutRows.get(i).addView(layout_resourceImage);
                        pos++;
                    }

                    // Subtracting this row's count makes the next pass pick the layout for what
                    // remains, until all rowCount rows are built.
                    pendingImage -= img_size;

                    this.binding.layoutMedia.addView(layoutRows.get(i));
                }
            }
        }
    }

}
