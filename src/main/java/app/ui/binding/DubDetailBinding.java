/*
 * Binds a detail screen to a DetailModel. The model's img_path LiveData drives the image loaded
 * into mImage, and its isplaying LiveData picks the background drawable of mCover. An included
 * public_title binding is run on every pass. Setters and LiveData callbacks only set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and updates just the views whose mask matches. The constructor depends on mapBindings running
 * first, because every view handed to the superclass comes from the array it fills.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.fensazo.dubtts.binding.ImgBindingAdapterKt;
import com.sc.zlhx.mixing.R;

public class DubDetailBinding extends DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public DubDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 16-slot array: slot 0 is the root, slots 1 and 2 are found by their
        // binding tags, slot 3 is the included title, and slots 4–15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DubDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed, matching ids 0–2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[15]
            , (android.widget.CheckBox) bindings[11]
            , (com.gtdev5.geetolsdk.mylibrary.widget.roundeimage.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.SeekBar) bindings[9]
            , (PublicTitleBinding) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.mImage.setTag(null);
        this.mCover.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the included title binding a child of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(mPublicTitle);
        setRootTag(root);
        // Starts with a full bind: invalidateAll replaces the all-ones initial flags with 0x10,
        // which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both 0x19 and 0x1a, so the next pass reloads both the image and
                // the background; the included title is invalidated separately.
                mDirtyFlags = 0x10L;
        }
        mPublicTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included title's own pending state also counts, since its bindings run inside this
        // binding's executeBindings.
        if (mPublicTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are those passed to updateLiveDataRegistration (0 for image path, 1 for
        // playing) plus 2 for the title binding; unknown ids return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImagePath((MutableLiveData) object, fieldId);
            case 1 :
                return onChangePlaying((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeTitleBar((PublicTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImagePath(MutableLiveData<java.lang.String> ImagePath, int fieldId) {
        // fieldId 0 means the whole object changed, which is how a LiveData value update is
        // reported; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlaying(MutableLiveData<java.lang.Boolean> Playing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(PublicTitleBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 is in no mask of executeBindings; it only keeps hasPendingBindings
                    // true until the next pass clears it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the included title too, so its LiveData observers follow the same
        // lifecycle.
        mPublicTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDetailModel(@Nullable com.fensazo.dubtts.product.model.DetailModel DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // 0x8 is in both view masks, so a new model, including null, re-registers both
            // LiveData observers and refreshes both views.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes arriving during this pass set
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fensazo.dubtts.product.model.DetailModel detailModel = mDetailModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> playingGet = null;
        java.lang.Boolean playingValue = null;
        androidx.lifecycle.LiveData<java.lang.String> imagePathGet = null;
        android.graphics.drawable.Drawable playDrawable = null;
        boolean playing = false;
        java.lang.String imagePathGetValue = null;

        // 0x1b is the union of the two view masks below. For example, if only Playing changed the
        // flags are 0x2, which matches 0x1a but not 0x19, so only the background is recomputed.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (detailModel != null) {
                        // read DetailModel.img_path
                        imagePathGet = detailModel.getImg_path();
                    }
                    // Moves the observer for local field 0 onto the current img_path LiveData, or
                    // drops it when the model is null.
                    updateLiveDataRegistration(0, imagePathGet);


                    if (imagePathGet != null) {
                        // read DetailModel.img_path.getValue()
                        imagePathGetValue = imagePathGet.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (detailModel != null) {
                        // read DetailModel.isplaying
                        playingGet = detailModel.getIsplaying();
                    }
                    updateLiveDataRegistration(1, playingGet);


                    if (playingGet != null) {
                        // read DetailModel.isplaying.getValue()
                        playingValue = playingGet.getValue();
                    }


                    // read DetailModel.isplaying.getValue() == true
                    playing = safeUnbox(playingValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(playing) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // A missing model or value unboxes to false and so selects icon_dubbing_play;
                    // the drawable is resolved through AppCompatResources from mCover's context.
                    if (playing) {
                        playDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mCover.getContext(), R.drawable.icon_dubbing_playing);
                    }
                    else {
                        playDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mCover.getContext(), R.drawable.icon_dubbing_play);
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null path is handed to bindImageFromUrl unchanged.
            ImgBindingAdapterKt.bindImageFromUrl(this.mImage, imagePathGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingAdapter.setBackground(this.mCover, playDrawable);
        }
        // Runs the included title's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(mPublicTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ImagePath
        flag 1 (0x2L): Playing
        flag 2 (0x4L): titleBar
        flag 3 (0x8L): DetailModel
        flag 4 (0x10L): null
    flag mapping end*/

    static {
        // Layout slot 0, the root, includes public_title, whose binding goes into slot 3 of the
        // 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
                new String[]{"public_title"},
                new int[]{3},
                new int[]{R.layout.public_title});
        // Maps view ids to their slots in the bindings array; slots 0–3 are absent because they
        // come from tags or the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_vip_valid, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.tv_start_time, 8);
        sViewsWithIds.put(R.id.seekbar_progress, 9);
        sViewsWithIds.put(R.id.tv_end_time, 10);
        sViewsWithIds.put(R.id.checkbox, 11);
        sViewsWithIds.put(R.id.tv_edite, 12);
        sViewsWithIds.put(R.id.tv_save, 13);
        sViewsWithIds.put(R.id.tv_export, 14);
        sViewsWithIds.put(R.id.btn_export, 15);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 4 is handled, the same id setDetailModel passes to notifyPropertyChanged; any
        // other id leaves state untouched and returns false.
        if (4 == variableId) {
            setDetailModel((com.fensazo.dubtts.product.model.DetailModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
