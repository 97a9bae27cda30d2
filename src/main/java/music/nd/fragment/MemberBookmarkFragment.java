/*
 * Pages the member's bookmarked cards into a growing list. onViewCreated resets the list and the
 * page counter, installs the adapter and a scroll listener, then loadBookmarks asks for page 1.
 * Each later page is asked for only when the scroll listener finds the bottom reached, the
 * previous answer set isMore and no request is in flight. Every answer is appended to listCard and
 * reported to the adapter as an inserted range, and a failed later page rolls the page counter
 * back so it can be asked for again.
 */
package music.nd.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import music.nd.R;
import music.nd.adapter.MemberBookmarkAdapter;
import music.nd.common.AppDataManager;
import music.nd.databinding.FragmentMemberbookmarkBinding;
import music.nd.models.Card;
import music.nd.util.CommonUtil;
import music.nd.viewmodels.CommonViewModel;
import music.nd.viewmodels.MemberViewModel;

/**
 * Lists the member's bookmarked cards, one server page per request starting at page 1. The next
 * page is requested when the list is scrolled to its end and the server reported more.
 */
public class MemberBookmarkFragment extends Fragment {
    private FragmentMemberbookmarkBinding binding;
    private Activity activity;
    private MemberViewModel memberViewModel;
    private MemberBookmarkAdapter adapter;

    /**
     * Holds every card loaded so far, in the order the pages arrived; this is the list given to
     * the adapter, and between view creations cards are only appended to it.
     */
    private final ArrayList<Card> listCard = new ArrayList<>();
    /**
     * True from the moment a page is requested until its answer arrives, so the many onScrolled
     * calls at the bottom start one request rather than one per scroll event.
     */
    private boolean loadRequested = false;
    /**
     * Copied from the last successful answer; while it is false, reaching the bottom requests
     * nothing.
     */
    private boolean isMore = false;
    private int page = 1;
    public static final String SCREEN_NAME = "즐겨찾기";

    public MemberBookmarkFragment() {
        AppDataManager.getInstance().setJustReturnedFromMyMenu(true);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CommonUtil.logViewFirebase(activity, SCREEN_NAME, "MemberBookmark");

        binding = FragmentMemberbookmarkBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CommonViewModel commonViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(CommonViewModel.class);
        memberViewModel = new ViewModelProvider((ViewModelStoreOwner) activity).get(MemberViewModel.class);

        // The list survives view recreation, so it is emptied first to keep reloaded items from
        // appearing twice.
        listCard.clear();
        page = 1;
        adapter = new MemberBookmarkAdapter(commonViewModel, memberViewModel, listCard, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, so this
                // test holds only at the bottom edge.
                if (!recyclerView.canScrollVertically(1) && isMore && !loadRequested) {
                    page++;
                    loadBookmarks();
                }
            }
        });

        loadBookmarks();
    }

    /**
     * Loads this.page and appends it to the list.
     */
    private void loadBookmarks() {
        loadRequested = true;
        // A new observer is added for each request and is tied to the view's lifecycle, so it ends
        // with the view.
        memberViewModel.getMemberBookmarkList(activity, page).observe(getViewLifecycleOwner(), cardSet -> {
            loadRequested = false;
            if (cardSet == null) {
                // If page 3 fails, the counter drops back to 2 and the next bottom scroll asks for
                // page 3 again; page 1 is never decremented.
                if (page > 1) page--;
                CommonUtil.showToast(activity, getResources().getString(R.string.toast_no_network));
                return;
            }
            isMore = cardSet.getIs_more();
            // With 20 cards shown and 20 more received, start is 20 and positions 20 to 39 are
            // reported as inserted.
            int start = listCard.size();
            listCard.addAll(cardSet.getList_card());
            adapter.notifyItemRangeInserted(start, cardSet.getList_card().size());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
