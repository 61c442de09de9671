/*
 * Shows or hides the action layout according to a ProductModel's is_delete LiveData. setModel and
 * the LiveData callback each set a bit in mDirtyFlags and request a rebind. executeBindings then
 * takes the bits, re-registers the observer, reads the value and sets the layout's visibility.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.sc.zlhx.mixing.R;

public class ProductManageBinding extends ProductManageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ProductManageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has six slots: 0 is the root, 1 is the action layout found by its
        // binding tag, and 2–5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProductManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the is_delete LiveData at id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find the two bound views.
        this.actionLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial flags with 0x4, so the first pass runs the
        // full update.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidate re-reads is_delete.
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
        // Only local field 0 exists; other ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsDelete((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsDelete(MutableLiveData<java.lang.Boolean> IsDelete, int fieldId) {
        // fieldId 0 reports a changed LiveData value; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.fensazo.dubtts.product.model.ProductModel Model) {
        this.productModel = Model;
        synchronized(this) {
            // A new model, including null, sets 0x2, which falls inside 0x7 and so re-registers
            // the observer and recomputes visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so bits set during this pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fensazo.dubtts.product.model.ProductModel model = productModel;
        int visibility = 0;

        // Every flag this class sets (0x1, 0x2, 0x4) lies inside 0x7, so any pending change
        // recomputes visibility. For example, is_delete posting true sets 0x1 and shows the
        // layout, and posting false later hides it again.
        if ((dirtyFlags & 0x7L) != 0) {

                    // read Model.is_delete
                    androidx.lifecycle.LiveData<java.lang.Boolean> isDeleteGet = null;
                if (model != null) {
                    isDeleteGet = model.is_delete();
                }
                // Moves the observer for local field 0 onto the current is_delete LiveData, or
                // removes it when the model is null.
                updateLiveDataRegistration(0, isDeleteGet);


                    // read Model.is_delete.getValue()
                    java.lang.Boolean isDeleteGetValue = null;
                if (isDeleteGet != null) {
                    isDeleteGetValue = isDeleteGet.getValue();
                }


                    // read Model.is_delete.getValue() == true
                    boolean isDelete = safeUnbox(isDeleteGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(isDelete) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // A null model or value counts as false and hides the layout.
                    if (isDelete) {
                        visibility = View.VISIBLE;
                    } else {
                        visibility = View.GONE;
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.actionLayout.setVisibility(visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.is_delete
        flag 1 (0x2L): Model
        flag 2 (0x4L): null
    flag mapping end*/
    
    static {
        // No included layouts; slots 2–5 are filled by id, while slots 0 and 1 come from binding
        // tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 2);
        sViewsWithIds.put(R.id.bottom_navigation_view, 3);
        sViewsWithIds.put(R.id.tv_deleteall, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 4 matches the id passed to notifyPropertyChanged in setModel; other ids
        // return false.
        if (4 == variableId) {
            setModel((com.fensazo.dubtts.product.model.ProductModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
