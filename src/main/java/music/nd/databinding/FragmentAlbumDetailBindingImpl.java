/*
 * Concrete binding for the album detail layout. It finds every view in one pass over the tree,
 * hands them to the abstract parent in a fixed order, and tracks a single dirty flag. The public
 * constructor calls mapBindings with sViewsWithIds, which maps each view id to a slot in a
 * nine-entry array; slot 0 is the root. executeBindings writes nothing to the views, so a rebind
 * only clears the flag. invalidateAll sets the flag and requests a rebind, and hasPendingBindings
 * reports whether that rebind is still due.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import music.nd.R;

public class FragmentAlbumDetailBindingImpl extends FragmentAlbumDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must agree with the casts in the private constructor. For example,
    // R.id.viewpager maps to slot 8, and bindings[8] is cast to ViewPager2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgAlbum, 1);
    sViewsWithIds.put(R.id.layoutAlbumInfo, 2);
    sViewsWithIds.put(R.id.textType, 3);
    sViewsWithIds.put(R.id.imgIconPreview, 4);
    sViewsWithIds.put(R.id.textAlbum, 5);
    sViewsWithIds.put(R.id.textArtist, 6);
    sViewsWithIds.put(R.id.tabLayout, 7);
    sViewsWithIds.put(R.id.viewpager, 8);
  }

  /**
   * Starts at -1, so every bit reads as dirty until invalidateAll in the constructor sets it to 1.
   * Zero means no rebind is pending.
   */
  private long mDirtyFlags = -1L;
  public FragmentAlbumDetailBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 9 is the root in slot 0 plus the eight ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentAlbumDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means no data objects are observed, which is why onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1]
        , (AppCompatImageView) bindings[4]
        , (LinearLayoutCompat) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (TabLayout) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (ViewPager2) bindings[8]
        );
    // Clears the root's tag, then setRootTag attaches this binding to the root view.
    this.motionLayout.setTag(null);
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
    // Returns true for any id and stores nothing.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, so hasPendingBindings returns false afterwards until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
