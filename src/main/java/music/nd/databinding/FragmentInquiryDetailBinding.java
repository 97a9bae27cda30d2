/*
 * Holds the eight view references of fragment_inquiry_detail, including the root itself, and the
 * static factories for that layout. The inflate overloads that lack a component pass
 * DataBindingUtil.getDefaultComponent() and reach inflateInternal with
 * R.layout.fragment_inquiry_detail. bind wraps a view that was already inflated from that layout.
 * The subclass that is returned supplies every view once, through the constructor, and nothing
 * here changes the views afterwards.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import music.nd.R;

/**
 * Binding for R.layout.fragment_inquiry_detail: the chat list, the input bar (layoutKeypad) and the
 * bar shown instead of it once the inquiry is finished. layoutContainer is the root.
 */
public abstract class FragmentInquiryDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editInquiry;

  @NonNull
  public final AppCompatImageView imgInquiryCamera;

  @NonNull
  public final AppCompatImageView imgInquiryPhoto;

  @NonNull
  public final AppCompatImageView imgInquirySend;

  /**
   * This field is filled from slot 0, the root, so it is the same view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final LinearLayoutCompat layoutFinish;

  @NonNull
  public final ConstraintLayout layoutKeypad;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameters run alphabetically by field name. Three AppCompatImageView parameters sit together,
   * and so do two ConstraintLayout parameters, so a swapped argument still compiles but lands on
   * the wrong field.
   */
  protected FragmentInquiryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editInquiry, AppCompatImageView imgInquiryCamera,
      AppCompatImageView imgInquiryPhoto, AppCompatImageView imgInquirySend,
      ConstraintLayout layoutContainer, LinearLayoutCompat layoutFinish,
      ConstraintLayout layoutKeypad, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editInquiry = editInquiry;
    this.imgInquiryCamera = imgInquiryCamera;
    this.imgInquiryPhoto = imgInquiryPhoto;
    this.imgInquirySend = imgInquirySend;
    this.layoutContainer = layoutContainer;
    this.layoutFinish = layoutFinish;
    this.layoutKeypad = layoutKeypad;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentInquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<FragmentInquiryDetailBinding>inflateInternal(inflater, R.layout.fragment_inquiry_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInquiryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInquiryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<FragmentInquiryDetailBinding>inflateInternal(inflater, R.layout.fragment_inquiry_detail, null, false, component);
  }

  public static FragmentInquiryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInquiryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_inquiry_detail inflation.
    return (FragmentInquiryDetailBinding)bind(component, view, R.layout.fragment_inquiry_detail);
  }
}
