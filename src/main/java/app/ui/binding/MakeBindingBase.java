package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.base.OnclickListenterMake;
import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.make.model.MakeModel;
import com.fensazo.dubtts.view.GifImageView;

/**
 * Abstract holder for the make screen's views, model and the two listeners.
 */
public abstract class MakeBindingBase extends ViewDataBinding {

    protected MakeModel makeModel;
    protected TitleListenter titleListener;
    protected OnclickListenterMake clickListener;
    // views
    public final LinearLayout linearLayout1;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final EditText editText;
    public final GifImageView gifImageView1;
    public final GifImageView gifImageView2;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final SeekBar seekBar;
    public final TabTitleBinding tabTitle;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;

    /**
     * The arguments are positional, and many share a type. A swapped order compiles silently but
     * wires the wrong views.
     */
    protected MakeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout1
        , LinearLayout linearLayout2
        , android.widget.LinearLayout mboundView11
        , EditText editText
        , GifImageView gifImageView1
        , GifImageView gifImageView2
        , android.widget.LinearLayout mboundView10
        , RelativeLayout relativeLayout1
        , RelativeLayout relativeLayout2
        , SeekBar seekBar
        , TabTitleBinding tabTitle
        , TextView textView1
        , TextView textView2
        , TextView textView3
        , TextView textView4
        , TextView textView5
        , TextView textView6
        , TextView textView7
    ) {
        // mboundView10 is accepted but not kept as a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        // The view passed as mboundView11 is exposed as linearLayout3.
        this.linearLayout3 = mboundView11;
        this.editText = editText;
        this.gifImageView1 = gifImageView1;
        this.gifImageView2 = gifImageView2;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.seekBar = seekBar;
        this.tabTitle = tabTitle;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
    }
    /**
     * These three setters are the only way the bound values reach a subclass. Each subclass
     * chooses its own dirty bits.
     */
    public abstract void setListener(TitleListenter Listener);
    public abstract void setModel(MakeModel Model);
    public abstract void setClickListener(OnclickListenterMake ClickListener);
}
