/*
 * Abstract binding for a product list row. It exposes thirteen row views as public final fields
 * and holds three bindable values: a listener, a product and a product model. Rows are created
 * through inflate, which resolves the row layout with the library's inflateInternal and returns
 * the concrete subclass. The getters simply return the protected fields, so they reflect whatever
 * a subclass stores there.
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
import com.fensazo.dubtts.product.adapter.ProductAdapter;
import com.fensazo.dubtts.product.bean.ProductBean;
import com.fensazo.dubtts.product.model.ProductModel;
import com.sc.zlhx.mixing.R;

/**
 * Binding for item_product_list, taking a listener, a product and a product model. Seven of the
 * twenty views passed in (line, progressBar, imgVipValid, llLoopingPlay, llOperation, tvLoadAll,
 * tvPlay) are not stored.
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

  /**
   * Null until a subclass setter stores a value; getListener returns this field as is.
   */
  protected ProductAdapter.AdapterProductListenter mListener;

  protected ProductBean mProduct;

  protected ProductModel mProductModel;

  protected ProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView imgProduct, ImageView imgPlay, ImageView imgMore,
      ImageView imgVipValid, ImageView imgSelect, View line, LinearLayout llDelete,
      LinearLayout llEdit, LinearLayout llExport, LinearLayout llLoopingPlay, LinearLayout llMore,
      LinearLayout llOperation, LinearLayout llPlay, LinearLayout llUpdateName, ProgressBar progressBar,
      TextView tvNarrators, TextView tvLoadAll, TextView tvMore, TextView tvOpusName,
      TextView tvPlay) {
    // The view fields are final and set once here, so a rebind changes what the views show, never
    // which views these fields point to.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProduct = imgProduct;
    this.imgPlay = imgPlay;
    this.imgMore = imgMore;
    this.imgSelect = imgSelect;
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.llExport = llExport;
    this.llMore = llMore;
    this.llPlay = llPlay;
    this.llUpdateName = llUpdateName;
    this.tvNarrators = tvNarrators;
    this.tvMore = tvMore;
    this.tvOpusName = tvOpusName;
  }

  public abstract void setListener(ProductAdapter.AdapterProductListenter listener);

  public abstract void setProduct(ProductBean product);

  public abstract void setProductModel(ProductModel productModel);

  /**
   * Returns the stored field directly, so it is null before any listener has been set.
   */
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
   * Uses the default component registered with DataBindingUtil. In a RecyclerView adapter, pass
   * the parent with attachToRoot false, so layout params come from the parent while the adapter
   * attaches the row itself.
   */
  public static ProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The binding type is inferred from this method's return type, so if the layout resource maps
    // to any other binding class, this return fails with a ClassCastException.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_product_list, root, attachToRoot, component);
  }
}
