/*
 * Concrete binding for fragment_swiper, with no variables, no observed fields and no included
 * layouts. The static table maps nineteen view ids to slots 1 to 19 of a twenty-slot array, and
 * slot 0 is the root. The constructor casts those slots into the parent's fields in the parent's
 * parameter order, then clears the root tag and requests a first bind. A single dirty bit records
 * that a bind is pending, and executeBindings only clears it because nothing in the layout is
 * bound to data.
 */
package music.nd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import music.nd.R;

public class FragmentSwiperBindingImpl extends FragmentSwiperBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each number is the index mapBindings writes that view to. The indexes must stay distinct and
    // within 1 to 19 to fit the array of 20.
    sViewsWithIds.put(R.id.imgAlbum, 1);
    sViewsWithIds.put(R.id.layoutAlbumInfo, 2);
    sViewsWithIds.put(R.id.textType, 3);
    sViewsWithIds.put(R.id.imgIconPreview, 4);
    sViewsWithIds.put(R.id.textAlbum, 5);
    sViewsWithIds.put(R.id.textArtist, 6);
    sViewsWithIds.put(R.id.layoutCart, 7);
    sViewsWithIds.put(R.id.layoutAlbumInfoBottom, 8);
    sViewsWithIds.put(R.id.layoutAlbumInfoBottomContainer, 9);
    sViewsWithIds.put(R.id.layoutCardCnt, 10);
    sViewsWithIds.put(R.id.imgPcView, 11);
    sViewsWithIds.put(R.id.imgAlbumDownload, 12);
    sViewsWithIds.put(R.id.imgMore, 13);
    sViewsWithIds.put(R.id.divider, 14);
    sViewsWithIds.put(R.id.layoutViewPager, 15);
    sViewsWithIds.put(R.id.viewPagerImageSlider, 16);
    sViewsWithIds.put(R.id.scrollIndicator, 17);
    sViewsWithIds.put(R.id.layoutIndicator, 18);
    sViewsWithIds.put(R.id.loading_indicator, 19);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentSwiperBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 slots: the root in slot 0 plus the nineteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentSwiperBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields, so nothing is observed and onFieldChange always returns false. For example,
    // divider is the parent's first view parameter and comes from slot 14, because R.id.divider is
    // mapped to 14 above.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[14]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (android.widget.ProgressBar) bindings[19]
        , (android.widget.HorizontalScrollView) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager2.widget.ViewPager2) bindings[16]
    );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so lookups from that view return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This is the only flag, so 0x1 just means a bind is pending.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions to apply; clearing the flag is the whole bind.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables; any id is reported as handled and the value is dropped.
    return true;
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
