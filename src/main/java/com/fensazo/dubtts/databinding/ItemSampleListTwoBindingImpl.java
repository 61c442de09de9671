/*
 * Binds one list row to a SampleBean and an AdapterSampleListenter. The sample's size and name
 * strings fill two text views. Taps on the container go to the listener's onclickPlay, and taps on
 * the row root go to its onclickItem. setSample and setListener store the value, set a dirty bit
 * and schedule a rebind. executeBindings later reads and clears those bits under a lock and
 * updates only the views that depend on what changed, reusing cached click stubs instead of
 * allocating new ones each pass.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.SampleListTwoBinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fensazo.dubtts.make.listener.AdapterSampleListenter;
import com.fensazo.dubtts.sample.bean.SampleBean;
import com.sc.zlhx.mixing.R;

public class ItemSampleListTwoBindingImpl extends SampleListTwoBinding  {

    /**
     * This row includes no other layouts, so mapBindings receives null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an id but no binding tag, with their slot in the bindings array.
        // Tagged views fill slots 0 to 3, so these take slots 4 to 8 and all nine entries get
        // filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_head, 4);
        sViewsWithIds.put(R.id.ll_export_mp3, 5);
        sViewsWithIds.put(R.id.img_play, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tv_play, 8);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listener caches
    private OnClickListenerImpl mListenerOnclickPlayAndroidViewViewOnClickListener;
    /**
     * Click stubs cached across passes. Each stays null until a non-null listener is first bound,
     * and after that the same instance is reused with its target replaced.
     */
    private OnClickListenerImpl1 mListenerOnclickItemAndroidViewViewOnClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public ItemSampleListTwoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has nine slots. Indexes 0 to 3 come from tagged views in the layout,
        // and 4 to 8 come from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSampleListTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields, which matches onFieldChange returning false for
        // every call. The casts depend on each slot holding the view type shown.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the lookup tags mapBindings used to locate these views, once the references are
        // stored.
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets text and listeners even if neither
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping the other bits loses nothing, because both
                // masks tested in executeBindings (0x5 and 0x6) include 0x4.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules a binding pass instead of running executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending; executeBindings zeroes the field at its
            // start.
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
    public void setSample(SampleBean Sample) {
        this.mSample = Sample;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The id 1 here is the same id that setVariable routes to setSample.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(AdapterSampleListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside one lock. A setter called during this pass then
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdapterSampleListenter listener = mListener;
        OnClickListenerImpl listenerOnclickPlayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnclickItemAndroidViewViewOnClickListener = null;
        SampleBean sample = mSample;
        String c_sizeDCString = null;
        String c_nameDCString = null;

        // 0x5 tests the listener bit or the all-bindings bit. Example: after only setSample,
        // dirtyFlags is 0x2 and 0x2 & 0x5 is 0, so the click handlers are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null listener both locals stay null, and the views below receive null
                // click listeners, which removes any earlier handlers.
                if (listener != null) {
                    // read listener::onclickPlay
                    listenerOnclickPlayAndroidViewViewOnClickListener = (((mListenerOnclickPlayAndroidViewViewOnClickListener == null) ? (mListenerOnclickPlayAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnclickPlayAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onclickItem
                    listenerOnclickItemAndroidViewViewOnClickListener = (((mListenerOnclickItemAndroidViewViewOnClickListener == null) ? (mListenerOnclickItemAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnclickItemAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0x6 tests the sample bit or the all-bindings bit.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null sample leaves both strings null, and those nulls are passed to setText
                // below.
                if (sample != null) {
                    // read sample.c_name
                    c_nameDCString = sample.getC_name();
                    // read sample.c_size
                    c_sizeDCString = sample.getC_size();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The container forwards to onclickPlay. The row root mboundView0 forwards to
            // onclickItem.
            this.container.setOnClickListener(listenerOnclickPlayAndroidViewViewOnClickListener);
            this.mboundView0.setOnClickListener(listenerOnclickItemAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // titleView receives c_size and subtitleView receives c_name.
            TextViewBindingAdapter.setText(this.titleView, c_sizeDCString);
            TextViewBindingAdapter.setText(this.subtitleView, c_nameDCString);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AdapterSampleListenter value;
        /**
         * Returns null instead of the stub when the listener is null. The view therefore gets no
         * handler at all, so onClick is only reached with a non-null value.
         */
        public OnClickListenerImpl setValue(AdapterSampleListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickPlay(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AdapterSampleListenter value;
        public OnClickListenerImpl1 setValue(AdapterSampleListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickItem(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): sample
        flag 2 (0x4L): all bindings
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 expects a SampleBean and id 2 an AdapterSampleListenter. A variable of another type
        // fails the cast with ClassCastException. Any other id changes nothing and returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setSample((SampleBean) variable);
        }
        else if (2 == variableId) {
            setListener((AdapterSampleListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
