/*
 * Base binding for a tabbed title layout. It exposes its container and title text view and holds a
 * title listener, which the subclass receives through setTitleListener.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;

public abstract class TabTitleBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView titleView;

  protected TitleListenter mTitleListener;

  protected TabTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bjMengceng, LinearLayout container, RelativeLayout addfragmentLayout,
      TextView selectVideo, TextView tvSelect, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The second view argument, not the first, is stored as container, and the sixth is stored as
    // titleView.
    this.container = container;
    this.titleView = titleView;
  }

  public abstract void setTitleListener(TitleListenter titleListener);
}
