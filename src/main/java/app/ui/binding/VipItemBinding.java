/*
 * Abstract binding for a VIP item row. It exposes its container and four text views for title,
 * price, duration and payment type, and holds a listener and a Gds value as bindable values. Rows
 * are inflated from the vip item layout, and the getters return the protected fields as stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.beans.Gds;
import com.fensazo.dubtts.make.listener.AdapterDubbingListenter;
import com.sc.zlhx.mixing.R;

public abstract class VipItemBinding extends ViewDataBinding {
  public final RelativeLayout mContainer;

  public final TextView titleView;

  public final TextView priceView;

  public final TextView durationView;

  public final TextView payTypeView;

  protected AdapterDubbingListenter mDubbingListener;

  protected Gds mGds;

  protected VipItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, TextView titleView, TextView priceView, TextView durationView,
      TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from the fields: container is stored as mContainer and actionView as
    // payTypeView.
    this.mContainer = container;
    this.titleView = titleView;
    this.priceView = priceView;
    this.durationView = durationView;
    this.payTypeView = actionView;
  }

  public abstract void setDubbingListener(AdapterDubbingListenter dubbingListener);

  public abstract void setGds(Gds gds);

  public AdapterDubbingListenter getDubbingListener() {
    return mDubbingListener;
  }

  /**
   * Returns the stored value directly; it is null until setGds has stored one.
   */
  public Gds getGds() {
    return mGds;
  }

  public static VipItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload below with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The binding class is inferred from this return type, so the layout must map to this class or
    // the cast fails.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_vip, root, attachToRoot, component);
  }
}
