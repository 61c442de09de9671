/*
 * Connects the settings layout to a SettingModel and to the included title bar's own binding.
 * Three dirty bits drive executeBindings: the model's strVersion LiveData (0x1), the model itself
 * (0x2) and a full refresh (0x4). A pass re-registers the LiveData observer and writes its value
 * to versionText. When the model or everything changed, it also rebuilds the six click stubs, and
 * it finally runs the title bar's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to the title bar, so parent and child stay in step.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.PublicTitleBinding;
import app.ui.binding.SettingBinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fensazo.dubtts.my.model.SettingModel;
import com.sc.zlhx.mixing.R;

/**
 * Binds the settings screen to a SettingModel: the version text follows strVersion, and the six
 * rows call the model's handlers. The included title bar is a child binding.
 */
public class ActivitySettingBindingImpl extends SettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 root, 1 included title, 2 to 8 the tagged rows and texts.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits at root level 0, and the public_title layout fills slot 1.
        sIncludes.setIncludes(0,
            new String[] {"public_title"},
            new int[] {1},
            new int[] {R.layout.public_title});
        // No views are matched by id alone.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These rows are kept here only to receive click handlers. The other rows are inherited
     * fields.
     */
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    // listener caches
    private OnClickListenerImpl mSettingModelOnclickAboutAndroidViewViewOnClickListener;
    /**
     * Stubs are created on first use with a model and afterwards only retargeted.
     */
    private OnClickListenerImpl1 mSettingModelOnclickUserAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mSettingModelOnclickPrivacyAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mSettingModelOnclickVersionUpdatingAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mSettingModelOnclickQuitAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mSettingModelOnclickLogoutAndroidViewViewOnClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots, matching the size given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: 0, the strVersion LiveData.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (PublicTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 7 is passed to the superclass and also kept below as mboundView7.
        this.aboutLayout.setTag(null);
        this.agreementLayout.setTag(null);
        this.privacyLayout.setTag(null);
        this.versionText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Registers titleBar as a child of this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 alone. Both masks in executeBindings include it, so the first pass
                // does everything.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, since this binding runs its pass.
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
        // A pending pass in the title bar counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData in the title bar's expressions follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is strVersion, registered through updateLiveDataRegistration(0, ...) in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStrVersion((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStrVersion(MutableLiveData<String> StrVersion, int fieldId) {
        // Only field id 0 marks 0x1 and returns true, so the change leads to a rebind. Other ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setSettingModel(SettingModel SettingModel) {
        // A new model sets 0x2. The next pass then re-registers on its strVersion and rebuilds the
        // handlers.
        this.settingModel = SettingModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 4 is the id that setVariable maps to the model.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false.
        if (4 == variableId) {
            setSettingModel((SettingModel) variable);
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
            // Taking and clearing the bits in one locked step keeps any change made during the
            // pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingModel settingModel = this.settingModel;
        LiveData<String> settingModelStrVersion = null;
        String settingModelStrVersionGetValue = null;
        OnClickListenerImpl settingModelOnclickAbout = null;
        OnClickListenerImpl1 settingModelOnclickUserAgreement = null;
        OnClickListenerImpl2 settingModelOnclickPrivacy = null;
        OnClickListenerImpl3 settingModelOnclickVersionUpdating = null;
        OnClickListenerImpl4 settingModelOnclickQuit = null;
        OnClickListenerImpl5 settingModelOnclickLogout = null;

        // 0x7 is strVersion (0x1), model (0x2) or all (0x4).
        if ((dirtyFlags & 0x7L) != 0) {
                if (settingModel != null) {
                    // read settingModel.strVersion
                    settingModelStrVersion = settingModel.getStrVersion();
                }
                // Runs on every 0x7 pass, even a value-only change, so the observer follows
                // whatever LiveData the current model holds. Passing null unregisters field 0.
                updateLiveDataRegistration(0, settingModelStrVersion);
                if (settingModelStrVersion != null) {
                    // getValue may still be null if the LiveData has no value yet.
                    settingModelStrVersionGetValue = settingModelStrVersion.getValue();
                }
            // 0x6: the handlers depend only on the model, not on its LiveData value.
            if ((dirtyFlags & 0x6L) != 0 && settingModel != null) {
                    // Each stub is made on first use and retargeted to the model. setValue returns
                    // it because the model is non-null here.
                    settingModelOnclickAbout = (((mSettingModelOnclickAboutAndroidViewViewOnClickListener == null) ? (mSettingModelOnclickAboutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSettingModelOnclickAboutAndroidViewViewOnClickListener).setValue(settingModel));
                    settingModelOnclickUserAgreement = (((mSettingModelOnclickUserAgreementAndroidViewViewOnClickListener == null) ? (mSettingModelOnclickUserAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mSettingModelOnclickUserAgreementAndroidViewViewOnClickListener).setValue(settingModel));
                    settingModelOnclickPrivacy = (((mSettingModelOnclickPrivacyAndroidViewViewOnClickListener == null) ? (mSettingModelOnclickPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mSettingModelOnclickPrivacyAndroidViewViewOnClickListener).setValue(settingModel));
                    settingModelOnclickVersionUpdating = (((mSettingModelOnclickVersionUpdatingAndroidViewViewOnClickListener == null) ? (mSettingModelOnclickVersionUpdatingAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mSettingModelOnclickVersionUpdatingAndroidViewViewOnClickListener).setValue(settingModel));
                    settingModelOnclickQuit = (((mSettingModelOnclickQuitAndroidViewViewOnClickListener == null) ? (mSettingModelOnclickQuitAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mSettingModelOnclickQuitAndroidViewViewOnClickListener).setValue(settingModel));
                    settingModelOnclickLogout = (((mSettingModelOnclickLogoutAndroidViewViewOnClickListener == null) ? (mSettingModelOnclickLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mSettingModelOnclickLogoutAndroidViewViewOnClickListener).setValue(settingModel));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three bits, so both a new model and a value change refresh the
            // text. With no model or no value, null is passed.
            TextViewBindingAdapter.setText(this.versionText, settingModelStrVersionGetValue);
        }
        // Example: a strVersion update alone sets 0x1, and 0x1 & 0x6 is 0, so the rows keep their
        // handlers. With 0x2 or 0x4 set and a null model, all six are cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            this.aboutLayout.setOnClickListener(settingModelOnclickAbout);
            this.agreementLayout.setOnClickListener(settingModelOnclickUserAgreement);
            this.privacyLayout.setOnClickListener(settingModelOnclickPrivacy);
            this.mboundView5.setOnClickListener(settingModelOnclickVersionUpdating);
            this.mboundView7.setOnClickListener(settingModelOnclickQuit);
            this.mboundView8.setOnClickListener(settingModelOnclickLogout);
        }
        // Runs last on every pass, so the title bar's own changes are applied together with this
        // binding's.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SettingModel value;
        /**
         * Returns null for a null model, so the row's listener is cleared. Otherwise it returns
         * itself.
         */
        public OnClickListenerImpl setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before the stub is ever put on a view, so it is non-null here.
            this.value.onclickAbout(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private SettingModel value;
        public OnClickListenerImpl1 setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickUserAgreement(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private SettingModel value;
        public OnClickListenerImpl2 setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called from privacyLayout's row.
            this.value.onclickPrivacy(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener {
        private SettingModel value;
        public OnClickListenerImpl3 setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called from the slot 5 row.
            this.value.onclickVersionUpdating(arg0); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener {
        private SettingModel value;
        public OnClickListenerImpl4 setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called from the slot 7 row.
            this.value.onclickQuit(arg0); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener {
        private SettingModel value;
        public OnClickListenerImpl5 setValue(SettingModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Called from the slot 8 row.
            this.value.onclickLogout(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): settingModel.strVersion
        flag 1 (0x2L): settingModel
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
