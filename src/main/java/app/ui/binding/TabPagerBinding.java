/*
 * Concrete binding for the tabbed pager layout, which includes the shared title bar. setListener
 * stores the listener and raises a dirty bit. executeBindings swaps the flags out under the lock,
 * hands the listener to the title bar when it changed or everything was invalidated, then runs the
 * title bar's own pending bindings. Changes the title bar reports arrive through onFieldChange as
 * local field 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.sc.zlhx.mixing.R;

public class TabPagerBinding extends TabPagerBaseBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIdMap;

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The title bar layout is included into the root (slot 0) and fills slot 1. The tab layout
        // and pager take slots 2 and 3, which makes four slots in all.
        sIncludes.setIncludes(0, new String[]{"public_title"}, new int[]{1}, new int[]{R.layout.public_title});
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(R.id.tab_layout, 2);
        sViewIdMap.put(R.id.view_pager, 3);
    }

    public TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIdMap));
    }
    private TabPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (app.ui.binding.PublicTitleBinding) bindings[1]
            , (com.fensazo.dubtts.view.NoScrollViewPager) bindings[3]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setContainedBinding(this.mPublicTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also marks the included title bar, so one full rebind refreshes both.
        mPublicTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here too.
        if (mPublicTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangePublicTitle((app.ui.binding.PublicTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePublicTitle(PublicTitleBinding PublicTitle, int fieldId) {
        // Only field id 0 from the title bar sets flag 0x1; any other id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fensazo.dubtts.base.TitleListenter listener = mListener;
        // After setListener the flags are 0x2, so 0x2 & 0x6 is nonzero and the listener is pushed.
        // A lone 0x1 from the title bar gives 0 and skips the push.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mPublicTitle.setTitleListener(listener);
        }
        executeBindingsOn(mPublicTitle);
    }
    /* flag mapping
        flag 0 (0x1L): PublicTitle
        flag 1 (0x2L): listener
      flag mapping end*/

    @Override
    public void setListener(com.fensazo.dubtts.base.TitleListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses variable id 3, the same id setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setListener((com.fensazo.dubtts.base.TitleListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
