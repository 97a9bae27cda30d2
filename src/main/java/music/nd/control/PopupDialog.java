/*
 * Shows a dialog that pages through a list of popups, with every page sized to fit the tallest
 * one. onCreate first measures each popup's title and text, one at a time, in the dialog's own
 * text views. It then builds the pager with the largest height found. The close-today button
 * appends every listed popup number to a stored, date-stamped record before dismissing; close-now
 * only dismisses.
 */
package music.nd.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import io.github.vejei.viewpagerindicator.indicator.CircleIndicator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import music.nd.adapter.PopupDialogAdapter;
import music.nd.common.AppDataManager;
import music.nd.databinding.DialogPopupBinding;
import music.nd.models.Popup;
import music.nd.util.CommonUtil;

public class PopupDialog extends Dialog {
    Context context;
    /**
     * Held by reference and passed to the adapter. The measuring loop reads its size on each step,
     * so it must not change while measuring runs.
     */
    ArrayList<Popup> listPopup;
    DialogPopupBinding binding;

    public PopupDialog(Context context, ArrayList<Popup> listPopup) {
        super(context);
        this.context = context;
        this.listPopup = listPopup;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Measure each popup's text in turn to find the tallest one before building the pager
        Handler handler = new Handler();
        // Handler() binds to the calling thread's looper, which is the main thread in onCreate, so
        // each step and its setText calls run on the UI thread.
        handler.post(new Runnable() {
            int index = -1;
            int maxHeight = 0;

            @Override
            public void run() {
                // The comparison happens before the increment. For three popups the runs see -1, 0
                // and 1 and continue with index 0, 1 and 2; the fourth run sees 2, leaves index at
                // 3 and stops reposting. An empty list stops at once, so setupViewPager never
                // runs.
                if (index++ < listPopup.size() - 1) {
                    binding.textMain.setText(listPopup.get(index).getTitle());
                    binding.textSub.setText(listPopup.get(index).getText());
                    // Reads the heights in a later message on the text view, after the new text
                    // has had a chance to be measured.
                    binding.textMain.post(() -> {
                        int height = binding.textMain.getMeasuredHeight() + binding.textSub.getMeasuredHeight();
                        if (height > maxHeight)
                            maxHeight = height;

                        // The lambda reads index when it runs, not when it was posted, so the
                        // pager is built by the callback that sees the last index.
                        if (index == listPopup.size()-1) {
                            setupViewPager(maxHeight);
                        }
                    });
                    // The next popup is measured 10 ms later.
                    handler.postDelayed(this, 10);
                }
            }
        });

        binding.layoutCloseToday.setOnClickListener(v -> {
            // The record is the date, then "_/", then each popup number followed by "/". For
            // popups 3 and 7 on a fresh day it becomes the date plus "_/3/7/".
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String closedPopupDateAndList = "";
            // A record from an earlier day is replaced. Today's record is extended, so closing
            // again on the same day appends the numbers again.
            if (AppDataManager.getInstance().getClosedPopupDateAndList().startsWith(today))
                closedPopupDateAndList = AppDataManager.getInstance().getClosedPopupDateAndList();
            else
                closedPopupDateAndList = today + "_/";
            for (Popup popup : listPopup) {
                closedPopupDateAndList += popup.getPopup_no() + "/";
            }
            AppDataManager.getInstance().setClosedPopupDateAndList(closedPopupDateAndList);
            dismiss();
        });

        binding.layoutCloseNow.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void setupViewPager(int maxHeight) {
        // Adds CommonUtil.dpToPx(context, 70f) to the tallest text height to get the page height
        // passed to the adapter.
        int viewPagerHeight = (int) (maxHeight + CommonUtil.dpToPx(context, 70f));
        // The cast requires the dialog's context to be an Activity; otherwise it throws
        // ClassCastException.
        PopupDialogAdapter adapter = new PopupDialogAdapter((Activity) context, listPopup, viewPagerHeight, PopupDialog.this);
        binding.viewPager.setAdapter(adapter);

        binding.viewpagerIndicator.setWithViewPager2(binding.viewPager, false);
        binding.viewpagerIndicator.setItemCount(listPopup.size());
        binding.viewpagerIndicator.setAnimationMode(CircleIndicator.AnimationMode.SCALE);
        // With a single popup the indicator is hidden.
        if (listPopup.size() == 1)
            binding.viewpagerIndicator.setVisibility(View.GONE);

        // Made visible only here, once the pager has its adapter.
        binding.layoutButton.setVisibility(View.VISIBLE);
    }
}
