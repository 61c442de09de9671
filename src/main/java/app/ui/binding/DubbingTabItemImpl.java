/*
 * Shows a tab's name and selected state on one TextView and wires the tab's click listener.
 * setBean and setClickListener store the value, set bit 0x2 or 0x1 in mDirtyFlags and request a
 * rebind. invalidateAll sets bit 0x4, which both masks 0x5 and 0x6 include. executeBindings takes
 * a snapshot of the flags and clears them, then sets the listener for the click bits and the text
 * and background for the bean bits.
 */
package app.ui.binding;

import android.view.View;

import com.sc.zlhx.mixing.R;

public class DubbingTabItemImpl extends DubbingTabItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public DubbingTabItemImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DubbingTabItemImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass applies the text, the background and the
        // listener before any setter runs.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the bean is not observed. A change to its name or selection after
        // setBean shows only when setBean or invalidateAll is called again.
        return false;
    }

    @Override
    public void setBean(com.fensazo.dubtts.make.bean.DubbingTabBean Bean) {
        this.tabBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Id 1 is the bean's id in setVariable, so observers of property 1 learn of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean tabBeanCSelect = false;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.fensazo.dubtts.make.bean.DubbingTabBean tabBean = this.tabBean;
        java.lang.String tabBeanName = null;
        android.graphics.drawable.Drawable titleBackground = null;


        if ((dirtyFlags & 0x6L) != 0) {

                // A null bean leaves the name null and the selection false, so the tab shows no
                // text on the gray background.
                if (tabBean != null) {
                    tabBeanName = tabBean.getName();
                    tabBeanCSelect = tabBean.getC_select();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(tabBeanCSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // a selected tab gets the highlighted background, the others the gray one
            titleBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(titleText.getContext(), tabBeanCSelect ? R.drawable.button_shape : R.drawable.button_gray_999_shape);
        }

        // For example, after setBean alone the flags are 0x2. 0x2 & 0x5 is zero, so the listener
        // stays as it was while the text and background are redone. Clicks attach to titleText,
        // not to the root layout.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.titleText, titleBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, tabBeanName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the bean and id 2 the listener. Any other id returns false and leaves the
        // binding unchanged.
        if (1 == variableId) {
            setBean((com.fensazo.dubtts.make.bean.DubbingTabBean) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
