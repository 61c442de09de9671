/*
 * Abstract binding for one tab title: a single TextView plus a click listener and a
 * DubbingTabBean, whose setters a subclass supplies. The inflate methods load item_dubbing_tab and
 * cast the resulting binding to this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.make.bean.DubbingTabBean;

public abstract class DubbingTabItemBinding extends ViewDataBinding {

    /**
     * These fields are protected so a subclass's setters can store into them; getClickListener and
     * getBean return them unchanged.
     */
    protected View.OnClickListener clickListener;
    protected DubbingTabBean tabBean;
    // views
    public final TextView titleText;

    protected DubbingTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
    public abstract void setClickListener(View.OnClickListener ClickListener);
    public abstract void setBean(DubbingTabBean Bean);

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Returns the tabBean field, which the setter in DubbingTabItemImpl fills.
     */
    public DubbingTabBean getBean() {
        return tabBean;
    }
    public static DubbingTabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DubbingTabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (DubbingTabItemBinding)ViewDataBinding.inflateInternal(inflater, com.sc.zlhx.mixing.R.layout.item_dubbing_tab, root, attachToRoot, bindingComponent);
    }
}
