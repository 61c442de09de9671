/*
 * Concrete binding for the splash layout that passes its launcher container to the base class.
 * With no variables, its only state is a dirty flag that invalidateAll raises and executeBindings
 * clears.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sc.zlhx.mixing.R;

public class SplashBinding extends FrameRootBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIdMap;

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        sViewIdMap = new android.util.SparseIntArray();
        // Slot 1 is the launcher container and slot 0 the root LinearLayout, so mapBindings is
        // asked for two slots.
        sViewIdMap.put(R.id.launcher_splash, 1);
    }

    public SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewIdMap));
    }

    private SplashBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes a FrameLayout here, so the mapped launcher view must be one or this
        // cast fails.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        // The root is cast to LinearLayout, so the splash layout's top element must be a
        // LinearLayout.
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
