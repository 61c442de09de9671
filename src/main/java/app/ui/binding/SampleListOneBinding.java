/*
 * Abstract binding for a sample list row. It shows a rounded product image, a play icon, export
 * and play containers and two text views, and it holds a listener and a product as bindable
 * values. Inflation goes through the library's inflateInternal with the row layout. The getters
 * return the protected fields directly, so they reflect whatever the concrete subclass's setters
 * store.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.dubtts.make.listener.AdapterSampleListenter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.sc.zlhx.mixing.R;

public abstract class SampleListOneBinding extends ViewDataBinding {
  public final RoundedImageView imgProduct;

  public final ImageView imgPlay;

  public final LinearLayout llExport;

  public final LinearLayout llPlay;

  public final TextView tvNarrators;

  public final TextView tvOpusName;

  protected AdapterSampleListenter mListener;

  protected ProductBean mProduct;

  protected SampleListOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundedImage, ImageView imageView, LinearLayout layoutStart,
      LinearLayout layoutEnd, ProgressBar progressBar, TextView titleView,
      TextView subtitleView, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter names differ from the fields: layoutStart becomes llExport, layoutEnd becomes
    // llPlay, titleView becomes tvNarrators and subtitleView becomes tvOpusName. Check argument
    // order when adding views.
    this.imgProduct = roundedImage;
    this.imgPlay = imageView;
    this.llExport = layoutStart;
    this.llPlay = layoutEnd;
    this.tvNarrators = titleView;
    this.tvOpusName = subtitleView;
  }

  public abstract void setListener(AdapterSampleListenter listener);

  public abstract void setProduct(ProductBean product);

  public AdapterSampleListenter getListener() {
    return mListener;
  }

  /**
   * Returns the stored product directly; it is null until a setter stores one.
   */
  public ProductBean getProduct() {
    return mProduct;
  }

  public static SampleListOneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so any binding adapters registered there
    // apply to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SampleListOneBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The binding class is inferred from this return type, so the layout must map to this class or
    // the return throws ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_sample_list_one, root, attachToRoot, component);
  }
}
