/*
 * Binds the "me" screen's views to a MyModel and redraws only the parts whose inputs changed.
 * Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind; executeBindings
 * later takes those bits and applies only the matching groups: the avatar image, the login text,
 * or the six click listeners. The head_img and is_login LiveData are observed through local slots
 * 0 and 1, so a new value comes back through onFieldChange as a dirty bit. Every write to
 * mDirtyFlags happens under the instance lock, because setters and change callbacks may run apart
 * from the bind pass.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.MineBinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fensazo.dubtts.binding.ImgBindingAdapterKt;
import com.fensazo.dubtts.my.model.MyModel;
import com.sc.zlhx.mixing.R;

/**
 * Binds the "me" tab to a MyModel: the avatar follows head_img, the user line follows is_login,
 * and the avatar and five rows call the model's handlers. The other rows are wired by
 * NavMyFragment.
 */
public class FragmentMyBindingImpl extends MineBinding  {

    /**
     * With no included layouts, mapBindings resolves all views from this layout alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills, for views that have an
     * id but no binding expression.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take slots 8 to 15, after the tagged views 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_about, 8);
        sViewsWithIds.put(R.id.ll_logout, 9);
        sViewsWithIds.put(R.id.ll_version, 10);
        sViewsWithIds.put(R.id.ll_agreement, 11);
        sViewsWithIds.put(R.id.ll_privacy, 12);
        sViewsWithIds.put(R.id.rl_current, 13);
        sViewsWithIds.put(R.id.rl_validity, 14);
        sViewsWithIds.put(R.id.tv_question, 15);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * The same TextView is also passed to the superclass as bindings[2]. This field is the one
     * executeBindings writes the login text to.
     */
    private final android.widget.TextView mboundView2;
    // listener caches
    private OnClickListenerImpl mModelOnclickImgAndroidViewViewOnClickListener;
    /**
     * Each cached listener is created on the first bind that has a model and reused after that,
     * with setValue pointing it at the current model.
     */
    private OnClickListenerImpl1 mModelOnclickVipAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mModelOnclickFeedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mModelOnclickJiaochengAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mModelOnclickKefuAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mModelOnclickSettingAndroidViewViewOnClickListener;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * The array size 16 covers the tagged views 0 to 7 plus the id-only views 8 to 15, so any new
     * slot number needs a larger size.
     */
    public FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the parameter order of the MineBinding constructor. A slot given in
     * the wrong place fails the cast, or binds the wrong view if both views have the same type.
     */
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 head_img and 1 is_login.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to find these views.
        this.mAvatar.setTag(null);
        this.mVipLayout.setTag(null);
        this.mFeedbackLayout.setTag(null);
        this.mHelpLayout.setTag(null);
        this.mServiceLayout.setTag(null);
        this.mSettingLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Sets the all-bindings bit so the first pass fills every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it came from a setter, a LiveData change or
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration: slot 0 holds head_img and
        // slot 1 holds is_login. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHeadImg((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeModelIsLogin((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHeadImg(MutableLiveData<String> ModelHeadImg, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the field dirty. Returning
        // true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsLogin(MutableLiveData<Boolean> ModelIsLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMyModel(MyModel MyModel) {
        // A new model sets 0x4, which matches 0xd, 0xe and 0xc, so the image, the text and all
        // listeners are rebound. A head_img change alone sets 0x1, which matches only 0xd.
        this.mModel = MyModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 4 is the variable id this binding accepts, the same id that setMyModel reports through
        // notifyPropertyChanged. Other ids return false so the caller knows the variable was not
        // taken.
        if (4 == variableId) {
            setMyModel((MyModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock. A change that arrives during
        // the pass therefore sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyModel model = this.mModel;
        LiveData<String> modelHeadImg = null;
        String modelHeadImgGetValue = null;
        LiveData<Boolean> modelIsLogin = null;
        String userText = null;
        OnClickListenerImpl modelOnclickImg = null;
        OnClickListenerImpl1 modelOnclickVip = null;
        OnClickListenerImpl2 modelOnclickFeed = null;
        OnClickListenerImpl3 modelOnclickJiaocheng = null;
        OnClickListenerImpl4 modelOnclickKefu = null;
        OnClickListenerImpl5 modelOnclickSetting = null;

        // 0xd is head_img (0x1), model (0x4) or all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.head_img
                    modelHeadImg = model.getHead_img();
                }
                // Replaces whatever was observed in slot 0 with the current LiveData, or with
                // nothing when the model is null. This keeps later value changes flowing into
                // onFieldChange from the right object.
                updateLiveDataRegistration(0, modelHeadImg);
                if (modelHeadImg != null) {
                    modelHeadImgGetValue = modelHeadImg.getValue();
                }
        }
        // 0xe is is_login (0x2), model (0x4) or all (0x8). A null model or value reads as not
        // logged in.
        if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.is_login
                    modelIsLogin = model.is_login();
                }
                updateLiveDataRegistration(1, modelIsLogin);
                // read model.is_login.getValue() ? @string/login_state_in : @string/login_state_out
                userText = this.mboundView2.getResources().getString(safeUnbox(modelIsLogin != null ? modelIsLogin.getValue() : null) ? R.string.login_state_in : R.string.login_state_out);
        }
        // 0xc: the handlers depend only on the model, not on its LiveData values.
        if ((dirtyFlags & 0xcL) != 0 && model != null) {
                // setValue returns null when the model is null, but this block already requires a
                // non-null model, so each listener returned here is its cached instance.
                modelOnclickImg = (((mModelOnclickImgAndroidViewViewOnClickListener == null) ? (mModelOnclickImgAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnclickImgAndroidViewViewOnClickListener).setValue(model));
                modelOnclickVip = (((mModelOnclickVipAndroidViewViewOnClickListener == null) ? (mModelOnclickVipAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mModelOnclickVipAndroidViewViewOnClickListener).setValue(model));
                modelOnclickFeed = (((mModelOnclickFeedAndroidViewViewOnClickListener == null) ? (mModelOnclickFeedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mModelOnclickFeedAndroidViewViewOnClickListener).setValue(model));
                modelOnclickJiaocheng = (((mModelOnclickJiaochengAndroidViewViewOnClickListener == null) ? (mModelOnclickJiaochengAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mModelOnclickJiaochengAndroidViewViewOnClickListener).setValue(model));
                modelOnclickKefu = (((mModelOnclickKefuAndroidViewViewOnClickListener == null) ? (mModelOnclickKefuAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mModelOnclickKefuAndroidViewViewOnClickListener).setValue(model));
                modelOnclickSetting = (((mModelOnclickSettingAndroidViewViewOnClickListener == null) ? (mModelOnclickSettingAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mModelOnclickSettingAndroidViewViewOnClickListener).setValue(model));
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // When the model or its head_img value is null, null is passed on to bindImageFromUrl.
            ImgBindingAdapterKt.bindImageFromUrl(this.mAvatar, modelHeadImgGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, userText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With a dirty model bit and a null model, all six listeners are still null at this
            // point, so the avatar and rows lose their click handling.
            this.mAvatar.setOnClickListener(modelOnclickImg);
            this.mVipLayout.setOnClickListener(modelOnclickVip);
            this.mFeedbackLayout.setOnClickListener(modelOnclickFeed);
            this.mHelpLayout.setOnClickListener(modelOnclickJiaocheng);
            this.mServiceLayout.setOnClickListener(modelOnclickKefu);
            this.mSettingLayout.setOnClickListener(modelOnclickSetting);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private MyModel value;
        /**
         * Returning null for a null model lets callers install no listener at all instead of one
         * that would dereference null.
         */
        public OnClickListenerImpl setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged. Each of the six classes differs only
            // in which MyModel handler it calls.
            this.value.onclickImg(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private MyModel value;
        public OnClickListenerImpl1 setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickVip(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private MyModel value;
        public OnClickListenerImpl2 setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickFeed(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private MyModel value;
        public OnClickListenerImpl3 setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickJiaocheng(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private MyModel value;
        public OnClickListenerImpl4 setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickKefu(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private MyModel value;
        public OnClickListenerImpl5 setValue(MyModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickSetting(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.head_img
        flag 1 (0x2L): model.is_login
        flag 2 (0x4L): model
        flag 3 (0x8L): all bindings
    flag mapping end*/
}
