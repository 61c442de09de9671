/*
 * Binds one product row's views to three inputs: a product bean, a product model whose `is_delete`
 * LiveData is observed, and an adapter click listener. Each setter and the LiveData callback OR a
 * bit into `dataBindingDirty` and request a rebind: 0x1 for a delete-flag change, 0x2 for the
 * model, 0x4 for the listener, 0x8 for the product and 0x10 for a full rebind. `executeBindings`
 * then takes and clears that mask under the lock and updates only the views whose inputs changed.
 * Click handlers are small holders, created on first use and reused, that forward each click to
 * the adapter listener. `setVariable` routes by the same ids the setters pass to
 * `notifyPropertyChanged`.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.ProductItemBinding;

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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fensazo.dubtts.binding.ImgBindingAdapterKt;
import com.fensazo.dubtts.product.adapter.ProductAdapter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.fensazo.dubtts.product.model.ProductModel;
import com.sc.zlhx.mixing.R;

public class ItemProductListBindingImpl extends ProductItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids fill slots 14 to 20 of the 21-slot array built by `mapBindings`, so the
     * constructor can cast each of those slots to its view type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.img_vip_valid, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
        sViewsWithIds.put(R.id.tv_play, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.ll_operation, 18);
        sViewsWithIds.put(R.id.ll_looping_play, 19);
        sViewsWithIds.put(R.id.tv_load_all, 20);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private OnClickListenerImpl updateNameListener;
    /**
     * Each holder is created the first time a listener is present and then kept, so later rebinds
     * only swap the adapter listener it forwards to.
     */
    @Nullable
    private OnClickListenerImpl1 exportListener;
    @Nullable
    private OnClickListenerImpl2 editListener;
    @Nullable
    private OnClickListenerImpl3 deleteListener;
    @Nullable
    private OnClickListenerImpl4 moreListener;
    @Nullable
    private OnClickListenerImpl5 playListener;
    @Nullable
    private OnClickListenerImpl6 itemListener;
    /**
     * Pending-change mask. It starts with every bit set (-1) until the constructor's
     * `invalidateAll` replaces it with 0x10.
     */
    private long dataBindingDirty = -1L;

    public ItemProductListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the inflated tree and returns 21 slots indexed by the numbers the
        // constructor casts from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0, the `is_delete` LiveData, is the
        // only one used.
        super(bindingComponent, root, 1
            , (com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the layout tags that `mapBindings` used to locate these views.
        this.imgProduct.setTag(null);
        this.imgPlay.setTag(null);
        this.imgMore.setTag(null);
        this.imgSelect.setTag(null);
        this.llDelete.setTag(null);
        this.llEdit.setTag(null);
        this.llExport.setTag(null);
        this.llMore.setTag(null);
        this.llPlay.setTag(null);
        this.llUpdateName.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNarrators.setTag(null);
        this.tvMore.setTag(null);
        this.tvOpusName.setTag(null);
        // Links this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules a first pass in which every view section runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x10 is contained in every mask that `executeBindings`
                // tests (0x13, 0x14, 0x17, 0x18), so this forces every section.
                dataBindingDirty = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a change has been recorded but `executeBindings` has not
            // consumed it yet.
            if (dataBindingDirty != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProduct(@Nullable com.fensazo.dubtts.product.bean.ProductBean Product) {
        // The field is written before the bit is set, so the pass that clears the bit reads the
        // new product. Bit 0x8 selects only the product section (mask 0x18).
        this.mProduct = Product;
        synchronized(this) {
            dataBindingDirty |= 0x8L;
        }
        // Id 1 is the same id `setVariable` maps to the product.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.fensazo.dubtts.product.adapter.ProductAdapter.AdapterProductListenter Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is in masks 0x17 and 0x14, so all seven click handlers are rebuilt on the
            // next pass.
            dataBindingDirty |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setProductModel(@Nullable com.fensazo.dubtts.product.model.ProductModel ProductModel) {
        this.mProductModel = ProductModel;
        synchronized(this) {
            // Bit 0x2 is in masks 0x17 and 0x13. The next pass re-registers the LiveData of the
            // new model and recomputes the select icon's visibility.
            dataBindingDirty |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot passed to `updateLiveDataRegistration` in `executeBindings`.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProductModelIs_delete((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductModelIs_delete(MutableLiveData<Boolean> ProductModelIs_delete, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dataBindingDirty |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing together under the lock means a setter called during this pass sets
        // fresh bits for another pass instead of having them wiped here.
        synchronized(this) {
            dirtyFlags = dataBindingDirty;
            dataBindingDirty = 0;
        }
        ProductModel productModel = mProductModel;
        ProductAdapter.AdapterProductListenter listener = mListener;
        ProductBean product = mProduct;
        OnClickListenerImpl listenerUpdateName;
        OnClickListenerImpl2 listenerEdit;
        OnClickListenerImpl3 listenerDelete;
        OnClickListenerImpl6 listenerItem;
        int selectVisibility;
        OnClickListenerImpl5 listenerPlay;
        OnClickListenerImpl4 listenerMore;
        OnClickListenerImpl1 listenerExport;
        boolean operationClickable;
        // 0x17 covers the delete flag, the model, the listener and a full rebind, which are every
        // input that the delete state or these handlers depend on.
        if ((dirtyFlags & 0x17L) != 0) {
            LiveData<Boolean> productModelIs_delete;
            if (productModel != null) {
                productModelIs_delete = productModel.is_delete();
            } else {
                productModelIs_delete = null;
            }
            // Registering on each pass moves observation to the current model's LiveData, or drops
            // it when the model is null.
            updateLiveDataRegistration(0, productModelIs_delete);
            if (listener != null) {
                if (exportListener == null) {
                    exportListener = new OnClickListenerImpl1();
                }
                // With a non-null listener, `setValue` returns the holder itself.
                listenerExport = exportListener.setValue(listener);
                if (moreListener == null) {
                    moreListener = new OnClickListenerImpl4();
                }
                listenerMore = moreListener.setValue(listener);
                if (playListener == null) {
                    playListener = new OnClickListenerImpl5();
                }
                listenerPlay = playListener.setValue(listener);
            } else {
                listenerPlay = null;
                listenerExport = null;
                listenerMore = null;
            }
            // `safeUnbox` turns a null LiveData or a null value into false, so a missing model
            // counts as not in delete mode.
            boolean isDelete = safeUnbox(productModelIs_delete != null ? productModelIs_delete.getValue() : null);
            if ((dirtyFlags & 0x13L) != 0) {
                if (isDelete) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // the selection icon is only shown while the list is in delete mode
            if ((dirtyFlags & 0x13L) != 0 && !isDelete) {
                // Example: `setProductModel` with `is_delete` false leaves the mask at 0x2, and
                // 0x2 & 0x13 is nonzero, so the icon is GONE. After only `setListener` (0x4) this
                // yields VISIBLE, but the visibility is not applied, since that step also tests
                // 0x13.
                selectVisibility = View.GONE;
            } else {
                selectVisibility = View.VISIBLE;
            }
            // Export, more and play stay clickable only outside delete mode.
            operationClickable = safeUnbox(!isDelete);
            // These four handlers are rebuilt only for a listener change or a full rebind.
            // Otherwise they stay null here, and their apply step, guarded by the same 0x14, is
            // skipped.
            if ((dirtyFlags & 0x14L) != 0 && listener != null) {
                if (updateNameListener == null) {
                    updateNameListener = new OnClickListenerImpl();
                }
                listenerUpdateName = updateNameListener.setValue(listener);
                if (editListener == null) {
                    editListener = new OnClickListenerImpl2();
                }
                listenerEdit = editListener.setValue(listener);
                if (deleteListener == null) {
                    deleteListener = new OnClickListenerImpl3();
                }
                listenerDelete = deleteListener.setValue(listener);
                if (itemListener == null) {
                    itemListener = new OnClickListenerImpl6();
                }
                listenerItem = itemListener.setValue(listener);
            } else {
                listenerItem = null;
                listenerUpdateName = null;
                listenerEdit = null;
                listenerDelete = null;
            }
        } else {
            // Every apply step below that uses these values is guarded by a subset of 0x17, so
            // these defaults never reach a view.
            operationClickable = false;
            listenerItem = null;
            listenerPlay = null;
            listenerUpdateName = null;
            listenerExport = null;
            listenerMore = null;
            listenerEdit = null;
            listenerDelete = null;
            selectVisibility = View.VISIBLE;
        }
        Drawable selectDrawable;
        String productGetOpus_name;
        String productGetNarrators1;
        Drawable moreDrawable;
        Drawable playDrawable;
        String productGetImg_url;
        String moreText;
        // 0x18 is a product change or a full rebind.
        if ((dirtyFlags & 0x18L) != 0) {
            boolean productGetC_open;
            boolean productGetC_select;
            boolean productGetC_play;
            // A null product gives null texts and false flags, which selects the idle play icon,
            // the `more` string, the down arrow and the unselected icon.
            if (product != null) {
                productGetNarrators1 = product.getNarrators1();
                productGetC_play = product.getC_play();
                productGetC_open = product.getC_open();
                productGetOpus_name = product.getOpus_name();
                productGetC_select = product.getC_select();
                productGetImg_url = product.getImg_url();
            } else {
                productGetNarrators1 = null;
                productGetC_play = false;
                productGetImg_url = null;
                productGetC_open = false;
                productGetOpus_name = null;
                productGetC_select = false;
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if(productGetC_play) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if(productGetC_open) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 4096L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 2048L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if(productGetC_select) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Each flag picks one of two resources: `c_play` the play icon, `c_open` both the
            // `tvMore` label and the arrow direction, and `c_select` the select icon.
            playDrawable = ((productGetC_play) ? (AppCompatResources.getDrawable(imgPlay.getContext(), R.drawable.icon_home_playing)) : (AppCompatResources.getDrawable(imgPlay.getContext(), R.drawable.icon_home_play)));
            moreText = tvMore.getResources().getString(productGetC_open ? R.string.shouqi : R.string.more);
            moreDrawable = ((productGetC_open) ? (AppCompatResources.getDrawable(imgMore.getContext(), R.drawable.icon_works_more_up)) : (AppCompatResources.getDrawable(imgMore.getContext(), R.drawable.icon_works_more_down)));
            selectDrawable = AppCompatResources.getDrawable(imgSelect.getContext(), productGetC_select ? R.drawable.pay_select_icon_2 : R.drawable.pay_unselect_icon);
        } else {
            productGetOpus_name = null;
            productGetImg_url = null;
            playDrawable = null;
            moreDrawable = null;
            productGetNarrators1 = null;
            moreText = null;
            selectDrawable = null;
        }

        // Applied under the same mask the values were computed under, so the null defaults from
        // the else branch are never written.
        if ((dirtyFlags & 0x18L) != 0) {
            ImgBindingAdapterKt.bindImageFromUrl(this.imgProduct, productGetImg_url);
            ViewBindingAdapter.setBackground(this.imgPlay, playDrawable);
            ViewBindingAdapter.setBackground(this.imgMore, moreDrawable);
            ViewBindingAdapter.setBackground(this.imgSelect, selectDrawable);
            TextViewBindingAdapter.setText(this.tvNarrators, productGetNarrators1);
            TextViewBindingAdapter.setText(this.tvMore, moreText);
            TextViewBindingAdapter.setText(this.tvOpusName, productGetOpus_name);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.imgSelect.setVisibility(selectVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null handler from the branch above clears any click handler left from an earlier
            // listener.
            this.llDelete.setOnClickListener(listenerDelete);
            this.llEdit.setOnClickListener(listenerEdit);
            this.llUpdateName.setOnClickListener(listenerUpdateName);
            this.rootLayout.setOnClickListener(listenerItem);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            // `setOnClick` sets the handler and the clickable state together. For example, with a
            // listener set and `is_delete` true, the three views keep their handlers but become
            // non-clickable.
            ViewBindingAdapter.setOnClick(this.llExport, listenerExport, operationClickable);
            ViewBindingAdapter.setOnClick(this.llMore, listenerMore, operationClickable);
            ViewBindingAdapter.setOnClick(this.llPlay, listenerPlay, operationClickable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ProductAdapter.AdapterProductListenter value;
        /**
         * Returns null for a null listener, so the caller attaches no handler rather than one
         * whose click would call through null.
         */
        public OnClickListenerImpl setValue(ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the listener's rename callback; the other holders below
            // differ only in the callback they call.
            this.value.onclickUpdateName(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ProductAdapter.AdapterProductListenter value;
        public OnClickListenerImpl1 setValue(ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Export action of the row.
            this.value.onclickExport(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ProductAdapter.AdapterProductListenter value;
        public OnClickListenerImpl2 setValue(ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onclickEdit(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ProductAdapter.AdapterProductListenter value;
        public OnClickListenerImpl3 setValue(ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delete action; the delete view uses plain `setOnClickListener`, so its clickability
            // does not follow delete mode.
            this.value.onclickDelete(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ProductAdapter.AdapterProductListenter value;
        public OnClickListenerImpl4 setValue(ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Expand or collapse action, whose label and arrow follow `c_open`.
            this.value.onclickMore(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ProductAdapter.AdapterProductListenter value;
        public OnClickListenerImpl5 setValue(ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Play action, whose icon follows `c_play`.
            this.value.onclickPlay(arg0);
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private ProductAdapter.AdapterProductListenter value;
        public OnClickListenerImpl6 setValue(ProductAdapter.AdapterProductListenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Bound to the row's root layout, so it fires for taps on the whole row.
            this.value.onclickItem(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 1, 2 and 4 match the ids each setter passes to `notifyPropertyChanged`. Any other id
        // returns false to tell the caller this layout has no such variable.
        boolean variableSet = true;
        if (1 == variableId) {
            setProduct((ProductBean) variable);
        }
        else if (2 == variableId) {
            setListener((ProductAdapter.AdapterProductListenter) variable);
        }
        else if (4 == variableId) {
            setProductModel((ProductModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
