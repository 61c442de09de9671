/*
 * Binds an edit screen layout to an EditModel: eight LiveData values (start and end time, two
 * delays, two volumes, progress and seek bar max) fill seek bars and text views, and model methods
 * receive clicks and seek bar events. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and refreshes just the
 * views whose bits are set, while 0x200 (new model) or 0x800 (invalidate all) refresh every
 * model-driven view. The included title bar binding gets the title listener, lifecycle owner and
 * invalidations, and is executed at the end of each pass.
 */
package com.fensazo.dubtts.databinding;

import app.ui.binding.EditBindingBase;
import app.ui.binding.PublicTitleBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fensazo.dubtts.base.TitleListenter;
import com.fensazo.dubtts.make.model.EditModel;
import com.sc.zlhx.mixing.R;

/**
 * The view fields, mEditModel and mTitleListener read here are inherited from EditBindingBase;
 * this class supplies the dirty tracking and the view updates.
 */
public class ActivityEditBindingImpl extends EditBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, one per view in the bindings array; slot 0 (the root) includes the
        // public_title layout, whose binding lands in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"public_title"},
            new int[] {14},
            new int[] {R.layout.public_title});
        // Views that have ids but no expressions; linear_bg_volum is placed in slot 15 so it can
        // be passed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_bg_volum, 15);
    }
    // views
    private final LinearLayout mboundView0;
    // listeners bound to the model
    private OnStopTrackingTouchImpl mStopTrackingListener;
    /**
     * Each listener is created lazily on the first rebind that has a non-null model and is then
     * reused, with only its target model replaced through setValue.
     */
    private OnClickListenerImpl mPlayListener;
    private OnClickListenerImpl3 mBackAddListener;
    private OnClickListenerImpl2 mCompositionListener;
    private OnClickListenerImpl1 mTexAddListener;
    private OnProgressChangedImpl mAnchorProgressListener;
    private OnStartTrackingTouchImpl mStartTrackingListener;
    private OnClickListenerImpl4 mTexSubListener;
    private OnClickListenerImpl5 mBackSubListener;
    private OnProgressChangedImpl1 mBackgroundProgressListener;
    // variables
    private android.app.Activity mHandler;
    // dirty bits: 0x1-0x100 observed fields, 0x200 model, 0x400 title listener, 0x800 invalidate all
    private long mDirtyFlags = -1L;

    public ActivityEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 16-slot array using sIncludes and
        // sViewsWithIds; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots, matching ids 0 to 8 in onFieldChange; the array
        // indexes must line up with the order of the base constructor's parameters.
        super(bindingComponent, root, 9
            , (Button) bindings[13]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[15]
            , (SeekBar) bindings[1]
            , (SeekBar) bindings[2]
            , (SeekBar) bindings[10]
            , (PublicTitleBinding) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings read to find each view, so they are not left on
        // the views.
        this.saveButton.setTag(null);
        this.backAddButton.setTag(null);
        this.backSubButton.setTag(null);
        this.texAddButton.setTag(null);
        this.texSubButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.anchorSeekBar.setTag(null);
        this.backgroundSeekBar.setTag(null);
        this.progressSeekBar.setTag(null);
        // Registers the included title binding as a child of this one.
        setContainedBinding(this.titleBar);
        this.endTimeText.setTag(null);
        this.backTimeText.setTag(null);
        this.playText.setTag(null);
        this.startTimeText.setTag(null);
        this.texTimeText.setTag(null);
        // Ties the root view to this binding so it can be looked up from the root later.
        setRootTag(root);
        // Sets only bit 0x800, which every mask in executeBindings matches, and schedules the
        // first pass so all views are filled.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        EditModel editModel = mEditModel;
        TitleListenter titleListener = mTitleListener;
        LiveData<String> editModelStartTime = null;
        String editModelStartTimeValue = null;
        LiveData<Integer> editModelSeerbarMax = null;
        int seekbarMaxInt = 0;
        LiveData<Integer> editModelTexDelay = null;
        Integer texDelayValue = null;
        String texDelayViewString = null;
        LiveData<Integer> editModelBacgroupVolume = null;
        int bacgroupVolumeInt = 0;
        LiveData<Integer> editModelProgress = null;
        int progressInt = 0;
        LiveData<String> editModelEndTime = null;
        String endTimeViewString = null;
        LiveData<Integer> editModelBackDelay = null;
        Integer backDelayValue = null;
        String backDelayViewString = null;
        LiveData<Integer> editModelAnchorVolume = null;
        int anchorVolumeInt = 0;
        OnClickListenerImpl3 mBackAddListenerAndEditModel = null;
        OnStopTrackingTouchImpl stopTrackingListenerAndEditModel = null;
        OnProgressChangedImpl anchorProgressListenerAndEditModel = null;
        OnClickListenerImpl4 mTexSubListenerAndEditModel = null;
        OnClickListenerImpl5 mBackSubListenerAndEditModel = null;
        OnStartTrackingTouchImpl mStartTrackingListenerAndEditModel = null;
        OnClickListenerImpl2 compositionListenerAndEditModel = null;
        OnProgressChangedImpl1 backgroundProgressListenerAndEditModel = null;
        OnClickListenerImpl playListenerAndEditModel = null;
        OnClickListenerImpl1 mTexAddListenerAndEditModel = null;

        // 0xb7f holds the bits for each LiveData (0x1 to 0x40 and 0x100) plus model (0x200) and
        // invalidate-all (0x800); it leaves out 0x80 and 0x400, which need no model value.
        if ((dirtyFlags & 0xb7fL) != 0) {

            // Example: a new start time sets only 0x1, so this block runs while the other LiveData
            // blocks are skipped, and later only startTimeText is updated.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (editModel != null) {
                        editModelStartTime = editModel.getStart_time();
                    }
                    // Re-observes slot 0 with the current LiveData, dropping any earlier one; this
                    // runs even when the model is null, so a null registration removes the old
                    // observer.
                    updateLiveDataRegistration(0, editModelStartTime);

                    if (editModelStartTime != null) {
                        editModelStartTimeValue = editModelStartTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (editModel != null) {
                        editModelSeerbarMax = editModel.getSeerbar_max();
                    }
                    updateLiveDataRegistration(1, editModelSeerbarMax);

                    // safeUnbox turns a null LiveData or a null value into 0, so a missing max
                    // gives the progress bar a max of 0.
                    seekbarMaxInt = ViewDataBinding.safeUnbox(editModelSeerbarMax != null ? editModelSeerbarMax.getValue() : null);
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (editModel != null) {
                        editModelTexDelay = editModel.getTex_delay();
                    }
                    updateLiveDataRegistration(2, editModelTexDelay);

                    if (editModelTexDelay != null) {
                        texDelayValue = editModelTexDelay.getValue();
                    }

                    // An Integer delay of 5 becomes "5"; a null delay leaves the text value null.
                    if (texDelayValue != null) {
                        texDelayViewString = texDelayValue.toString();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (editModel != null) {
                        editModelBacgroupVolume = editModel.getBacgroup_volume();
                    }
                    updateLiveDataRegistration(3, editModelBacgroupVolume);

                    bacgroupVolumeInt = ViewDataBinding.safeUnbox(editModelBacgroupVolume != null ? editModelBacgroupVolume.getValue() : null);
            }
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (editModel != null) {
                        editModelProgress = editModel.getProgress();
                    }
                    updateLiveDataRegistration(4, editModelProgress);

                    progressInt = ViewDataBinding.safeUnbox(editModelProgress != null ? editModelProgress.getValue() : null);
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (editModel != null) {
                        editModelEndTime = editModel.getEnd_time();
                    }
                    updateLiveDataRegistration(5, editModelEndTime);

                    if (editModelEndTime != null) {
                        endTimeViewString = editModelEndTime.getValue();
                    }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (editModel != null) {
                        editModelBackDelay = editModel.getBack_delay();
                    }
                    updateLiveDataRegistration(6, editModelBackDelay);

                    if (editModelBackDelay != null) {
                        backDelayValue = editModelBackDelay.getValue();
                    }

                    if (backDelayValue != null) {
                        backDelayViewString = backDelayValue.toString();
                    }
            }
            // Anchor volume uses slot 8 and bit 0x100, because slot 7 and bit 0x80 belong to the
            // title bar case in onFieldChange.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (editModel != null) {
                        editModelAnchorVolume = editModel.getAnchor_volume();
                    }
                    updateLiveDataRegistration(8, editModelAnchorVolume);

                    anchorVolumeInt = ViewDataBinding.safeUnbox(editModelAnchorVolume != null ? editModelAnchorVolume.getValue() : null);
            }
        }
        // Listeners are rebuilt only when the model changes or on a full invalidate; with a null
        // model every listener local stays null.
        if ((dirtyFlags & 0xa00L) != 0) {

                if (editModel != null) {
                    // setValue points the cached instance at the current model and returns it,
                    // since the model is non-null here.
                    mBackAddListenerAndEditModel = (((mBackAddListener == null) ? (mBackAddListener = new OnClickListenerImpl3()) : mBackAddListener).setValue(editModel));
                    stopTrackingListenerAndEditModel = (((mStopTrackingListener == null) ? (mStopTrackingListener = new OnStopTrackingTouchImpl()) : mStopTrackingListener).setValue(editModel));
                    anchorProgressListenerAndEditModel = (((mAnchorProgressListener == null) ? (mAnchorProgressListener = new OnProgressChangedImpl()) : mAnchorProgressListener).setValue(editModel));
                    mTexSubListenerAndEditModel = (((mTexSubListener == null) ? (mTexSubListener = new OnClickListenerImpl4()) : mTexSubListener).setValue(editModel));
                    mBackSubListenerAndEditModel = (((mBackSubListener == null) ? (mBackSubListener = new OnClickListenerImpl5()) : mBackSubListener).setValue(editModel));
                    mStartTrackingListenerAndEditModel = (((mStartTrackingListener == null) ? (mStartTrackingListener = new OnStartTrackingTouchImpl()) : mStartTrackingListener).setValue(editModel));
                    compositionListenerAndEditModel = (((mCompositionListener == null) ? (mCompositionListener = new OnClickListenerImpl2()) : mCompositionListener).setValue(editModel));
                    backgroundProgressListenerAndEditModel = (((mBackgroundProgressListener == null) ? (mBackgroundProgressListener = new OnProgressChangedImpl1()) : mBackgroundProgressListener).setValue(editModel));
                    playListenerAndEditModel = (((mPlayListener == null) ? (mPlayListener = new OnClickListenerImpl()) : mPlayListener).setValue(editModel));
                    mTexAddListenerAndEditModel = (((mTexAddListener == null) ? (mTexAddListener = new OnClickListenerImpl1()) : mTexAddListener).setValue(editModel));
                }
        }

        // Uses the same mask as the block above, so the listeners are installed only when they
        // were just computed; a null model installs null listeners and detaches the old handlers.
        if ((dirtyFlags & 0xa00L) != 0) {

            this.saveButton.setOnClickListener(compositionListenerAndEditModel);
            this.backAddButton.setOnClickListener(mBackAddListenerAndEditModel);
            this.backSubButton.setOnClickListener(mBackSubListenerAndEditModel);
            this.texAddButton.setOnClickListener(mTexAddListenerAndEditModel);
            this.texSubButton.setOnClickListener(mTexSubListenerAndEditModel);
            // The arguments are start-tracking, stop-tracking, progress-changed and
            // attribute-changed: both volume bars report only progress changes, and the progress
            // bar reports only the start and end of a touch.
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.anchorSeekBar, null, null, anchorProgressListenerAndEditModel, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.backgroundSeekBar, null, null, backgroundProgressListenerAndEditModel, null);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.progressSeekBar, mStartTrackingListenerAndEditModel, stopTrackingListenerAndEditModel, null, null);
            this.playText.setOnClickListener(playListenerAndEditModel);
        }
        // The anchor bar follows the model's anchor volume; a null value gives 0 through
        // safeUnbox.
        if ((dirtyFlags & 0xb00L) != 0) {

            SeekBarBindingAdapter.setProgress(this.anchorSeekBar, anchorVolumeInt);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            SeekBarBindingAdapter.setProgress(this.backgroundSeekBar, bacgroupVolumeInt);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            SeekBarBindingAdapter.setProgress(this.progressSeekBar, progressInt);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            // Runs on bit 0x2, on a model change or on a full invalidate, using the max read at
            // the top of this pass.
            this.progressSeekBar.setMax(seekbarMaxInt);
        }
        // The title listener has its own bit 0x400 and is applied whether or not a model is set.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.titleBar.setTitleListener(titleListener);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            TextViewBindingAdapter.setText(this.endTimeText, endTimeViewString);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            TextViewBindingAdapter.setText(this.backTimeText, backDelayViewString);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            TextViewBindingAdapter.setText(this.startTimeText, editModelStartTimeValue);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            TextViewBindingAdapter.setText(this.texTimeText, texDelayViewString);
        }
        // Runs the title bar's pending bindings within the same pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar's LiveData observers follow the same lifecycle as this
        // binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading the flags under the same lock as executeBindings gives a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the included title bar also counts.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing into them; 0x800 alone matches every mask in
            // executeBindings, so nothing is lost.
            mDirtyFlags = 0x800L;
        }

        // The include is invalidated too, then a pass is scheduled.
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Forwards the end of a touch on the progress bar to the model. value is non-null whenever
     * this runs, because executeBindings installs the listener only after setValue returned it for
     * a non-null model.
     */
    public static class OnStopTrackingTouchImpl implements SeekBarBindingAdapter.OnStopTrackingTouch{
        private EditModel value;
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) { 
            this.value.onStopTrackingTouch(seekBar); 
        }

        public OnStopTrackingTouchImpl setValue(EditModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs a null listener rather than
            // one that would dereference null.
            return value == null ? null : this;
        }
    }
    /**
     * Sends clicks on playText to the model's onclickPlay.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private EditModel value;
        @Override
        public void onClick(View view) { 
            this.value.onclickPlay(view); 
        }

        public OnClickListenerImpl setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Sends clicks on backAddButton to onBackAdd.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private EditModel value;
        @Override
        public void onClick(View view) { 
            this.value.onBackAdd(view); 
        }

        public OnClickListenerImpl3 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Sends clicks on saveButton to onComposition.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private EditModel value;
        @Override
        public void onClick(View view) { 
            this.value.onComposition(view); 
        }

        public OnClickListenerImpl2 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Sends clicks on texAddButton to onTexAdd.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private EditModel value;
        @Override
        public void onClick(View view) { 
            this.value.onTexAdd(view); 
        }

        public OnClickListenerImpl1 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Sends clicks on texSubButton to onTexSub.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private EditModel value;
        @Override
        public void onClick(View view) { 
            this.value.onTexSub(view); 
        }

        public OnClickListenerImpl4 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Sends clicks on backSubButton to onBackSub.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private EditModel value;
        @Override
        public void onClick(View view) { 
            this.value.onBackSub(view); 
        }

        public OnClickListenerImpl5 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Sends progress changes from backgroundSeekBar, including the fromUser flag, to
     * onProgressChanged_bacgroup.
     */
    public static class OnProgressChangedImpl1 implements SeekBarBindingAdapter.OnProgressChanged{
        private EditModel value;
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { 
            this.value.onProgressChanged_bacgroup(seekBar, progress, fromUser); 
        }

        public OnProgressChangedImpl1 setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Sends the start of a touch on progressSeekBar to the model.
     */
    public static class OnStartTrackingTouchImpl implements SeekBarBindingAdapter.OnStartTrackingTouch{
        private EditModel value;
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) { 
            this.value.onStartTrackingTouch(seekBar); 
        }

        public OnStartTrackingTouchImpl setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Sends progress changes from anchorSeekBar to onProgressChanged_anchor.
     */
    public static class OnProgressChangedImpl implements SeekBarBindingAdapter.OnProgressChanged{
        private EditModel value;
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { 
            this.value.onProgressChanged_anchor(seekBar, progress, fromUser); 
        }

        public OnProgressChangedImpl setValue(EditModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true result makes the
        // base class request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                // The cast matches the type registered in that slot; a different type in a slot
                // would throw ClassCastException here.
                return onChangeStartTime((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeSeekbarMax((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeTexDelay((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeBacgroupVolume((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeProgress((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeEndTime((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeBackDelay((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeListener((PublicTitleBinding) object, fieldId);
            case 8 :
                return onChangeAnchorVolume((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStartTime(MutableLiveData<String> EditModelStartTime, int fieldId) {
        // Only fieldId 0 (a change to the whole object, as a LiveData update reports) marks bit
        // 0x1; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeekbarMax(MutableLiveData<Integer> EditModelSeekbarMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 refreshes the progress bar's max on the next pass.
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTexDelay(MutableLiveData<Integer> EditModelTexDelay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 refreshes texTimeText.
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBacgroupVolume(MutableLiveData<Integer> EditModelBacgroupVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 refreshes the background volume bar.
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(MutableLiveData<Integer> EditModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x10 refreshes the progress bar's position.
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEndTime(MutableLiveData<String> EditModelEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x20 refreshes endTimeText.
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackDelay(MutableLiveData<Integer> EditModelBackDelay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x40 refreshes backTimeText.
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListener(PublicTitleBinding Listener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Marks bit 0x80 for slot 7; no mask in executeBindings includes this bit, though
                // hasPendingBindings still reports it.
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnchorVolume(MutableLiveData<Integer> EditModelAnchorVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Slot 8 sets bit 0x100, which the 0xb00 masks test.
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(EditModel Model) {
        // The field is stored before its bit is set, so the next pass reads the new model; bit
        // 0x200 refreshes every model-driven view and rebuilds the listeners.
        this.mEditModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // 4 is the id setVariable maps to the model; observers of this binding are told it
        // changed, then a pass is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setTitleListener(TitleListenter TitleListener) {
        // Bit 0x400 makes the next pass hand this listener to the title bar.
        this.mTitleListener = TitleListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHandler(android.app.Activity Handler) {
        // Stores the activity and notifies id 8 only; it sets no dirty bit and requests no rebind,
        // so no view is refreshed by this call.
        this.mHandler = Handler;
        notifyPropertyChanged(8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((EditModel) variable);
        }
        else if (2 == variableId) {
            setTitleListener((TitleListenter) variable);
        }
        else if (8 == variableId) {
            setHandler((android.app.Activity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
