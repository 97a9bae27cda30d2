/*
 * Shows a list of inquiries, one row each, with a status-prefixed title, a text preview, a date
 * and a new-reply marker. Tapping a row opens the inquiry detail screen for that inquiry's master
 * number. The adapter inflates one data-bound row per holder and gives the holder the same list
 * object. The holder then reads its item by its own binding position, not by the position passed
 * to onBindViewHolder.
 */
package music.nd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.databinding.ItemInquiryBinding;
import music.nd.fragment.InquiryFragmentDirections;
import music.nd.models.Inquiry;
import music.nd.util.CommonUtil;

public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.CustomViewHolder> {

    /**
     * Context of the parent passed to the most recent onCreateViewHolder call; it is handed on to
     * each holder.
     */
    private Context context;

    /**
     * Holds only the binding inflated last. Each holder keeps its own binding, and onBind writes
     * to that one, not to this field.
     */
    private ItemInquiryBinding binding;

    private ArrayList<Inquiry> listInquiry;

    /**
     * The list is kept by reference and may be null, which gives zero rows. Edits made to it
     * elsewhere show up here.
     */
    public InquiryAdapter(ArrayList<Inquiry> listInquiry) {
        this.listInquiry = listInquiry;
    }

    @NonNull
    @Override
    public InquiryAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_inquiry, parent, false);
        return new CustomViewHolder(binding.getRoot(), context, listInquiry, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InquiryAdapter.CustomViewHolder holder, int position) {
        // The holder finds its item through getBindingAdapterPosition, so the position argument is
        // not needed here.
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        return listInquiry != null ? listInquiry.size() : 0;
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private ItemInquiryBinding binding;

        private ArrayList<Inquiry> listInquiry;

        public CustomViewHolder(@NonNull View itemView, Context context, ArrayList<Inquiry> listInquiry, ItemInquiryBinding itemInquiryBinding) {
            super(itemView);
            this.context = context;
            this.listInquiry = listInquiry;
            this.binding = itemInquiryBinding;

            // The listener is set once per holder and looks the item up at tap time, so a recycled
            // holder opens its current item. A tap is ignored while the position is NO_POSITION,
            // for example while the item is being removed. Only the master number is given; the
            // other two arguments are 0 and an empty string, where the category list opens the
            // same detail screen with master 0, a category number and a guide.
            binding.layoutInquiry.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    MainActivity.navController.navigate(InquiryFragmentDirections
                            .actionInquiryFragmentToInquiryDetailFragment(listInquiry.get(position).getMaster_no(), 0, ""));
                }
            });
        }

        void onBind() {

            int position = getBindingAdapterPosition();

            Inquiry inquiry = listInquiry.get(position);

            String statusTxt = "";

            switch (inquiry.getStatus()) {
                case "A" : {
                    statusTxt = context.getResources().getString(R.string.inquiry_status_received);
                    break;
                }
                case "I" : {
                    statusTxt = context.getResources().getString(R.string.inquiry_status_process);
                    break;
                }
                case "E" : {
                    statusTxt = context.getResources().getString(R.string.inquiry_status_completed);
                    break;
                }
            }

            String text= inquiry.getText();

            // Only an empty text is replaced. A video extension gives the localized video keyword
            // in parentheses and an image extension gives the image keyword. Any other extension
            // keeps the empty preview.
            if (text.equals("")) {
                if (CommonUtil.isMovieFileExtension(inquiry.getFile_ext())) {
                    text = "("+ context.getResources().getString(R.string.keyword_video) +")";
                } else if (CommonUtil.isImageFileExtension(inquiry.getFile_ext())) {
                    text = "("+ context.getResources().getString(R.string.keyword_image) +")";

                    // 한국어 '이미지'는 '사진'으로 표시.
                    if(text.equals("(이미지)")) {
                        text = "(사진)";
                    }
                }
            }

            // Completed inquiries (status E) get the gray background and all others get white. The
            // color is set on every bind because holders are reused for different rows.
            binding.layoutInquiry.setBackgroundColor(ContextCompat.getColor(context, inquiry.getStatus().equals("E") ? R.color.gray247 : R.color.white));

            binding.textInquiryTitle.setText(String.format("[%s] %s", statusTxt, inquiry.getCategory_title()));
            binding.textInquiryText.setText(text);
            binding.textInquiryDate.setText(inquiry.getC_date());

            // Passing 0 for the end drawable clears the new-reply icon, so a reused row does not
            // keep a previous item's marker.
            binding.textInquiryTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,inquiry.isNewReply() ? R.drawable.icon_inquiry_new : 0,0);
        }
    }

}
