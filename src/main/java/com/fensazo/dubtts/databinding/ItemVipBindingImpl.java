/*
 * Binds one row to a Gds bean and an AdapterDubbingListenter. The bean's name, price and original
 * value fill three text views, the last prefixed with the money_tag string resource. Its isSelect
 * flag picks the mboundView1 background and shows or hides titleView. Taps on the root container
 * go to the listener's onclickItem through one cached stub. Setters set dirty bits and schedule a
 * rebind, and executeBindings updates only the views tied to the bits that were set.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.VipItemBinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;
import com.sc.zlhx.mixing.R;

public class ItemVipBindingImpl extends VipItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All six bound views are found by layout tag, so no id table is needed.
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView1;
    // listener cache
    private OnClickListenerImpl mListenerOnclickItemAndroidViewViewOnClickListener;
    // variables
    private long mDirtyFlags = -1L;

    public ItemVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six slots, 0 through 5, each come from a tagged view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable fields. Slot 0, the root, becomes mContainer.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mContainer.setTag(null);
        this.titleView.setTag(null);
        this.priceView.setTag(null);
        this.durationView.setTag(null);
        this.payTypeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-bindings bit here is 0x8. Both masks checked in executeBindings (0x9 and
                // 0xc) include it.
                mDirtyFlags = 0x8L;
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
    public void setGds(Gds Gds) {
        this.mGds = Gds;
        synchronized(this) {
            // The gds bit is 0x4; 0x2 is not assigned in this binding.
            mDirtyFlags |= 0x4L;
        }
        // Id 1 matches setVariable's branch for Gds, and id 2 its branch for the listener.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setDubbingListener(AdapterDubbingListenter DubbingListener) {
        this.mDubbingListener = DubbingListener;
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
            // Reads and clears under one lock so changes made during the pass trigger another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable mGdsIsSelectXzkkWxzkk5;
        // 0 is View.VISIBLE, the value titleView gets when this branch does not run.
        int mGdsIsSelectInt1Int8 = 0;
        android.graphics.drawable.Drawable selectedMboundView14 = null;
        java.lang.String mGdsGetPrice1 = null;
        AdapterDubbingListenter listener = mDubbingListener;
        OnClickListenerImpl listenerOnclickItemAndroidViewViewOnClickListener = null;
        boolean mGdsIsSelect2 = false;
        java.lang.String mGdsGetName3 = null;
        java.lang.String mGdsGetOriginal4 = null;
        Gds gds = mGds;

        // 0x9 is the dubbingListener bit or the all-bindings bit.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null listener the local stays null, and mContainer's click handler is
                // cleared below.
                if (listener != null) {
                    // read listener::onclickItem
                    listenerOnclickItemAndroidViewViewOnClickListener = (((mListenerOnclickItemAndroidViewViewOnClickListener == null) ? (mListenerOnclickItemAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnclickItemAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0xc is the gds bit or the all-bindings bit.
        if ((dirtyFlags & 0xcL) != 0) {


                // A null gds leaves isSelect false and all strings null. The row then shows the
                // unselected background with titleView hidden.
                if (gds != null) {
                    // read gds.price
                    mGdsGetPrice1 = gds.getPrice();
                    // read gds.isSelect
                    mGdsIsSelect2 = gds.isSelect();
                    // read gds.name
                    mGdsGetName3 = gds.getName();
                    // read gds.original
                    mGdsGetOriginal4 = gds.getOriginal();
                }
            if (mGdsIsSelect2) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }


                // read gds.isSelect ? xzkk : wxzkk
                mGdsIsSelectXzkkWxzkk5 = mGdsIsSelect2 ? AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.xzkk) : AppCompatResources.getDrawable(this.mboundView1.getContext(), R.drawable.wxzkk);
                // read gds.isSelect ? 0x0 : 0x8
                mGdsIsSelectInt1Int8 = mGdsIsSelect2 ? 0x0 : 0x8;
                // read @string/money_tag + gds.original
                mGdsGetOriginal4 = (this.payTypeView.getResources().getString(R.string.money_tag)) + (mGdsGetOriginal4);

            selectedMboundView14 = mGdsIsSelectXzkkWxzkk5;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView1, selectedMboundView14);
            this.titleView.setVisibility(mGdsIsSelectInt1Int8);
            // priceView receives the name, durationView the price, and payTypeView the tagged
            // original.
            TextViewBindingAdapter.setText(this.priceView, mGdsGetName3);
            TextViewBindingAdapter.setText(this.durationView, mGdsGetPrice1);
            TextViewBindingAdapter.setText(this.payTypeView, mGdsGetOriginal4);
        }
        // The click handler has its own check, so a listener-only change (0x1) leaves the text and
        // background alone.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mContainer.setOnClickListener(listenerOnclickItemAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AdapterDubbingListenter value;
        public OnClickListenerImpl setValue(AdapterDubbingListenter value) {
            // A null listener makes setValue return null, so no stub is attached and onClick
            // cannot run with a null value.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickItem(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): dubbingListener
        flag 2 (0x4L): gds
        flag 3 (0x8L): all bindings
        flags 4, 6 (0x10L, 0x40L): gds.isSelect is false
        flags 5, 7 (0x20L, 0x80L): gds.isSelect is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 expects a Gds and id 2 an AdapterDubbingListenter. A mismatched type throws
        // ClassCastException. Other ids return false.
        boolean variableSet = true;
        if (1 == variableId) {
            setGds((Gds) variable);
        }
        else if (2 == variableId) {
            setDubbingListener((AdapterDubbingListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
