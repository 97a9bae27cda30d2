/*
 * Lists the current user's bookmarks page by page. onCreateView inflates the binding.
 * onViewCreated then empties the list, resets the page to 1, starts the first load and hands this
 * fragment to a PagingListener on the refresh layout. loadBookmarks requests the current page with
 * the session access token. The response goes into a fresh LiveData, which a DataObserver watches
 * for the life of the view.
 */
package io.zenderen.zenderen.fragment;

import viewmodel.BookmarkViewModel;

import state.AppState;

import observers.DataObserver;

import bindings.MemberBookmarkBinding;

import fragments.PagingListener;
import fragments.BaseFragment;

import repository.MemberRepository;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.ResponseCallback;

import io.zenderen.zenderen.models.Member;

import api.ApiService;

import java.util.ArrayList;

import analytics.ScreenTracker;

import datasource.MemberDataSource;

import session.UserSession;

public class MemberBookmarkFragment extends BaseFragment {

    public MemberBookmarkBinding binding;
    public Member member;

    /**
     * Cleared in onViewCreated together with the page reset, so a recreated view starts from an
     * empty list at page 1.
     */
    public final ArrayList bookmarks = new ArrayList<>();
    public BookmarkViewModel viewModel;
    /**
     * Set true at the start of every loadBookmarks call; this class never sets it back to false.
     */
    public boolean loadRequested = false;

    /**
     * Page number sent with the bookmark request; it starts at 1 and is reset to 1 whenever the
     * view is created again.
     */
    public int page = 1;

    public MemberBookmarkFragment() {
        // Each new instance switches on the shared AppState flag before any view exists.
        AppState.getInstance().enabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ScreenTracker.logScreen(activity, "즐겨찾기", "MemberBookmark");
        // 바인딩 관련 클래스 초기화
        int classInit = MemberBookmarkBinding.CLASS_INIT;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        binding = (MemberBookmarkBinding) ViewDataBinding.inflateInternal(inflater, 2131558538, container, false, null);

        return binding.mRoot;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding keeps the fragment from holding the destroyed view tree. It stays
        // null until the next onCreateView, so nothing may touch it in between.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bookmarks.clear();
        page = 1;
        loadBookmarks();

        binding.refreshLayout.j(new PagingListener(2, this));
    }

    public final void loadBookmarks() {
        loadRequested = true;
        MemberRepository repository = this.memberRepository;
        Activity activity = this.activity;
        // The page is copied at call time, so the request uses the value current when
        // loadBookmarks was called.
        int page = this.page;
        MemberDataSource dataSource = repository.dataSource;
        // Each call creates its own LiveData and observer. Because they are tied to the view
        // lifecycle owner, they are removed when the view is destroyed.
        LiveData data = new MutableLiveData();
        String token = UserSession.getAccessToken();
        ((ApiService) dataSource.api).getBookmarks(token, page).enqueue(new ResponseCallback(3, activity, data));
        data.observe(getViewLifecycleOwner(), new DataObserver(10, this));
    }

}
