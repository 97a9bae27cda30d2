/*
 * Concrete binding for the album info layout. It finds all nine views in one pass over the tree,
 * passes them to the abstract parent, and tracks a single dirty flag. mapBindings fills a
 * nine-entry array using sViewsWithIds, and the private constructor casts each slot to the
 * expected view type. executeBindings writes no values to the views, so invalidateAll followed by
 * a rebind only clears the flag again.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class FragmentAlbumDetailInfoBindingImpl extends FragmentAlbumDetailInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight ids take slots 1 to 8. scrollingView has no entry because it is the root and takes
    // slot 0, as the cast of bindings[0] shows.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textAlbumTitle, 1);
    sViewsWithIds.put(R.id.textTagArtist, 2);
    sViewsWithIds.put(R.id.textArtist, 3);
    sViewsWithIds.put(R.id.textReleaseDate, 4);
    sViewsWithIds.put(R.id.layoutTrackList, 5);
    sViewsWithIds.put(R.id.separator, 6);
    sViewsWithIds.put(R.id.textTagAbout, 7);
    sViewsWithIds.put(R.id.textAbout, 8);
  }

  /**
   * Starts at -1, so every bit reads as dirty until invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;
  public FragmentAlbumDetailInfoBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 9 is the root plus the eight ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAlbumDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are listed in parameter order, not slot order. For example, textAlbumTitle is slot 1
    // but the fifth argument.
    super(bindingComponent, root, 0
        , (LinearLayoutCompat) bindings[5]
        , (NestedScrollView) bindings[0]
        , (View) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        );
    // Clears the root's tag before setRootTag attaches this binding to it.
    this.scrollingView.setTag(null);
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
      // Clearing the flag makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
