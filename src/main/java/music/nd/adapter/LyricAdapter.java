/*
 * Shows synced lyric lines as rows, one per entry in the original list, each paired with the
 * translation at the same index. The two lists are matched only by position, so rows past the end
 * of the translation list get no translation text. A font level, read from AppDataManager at
 * construction or set later through setFontSize, picks the text sizes for every row. Tapping a row
 * passes that line's getFrom() value to the host fragment's movePlayerPosition.
 */
package music.nd.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import music.nd.R;
import music.nd.common.AppDataManager;
import music.nd.databinding.ItemLyricBinding;
import music.nd.fragment.PlayerAudioFragment;
import music.nd.models.Lyric;

public class LyricAdapter extends RecyclerView.Adapter<LyricAdapter.CustomViewHolder> {
    private final ArrayList<Lyric> listOriginLyric;
    private final ArrayList<Lyric> listTransLyric;
    private ItemLyricBinding binding;

    /**
     * Sizes in sp are indexed by font level minus one, so the level must be 1 to 4; for the
     * original line, level 1 picks 14.5 and level 4 picks 24.5.
     */
    private static float[] listOriginalFontSize = { 14.5f, 16.5f, 20.5f, 24.5f };
    private static float[] listTranslationFontSize = { 11.5f, 13.5f, 16.5f, 19.5f };

    private Context context;
    private int fontSize;
    private Fragment fragment;

    public LyricAdapter(ArrayList<Lyric> listOriginLyric, ArrayList<Lyric> listTransLyric, Fragment fragment) {
        this.fontSize = AppDataManager.getInstance().getLyricSize();

        this.listOriginLyric = listOriginLyric;
        this.listTransLyric = listTransLyric;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();

        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
            R.layout.item_lyric, parent, false);
        return new CustomViewHolder(binding.getRoot(), context, listOriginLyric, listTransLyric, binding, fragment);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        holder.onBind(fontSize);
    }

    @Override
    public int getItemCount() {
        return (listOriginLyric != null) ? listOriginLyric.size() : 0;
    }

    /**
     * Rebinds every row so each picks up the new level; the value must stay within 1 to 4 because
     * onBind indexes the size arrays with it.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, and RecyclerView reuses a holder only for the same
     * type, so a holder is never rebound to a different line.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {
        private final Context context;
        private final ArrayList<Lyric> listOriginLyric;
        private final ArrayList<Lyric> listTransLyric;
        private final ItemLyricBinding binding;
        float density;

        public CustomViewHolder(View itemView, Context context, ArrayList<Lyric> listOriginLyric, ArrayList<Lyric> listTransLyric, ItemLyricBinding binding, Fragment fragment) {
            super(itemView);

            this.context = context;
            this.listOriginLyric = listOriginLyric;
            this.listTransLyric = listTransLyric;
            this.binding = binding;
            this.density = context.getResources().getDisplayMetrics().density;

            // The fragment must be a PlayerAudioFragment, or the cast throws on the first tap. The
            // position check drops taps that arrive while the row has no adapter position, for
            // example after its item was removed.
            binding.layoutLyric.setOnClickListener(view -> {
                int position = getBindingAdapterPosition();
                if(position != RecyclerView.NO_POSITION) {
                    Lyric item = listOriginLyric.get(position);

                    ((PlayerAudioFragment) fragment).movePlayerPosition(item.getFrom());
                }
            });
        }

        void onBind(int fontSize) {
            final int position = getBindingAdapterPosition();

            Lyric itemOrigin = listOriginLyric.get(position);
            if(listOriginLyric.size() > 0) {
                binding.textOriginalText.setText(itemOrigin.getText().trim());
                binding.textOriginalText.setTypeface(ResourcesCompat.getFont(context, itemOrigin.isHighlight() ? R.font.notosanscjkkr_medium : R.font.notosanscjkkr_regular));
                binding.textOriginalText.setTextColor(ContextCompat.getColor(context, itemOrigin.isHighlight() ? R.color.gray68 : R.color.gray132));
                // Screens with density above 2.0 get the full size and all others get 70 percent
                // of it. At level 2 that is 16.5 sp at density 3.0, but 16.5 × 0.7 = 11.55 sp at
                // density 2.0.
                binding.textOriginalText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (listOriginalFontSize[fontSize - 1] * (density > 2.0 ? 1.0 : 0.7)));
            }

            // Translation styling runs only when a translation exists for this index. Its font and
            // color follow the original line's highlight flag, so both lines of a row change
            // together.
            if(listTransLyric.size() > 0 && position < listTransLyric.size()) {
                Lyric itemTrans = listTransLyric.get(position);

                // The translation is hidden when both entries carry the same language code. When
                // the pronunciation flag is set, the text_hangeul field is shown instead of the
                // translation text.
                binding.textTranslationText.setVisibility(listOriginLyric.get(position).getLang().equals(listTransLyric.get(position).getLang()) ? View.GONE : View.VISIBLE);
                binding.textTranslationText.setText((itemTrans.isShowPronounce() ? itemTrans.getText_hangeul() : itemTrans.getText()).trim());
                binding.textTranslationText.setTypeface(ResourcesCompat.getFont(context, itemOrigin.isHighlight() ? R.font.notosanscjkkr_medium : R.font.notosanscjkkr_regular));
                binding.textTranslationText.setTextColor(ContextCompat.getColor(context, itemOrigin.isHighlight() ? R.color.gray68 : R.color.gray132));
                binding.textTranslationText.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) (listTranslationFontSize[fontSize - 1] * (density > 2.0 ? 1.0 : 0.7)));

                LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                // Only the code ar_ar aligns the translation to the end. New params are built on
                // each bind and replace whatever the layout declared.
                params.gravity = itemTrans.getLang().equals("ar_ar") ? Gravity.END : Gravity.START;
                binding.textTranslationText.setLayoutParams(params);
            }
        }
    }
}
