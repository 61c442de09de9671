/*
 * Connects the login layout's views to a LoginModel. mapBindings finds 13 views by tag or id, and
 * the constructor hands some to LoginBinding and keeps the rest. setModel stores the model and
 * sets dirty bit 0x1. executeBindings then builds one cached listener stub per handler, points
 * each at the model and installs them on the views. After that, every click, text change or check
 * change calls the matching LoginModel method. Dirty bits are read and cleared under the object's
 * lock, and invalidateAll schedules the first pass.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.LoginBinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fensazo.dubtts.my.model.LoginModel;
import com.sc.zlhx.mixing.R;

/**
 * Binds the login screen to a LoginModel: typed email and password, the agreement box and the
 * back, login, verification-code, user-agreement and privacy clicks go to the model.
 */
public class ActivityLoginBindingImpl extends LoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take slots 9 to 12, after the tagged views 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_form, 9);
        sViewsWithIds.put(R.id.ll_remember, 10);
        sViewsWithIds.put(R.id.rl_psw, 11);
        sViewsWithIds.put(R.id.tv_register, 12);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These slots are kept here to receive handlers. Slots 5 and 6 are also passed to the
     * superclass.
     */
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.EditText mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;
    // listener caches
    private OnClickListenerImpl mModelOnclickBackAndroidViewViewOnClickListener;
    /**
     * Each stub is created on the first pass that has a model and then reused. Later passes only
     * replace its target model.
     */
    private OnClickListenerImpl1 mModelOnclickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelOnclickYhxyAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mModelOnclickYszcAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mModelOnclickYzmAndroidViewViewOnClickListener;
    private OnTextChangedImpl mModelOnTexChangedPhone;
    private OnTextChangedImpl1 mModelOnTexChangedYzm;
    private OnCheckedChangeListenerImpl mModelOnCheckedChanged;
    // variables
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots, numbered 0 to 12. sIncludes is null, so no nested layout is bound.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because the model is set directly, not watched.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.gtdev5.geetolsdk.mylibrary.widget.PressedTextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Every mapped view has its tag cleared, and setRootTag below then attaches this binding
        // to the root.
        this.rememberCheckBox.setTag(null);
        this.inputText.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2, so the first pass installs every handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so a pending model bit is dropped. 0x2 still falls
                // within the 0x3 mask that executeBindings checks.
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
        // The model isn't observed, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void setModel(LoginModel Model) {
        // Stored before the flag is set, so any pass that starts after the flag sees this model.
        // Setting null clears every handler on the next pass.
        this.loginModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same id that setVariable accepts for the model.
        notifyPropertyChanged(4);
        // Schedules a pass rather than running it here.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false to show the variable was not set.
        if (4 == variableId) {
            setModel((LoginModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared in one locked step. A setModel call arriving during the pass sets
            // a fresh bit and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setModel runs meanwhile.
        LoginModel model = this.loginModel;
        OnClickListenerImpl modelOnclickBack = null;
        OnClickListenerImpl1 modelOnclickLogin = null;
        OnClickListenerImpl2 modelOnclickYhxy = null;
        OnClickListenerImpl3 modelOnclickYszc = null;
        OnClickListenerImpl4 modelOnclickYzm = null;
        OnTextChangedImpl modelOnTexChangedPhone = null;
        OnTextChangedImpl1 modelOnTexChangedYzm = null;
        OnCheckedChangeListenerImpl modelOnCheckedChanged = null;

        // 0x3 is model (0x1) or all (0x2). A null model leaves every handler null, which clears
        // them on the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // Each stub is created on first use and reused afterwards. setValue retargets
                    // it and returns it, since the model is non-null here.
                    modelOnclickBack = (((mModelOnclickBackAndroidViewViewOnClickListener == null) ? (mModelOnclickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnclickBackAndroidViewViewOnClickListener).setValue(model));
                    modelOnclickLogin = (((mModelOnclickLoginAndroidViewViewOnClickListener == null) ? (mModelOnclickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnclickLoginAndroidViewViewOnClickListener).setValue(model));
                    modelOnclickYhxy = (((mModelOnclickYhxyAndroidViewViewOnClickListener == null) ? (mModelOnclickYhxyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mModelOnclickYhxyAndroidViewViewOnClickListener).setValue(model));
                    modelOnclickYszc = (((mModelOnclickYszcAndroidViewViewOnClickListener == null) ? (mModelOnclickYszcAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mModelOnclickYszcAndroidViewViewOnClickListener).setValue(model));
                    modelOnclickYzm = (((mModelOnclickYzmAndroidViewViewOnClickListener == null) ? (mModelOnclickYzmAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mModelOnclickYzmAndroidViewViewOnClickListener).setValue(model));
                    modelOnTexChangedPhone = (((mModelOnTexChangedPhone == null) ? (mModelOnTexChangedPhone = new OnTextChangedImpl()) : mModelOnTexChangedPhone).setValue(model));
                    modelOnTexChangedYzm = (((mModelOnTexChangedYzm == null) ? (mModelOnTexChangedYzm = new OnTextChangedImpl1()) : mModelOnTexChangedYzm).setValue(model));
                    // When a later pass has a null model, the cached stubs keep their last model,
                    // but that pass takes them off the views.
                    modelOnCheckedChanged = (((mModelOnCheckedChanged == null) ? (mModelOnCheckedChanged = new OnCheckedChangeListenerImpl()) : mModelOnCheckedChanged).setValue(model));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Pairs: slot 1 gets onclickBack, rememberCheckBox gets onCheckedChanged, slot 5
            // onclickYhxy, slot 6 onclickYszc, loginButton onclickLogin and slot 8 onclickYzm.
            this.mboundView1.setOnClickListener(modelOnclickBack);
            // Only the on-text-changed callback is given. The before, after and attribute-change
            // slots are null. inputText feeds onTexChangedPhone and slot 3 feeds onTexChangedYzm.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, modelOnTexChangedPhone, null, null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, modelOnTexChangedYzm, null, null);
            this.rememberCheckBox.setOnCheckedChangeListener(modelOnCheckedChanged);
            this.mboundView5.setOnClickListener(modelOnclickYhxy);
            this.mboundView6.setOnClickListener(modelOnclickYszc);
            this.loginButton.setOnClickListener(modelOnclickLogin);
            this.mboundView8.setOnClickListener(modelOnclickYzm);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private LoginModel value;
        /**
         * Returns itself for a non-null model and null otherwise, so the caller can pass the
         * result straight to the view.
         */
        public OnClickListenerImpl setValue(LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this stub is on a view, because executeBindings installs
            // stubs only after giving them a model.
            this.value.onclickBack(arg0); 
        }
    }
    /**
     * Forwards loginButton's clicks to onclickLogin and has the same shape as the other stubs.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private LoginModel value;
        public OnClickListenerImpl1 setValue(LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickLogin(arg0); 
        }
    }
    /**
     * Forwards slot 5's clicks to onclickYhxy.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private LoginModel value;
        public OnClickListenerImpl2 setValue(LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickYhxy(arg0); 
        }
    }
    /**
     * Forwards slot 6's clicks to onclickYszc.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private LoginModel value;
        public OnClickListenerImpl3 setValue(LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickYszc(arg0); 
        }
    }
    /**
     * Forwards slot 8's clicks to onclickYzm.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private LoginModel value;
        public OnClickListenerImpl4 setValue(LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickYzm(arg0); 
        }
    }
    /**
     * Passes all four text-change arguments unchanged to onTexChangedPhone.
     */
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged {
        private LoginModel value;
        public OnTextChangedImpl setValue(LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTexChangedPhone(s, start, before, count);
        }
    }
    /**
     * Same as the stub above, but for the slot 3 edit text, calling onTexChangedYzm.
     */
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged {
        private LoginModel value;
        public OnTextChangedImpl1 setValue(LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            this.value.onTexChangedYzm(s, start, before, count);
        }
    }
    /**
     * Passes the check box and its new state to the model's onCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl implements CompoundButton.OnCheckedChangeListener {
        private LoginModel value;
        public OnCheckedChangeListenerImpl setValue(LoginModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            this.value.onCheckedChanged(buttonView, isChecked);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
