/*
 * Shows the user's own album list. The view is inflated through data binding in onCreateView and
 * released in onDestroyView. Once the view exists, onViewCreated requests the first page of albums
 * with the session access token and the "regist" argument. The result is posted to a new LiveData
 * that a DataObserver watches for the life of the view.
 */
package io.zenderen.zenderen.fragment;

import state.AppState;

import observers.DataObserver;

import bindings.MyAlbumListBinding;

import fragments.BaseFragment;

import remote.AlbumDataSource;

import api.ApiService;

import repository.AlbumRepository;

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

import analytics.ScreenTracker;

import session.UserSession;

import network.ApiCallback;

public class MyAlbumListFragment extends BaseFragment {

    public MyAlbumListBinding binding;

    public MyAlbumListFragment() {
        // Like the other fragments, each new instance switches on the shared AppState flag before
        // its view is built.
        AppState.getInstance().enabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ScreenTracker.logScreen(activity, "마이앨범_목록", "MyAlbumList");
        // 바인딩 관련 클래스 초기화
        int classInit = MyAlbumListBinding.CLASS_INIT;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        binding = (MyAlbumListBinding) ViewDataBinding.inflateInternal(inflater, 2131558544, container, false, null);

        return binding.mRoot;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here means it is null between onDestroyView and the next
        // onCreateView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AlbumRepository repository = this.albumRepository;
        Activity activity = this.activity;
        AlbumDataSource dataSource = repository.dataSource;
        LiveData data = new MutableLiveData();
        String token = UserSession.getAccessToken();
        ((ApiService) dataSource.api).getMyAlbums(token, 1, "regist").enqueue(new ApiCallback(activity, data, 3, false));
        // Observing with the view lifecycle owner rather than the fragment stops delivery after
        // onDestroyView, when the binding has already been set to null.
        data.observe(getViewLifecycleOwner(), new DataObserver(13, this));
    }

}
