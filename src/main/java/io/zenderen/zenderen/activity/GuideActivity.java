/*
 * Shows the guide screen. After base setup it logs the visit under a Korean and an English screen
 * name, inflates the guide layout through data binding and makes its root the content view. It
 * then fills the introduction text and attaches click handlers to two views.
 */
package io.zenderen.zenderen.activity;

import bindings.GuideBinding;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;

import analytics.ScreenTracker;

import util.TextUtils;

import activities.ClickListener;
import activities.BaseActivity;

public class GuideActivity extends BaseActivity {

    public final static int DEFAULT_POSITION = 0;

    public GuideBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenTracker.logScreen(this, "이용안내", "Guide");
        LayoutInflater layoutInflater = getLayoutInflater();
        // 바인딩 관련 클래스 초기화
        int classInit = GuideBinding.CLASS_INIT;
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // The layout is inflated with no parent, so its root becomes the whole content view on the
        // next line. The binding must be assigned before any of its view fields below are touched.
        binding = (GuideBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558435, null, false, null);
        setContentView(binding.mRoot);

        // 초기화
        binding.serviceIntroductionView.setText(TextUtils.format(this, getResources().getString(2132017532)));
        // Both handlers are the same ClickListener type with this activity; they differ only by
        // the integer 0 or 1.
        binding.serviceIntroductionView.setOnClickListener(new ClickListener(this, 0));
        binding.artistManagerView.setOnClickListener(new ClickListener(this, 1));

        // 레이아웃을 화면 경계 제한 없이 배치
        getWindow().setFlags(512, 512);
    }
}
