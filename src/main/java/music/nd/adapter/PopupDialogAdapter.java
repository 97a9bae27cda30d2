/*
 * Fills a dialog's RecyclerView with popup banners, each showing a title, body text and an image
 * loaded through one Glide RequestManager built from the activity passed in. The adapter passes
 * its list, the minimum row height and the dialog to every ImageViewHolder. Each holder's click
 * listener acts on the banner's landing type: "url" opens a web view screen, and "demo" closes the
 * dialog and navigates to album registration.
 */
package music.nd.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.activity.WebviewActivity;
import music.nd.databinding.ItemPopupDialogBinding;
import music.nd.models.Popup;

public class PopupDialogAdapter extends RecyclerView.Adapter<PopupDialogAdapter.ImageViewHolder> {

    private final ArrayList<Popup> listPopup;
    /**
     * Minimum height, applied to each row's info layout when its holder is created.
     */
    private final int heightPopup;
    private final Dialog dialog;
    /**
     * Created once from the activity, so every row shares it and Glide ties the loads to that
     * activity's lifecycle.
     */
    private final RequestManager requestManager;

    public PopupDialogAdapter(Activity activity, ArrayList<Popup> listPopup, int heightPopup, Dialog dialog) {
        this.requestManager = Glide.with(activity);
        this.listPopup = listPopup;
        this.heightPopup = heightPopup;
        this.dialog = dialog;
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ItemPopupDialogBinding binding;
        private final Dialog dialog;
        private final Context context;
        private final RequestManager requestManager;
        private final ArrayList<Popup> listPopup;

        ImageViewHolder(Context context, View itemView, RequestManager requestManager, ArrayList<Popup> listPopup, int heightPopup, ItemPopupDialogBinding binding, Dialog dialog) {
            super(itemView);
            this.context = context;
            this.requestManager = requestManager;
            this.listPopup = listPopup;
            this.binding = binding;
            this.dialog = dialog;

            binding.layoutInfo.setMinimumHeight(heightPopup);

            binding.layoutBanner.setOnClickListener(v -> {
                int position = getBindingAdapterPosition();

                // -1 is RecyclerView's NO_POSITION, returned when the holder no longer maps to an
                // item, for example right after a removal; such clicks are ignored.
                if(position != -1) {
                    Popup popup = listPopup.get(position);
                    // Landing types other than "url" and "demo" make the tap do nothing.
                    switch(popup.getLanding_type()) {
                        // The web view opens with the popup's title and external URL and with both
                        // its header and close button turned on, while the dialog stays open
                        // behind it.
                        case "url":
                            Intent intent = new Intent(context, WebviewActivity.class);
                            intent.putExtra("title", popup.getTitle());
                            intent.putExtra("url", popup.getExternal_url());
                            intent.putExtra("show_close", true);
                            intent.putExtra("show_header", true);
                            context.startActivity(intent);

                            break;
                        case "demo":
                            // The dialog is dismissed before navigating so it does not stay over
                            // the registration screen; the album and serial numbers are passed as
                            // strings.
                            dialog.dismiss();
                            Bundle bundle = new Bundle();
                            bundle.putString("album_no", String.valueOf(popup.getAlbum_no()));
                            bundle.putString("serialnumber_no", String.valueOf(popup.getSerialnumber_no()));
                            MainActivity.navController.navigate(R.id.albumRegisterFragment, bundle);
                    }
                }
            });
        }

        void onBind() {
            Popup popup = listPopup.get(getBindingAdapterPosition());

            binding.textMain.setText(popup.getTitle());
            binding.textSub.setText(popup.getText());

            // DiskCacheStrategy.ALL keeps both the original and the transformed image on disk, so
            // showing the popup again can reuse them.
            requestManager.load(popup.getImg_front_origin_url()).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgBanner);
        }
    }

    @NonNull
    @Override
    public PopupDialogAdapter.ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        ItemPopupDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_popup_dialog, viewGroup, false);
        return new ImageViewHolder(context, binding.getRoot(), requestManager, listPopup, heightPopup, binding, dialog);
    }

    @Override
    public void onBindViewHolder(@NonNull final PopupDialogAdapter.ImageViewHolder viewholder, int position) {
        viewholder.onBind();
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return listPopup != null ? listPopup.size() : 0;
    }
}
