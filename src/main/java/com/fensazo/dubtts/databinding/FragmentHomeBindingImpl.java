/*
 * Binds the home screen's views to three variables: a MakeModel, a click-listener object and a
 * title listener, plus the included title layout. The setters and the LiveData change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings takes a snapshot of those
 * bits, clears them under the lock, recomputes only the values whose bits are set, and writes them
 * into the views. It then runs the title binding. Small listener wrapper classes are created once
 * and re-pointed at the current model or click listener, so the views keep the same listener
 * objects across rebinds.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.MakeBindingBase;
import app.ui.binding.TabTitleBinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView;
import com.fensazo.dubtts.base.OnclickListenterMake;
import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.binding.ImgBindingAdapterKt;
import com.fensazo.dubtts.make.bean.DubbingBean;
import com.fensazo.dubtts.make.model.MakeModel;
import com.fensazo.dubtts.view.GifImageView;
import com.sc.zlhx.mixing.R;

public class FragmentHomeBindingImpl extends MakeBindingBase  {

    /**
     * Describes the 24-slot view array that mapBindings fills: slot 1 (mboundView1) contains the
     * included public_title_2 layout, whose binding lands in slot 20 and becomes titleBinding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"public_title_2"},
            new int[] {20},
            new int[] {R.layout.public_title_2});
        // Views that are found only by id go into slots 21 to 23; they are handed to the base
        // class but no value is ever bound to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_left, 21);
        sViewsWithIds.put(R.id.img_right, 22);
        sViewsWithIds.put(R.id.ll_keyboard_show, 23);
    }
    // variables
    private OnStopTrackingTouchImpl mModelStopTrackingTouch;
    /**
     * This field and the wrapper fields that follow start null and are created on first need in
     * executeBindings. The mModel ones forward to the MakeModel, and the mClickListener ones
     * forward to the OnclickListenterMake.
     */
    private OnTextChangedImpl mModelTexChanged;
    private OnClickListenerImpl mModelOnclickClean;
    private OnClickListenerImpl1 mClickListenerOnclickDubbing;
    private OnClickListenerImpl2 mClickListenerOnclickSpeed;
    private OnClickListenerImpl3 mClickListenerOnclickTextSample;
    private OnClickListenerImpl4 mClickListenerOnclickLocalMusic;
    private OnClickListenerImpl5 mClickListenerOnclickPlay;
    private OnClickListenerImpl6 mModelOnclickNext;
    /* flag mapping
        flag 0 (0x1L): model.getEnable()
        flag 1 (0x2L): model.getString()
        flag 2 (0x4L): model.getPause_value()
        flag 3 (0x8L): model.getSpeakerBean()
        flag 4 (0x10L): model.getIsplaying()
        flag 5 (0x20L): titleBinding
        flag 6 (0x40L): model
        flag 7 (0x80L): clickListener
        flag 8 (0x100L): listener
        flag 9 (0x200L): null
        flag 10 (0x400L): !model.getIsplaying().getValue() ? tv_start : tv_stop (false)
        flag 11 (0x800L): !model.getIsplaying().getValue() ? tv_start : tv_stop (true)
    flag mapping end*/
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout mboundView1;
    /**
     * Views with no id of their own are kept here, taken from the same bindings array by slot
     * number.
     */
    private final TextView mboundView15;
    private final TextView mboundView17;
    private final LinearLayout mboundView5;
    private final RoundedImageView mboundView6;
    private final TextView mboundView7;

    /**
     * mapBindings walks the root view and fills a 24-slot array. The private constructor then
     * unpacks that array.
     */
    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed local fields, ids 0 to 5 in onFieldChange. The casts
        // must follow the base class constructor's parameter order, each taking the view from its
        // slot.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[12]
            , (EditText) bindings[2]
            , (GifImageView) bindings[21]
            , (GifImageView) bindings[22]
            , (LinearLayout) bindings[23]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[13]
            , (SeekBar) bindings[16]
            , (TabTitleBinding) bindings[20]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Each bound view's tag is reset to null once the mapping has found it.
        this.localMusicLayout.setTag(null);
        this.speedLayout.setTag(null);
        this.textSampleLayout.setTag(null);
        this.inputText.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (RoundedImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mainLayout.setTag(null);
        this.playLayout.setTag(null);
        this.pvChange.setTag(null);
        // Attaches the included title binding as a child of this binding, so its changes reach
        // this binding through onFieldChange id 5.
        setContainedBinding(this.titleBinding);
        this.tvBackgroundMusic.setTag(null);
        this.tvPlay.setTag(null);
        this.tvPlayStatus.setTag(null);
        this.tvSpeentongSpeedName.setTag(null);
        this.tvPauseHint.setTag(null);
        this.tvClean.setTag(null);
        this.tvTextSize.setTag(null);
        setRootTag(root);
        // Schedules the first full bind through the flag value set in invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 (flag 9) is part of every mask tested in executeBindings: 0x25f, 0x241,
                // 0x240, 0x242, 0x244, 0x248, 0x250, 0x280 and 0x300. Setting only this bit
                // therefore makes every section recompute and rewrite its views.
                mDirtyFlags = 0x200L;
        }
        // The child keeps its own dirty state, so it must be invalidated separately.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has any bit set or the child title binding
            // still has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to the child so that its LiveData observers follow the
        // same lifecycle.
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object    variable, int fieldId) {
        // Ids 0 to 4 are the registration slots used by updateLiveDataRegistration in
        // executeBindings (enable, string, pause value, speaker bean, playing). Id 5 is the
        // contained title binding. Any other id records nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onEnableChanged((MutableLiveData<Boolean>) variable, fieldId);
            case 1 :
                return onStringChanged((MutableLiveData<String>) variable, fieldId);
            case 2 :
                return onPauseValueChanged((MutableLiveData<Integer>) variable, fieldId);
            case 3 :
                return onSpeakerBeanChanged((MutableLiveData<DubbingBean>) variable, fieldId);
            case 4 :
                return onPlayingChanged((MutableLiveData<Boolean>) variable, fieldId);
            case 5 :
                return onTitleChanged((TabTitleBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observed object, sets this observable's bit. Any other
     * fieldId is ignored and returns false; the handlers below follow the same rule with their own
     * bits.
     */
    private boolean onEnableChanged(MutableLiveData<Boolean> Enable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStringChanged(MutableLiveData<String> String, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPauseValueChanged(MutableLiveData<Integer> PauseValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSpeakerBeanChanged(MutableLiveData<DubbingBean> SpeakerBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onPlayingChanged(MutableLiveData<Boolean> Playing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(TabTitleBinding Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are copied and cleared together under the lock. A change that arrives
            // during the bind then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read once, so one pass uses a consistent set even if a setter
        // runs at the same time.
        MakeModel model = mModel;
        OnclickListenterMake clickListener = mClickListener;
        TitleListenter listener = mListener;
        OnClickListenerImpl6 modelOnclickNext;
        String textSizeText;
        String speedText;
        OnTextChangedImpl modelTexChanged;
        String pauseSecondsText;
        String inputString;
        boolean playEnabled;
        OnStopTrackingTouchImpl modelStopTrackingTouch;
        String playStateText;
        OnClickListenerImpl modelOnclickClean;
        String backgroundMusicName;
        String pauseHintText;
        String speakerName;
        String speakerImagePath;
        int pauseProgress;

        // 0x25f combines the five model LiveData bits, the model bit 0x40 and the full-refresh bit
        // 0x200. If none is set, every model-derived value keeps the default from the else branch,
        // and the later view writes are skipped because their masks are subsets of this one.
        if ((dirtyFlags & 0x25fL) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {
                LiveData<Boolean> enable;
                if (model != null) {
                    enable = model.getEnable();
                } else {
                    enable = null;
                }
                // Moves slot 0's observation to the current enable LiveData. Passing null, as when
                // the model is null, drops the observation the slot had before.
                updateLiveDataRegistration(0, enable);
                // playEnabled is the inverse of enable's value, and safeUnbox treats a null value
                // as false. Example: enable holding true gives false and disables playLayout; a
                // missing model gives true.
                playEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(enable != null ? enable.getValue() : null));
            } else {
                playEnabled = false;
            }
            // The four model wrappers are re-pointed only when the model itself changed or on a
            // full refresh, not when one of its LiveData values changes. With a null model all
            // four stay null, which clears those listeners below.
            if ((dirtyFlags & 0x240L) != 0 && model != null) {
                OnStopTrackingTouchImpl stopTrackingTouch = mModelStopTrackingTouch;
                if (stopTrackingTouch == null) {
                    stopTrackingTouch = new OnStopTrackingTouchImpl();
                    mModelStopTrackingTouch = stopTrackingTouch;
                }
                // setValue returns the wrapper itself for a non-null model and null for a null
                // one.
                modelStopTrackingTouch = stopTrackingTouch.setValue(model);
                OnTextChangedImpl texChanged = mModelTexChanged;
                if (texChanged == null) {
                    texChanged = new OnTextChangedImpl();
                    mModelTexChanged = texChanged;
                }
                modelTexChanged = texChanged.setValue(model);
                OnClickListenerImpl onclickClean = mModelOnclickClean;
                if (onclickClean == null) {
                    onclickClean = new OnClickListenerImpl();
                    mModelOnclickClean = onclickClean;
                }
                modelOnclickClean = onclickClean.setValue(model);
                OnClickListenerImpl6 onclickNext = mModelOnclickNext;
                if (onclickNext == null) {
                    onclickNext = new OnClickListenerImpl6();
                    mModelOnclickNext = onclickNext;
                }
                modelOnclickNext = onclickNext.setValue(model);
            } else {
                modelStopTrackingTouch = null;
                modelTexChanged = null;
                modelOnclickClean = null;
                modelOnclickNext = null;
            }
            if ((dirtyFlags & 0x242L) != 0) {
                LiveData<String> string;
                if (model != null) {
                    string = model.getString();
                } else {
                    string = null;
                }
                // Slot 1 now follows the model's text LiveData, so text changes set bit 0x2 and
                // rebind only this section.
                updateLiveDataRegistration(1, string);
                if (string != null) {
                    inputString = string.getValue();
                } else {
                    inputString = null;
                }
                // The counter is the text length followed by the text_size_max string. Example:
                // "hello" gives "5" plus that string; a null text counts as 0.
                textSizeText = (inputString != null ? inputString.length() : 0) + tvTextSize.getResources().getString(R.string.text_size_max);
            } else {
                inputString = null;
                textSizeText = null;
            }
            if ((dirtyFlags & 0x244L) != 0) {
                LiveData<Integer> pauseValue;
                if (model != null) {
                    pauseValue = model.getPause_value();
                } else {
                    pauseValue = null;
                }
                updateLiveDataRegistration(2, pauseValue);
                Integer pause;
                if (pauseValue != null) {
                    pause = pauseValue.getValue();
                } else {
                    pause = null;
                }
                // Java string concatenation writes a null pause as the word null in both texts,
                // while safeUnbox turns the progress into 0. Example: pause 3 gives the
                // insett_pause string followed by 3 and the miaos string, "3" plus miaos, and
                // progress 3.
                String insettPause = tvPauseHint.getResources().getString(R.string.insett_pause) + pause;
                pauseProgress = ViewDataBinding.safeUnbox(pause);
                pauseSecondsText = pause + mboundView17.getResources().getString(R.string.miaos);
                pauseHintText = insettPause + tvPauseHint.getResources().getString(R.string.miaos);
            } else {
                pauseHintText = null;
                pauseSecondsText = null;
                pauseProgress = 0;
            }
            // Each speaker field shown comes from the one DubbingBean value. With no bean, all
            // four fields are null and the speed is concatenated as null.
            if ((dirtyFlags & 0x248L) != 0) {
                LiveData<DubbingBean> speakerBean;
                if (model != null) {
                    speakerBean = model.getSpeakerBean();
                } else {
                    speakerBean = null;
                }
                updateLiveDataRegistration(3, speakerBean);
                DubbingBean speaker;
                if (speakerBean != null) {
                    speaker = speakerBean.getValue();
                } else {
                    speaker = null;
                }
                String speed;
                if (speaker != null) {
                    speakerImagePath = speaker.getC_path();
                    backgroundMusicName = speaker.getC_background_music_name();
                    speed = speaker.getSpeed();
                    speakerName = speaker.getC_name();
                } else {
                    speed = null;
                    speakerImagePath = null;
                    backgroundMusicName = null;
                    speakerName = null;
                }
                String speechRate = tvSpeentongSpeedName.getResources().getString(R.string.speech_rate) + speed;
                // The speed line is the speech_rate string, then the speed value, then the x
                // string.
                speedText = speechRate + tvSpeentongSpeedName.getResources().getString(R.string.x);
            } else {
                speedText = null;
                speakerName = null;
                speakerImagePath = null;
                backgroundMusicName = null;
            }
            long playingFlags = dirtyFlags & 0x250L;
            if (playingFlags != 0) {
                LiveData<Boolean> playing;
                if (model != null) {
                    playing = model.getIsplaying();
                } else {
                    playing = null;
                }
                updateLiveDataRegistration(4, playing);
                // A null playing value counts as not playing.
                boolean notPlaying = !ViewDataBinding.safeUnbox(playing != null ? playing.getValue() : null);
                if (playingFlags != 0) {
                    // Records in the local flag copy which branch was taken: 0x800 for not
                    // playing, 0x400 for playing.
                    dirtyFlags |= notPlaying ? 0x800L : 0x400L;
                }
                Resources resources;
                int textId;
                // Not playing shows the tv_start text and playing shows the tv_stop text.
                if (notPlaying) {
                    resources = tvPlayStatus.getResources();
                    textId = R.string.tv_start;
                } else {
                    resources = tvPlayStatus.getResources();
                    textId = R.string.tv_stop;
                }
                playStateText = resources.getString(textId);
            } else {
                playStateText = null;
            }
        } else {
            // Nothing model-related is dirty, so every model-derived value gets its default. None
            // of these defaults is written, because every later model check uses a mask covered by
            // 0x25f.
            modelOnclickClean = null;
            inputString = null;
            pauseHintText = null;
            modelOnclickNext = null;
            backgroundMusicName = null;
            textSizeText = null;
            speakerName = null;
            modelStopTrackingTouch = null;
            pauseProgress = 0;
            speakerImagePath = null;
            modelTexChanged = null;
            pauseSecondsText = null;
            playStateText = null;
            playEnabled = false;
            speedText = null;
        }
        // 0x280 means the click listener changed or a full refresh is under way.
        long clickListenerFlags = dirtyFlags & 0x280L;
        OnClickListenerImpl5 clickListenerOnclickPlay;
        OnClickListenerImpl4 clickListenerOnclickLocalMusic;
        OnClickListenerImpl1 clickListenerOnclickDubbing;
        OnClickListenerImpl2 clickListenerOnclickSpeed;
        OnClickListenerImpl3 clickListenerOnclickTextSample;
        // The five click wrappers are reused and re-pointed at the current click listener. A null
        // click listener leaves all five null, so the views lose their click handlers.
        if (clickListenerFlags != 0 && clickListener != null) {
            OnClickListenerImpl1 onclickDubbing = mClickListenerOnclickDubbing;
            if (onclickDubbing == null) {
                onclickDubbing = new OnClickListenerImpl1();
                mClickListenerOnclickDubbing = onclickDubbing;
            }
            clickListenerOnclickDubbing = onclickDubbing.setValue(clickListener);
            OnClickListenerImpl2 onclickSpeed = mClickListenerOnclickSpeed;
            if (onclickSpeed == null) {
                onclickSpeed = new OnClickListenerImpl2();
                mClickListenerOnclickSpeed = onclickSpeed;
            }
            clickListenerOnclickSpeed = onclickSpeed.setValue(clickListener);
            OnClickListenerImpl3 onclickTextSample = mClickListenerOnclickTextSample;
            if (onclickTextSample == null) {
                onclickTextSample = new OnClickListenerImpl3();
                mClickListenerOnclickTextSample = onclickTextSample;
            }
            clickListenerOnclickTextSample = onclickTextSample.setValue(clickListener);
            OnClickListenerImpl4 onclickLocalMusic = mClickListenerOnclickLocalMusic;
            if (onclickLocalMusic == null) {
                onclickLocalMusic = new OnClickListenerImpl4();
                mClickListenerOnclickLocalMusic = onclickLocalMusic;
            }
            clickListenerOnclickLocalMusic = onclickLocalMusic.setValue(clickListener);
            OnClickListenerImpl5 onclickPlay = mClickListenerOnclickPlay;
            if (onclickPlay == null) {
                onclickPlay = new OnClickListenerImpl5();
                mClickListenerOnclickPlay = onclickPlay;
            }
            clickListenerOnclickPlay = onclickPlay.setValue(clickListener);
        } else {
            clickListenerOnclickDubbing = null;
            clickListenerOnclickPlay = null;
            clickListenerOnclickLocalMusic = null;
            clickListenerOnclickSpeed = null;
            clickListenerOnclickTextSample = null;
        }
        // 0x300 means the title listener changed or a full refresh is under way.
        long listenerFlags = dirtyFlags & 0x300L;
        if (clickListenerFlags != 0) {
            this.localMusicLayout.setOnClickListener(clickListenerOnclickLocalMusic);
            this.speedLayout.setOnClickListener(clickListenerOnclickSpeed);
            this.textSampleLayout.setOnClickListener(clickListenerOnclickTextSample);
            this.mboundView5.setOnClickListener(clickListenerOnclickDubbing);
            // The same play wrapper is set on both playLayout and tvPlay, so either view calls
            // onclickPlay.
            this.playLayout.setOnClickListener(clickListenerOnclickPlay);
            this.tvPlay.setOnClickListener(clickListenerOnclickPlay);
        }
        // Each group of view writes is gated by the same mask that computed its values. This is
        // why the nulls and zeros of sections that were not recomputed never reach the views.
        if ((dirtyFlags & 0x242L) != 0) {
            TextViewBindingAdapter.setText(this.inputText, inputString);
            TextViewBindingAdapter.setText(this.tvTextSize, textSizeText);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // Only the on-text-changed slot gets a handler. The before-change, after-change and
            // attribute-change slots are passed null.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, modelTexChanged, null, null);
            this.mboundView15.setOnClickListener(modelOnclickNext);
            // Only the stop-tracking handler is set on the seek bar. The start-tracking,
            // progress-changed and attribute-change slots are null.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.pvChange, null, modelStopTrackingTouch, null, null);
            this.tvClean.setOnClickListener(modelOnclickClean);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView17, pauseSecondsText);
            // The seek bar position follows the pause value, so dragging it and releasing it goes
            // to the model's onStopTrackingTouch.
            SeekBarBindingAdapter.setProgress(this.pvChange, pauseProgress);
            TextViewBindingAdapter.setText(this.tvPauseHint, pauseHintText);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // The speaker image path is passed as is; it is null when there is no speaker bean.
            ImgBindingAdapterKt.bindImageFromUrl(this.mboundView6, speakerImagePath);
            TextViewBindingAdapter.setText(this.mboundView7, speakerName);
            TextViewBindingAdapter.setText(this.tvBackgroundMusic, backgroundMusicName);
            TextViewBindingAdapter.setText(this.tvSpeentongSpeedName, speedText);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // playLayout is disabled while the model's enable value is true.
            this.playLayout.setEnabled(playEnabled);
        }
        if (listenerFlags != 0) {
            // Sets the title listener on the child before its bindings run on the next line, so
            // the child binds with the new listener in this same pass.
            this.titleBinding.setTitleListener(listener);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            TextViewBindingAdapter.setText(this.tvPlayStatus, playStateText);
        }
        // Runs the child title binding's pending work last, after all of this binding's own
        // writes.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }

    @Override
    public void setListener(TitleListenter Listener) {
        // Each setter stores the value and sets its bit: listener 0x100, model 0x40, click
        // listener 0x80. It then notifies observers with the variable id also used by setVariable
        // and asks for a rebind, which later reaches executeBindings.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setModel(MakeModel Model) {
        // Bit 0x40 is in every model mask, so a new model re-registers all five LiveData slots and
        // re-points the model wrappers.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setClickListener(OnclickListenterMake ClickListener) {
        // Bit 0x80 triggers only the click-wrapper section and the click-listener writes.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private MakeModel value;
        /**
         * Each wrapper returns null when given null, so the caller sets a null listener instead of
         * a wrapper with nothing to forward to. The same pattern is used by every wrapper below.
         */
        public OnClickListenerImpl6 setValue(MakeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Attached to mboundView15; forwards the click to the model's onclickNext.
            value.onclickNext(view);
        }
    }
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private OnclickListenterMake value;
        public OnClickListenerImpl5 setValue(OnclickListenterMake value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Attached to both playLayout and tvPlay.
            value.onclickPlay(view);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private OnclickListenterMake value;
        public OnClickListenerImpl4 setValue(OnclickListenterMake value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Attached to localMusicLayout.
            value.onclickLocalMusic(view);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private OnclickListenterMake value;
        public OnClickListenerImpl3 setValue(OnclickListenterMake value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Attached to textSampleLayout.
            value.onclickTextSample(view);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private OnclickListenterMake value;
        public OnClickListenerImpl2 setValue(OnclickListenterMake value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Attached to speedLayout.
            value.onclickSpeed(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private OnclickListenterMake value;
        public OnClickListenerImpl1 setValue(OnclickListenterMake value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Attached to mboundView5, the speaker row that holds the image and the name.
            value.onclickDubbing(view);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MakeModel value;
        public OnClickListenerImpl setValue(MakeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Attached to tvClean; forwards the click to the model's onclickClean.
            value.onclickClean(view);
        }
    }
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        private MakeModel value;
        public OnTextChangedImpl setValue(MakeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Receives every text change of inputText and passes the edit details to the model
            // unchanged.
            value.onTexChanged(s, start, before, count);
        }
    }
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch{
        private MakeModel value;
        public OnStopTrackingTouchImpl setValue(MakeModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Runs when the user releases the pause seek bar pvChange.
            value.onStopTrackingTouch(seekBar);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids 3, 4 and 2 map to the listener, the model and the click listener, the same
        // ids sent by notifyPropertyChanged. Any other id leaves everything unchanged and returns
        // false.
        if (3 == variableId) {
            setListener((TitleListenter) variable);
        }
        else if (4 == variableId) {
            setModel((MakeModel) variable);
        }
        else if (2 == variableId) {
            setClickListener((OnclickListenterMake) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
