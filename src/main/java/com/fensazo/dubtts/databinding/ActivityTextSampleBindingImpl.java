/*
 * Binds a screen layout that holds an included title bar, a tab layout, a view pager and a sure
 * button to a SampleTextModel and a TitleListenter. Setters and LiveData callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * applies just the affected parts. The model's Boolean LiveData picks the button's background
 * color, the model supplies the button's click handler, and the listener is forwarded to the title
 * bar, whose own pending bindings run at the end of each pass.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.SampleTabBinding;
import app.ui.binding.PublicTitleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.sc.zlhx.mixing.R;

public class ActivityTextSampleBindingImpl extends SampleTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 0, the root, includes the public_title layout at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"public_title"},
            new int[] {2},
            new int[] {R.layout.public_title});
        sViewsWithIds = new SparseIntArray();
        // The tab layout and the view pager are found by id into slots 3 and 4 so the constructor
        // can cast them.
        sViewsWithIds.put(R.id.tl_select_type, 3);
        sViewsWithIds.put(R.id.view_pager_sample, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mSampleTextModelOnClickSureAndroidViewViewOnClickListener;

    public ActivityTextSampleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityTextSampleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observed fields: 0 for the Boolean LiveData and 1 for the
        // title binding.
        super(bindingComponent, root, 2
            , (PublicTitleBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleBar);
        this.sureButton.setTag(null);
        setRootTag(root);
        // The first pass binds everything because invalidateAll sets the full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since 0x10 is included in every mask executeBindings
                // tests (0x15, 0x14, 0x18).
                mDirtyFlags = 0x10L;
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
        // Unapplied changes inside the included title also count as pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setSampleTextModel(@Nullable com.fensazo.dubtts.make.model.SampleTextModel SampleTextModel) {
        this.mSampleTextModel = SampleTextModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Ids 4 and 3 must match the ones setVariable dispatches on.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the LiveData registered through updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeBooleanl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeListenter((PublicTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBooleanl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Booleanl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListenter(PublicTitleBinding Listenter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change arriving mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> sampleTextModelBooleanl = null;
        com.fensazo.dubtts.make.model.SampleTextModel sampleTextModel = mSampleTextModel;
        boolean sampleTextModelBooleanlGetValue = false;
        int sampleTextModelBooleanlColorDrawableCOLORSELECTBUTTON = 0;
        com.fensazo.dubtts.base.TitleListenter listener = mListener;
        com.fensazo.dubtts.databinding.ActivityTextSampleBindingImpl.OnClickListenerImpl sampleTextModelOnClickSureAndroidViewViewOnClickListener = null;

        // Runs when the LiveData emitted (0x1), the model was replaced (0x4) or everything was
        // invalidated (0x10).
        if ((dirtyFlags & 0x15L) != 0) {


                if (sampleTextModel != null) {
                    // read sampleTextModel.booleanl
                    sampleTextModelBooleanl = sampleTextModel.getBooleanl();
                }
                // Re-registering slot 0 here makes the observer follow whichever LiveData the
                // current model holds.
                updateLiveDataRegistration(0, sampleTextModelBooleanl);


                if (sampleTextModelBooleanl != null) {
                    // read sampleTextModel.booleanl.getValue()
                    sampleTextModelBooleanlGetValue = safeUnbox(sampleTextModelBooleanl.getValue());
                }
            if((dirtyFlags & 0x15L) != 0) {
                // 0x40 or 0x20 records which color branch was taken, only in the local copy. For
                // example, after setSampleTextModel with a true value, the flags are 0x4, then
                // 0x44, and color_select_button is used.
                if(sampleTextModelBooleanlGetValue) {
                        dirtyFlags |= 0x40L;
                }
                    else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read sampleTextModel.booleanl.getValue() ? @color/color_select_button : @color/color_unselect_button
                sampleTextModelBooleanlColorDrawableCOLORSELECTBUTTON = getColorFromResource(sureButton, sampleTextModelBooleanlGetValue ? R.color.color_select_button : R.color.color_unselect_button);
        }
        // The click handler depends only on the model object, so a LiveData emission alone (0x1)
        // does not rebuild it.
        if ((dirtyFlags & 0x14L) != 0) {

                // A single OnClickListenerImpl is reused across passes; only its target model is
                // swapped.
                if (sampleTextModel != null) {
                    // read (sampleTextModel)::onclickSure
                    sampleTextModelOnClickSureAndroidViewViewOnClickListener = (((mSampleTextModelOnClickSureAndroidViewViewOnClickListener == null) ? (mSampleTextModelOnClickSureAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mSampleTextModelOnClickSureAndroidViewViewOnClickListener).setValue(sampleTextModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // The resolved color is wrapped as a drawable before being set as the background.
            ViewBindingAdapter.setBackground(this.sureButton, Converters.convertColorToDrawable(sampleTextModelBooleanlColorDrawableCOLORSELECTBUTTON));
        }
        // With a null model the listener stays null, which clears any handler the button had.
        if ((dirtyFlags & 0x14L) != 0) {

            this.sureButton.setOnClickListener(sampleTextModelOnClickSureAndroidViewViewOnClickListener);
        }
        // Bit 0x8 is a new title listener (setListener); 0x10 is the full invalidate.
        if ((dirtyFlags & 0x18L) != 0) {

            this.titleBar.setTitleListener(listener);
        }
        // Runs the title bar's own pending bindings after this binding's values are set.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fensazo.dubtts.make.model.SampleTextModel value;
        public OnClickListenerImpl setValue(com.fensazo.dubtts.make.model.SampleTextModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass null to setOnClickListener
            // instead of a handler with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onclickSure(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    @Override
    public void setListener(@Nullable com.fensazo.dubtts.base.TitleListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell that this layout has no such variable.
        if (4 == variableId) {
            setSampleTextModel((com.fensazo.dubtts.make.model.SampleTextModel) variable);
        }
        else if (3 == variableId) {
            setListener((com.fensazo.dubtts.base.TitleListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
