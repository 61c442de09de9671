/*
 * Binds one text value and one click listener onto a row made of a LinearLayout and a TextView.
 * Each setter records its input as a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the object lock, then updates only the views whose
 * inputs changed. Bit 0x1 is the listener, 0x2 the text and 0x4 a full refresh, so the masks 0x5
 * and 0x6 each pick one input plus the full refresh.
 */
package app.ui.binding;

import android.view.View;

import com.sc.zlhx.mixing.R;

public class ButtonTextBinding extends SpeedItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ButtonTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 2 bound views: slot 0 is the root LinearLayout and slot 1 is
        // the TextView handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ButtonTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Bit 0x4 falls inside both masks, so the first pass applies the listener and the text
        // even if neither setter was called.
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
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setText(java.lang.String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one lock means a setter that runs during this pass sets
        // its bit again afterwards, so its change is applied by the next pass at the latest and is
        // never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewAndroidStringXTextText = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;


        // For example, after only setText the flags are 0x2. 0x2 & 0x6 is nonzero, so the text is
        // rebuilt, while 0x2 & 0x5 is zero, so the click listener is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {

                // the text followed by the R.string.x suffix
                textViewAndroidStringXTextText = (text) + (textView.getResources().getString(R.string.x));
        }

        if ((dirtyFlags & 0x5L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textViewAndroidStringXTextText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only ids 2 and 6 return true. A value of the wrong type for those ids fails the cast
        // with ClassCastException.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (6 == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
