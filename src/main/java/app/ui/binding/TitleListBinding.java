/*
 * Concrete binding for a list screen with an included title bar, a RecyclerView and a loading
 * layout. Its single variable is a TitleListenter, which executeBindings forwards to the title bar
 * binding. setTitleListener and title bar changes set bits in mDirtyFlags and request a rebind,
 * and each pass also runs the title bar's own bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sc.zlhx.mixing.R;

public class TitleListBinding extends BaseTitleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TitleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 is the included title, and 2 (RecyclerView) and 3 (loading
        // layout) are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes loadingLayout, slot 2 becomes recyclerView and slot 1 becomes titleBar;
        // one local field is observed, the title bar at id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (PublicTitleBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Parents the included title binding to this one, so its rebinds are driven from here.
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside the 0x6 mask, so a full invalidate pushes the listener to the
                // title bar again.
                mDirtyFlags = 0x4L;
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
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((PublicTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(PublicTitleBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls outside the 0x6 mask, so a title bar change alone does not resend
                    // the listener; it only marks this binding pending until the next pass.
                    mDirtyFlags |= 0x1L;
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
        com.fensazo.dubtts.base.TitleListenter titleListener = this.titleListener;
        // Only a new listener (0x2) or a full invalidate (0x4) reaches this. For example,
        // setTitleListener(null) sets 0x2 and clears the listener on the title bar.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setTitleListener(titleListener);
        }
        // Runs the title bar's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): TitleListener
    flag mapping end*/
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
                new String[]{"public_title"},
                new int[]{1},
                new int[]{R.layout.public_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.linear_loading, 3);
    }

    @Override
    public void setTitleListener(com.fensazo.dubtts.base.TitleListenter TitleListener) {
        this.titleListener = TitleListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Variable id 2 is the one setVariable accepts; any other id returns false there.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setTitleListener((com.fensazo.dubtts.base.TitleListenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
