/*
 * Concrete binding for the app-info layout, which includes the shared title bar. A static table
 * assigns each id'd view, and the included title binding, a slot in a six-slot array; mapBindings
 * fills that array and the private constructor casts each slot. A single long of dirty bits tracks
 * pending work. invalidateAll sets a refresh bit and cascades to the title binding, and a change
 * reported by the title sets another bit. executeBindings clears the bits and then runs the
 * title's own pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sc.zlhx.mixing.R;

public class AppInfoBindingImpl extends AppInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Root slot 0 includes the title layout, and its binding lands in slot 1 of the six-slot
    // array.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
      new String[] {"public_title"},
      new int[] {1},
      new int[] {R.layout.public_title});
    sViewsWithIds = new SparseIntArray();
    // Id'd views take slots 2 to 5. The private constructor casts these same slots, so renumbering
    // here must be matched there.
    sViewsWithIds.put(R.id.textView_title, 2);
    sViewsWithIds.put(R.id.textView_free, 3);
    sViewsWithIds.put(R.id.imageView3, 4);
    sViewsWithIds.put(R.id.textView_version, 5);
  }

  /**
   * Starts with every bit set, so work is pending until the constructor's invalidateAll narrows it
   * to 0x2.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout mboundView0;

  public AppInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AppInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: the included title binding is observed as local field 0, which
    // onFieldChange dispatches on.
    super(bindingComponent, root, 1
        , (ImageView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (PublicTitleBinding) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the title binding to this one as its container, so the two rebind together.
    setContainedBinding(publicTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full refresh. The title binding is invalidated too, so
        // hasPendingBindings stays true until both have run.
        mDirtyFlags = 0x2L;
    }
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
    // Only local field 0, the title binding, is handled; any other id reports no change.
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
                // Bit 0x1 records that the title reported field 0 changed. Returning true asks the
                // caller to schedule a rebind.
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // No expressions are bound at this level, so clearing the flags is all that happens before
        // the title binding runs its pending work.
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(publicTitle);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
