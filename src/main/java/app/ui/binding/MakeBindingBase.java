/*
 * Abstract binding for the main making screen. It exposes the input text box, two animated voice
 * images, a seek bar, play and status texts, several layouts and a nested TabTitleBinding. Three
 * variables, a MakeModel, a TitleListenter and an OnclickListenterMake, are set through abstract
 * setters; only the model has a getter. The view fields are final and assigned once, so a subclass
 * binds values into these same view objects rather than replacing them.
 */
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

public abstract class MakeBindingBase extends ViewDataBinding {

    /**
     * These fields are protected so a concrete subclass's setters can store the variables.
     * getModel reads mModel back; the two listeners have no getter.
     */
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
    public final RelativeLayout mainLayout;
    public final RelativeLayout playLayout;
    public final SeekBar pvChange;
    /**
     * A nested binding for the tab title; its own views are reached through it.
     */
    public final TabTitleBinding titleBinding;
    public final TextView tvBackgroundMusic;
    public final TextView tvPlay;
    public final TextView tvPlayStatus;
    public final TextView tvSpeentongSpeedName;
    public final TextView tvPauseHint;
    public final TextView tvClean;
    public final TextView tvTextSize;

    protected MakeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout localMusicLayout
        , LinearLayout speedLayout
        , android.widget.LinearLayout textSampleLayout
        , EditText inputText
        , GifImageView ivVoiceLeft
        , GifImageView ivVoiceRight
        , android.widget.LinearLayout keyboardLayout
        , RelativeLayout mainLayout
        , RelativeLayout playLayout
        , SeekBar pvChange
        , TabTitleBinding titleBinding
        , TextView tvBackgroundMusic
        , TextView tvPlay
        , TextView tvPlayStatus
        , TextView tvSpeentongSpeedName
        , TextView tvPauseHint
        , TextView tvClean
        , TextView tvTextSize
    ) {
        // The keyboard layout is accepted but not kept as a field.
        super(_bindingComponent, _root, _localFieldCount);
        this.localMusicLayout = localMusicLayout;
        this.speedLayout = speedLayout;
        this.textSampleLayout = textSampleLayout;
        this.inputText = inputText;
        this.ivVoiceLeft = ivVoiceLeft;
        this.ivVoiceRight = ivVoiceRight;
        this.mainLayout = mainLayout;
        this.playLayout = playLayout;
        this.pvChange = pvChange;
        this.titleBinding = titleBinding;
        this.tvBackgroundMusic = tvBackgroundMusic;
        this.tvPlay = tvPlay;
        this.tvPlayStatus = tvPlayStatus;
        this.tvSpeentongSpeedName = tvSpeentongSpeedName;
        this.tvPauseHint = tvPauseHint;
        this.tvClean = tvClean;
        this.tvTextSize = tvTextSize;
    }
    public abstract void setListener(TitleListenter Listener);
    public abstract void setModel(MakeModel Model);
    public abstract void setClickListener(OnclickListenterMake ClickListener);

    /**
     * Returns null until a subclass setter stores a model, because the field has no initial value.
     */
    public MakeModel getModel() {
        return mModel;
    }
}
