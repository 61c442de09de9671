/*
 * Binds a sample-list row to a product bean and a click listener. Each setter ORs a bit into
 * `dataBindingDirty`: 0x1 for the listener, 0x2 for the product and 0x4 for a full rebind.
 * `executeBindings` takes and clears that mask under the lock, updates the cover, title, narrator
 * text and play icon when the product bit or the full-rebind bit is set, and reattaches three
 * click handlers when the listener bit or the full-rebind bit is set. Handlers are reusable
 * holders that forward play, export and row clicks to the listener.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.SampleListOneBinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.fensazo.dubtts.binding.ImgBindingAdapterKt;
import com.fensazo.dubtts.make.listener.AdapterSampleListenter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.sc.zlhx.mixing.R;

public class ItemSampleListOneBindingImpl extends SampleListOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids fill slots 7 and 8 of the 9-slot array from `mapBindings`.
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tv_play, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl playListener;
    @Nullable
    private OnClickListenerImpl1 itemListener;
    @Nullable
    private OnClickListenerImpl2 exportListener;
    /**
     * Starts with every bit set until the constructor's `invalidateAll` replaces it with 0x4.
     */
    private long dataBindingDirty = -1L;

    public ItemSampleListOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemSampleListOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields: nothing here is LiveData, so only the setters trigger rebinds.
        super(bindingComponent, root, 0
            , (com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tags `mapBindings` used to locate these views.
        this.imgProduct.setTag(null);
        this.imgPlay.setTag(null);
        this.llExport.setTag(null);
        this.llPlay.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNarrators.setTag(null);
        this.tvOpusName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks 0x5 and 0x6, so a full rebind runs both sections.
                dataBindingDirty = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dataBindingDirty != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProduct(@Nullable com.fensazo.dubtts.product.bean.ProductBean Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x2 selects only the product section (mask 0x6). Id 1 matches `setVariable`.
            dataBindingDirty |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.fensazo.dubtts.make.listener.AdapterSampleListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 selects only the handler section (mask 0x5).
            dataBindingDirty |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing together keeps bits set by a setter during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = dataBindingDirty;
            dataBindingDirty = 0;
        }
        // Preset to false because the null-product branch leaves it untouched, which makes a
        // missing product show the idle play icon.
        boolean productGetC_play = false;
        AdapterSampleListenter listener = mListener;
        ProductBean product = mProduct;
        OnClickListenerImpl listenerPlay;
        OnClickListenerImpl1 listenerItem;
        OnClickListenerImpl2 listenerExport;
        // Without a listener, all three locals are null, so the views lose their click handlers.
        if ((dirtyFlags & 0x5L) != 0 && listener != null) {
            if (playListener == null) {
                playListener = new OnClickListenerImpl();
            }
            listenerPlay = playListener.setValue(listener);
            if (itemListener == null) {
                itemListener = new OnClickListenerImpl1();
            }
            listenerItem = itemListener.setValue(listener);
            if (exportListener == null) {
                exportListener = new OnClickListenerImpl2();
            }
            listenerExport = exportListener.setValue(listener);
        } else {
            listenerExport = null;
            listenerPlay = null;
            listenerItem = null;
        }
        String productGetOpus_name;
        Drawable playDrawable;
        String productGetNarrators1;
        String productGetImg_url;
        // 0x6 is a product change or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            if (product != null) {
                productGetNarrators1 = product.getNarrators1();
                productGetImg_url = product.getImg_url();
                productGetC_play = product.getC_play();
                productGetOpus_name = product.getOpus_name();
            } else {
                productGetNarrators1 = null;
                productGetImg_url = null;
                productGetOpus_name = null;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if(productGetC_play) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Example: `c_play` true selects `icon_home_playing`, and false or a null product
            // selects `icon_home_play`.
            playDrawable = AppCompatResources.getDrawable(imgPlay.getContext(), productGetC_play ? R.drawable.icon_home_playing : R.drawable.icon_home_play);
        } else {
            playDrawable = null;
            productGetNarrators1 = null;
            productGetImg_url = null;
            productGetOpus_name = null;
        }
        // Applied under the same mask the values were computed under, so the null defaults never
        // reach the views.
        if ((dirtyFlags & 0x6L) != 0) {
            ImgBindingAdapterKt.bindImageFromUrl(this.imgProduct, productGetImg_url);
            ViewBindingAdapter.setBackground(this.imgPlay, playDrawable);
            TextViewBindingAdapter.setText(this.tvNarrators, productGetNarrators1);
            TextViewBindingAdapter.setText(this.tvOpusName, productGetOpus_name);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Plain `setOnClickListener`, so unlike the product row, these views' clickability is
            // not tied to any mode.
            this.llExport.setOnClickListener(listenerExport);
            this.llPlay.setOnClickListener(listenerPlay);
            this.rootLayout.setOnClickListener(listenerItem);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AdapterSampleListenter value;
        public OnClickListenerImpl setValue(AdapterSampleListenter value) {
            this.value = value;
            // Returning null for a null listener lets the caller attach no handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickPlay(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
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
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private AdapterSampleListenter value;
        public OnClickListenerImpl2 setValue(AdapterSampleListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickExport(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1 and 2 match the setters' `notifyPropertyChanged` ids. Any other id returns false.
        boolean variableSet = true;
        if (1 == variableId) {
            setProduct((ProductBean) variable);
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
