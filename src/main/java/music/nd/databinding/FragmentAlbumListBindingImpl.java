/*
 * Concrete binding for the album list layout. It finds all eight views in one pass over the tree,
 * passes them to the abstract parent in a fixed order, and tracks a single dirty flag. mapBindings
 * uses sViewsWithIds to place each view in an eight-entry array whose slot 0 is the root,
 * layoutContainer. executeBindings sets no view values, so requesting a rebind only clears the
 * flag.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import music.nd.R;
import music.nd.control.WrapWidthTextView;

public class FragmentAlbumListBindingImpl extends FragmentAlbumListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven ids take slots 1 to 7. layoutContainer is absent because it is the root and takes slot
    // 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutHeader, 1);
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.layoutSort, 3);
    sViewsWithIds.put(R.id.textSort, 4);
    sViewsWithIds.put(R.id.layoutAdd, 5);
    sViewsWithIds.put(R.id.separator, 6);
    sViewsWithIds.put(R.id.recyclerView, 7);
  }

  /**
   * Starts at -1, so every bit reads as dirty until invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;
  public FragmentAlbumListBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 8 is the root plus the seven ids above. This array is one entry shorter than the
    // nine-entry arrays in the other layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentAlbumListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, layoutAdd comes first but is
    // read from slot 5.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (LinearLayoutCompat) bindings[0]
        , (RelativeLayout) bindings[1]
        , (LinearLayoutCompat) bindings[3]
        , (RecyclerView) bindings[7]
        , (View) bindings[6]
        , (TabLayout) bindings[2]
        , (WrapWidthTextView) bindings[4]
        );
    // Clears the root's tag before setRootTag attaches this binding to it.
    this.layoutContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag; no views are written.
      mDirtyFlags = 0;
    }
  }
}
