/*
 * Binds one row to a SampleTextBean and an AdapterSampleTextListenter. The bean supplies
 * resource_introduce for titleView and resource_name for textContent, plus two flags. c_ismore
 * picks the imageView background and whether titleView allows five lines or one, and c_isselect
 * picks the subtitleView background. Taps on imageView and mboundView1 go to onclickMore and taps
 * on mboundView5 go to onclickSelect, through cached stubs. Setters set dirty bits and schedule a
 * rebind, and executeBindings updates only the views tied to the bits that were set.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.TextExampleItemBinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fensazo.dubtts.make.bean.SampleTextBean;
import com.fensazo.dubtts.make.listener.AdapterSampleTextListenter;
import com.sc.zlhx.mixing.R;

public class ItemTextExampleListBindingImpl extends TextExampleItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view here is found by its layout tag, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.LinearLayout mboundView5;
    // listener caches
    private OnClickListenerImpl mListenerOnClickSelectAndroidViewViewOnClickListener;
    /**
     * Both stubs wrap the same listener object. The first forwards to onclickSelect and this one
     * to onclickMore.
     */
    private OnClickListenerImpl1 mListenerOnClickMoreAndroidViewViewOnClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public ItemTextExampleListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The seven slots, indexes 0 through 6, all come from tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTextExampleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields. Slot 0, the row root, becomes container.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on all seven bound views after their references are stored.
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.textContent.setTag(null);
        setRootTag(root);
        // Forces a first full pass so backgrounds, text and max lines are set even with no bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks tested later (0x5 and 0x6) include 0x4, so assigning this one bit
                // still refreshes everything.
                mDirtyFlags = 0x4L;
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
    public void setSampleText(SampleTextBean SampleText) {
        this.mSampleText = SampleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 matches setVariable's branch for the sample text.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setListener(AdapterSampleTextListenter Listener) {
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
            // The copy and clear share one lock, so a setter running meanwhile marks the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mSampleTextGetC_ismoreIsTextBlue4;
        android.graphics.drawable.Drawable mSampleTextGetC_isselectIsTextBlue4;
        java.lang.String sampleTextResource_introduce = null;
        android.graphics.drawable.Drawable selectedImageView15 = null;
        // Keeps 0 only when the 0x6 branch is skipped, and in that case setMaxLines below is
        // skipped too.
        int baseC_isselectImageViewInt0 = 0;
        boolean sampleTextGetC_isselect = false;
        android.graphics.drawable.Drawable selectedSubtitleView19 = null;
        AdapterSampleTextListenter listener = mListener;
        OnClickListenerImpl listenerOnClickSelectAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnClickMoreAndroidViewViewOnClickListener = null;
        boolean sampleTextGetC_ismore = false;
        SampleTextBean sampleText = mSampleText;
        java.lang.String sampleTextResource_name = null;

        // 0x5 is the listener bit or the all-bindings bit.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null listener leaves both locals null, so the three views below lose their
                // click handlers.
                if (listener != null) {
                    // read listener::onclickSelect
                    listenerOnClickSelectAndroidViewViewOnClickListener = (((mListenerOnClickSelectAndroidViewViewOnClickListener == null) ? (mListenerOnClickSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickSelectAndroidViewViewOnClickListener).setValue(listener));
                    // read listener::onclickMore
                    listenerOnClickMoreAndroidViewViewOnClickListener = (((mListenerOnClickMoreAndroidViewViewOnClickListener == null) ? (mListenerOnClickMoreAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerOnClickMoreAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0x6 is the sampleText bit or the all-bindings bit.
        if ((dirtyFlags & 0x6L) != 0) {


                // A null sampleText leaves both flags false and both strings null. The row then
                // gets the close drawables and a one-line title.
                if (sampleText != null) {
                    // read sampleText.resource_introduce
                    sampleTextResource_introduce = sampleText.getResource_introduce();
                    // read sampleText.c_ismore
                    sampleTextGetC_ismore = sampleText.getC_ismore();
                    // read sampleText.resource_name
                    sampleTextResource_name = sampleText.getResource_name();
                    // read sampleText.c_isselect
                    sampleTextGetC_isselect = sampleText.getC_isselect();
                }
            // These bits are set only on the local copy, which is discarded when the pass ends, so
            // mDirtyFlags is unaffected.
            if (sampleTextGetC_ismore) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80L;
            }
            if (sampleTextGetC_isselect) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }


                // read sampleText.c_ismore ? sample_more_open : sample_more_close
                mSampleTextGetC_ismoreIsTextBlue4 = sampleTextGetC_ismore ? AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.sample_more_open) : AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.sample_more_close);
                // read sampleText.c_ismore ? 5 : 1
                baseC_isselectImageViewInt0 = sampleTextGetC_ismore ? 5 : 1;
                // read sampleText.c_isselect ? sample_select_open : sample_select_close
                mSampleTextGetC_isselectIsTextBlue4 = sampleTextGetC_isselect ? AppCompatResources.getDrawable(this.subtitleView.getContext(), R.drawable.sample_select_open) : AppCompatResources.getDrawable(this.subtitleView.getContext(), R.drawable.sample_select_close);

            selectedImageView15 = mSampleTextGetC_ismoreIsTextBlue4;
            selectedSubtitleView19 = mSampleTextGetC_isselectIsTextBlue4;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // imageView and mboundView1 share one stub instance, so both forward to onclickMore.
            this.imageView.setOnClickListener(listenerOnClickMoreAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(listenerOnClickMoreAndroidViewViewOnClickListener);
            this.mboundView5.setOnClickListener(listenerOnClickSelectAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Backgrounds, text and max lines change only when the sampleText bit or the
            // all-bindings bit is set. A listener-only change leaves them as they were.
            ViewBindingAdapter.setBackground(this.imageView, selectedImageView15);
            TextViewBindingAdapter.setText(this.titleView, sampleTextResource_introduce);
            this.titleView.setMaxLines(baseC_isselectImageViewInt0);
            ViewBindingAdapter.setBackground(this.subtitleView, selectedSubtitleView19);
            TextViewBindingAdapter.setText(this.textContent, sampleTextResource_name);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AdapterSampleTextListenter value;
        /**
         * A null listener yields a null handler rather than a stub, so onClick never runs against
         * a null value.
         */
        public OnClickListenerImpl setValue(AdapterSampleTextListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickSelect(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private AdapterSampleTextListenter value;
        public OnClickListenerImpl1 setValue(AdapterSampleTextListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickMore(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): sampleText
        flag 2 (0x4L): all bindings
        flags 3, 7 (0x8L, 0x80L): sampleText.c_ismore is false
        flags 4, 8 (0x10L, 0x100L): sampleText.c_ismore is true
        flag 5 (0x20L): sampleText.c_isselect is false
        flag 6 (0x40L): sampleText.c_isselect is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 expects a SampleTextBean and id 2 an AdapterSampleTextListenter. A mismatched type
        // throws ClassCastException. Other ids return false and change nothing.
        boolean variableSet = true;
        if (1 == variableId) {
            setSampleText((SampleTextBean) variable);
        }
        else if (2 == variableId) {
            setListener((AdapterSampleTextListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
