/*
 * Shows video captions as a list whose rows are colored by the highlight flag and aligned to the
 * right for Arabic and to the left otherwise. Tapping a row asks the hosting PlayerVideoFragment
 * to move the player to that caption's start, so the adapter must be given that fragment type.
 * Each position is its own view type and item id.
 */
package music.nd.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import music.nd.R;
import music.nd.databinding.ItemCaptionBinding;
import music.nd.fragment.PlayerVideoFragment;
import music.nd.models.Caption;
import music.nd.util.CommonUtil;

public class CaptionAdapter extends RecyclerView.Adapter<CaptionAdapter.CustomViewHolder> {
    private final ArrayList<Caption> listCaption;
    private Fragment fragment;
    private Context context;
    private ItemCaptionBinding binding;

    public CaptionAdapter(ArrayList<Caption> listCaption, Fragment fragment) {
        this.listCaption = listCaption;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The context is taken from the parent on the first view creation and handed to each
        // holder; until then the field is null.
        this.context = viewGroup.getContext();

        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_caption, viewGroup, false);
        return new CustomViewHolder(binding.getRoot(), context, listCaption, binding, fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder customViewHolder, int i) {
        customViewHolder.onBind();
    }


    @Override
    public int getItemCount() {
        return listCaption != null ? listCaption.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the row index and not the caption at that index.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so a holder is reused
        // only for the same index.
        return position;
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final ArrayList<Caption> listCaption;
        private final ItemCaptionBinding binding;
        float density;

        public CustomViewHolder(@NonNull View itemView, Context context, ArrayList<Caption> listCaption, ItemCaptionBinding binding, Fragment fragment) {
            super(itemView);
            this.context = context;
            this.listCaption = listCaption;
            this.binding = binding;

            // Screens with density above 2, for example 3.0, get an extra 18dp of inner padding in
            // onBind.
            density = context.getResources().getDisplayMetrics().density;

            // Looks up the caption by the current position at click time and moves the player to
            // its from value; the cast throws if the fragment is not a PlayerVideoFragment.
            binding.layoutCaption.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    Caption caption = listCaption.get(position);
                    ((PlayerVideoFragment) fragment).movePlayerPosition(caption.getFrom());
                }
            });
        }

        void onBind() {
            int position = getBindingAdapterPosition();
            Caption caption = listCaption.get(position);
            // Trimmed so spaces or newlines at either end of the caption do not shift its
            // alignment.
            binding.textOriginalText.setText(caption.getText().trim());
            binding.textOriginalText.setTextColor(ContextCompat.getColor(context, caption.isHighlight() ? R.color.gray68 : R.color.gray177));

            // Arabic captions are laid out right-aligned
            if (caption.getLang().equals("ar_ar")) {
                // Arabic rows fill the width with 18dp margins on both sides and align text to the
                // view end. On dense screens the 18dp padding goes on the right.
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.END;
                layoutParams.leftMargin = (int)CommonUtil.dpToPx(context, 18);
                layoutParams.rightMargin = (int)CommonUtil.dpToPx(context, 18);
                binding.textOriginalText.setLayoutParams(layoutParams);
                binding.textOriginalText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
                if(density > 2) binding.textOriginalText.setPadding(0, 0, (int)CommonUtil.dpToPx(context, 18), 0);
            } else {
                // Other languages wrap their content at the start with only a right margin, and
                // any dense-screen padding goes on the left. Both branches replace the layout
                // params and alignment, so a row never keeps the other branch's layout.
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.START;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = (int)CommonUtil.dpToPx(context, 18);
                binding.textOriginalText.setLayoutParams(layoutParams);
                binding.textOriginalText.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
                if(density > 2) binding.textOriginalText.setPadding((int)CommonUtil.dpToPx(context, 18), 0, 0, 0);
            }
        }
    }
}
