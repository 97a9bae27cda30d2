/*
 * Shows the member's inquiry list and marks entries with replies newer than the last one read. If
 * the list is empty, it shows an empty-state view with a bolded instruction instead. The list
 * comes from MemberViewModel as observable data. Read markers come from a local database snapshot
 * taken in onCreateView. A master_no argument is held until the list has been laid out once, and
 * the fragment then navigates straight to that inquiry's detail screen. Both inquiry buttons lead
 * to the category selection screen.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavDirections;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import music.nd.R;
import music.nd.activity.MainActivity;
import music.nd.adapter.InquiryAdapter;
import music.nd.common.AppController;
import music.nd.common.AppDataManager;
import music.nd.databinding.FragmentInquiryBinding;
import music.nd.models.Inquiry;
import music.nd.models.InquiryLatest;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.MemberViewModel;

public class InquiryFragment extends Fragment {

    public static final String SCREEN_NAME = "1:1문의";
    private Activity activity;
    private FragmentInquiryBinding binding;
    private MemberViewModel memberViewModel;

    AppController appController;
    private List<InquiryLatest> listInquiryLatest;
    /**
     * Inquiry to open automatically after the list is laid out; 0 means none.
     */
    private int master_no = 0;

    public InquiryFragment() {
        // Runs on every construction, including when the system re-creates the fragment through
        // this no-argument constructor.
        AppDataManager.getInstance().setJustReturnedFromMyMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "Inquiry");

        appController = (AppController) activity.getApplication();
        // Snapshot read once per view creation; later list emissions are compared against this
        // same list.
        listInquiryLatest = appController.getDatabase().inquiryDao().getInquiryLatestList(AppDataManager.getInstance().getMemberEmail());

        binding = FragmentInquiryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(getArguments() != null) {
            master_no = getArguments().getInt("master_no");
            // Clearing the arguments stops a re-created view from reading the same master_no again
            // and reopening the detail screen.
            setArguments(null);
        }

        // Scoped to the activity, so the same MemberViewModel instance is shared with any fragment
        // that asks the same activity.
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);
        // Observed with the view lifecycle owner, so emissions stop at onDestroyView, before
        // binding is set to null.
        memberViewModel.getInquiryList(activity, AppDataManager.getInstance().getMemberEmail(),
                        AppDataManager.getInstance().getMemberPrivate(), 1, appController.getDatabase())
                .observe(getViewLifecycleOwner(), listInquiry -> {
                    if(listInquiry != null) {

                        if (listInquiry.size() > 0) {
                            binding.layoutInquiry.setVisibility(View.VISIBLE);
                            binding.layoutInquiryNone.setVisibility(View.GONE);

                            // Mark inquiries that have replies newer than the last one read
                            for(Inquiry inquiry : listInquiry) {
                                boolean isNewReply = false;
                                for(InquiryLatest inquiryLatest : listInquiryLatest) {
                                    // An inquiry is new if any read marker with the same master_no
                                    // has a lower last-read number. For example, last-read 5 and
                                    // inquiry_no 7 marks it new. With no matching marker it stays
                                    // false.
                                    if(inquiry.getMaster_no() == inquiryLatest.getMaster_no() && inquiry.getInquiry_no() > inquiryLatest.getLastread_inquiry_no()) {
                                        isNewReply = true;
                                    }
                                }
                                inquiry.setNewReply(isNewReply);
                            }

                        } else {
                            binding.layoutInquiry.setVisibility(View.GONE);
                            binding.layoutInquiryNone.setVisibility(View.VISIBLE);

                            String instruction = getResources().getString(R.string.inquiry_instruction_to_send_message);
                            // Removing the braces shifts the text after "{" left by one, hence
                            // countEnd-1. For "a{bc}d", countStart is 1 and countEnd is 4. The
                            // result "abcd" gets bold over [1,3), which is "bc". This relies on
                            // the string holding a "{" before a "}".
                            int countStart = instruction.indexOf("{");
                            int countEnd = instruction.indexOf("}");
                            SpannableString spanText = new SpannableString(instruction.replace("{", "").replace("}", ""));
                            spanText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), countStart, countEnd-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.textZenderenInstruction.setText(spanText);
                        }

                        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                        binding.recyclerView.setLayoutManager(layoutManager);

                        // Each emission replaces the layout manager and adapter with new ones for
                        // the latest list.
                        InquiryAdapter adapter = new InquiryAdapter(listInquiry);
                        binding.recyclerView.setAdapter(adapter);

                        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                // Removed first so the body runs for one layout pass only, not on
                                // every later layout.
                                binding.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                if(master_no > 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("master_no", master_no);
                                    bundle.putInt("category_no", 0);
                                    MainActivity.navController.navigate(R.id.inquiryDetailFragment, bundle);
                                    // Reset so that a later emission's layout does not navigate to
                                    // the same inquiry again.
                                    master_no = 0;
                                }
                            }
                        });
                    }
                });

        // This button and the empty-state one below both go to the category selection screen.
        binding.btnInquiry.setOnClickListener(view1 -> {
            NavDirections action = InquiryFragmentDirections.actionInquiryFragmentToInquiryCategoryFragment();
            MainActivity.navController.navigate(action);
        });

        binding.btnInquiryNone.setOnClickListener(view1 -> {
            NavDirections action = InquiryFragmentDirections.actionInquiryFragmentToInquiryCategoryFragment();
            MainActivity.navController.navigate(action);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropped so the destroyed view hierarchy is not held while the fragment itself lives on.
        binding = null;
    }
}
