/*
 * Shows the inquiry categories as rows, each with a remote icon, a title and a detail line.
 * Tapping a row opens the inquiry detail screen with master number 0, the category's number and
 * its guide text. As in the inquiry list, the holder gets the shared list at creation and reads
 * its item by its own binding position on each bind.
 */
package music.nd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.databinding.ItemInquiryCategoryBinding;
import music.nd.fragment.InquiryCategoryFragmentDirections;
import music.nd.models.InquiryCategory;

public class InquiryCategoryAdapter extends RecyclerView.Adapter<InquiryCategoryAdapter.CustomViewHolder> {

    private Context context;

    /**
     * Holds only the binding inflated last; each holder binds through its own copy.
     */
    private ItemInquiryCategoryBinding binding;

    private ArrayList<InquiryCategory> listInquiryCategory;

    /**
     * The list is kept by reference; a null list yields zero rows.
     */
    public InquiryCategoryAdapter(ArrayList<InquiryCategory> listInquiryCategory) {
        this.listInquiryCategory = listInquiryCategory;
    }

    @NonNull
    @Override
    public InquiryCategoryAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_inquiry_category, parent, false);
        return new CustomViewHolder(binding.getRoot(), context, listInquiryCategory, binding);
    }

    @Override
    public void onBindViewHolder(@NonNull InquiryCategoryAdapter.CustomViewHolder holder, int position) {
        // The holder reads its own binding position, so the position argument is unused.
        holder.onBind();
    }

    @Override
    public int getItemCount() {
        return listInquiryCategory != null ? listInquiryCategory.size() : 0;
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private ItemInquiryCategoryBinding binding;

        private ArrayList<InquiryCategory> listInquiryCategory;

        public CustomViewHolder(@NonNull View itemView, Context context, ArrayList<InquiryCategory> listInquiryCategory, ItemInquiryCategoryBinding itemInquiryCategoryBinding) {
            super(itemView);
            this.context = context;
            this.listInquiryCategory = listInquiryCategory;
            this.binding = itemInquiryCategoryBinding;

            // The item is looked up at tap time so a reused holder opens its current category.
            // NO_POSITION, for example during removal, makes the tap do nothing. The guide string
            // passed here is the text the chat screen shows as its first bot message.
            binding.layoutInquiryCategory.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    InquiryCategory category = listInquiryCategory.get(position);
                    MainActivity.navController.navigate(InquiryCategoryFragmentDirections
                            .actionInquiryCategoryFragmentToInquiryDetailFragment(0, category.getCategory_no(), category.getGuide()));
                }
            });
        }

        void onBind() {

            int position = getBindingAdapterPosition();

            InquiryCategory inquiryCategory = listInquiryCategory.get(position);

            // Glide ties the request to the context's lifecycle and writes both the source and the
            // resized image to disk cache, so the icon can load again without a network fetch.
            Glide.with(context)
                    .load(inquiryCategory.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imgInquiryCategory);

            binding.textInquiryTitle.setText(inquiryCategory.getTitle());
            binding.textInquiryDetail.setText(inquiryCategory.getDetail());
        }
    }

}
