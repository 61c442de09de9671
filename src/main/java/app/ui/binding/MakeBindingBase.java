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

    protected MakeModel mModel;
    protected TitleListenter mListener;
    protected OnclickListenterMake mClickListener;
    // views
    public final LinearLayout localMusicLayout;
    public final LinearLayout speedLayout;
    public final LinearLayout textSampleLayout;
    public final EditText inputText;
    public final GifImageView ivVoiceLeft;
    public final GifImageView ivVoiceRight;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout playLayout;
    public final SeekBar pvChange;
    public final TabTitleBinding titleBinding;
    public final TextView tvBackgroundMusic;
    public final TextView tvPlay;
    public final TextView tvPlayStatus;
    public final TextView tvSpeentongSpeedName;
    public final TextView tvPauseHint;
    public final TextView tvClean;
    public final TextView tvTextSize;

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
        this.localMusicLayout = linearLayout1;
        this.speedLayout = linearLayout2;
        // The view passed as mboundView11 is exposed as textSampleLayout.
        this.textSampleLayout = mboundView11;
        this.inputText = editText;
        this.ivVoiceLeft = gifImageView1;
        this.ivVoiceRight = gifImageView2;
        this.relativeLayout1 = relativeLayout1;
        this.playLayout = relativeLayout2;
        this.pvChange = seekBar;
        this.titleBinding = tabTitle;
        this.tvBackgroundMusic = textView1;
        this.tvPlay = textView2;
        this.tvPlayStatus = textView3;
        this.tvSpeentongSpeedName = textView4;
        this.tvPauseHint = textView5;
        this.tvClean = textView6;
        this.tvTextSize = textView7;
    }
    /**
     * These three setters are the only way the bound values reach a subclass. Each subclass
     * chooses its own dirty bits.
     */
    public abstract void setListener(TitleListenter Listener);
    public abstract void setModel(MakeModel Model);
    public abstract void setClickListener(OnclickListenterMake ClickListener);

    public MakeModel getModel() {
        return mModel;
    }
}
