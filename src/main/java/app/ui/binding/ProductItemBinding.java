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
import com.fensazo.dubtts.product.adapter.ProductAdapter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.fensazo.dubtts.product.model.ProductModel;
import com.sc.zlhx.mixing.R;

/**
 * Binding for item_product_list, taking a listener, a product and a product model. Seven of the
 * twenty views passed in (extraView, progressBar, imageView4, layout7, layout8, textView4,
 * textView5) are not stored.
 */
public abstract class ProductItemBinding extends ViewDataBinding {
  public final RoundedImageView imgProduct;

  public final ImageView imgPlay;

  public final ImageView imgMore;

  public final ImageView imgSelect;

  public final LinearLayout llDelete;

  public final LinearLayout llEdit;

  public final LinearLayout llExport;

  public final LinearLayout llMore;

  public final LinearLayout llPlay;

  public final LinearLayout llUpdateName;

  public final TextView tvNarrators;

  public final TextView tvMore;

  public final TextView tvOpusName;

  protected ProductAdapter.AdapterProductListenter mListener;

  protected ProductBean mProduct;

  protected ProductModel mProductModel;

  /**
   * The numbers in the names do not follow argument order. imageView4 comes before imageView3,
   * layout7 and layout8 sit among the kept layouts, and textView4 falls between textView1 and
   * textView2.
   */
  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView roundedImage, ImageView imageView1, ImageView imageView2,
      ImageView imageView4, ImageView imageView3, View extraView, LinearLayout layout1,
      LinearLayout layout2, LinearLayout layout3, LinearLayout layout7, LinearLayout layout4,
      LinearLayout layout8, LinearLayout layout5, LinearLayout layout6, ProgressBar progressBar,
      TextView textView1, TextView textView4, TextView textView2, TextView textView3,
      TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProduct = roundedImage;
    this.imgPlay = imageView1;
    this.imgMore = imageView2;
    this.imgSelect = imageView3;
    this.llDelete = layout1;
    this.llEdit = layout2;
    this.llExport = layout3;
    this.llMore = layout4;
    this.llPlay = layout5;
    this.llUpdateName = layout6;
    this.tvNarrators = textView1;
    this.tvMore = textView2;
    this.tvOpusName = textView3;
  }

  public abstract void setListener(ProductAdapter.AdapterProductListenter listener);

  public abstract void setProduct(ProductBean product);

  public abstract void setProductModel(ProductModel productModel);

  public ProductAdapter.AdapterProductListenter getListener() {
    return mListener;
  }

  public ProductBean getProduct() {
    return mProduct;
  }

  public ProductModel getProductModel() {
    return mProductModel;
  }

  /**
   * Pass attachToRoot false when inflating for a RecyclerView adapter.
   */
  public static ProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_list, root, attachToRoot, component);
  }
}
