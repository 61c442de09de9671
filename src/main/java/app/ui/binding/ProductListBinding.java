/*
 * Binds a product list screen: a RecyclerView, an empty-state TextView and an included title bar
 * held as a nested PublicTitleBinding. Whether the RecyclerView or the text is visible depends on
 * the size of the list in the model's LiveData. That LiveData is observed as local field 0, so a
 * new list value sets bit 0x1 and triggers a rebind. The title listener is passed down to the
 * nested binding, and invalidation, pending checks, the lifecycle owner and each binding pass are
 * forwarded to it as well.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.fensazo.dubtts.product.model.ProductModel;

import java.util.ArrayList;

public class ProductListBinding extends ProductBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots in all. The call below says that the view in slot 1
        // includes the public_title layout, and its binding goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"public_title"},
            new int[] {4},
            new int[] {com.sc.zlhx.mixing.R.layout.public_title});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout containerLayout;
    private final android.widget.LinearLayout contentLayout;

    public ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the list LiveData and field 1 the nested title binding,
        // matching the cases in onFieldChange. The slots are 0 the root RelativeLayout, 1 the
        // inner LinearLayout, 2 the RecyclerView, 3 the TextView and 4 the title binding.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (PublicTitleBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.containerLayout = (android.widget.RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.mRecyclerView.setTag(null);
        setContainedBinding(mPublicTitle);
        this.mTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested title binding counts as pending here, even when this
        // binding's own flags are zero.
        if (mPublicTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full refresh. Both masks 0x15 and 0x18 contain it, so the next
                // pass redoes the list visibility and the title listener.
                mDirtyFlags = 0x10L;
        }
        mPublicTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public void setListener(TitleListenter listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested title binding the same owner, so anything it observes follows the same
        // lifecycle.
        mPublicTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListChanged((MutableLiveData<ArrayList<ProductBean>>) object, fieldId);
            case 1 :
                return onChangePublicTitle((PublicTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onListChanged(MutableLiveData<java.util.ArrayList<com.fensazo.dubtts.product.bean.ProductBean>> LiveData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the list dirty; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublicTitle(PublicTitleBinding PublicTitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean presenterListInt01Out = false;
        LiveData<ArrayList<ProductBean>> liveData = null;
        ArrayList<ProductBean> presenterListValue = null;
        ProductModel mModel = this.mModel;
        int presenterListValueSize = 0;
        int presenterListInt01Out3Visible = 0;
        int presenterListInt01Out2Visible = 0;
        TitleListenter mListener = this.mListener;

        // Mask 0x15 covers the list-change bit 0x1, bit 0x4 and the full refresh bit 0x10.
        if ((dirtyFlags & 0x15L) != 0) {
                if (mModel != null) {
                    // With no model the LiveData stays null, and the registration below then drops
                    // any earlier observation.
                    liveData = mModel.getLisdata();
                }
            // Registering again in every pass that touches the list moves observation to the
            // current LiveData when the model returns a different one.
            updateLiveDataRegistration(0, liveData);


                if (liveData != null) {
                    presenterListValue = liveData.getValue();
                }


                if (presenterListValue != null) {
                    presenterListValueSize = presenterListValue.size();
                }


                // For example, a list of 3 items gives 3 > 0, so the RecyclerView becomes VISIBLE
                // and the text GONE. A null model, a null value or an empty list leaves the size
                // at 0, so the RecyclerView is GONE and the text VISIBLE.
                presenterListInt01Out = (presenterListValueSize) > (0);
            if((dirtyFlags & 0x15L) != 0) {
                if(presenterListInt01Out) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // the list is shown when it has items, the empty text otherwise
            presenterListInt01Out2Visible = ((presenterListInt01Out) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            presenterListInt01Out3Visible = ((presenterListInt01Out) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x15L) != 0) {
            this.mRecyclerView.setVisibility(presenterListInt01Out2Visible);
            this.mTitle.setVisibility(presenterListInt01Out3Visible);
        }
        // Mask 0x18 covers the listener bit 0x8 and the full refresh bit 0x10. The listener is
        // handed to the title only when it changed or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mPublicTitle.setTitleListener(mListener);
        }
        // Runs the nested binding's own pass now, after its listener was set above, so the title
        // picks up the new listener in this same pass.
        ViewDataBinding.executeBindingsOn(mPublicTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 3, the listener, is accepted; any other id returns false.
        if (3 == variableId) {
            setListener((TitleListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
