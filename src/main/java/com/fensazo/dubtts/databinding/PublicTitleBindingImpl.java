/*
 * Binds a title bar to a TitleListenter, wiring only taps on rightText, which go to onclickRight
 * through a single cached stub. Setting the listener sets a dirty bit and schedules a rebind, and
 * executeBindings then swaps the handler on rightText. The ll_back and title views are only looked
 * up and passed to the base class.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.PublicTitleBinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;
import com.sc.zlhx.mixing.R;

public class PublicTitleBindingImpl extends PublicTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The id-only views take slots 2 and 3, after the tagged slots 0 (rightLayout) and 1
        // (rightText).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // listener cache
    private OnClickListenerImpl mTitleListenerOnClickRightAndroidViewViewOnClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public PublicTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four slots: 0 and 1 from tags, 2 and 3 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PublicTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields. The order of the casts must match the slot numbers
        // above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Only the two tagged views have lookup tags to clear.
        this.rightLayout.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bindings bit, and the mask 0x3 in executeBindings includes it.
                mDirtyFlags = 0x2L;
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
    public void setTitleListener(TitleListenter TitleListener) {
        this.mTitleListener = TitleListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 2 matches the only branch in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags under the lock means a listener set during this pass sets a new
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleListenter titleListener = mTitleListener;
        OnClickListenerImpl titleListenerOnClickRightAndroidViewViewOnClickListener = null;

        // 0x3 tests the listener bit or the all-bindings bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null listener keeps the local null, which clears rightText's click handler
                // below.
                if (titleListener != null) {
                    // read titleListener::onclickRight
                    titleListenerOnClickRightAndroidViewViewOnClickListener = (((mTitleListenerOnClickRightAndroidViewViewOnClickListener == null) ? (mTitleListenerOnClickRightAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTitleListenerOnClickRightAndroidViewViewOnClickListener).setValue(titleListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // rightText is the only view given a click handler.
            this.rightText.setOnClickListener(titleListenerOnClickRightAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private TitleListenter value;
        /**
         * Returns null for a null target, so onClick only runs with a listener set.
         */
        public OnClickListenerImpl setValue(TitleListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickRight(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleListener
        flag 1 (0x2L): all bindings
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. Other ids return false and leave mTitleListener unchanged.
        if (2 == variableId) {
            setTitleListener((TitleListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
