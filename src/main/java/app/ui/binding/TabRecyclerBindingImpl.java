/*
 * Concrete binding for the tab-and-list screen with an included title bar; a four-slot array holds
 * the root, the title binding and both lists. invalidateAll sets 0x4 and invalidates the title,
 * setTitleListener sets 0x2, and a title change sets 0x1. executeBindings takes and clears these
 * bits, forwards the listener when 0x2 or 0x4 is set, and then runs the title's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fensazo.dubtts.base.TitleListenter;
import com.sc.zlhx.mixing.R;

public class TabRecyclerBindingImpl extends TabRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Root slot 0 includes the title layout into slot 1; the tab list and the content list take
    // slots 2 and 3.
    sIncludes.setIncludes(0, 
      new String[] {"public_title"},
      new int[] {1},
      new int[] {R.layout.public_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_recyclerView, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
  }

  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  public TabRecyclerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TabRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is passed first, as recyclerView, and slot 2 second, as tabRecyclerView, to follow
    // the base constructor's parameter order.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[2]
        , (PublicTitleBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setContainedBinding(publicTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating the title as well means it re-runs its own bindings after the listener is
    // pushed.
    publicTitle.invalidateAll();

    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (publicTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePublicTitle((PublicTitleBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangePublicTitle(PublicTitleBinding PublicTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and clearing under the lock means a setter that runs mid-binding marks fresh
        // work instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    TitleListenter titleListener = this.mTitleListener;

    // Mask 0x6 covers the listener bit 0x2 and the refresh bit 0x4, so a bare title change (0x1)
    // does not re-push the listener. Example: right after construction the flags are 0x4, 0x4 &
    // 0x6 = 0x4, so the listener, possibly still null, is passed on.
    if ((dirtyFlags & 0x6L) != 0) {
        this.publicTitle.setTitleListener(titleListener);
    }
    ViewDataBinding.executeBindingsOn(publicTitle);
  }

  @Override
  public void setTitleListener(TitleListenter TitleListener) {
    this.mTitleListener = TitleListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Property id 2 is the same id setVariable routes to this setter, so observers of this binding
    // hear about the new listener.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 2 is accepted; any other id returns false and leaves the state unchanged.
    if (2 == variableId) {
      setTitleListener((TitleListenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
