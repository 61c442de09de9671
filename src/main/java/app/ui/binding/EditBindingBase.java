package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.make.model.EditModel;

/**
 * Abstract holder for the edit screen's views, plus the listener and model fields that subclasses
 * bind.
 */
public abstract class EditBindingBase extends ViewDataBinding {

    protected TitleListenter titleListener;
    protected EditModel editModel;
    // views
    public final Button saveButton;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final SeekBar seekBar1;
    public final SeekBar seekBar2;
    public final SeekBar seekBar3;
    public final PublicTitleBinding publicTitle;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;

    /**
     * The arguments are positional, and several share a type. A swapped order still compiles but
     * binds the wrong views.
     */
    protected EditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton
        , ImageView imageView1
        , ImageView imageView2
        , ImageView imageView3
        , ImageView imageView4
        , android.widget.LinearLayout mboundView1
        , SeekBar seekBar1
        , SeekBar seekBar2
        , SeekBar seekBar3
        , PublicTitleBinding publicTitle
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , TextView textView5
    ) {
        // The mboundView1 layout is accepted but not exposed. Only the views listed below become
        // public fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.publicTitle = publicTitle;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }
    /**
     * Subclasses decide how the model is stored and when a rebind is requested.
     */
    public abstract void setModel(EditModel Model);
}
