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

    protected TitleListenter mTitleListener;
    protected EditModel mEditModel;
    // views
    public final Button saveButton;
    public final ImageView backAddButton;
    public final ImageView backSubButton;
    public final ImageView texAddButton;
    public final ImageView texSubButton;
    public final SeekBar anchorSeekBar;
    public final SeekBar backgroundSeekBar;
    public final SeekBar progressSeekBar;
    public final PublicTitleBinding titleBar;
    public final TextView endTimeText;
    public final TextView endTimeText2;
    public final TextView playText;
    public final TextView startTimeText;
    public final TextView texTimeText;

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
        this.backAddButton = imageView1;
        this.backSubButton = imageView2;
        this.texAddButton = imageView3;
        this.texSubButton = imageView4;
        this.anchorSeekBar = seekBar1;
        this.backgroundSeekBar = seekBar2;
        this.progressSeekBar = seekBar3;
        this.titleBar = publicTitle;
        this.endTimeText = textView1;
        this.endTimeText2 = textView2;
        this.playText = textView3;
        this.startTimeText = textView4;
        this.texTimeText = textView5;
    }
    /**
     * Subclasses decide how the model is stored and when a rebind is requested.
     */
    public abstract void setModel(EditModel Model);

    public abstract void setTitleListener(TitleListenter TitleListener);

    /**
     * The screen that shows this binding; it takes part in no expression.
     */
    public abstract void setHandler(android.app.Activity Handler);
}
