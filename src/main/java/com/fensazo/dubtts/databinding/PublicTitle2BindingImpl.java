/*
 * Binds a title bar layout to a TitleListenter, its only variable. Taps on mboundView1 go to
 * onclickLeft and taps on titleView go to onclickRight, each through a cached stub that wraps the
 * current listener. No text or images are bound. setTitleListener sets a dirty bit and schedules a
 * rebind, and executeBindings then replaces both click handlers together.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.TabTitleBinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;
import com.sc.zlhx.mixing.R;

public class PublicTitle2BindingImpl extends TabTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These id-only views take slots 3 to 6, after tagged slots 0 to 2. The nine values fill a
        // seven-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_left_btn, 3);
        sViewsWithIds.put(R.id.tv_left_text, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.rl_right_btn, 6);
    }
    // views
    private final android.widget.TextView mboundView1;
    // listener caches
    private OnClickListenerImpl1 mTitleListenerOnClickLeftAndroidViewViewOnClickListener;
    /**
     * Stubs cached across passes. They are created on the first non-null listener and reused
     * afterwards with their target replaced.
     */
    private OnClickListenerImpl mTitleListenerOnClickRightAndroidViewViewOnClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public PublicTitle2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The seven slots: 0 to 2 come from tags and 3 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PublicTitle2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields. Slot 0 is the root container, and slots 3 to 6 are
        // passed on unchanged.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Only the three tagged views need their lookup tags cleared; the others were found by id.
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the all-bindings bit, and the mask 0x3 used in executeBindings includes
                // it.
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
        // Id 2 is the only id setVariable accepts here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed together under the lock, so a listener set mid-pass
            // is bound on the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleListenter titleListener = mTitleListener;
        OnClickListenerImpl titleListenerOnClickRightAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 titleListenerOnClickLeftAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits, so any change rebinds both handlers at once.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null listener leaves both locals null, and both views lose their click
                // handlers.
                if (titleListener != null) {
                    // read titleListener::onclickRight
                    titleListenerOnClickRightAndroidViewViewOnClickListener = (((mTitleListenerOnClickRightAndroidViewViewOnClickListener == null) ? (mTitleListenerOnClickRightAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mTitleListenerOnClickRightAndroidViewViewOnClickListener).setValue(titleListener));
                    // read titleListener::onclickLeft
                    titleListenerOnClickLeftAndroidViewViewOnClickListener = (((mTitleListenerOnClickLeftAndroidViewViewOnClickListener == null) ? (mTitleListenerOnClickLeftAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mTitleListenerOnClickLeftAndroidViewViewOnClickListener).setValue(titleListener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 forwards to onclickLeft, and titleView forwards to onclickRight.
            this.mboundView1.setOnClickListener(titleListenerOnClickLeftAndroidViewViewOnClickListener);
            this.titleView.setOnClickListener(titleListenerOnClickRightAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private TitleListenter value;
        /**
         * A null target yields null, so no stub is attached and onClick cannot dereference a null
         * value.
         */
        public OnClickListenerImpl1 setValue(TitleListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickLeft(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private TitleListenter value;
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
        // Only id 2 is recognised. Any other id, including 1, returns false and leaves the
        // listener unchanged.
        if (2 == variableId) {
            setTitleListener((TitleListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
