/*
 * Base binding for the member bookmark fragment layout, holding its RecyclerView and textTitle
 * view as public final fields. The static inflate and bind factories all end in ViewDataBinding
 * calls on R.layout.fragment_memberbookmark. The overloads without a component fill in
 * DataBindingUtil's default component, and the deprecated ones take the component directly.
 */
package music.nd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public abstract class FragmentMemberbookmarkBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView textTitle;

  /**
   * The local field count is passed to ViewDataBinding unchanged, and the two views are then
   * stored in the order the subclass supplies them.
   */
  protected FragmentMemberbookmarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
  }

  @NonNull
  public static FragmentMemberbookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate in
    // the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberbookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_memberbookmark into root, attaching only when attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<FragmentMemberbookmarkBinding>inflateInternal(inflater, R.layout.fragment_memberbookmark, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberbookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMemberbookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root view still has to be placed
    // in a container by the caller.
    return ViewDataBinding.<FragmentMemberbookmarkBinding>inflateInternal(inflater, R.layout.fragment_memberbookmark, null, false, component);
  }

  public static FragmentMemberbookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberbookmarkBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout; the cast only holds when the view
    // was inflated from fragment_memberbookmark.
    return (FragmentMemberbookmarkBinding)bind(component, view, R.layout.fragment_memberbookmark);
  }
}
