/*
 * Concrete binding for the VIP purchase layout. It maps nine views, from the title bar parts to
 * the price list and both payment buttons, into a bindings array and hands them to the base class.
 * With no variables, the dirty flag only tracks whether the first bind has run.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.sc.zlhx.mixing.R;

public class VipBinding extends ListBaseBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIdMap;
    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;

    static {
        sIncludes = null;
        sViewIdMap = new android.util.SparseIntArray();
        // Fills slots 1 to 9, with slot 0 as the root, so mapBindings is asked for ten slots.
        sViewIdMap.put(R.id.ll_public_title, 1);
        sViewIdMap.put(R.id.ll_back, 2);
        sViewIdMap.put(R.id.title, 3);
        sViewIdMap.put(R.id.tv_right_btn, 4);
        sViewIdMap.put(R.id.tv_login, 5);
        sViewIdMap.put(R.id.tv_vip, 6);
        sViewIdMap.put(R.id.vipPriceRV, 7);
        sViewIdMap.put(R.id.btn_wxpay, 8);
        sViewIdMap.put(R.id.btn_alipay, 9);
    }

    public VipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewIdMap));
    }
    private VipBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of order: 9 then 8 for the buttons, 2 then 1 for the layouts, 3, 5,
        // 4, 6 for the text views and 7 for the recycler. Changing a slot in sViewIdMap therefore
        // means checking this list.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[9], (android.widget.Button) bindings[8], (android.widget.LinearLayout) bindings[2], (android.widget.LinearLayout) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7]);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the pending first bind; executeBindings clears it without
                // setting any view.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
