/*
 * Holds the six view references of the fragment_inquiry layout and offers static factories that
 * produce a binding for it. Each inflate overload either forwards with
 * DataBindingUtil.getDefaultComponent() or calls inflateInternal with R.layout.fragment_inquiry.
 * bind wraps a root that was already inflated from that layout. All of them return the subclass
 * the library creates, and that subclass fills these fields once in its constructor. Nothing here
 * sets visibility or content, and every field is a plain final reference.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import music.nd.R;

/**
 * Binding for R.layout.fragment_inquiry: the inquiry list with its button, and the empty state with
 * its instruction text and button.
 */
public abstract class FragmentInquiryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnInquiry;

  @NonNull
  public final MaterialButton btnInquiryNone;

  @NonNull
  public final LinearLayoutCompat layoutInquiry;

  @NonNull
  public final LinearLayoutCompat layoutInquiryNone;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textZenderenInstruction;

  /**
   * Parameters run alphabetically by field name, not in layout order, so a subclass must pass each
   * view in its matching position. The two MaterialButton parameters sit side by side, as do the
   * two LinearLayoutCompat parameters, so swapping either pair still compiles but fills the wrong
   * fields.
   */
  protected FragmentInquiryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnInquiry, MaterialButton btnInquiryNone, LinearLayoutCompat layoutInquiry,
      LinearLayoutCompat layoutInquiryNone, RecyclerView recyclerView,
      TextView textZenderenInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInquiry = btnInquiry;
    this.btnInquiryNone = btnInquiryNone;
    this.layoutInquiry = layoutInquiry;
    this.layoutInquiryNone = layoutInquiryNone;
    this.recyclerView = recyclerView;
    this.textZenderenInstruction = textZenderenInstruction;
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes root's layout
    // parameters.
    return ViewDataBinding.<FragmentInquiryBinding>inflateInternal(inflater, R.layout.fragment_inquiry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated without parent layout parameters and is not attached.
    return ViewDataBinding.<FragmentInquiryBinding>inflateInternal(inflater, R.layout.fragment_inquiry, null, false, component);
  }

  public static FragmentInquiryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInquiryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_inquiry inflation.
    return (FragmentInquiryBinding)bind(component, view, R.layout.fragment_inquiry);
  }
}
