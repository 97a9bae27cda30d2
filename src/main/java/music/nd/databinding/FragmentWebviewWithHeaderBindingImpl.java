/*
 * Concrete binding for the web view layout with a header, built the same way as the gallery detail
 * binding. It uses six slots: the root in 0, the included app bar binding in 1, and four id-mapped
 * views in 2 to 5. The app bar is observed as local field 0, and its changes set bit 0x1. A full
 * invalidation sets bit 0x2 and also invalidates the child. executeBindings clears the flags and
 * then runs the child's pending bindings.
 */
package music.nd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import music.nd.R;

public class FragmentWebviewWithHeaderBindingImpl extends FragmentWebviewWithHeaderBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Six slots: the root, the include, then textTitle, border, webview and progressBar.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
    // The include sits directly under slot 0, and its binding is stored in slot 1.
    sIncludes.setIncludes(0,
        new String[]{"part_appbar_backbutton"},
        new int[]{1},
        new int[]{R.layout.part_appbar_backbutton});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.textTitle, 2);
    sViewsWithIds.put(R.id.border, 3);
    sViewsWithIds.put(R.id.webview, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentWebviewWithHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentWebviewWithHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // One local field, the app bar binding. For example, border is the parent's first view
    // parameter and comes from slot 3, matching R.id.border above.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (music.nd.databinding.PartAppbarBackbuttonBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.webkit.WebView) bindings[4]
    );
    // Ties the app bar binding to this one as its container, so it takes part in this binding's
    // rebind cycle.
    setContainedBinding(this.layoutAppbar);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: a full invalidate replaces the 0x1 child-change bit.
      mDirtyFlags = 0x2L;
    }
    layoutAppbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The child can have pending work while this binding's flags are 0, and that still counts as
    // pending.
    if (layoutAppbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the child's lifecycle owner the same as this binding's.
    layoutAppbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutAppbar((music.nd.databinding.PartAppbarBackbuttonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutAppbar(music.nd.databinding.PartAppbarBackbuttonBinding LayoutAppbar, int fieldId) {
    // Only field id 0 is handled; other ids return false and schedule nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs after the flags are reset.
    executeBindingsOn(layoutAppbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutAppbar
      flag 1 (0x2L): null
  flag mapping end*/
}
