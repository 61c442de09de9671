/*
 * Concrete binding for a layout whose root LinearLayout holds a single RecyclerView. It has no
 * variables, so its dirty flag only tells the framework whether the initial bind has run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.sc.zlhx.mixing.R;

public class RecyclerScreenBinding extends RecyclerBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIdMap;

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        sViewIdMap = new android.util.SparseIntArray();
        // Slot 1 holds the recycler and slot 0 is the root, so mapBindings is asked for two slots.
        sViewIdMap.put(R.id.recyclerView, 1);
    }

    public RecyclerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIdMap));
    }

    private RecyclerScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout carried; setRootTag then stores this binding on the root view.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the pending initial bind. executeBindings has nothing to set and just
            // clears it, after which hasPendingBindings reports false.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
