/*
 * Concrete binding for the export sheet layout, which has no variables. The public constructor
 * maps the inflated view tree into an array, and the private one casts the entries into the base
 * class's fields. The dirty-flag methods only record whether a rebind is still pending.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.sc.zlhx.mixing.R;

public class ExportDialogBinding extends ExportBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIdMap;

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, with slot 0 as the root. The constructor
        // passes slot 3 as copy-link, slots 1 and 2 as MP3 and MP4, and slot 4 as cancel.
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(R.id.linear_export_mp3, 1);
        sViewIdMap.put(R.id.linear_export_mp4, 2);
        sViewIdMap.put(R.id.linear_copy_link, 3);
        sViewIdMap.put(R.id.tv_cancel, 4);
    }

    public ExportDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
    }

    private ExportDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag is enough because the layout has no bound variables; executeBindings just
            // clears it.
            mDirtyFlags = 0x2L;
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
