/*
 * Concrete binding for the music picker layout, which includes the shared title bar layout plus a
 * tab strip, a pager and a confirm text view. One dirty-flag word is marked by setting the title
 * listener or by invalidating. executeBindings reads and clears that word under the lock, pushes
 * the listener into the included title bar, then runs the title bar's own pending work. Changes
 * reported by the title bar arrive through onFieldChange as local field 0.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.sc.zlhx.mixing.R;

public class MusicBinding extends TitleTabBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIdMap;

    private long mDirtyFlags = -1L;
    private final LinearLayout mRootView;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The title bar layout is included into the root (slot 0) and fills slot 1. The other
        // views take slots 2 to 4, which makes five slots in all.
        sIncludes.setIncludes(0, new String[]{"public_title"}, new int[]{1}, new int[]{R.layout.public_title});
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(R.id.tl_music_type, 2);
        sViewIdMap.put(R.id.view_pager_music, 3);
        sViewIdMap.put(R.id.tv_sure, 4);
    }

    public MusicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
    }
    private MusicBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.ui.binding.PublicTitleBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        // Registers this binding as the container of the title bar binding, so the two are rebound
        // together.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two mapped flags. Because executeBindings tests 0x6,
                // the listener is pushed to the title bar again after an invalidate, even if it
                // never changed.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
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
        com.fensazo.dubtts.base.TitleListenter titleListener = mTitleListener;
        // 0x6 covers a new listener (0x2) and a full invalidate (0x4). A change reported only by
        // the title bar sets 0x1, which skips the listener push but still reaches
        // executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitleListener(titleListener);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public void setTitleListener(com.fensazo.dubtts.base.TitleListenter TitleListener) {
        this.mTitleListener = TitleListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses variable id 2, the same id setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): PublicTitle
        flag 1 (0x2L): titleListener
      flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id is left untouched and reported as not set, so the caller can try elsewhere.
        if (2 == variableId) {
            setTitleListener((com.fensazo.dubtts.base.TitleListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
