/*
 * Maps Android layout resources to their generated data-binding classes, so that data binding can
 * build a binding object for an inflated view. A static SparseIntArray turns each known R.layout
 * id into an index from 1 to 34. getDataBinder switches on that index, checks that the root view's
 * tag equals the exact string for that layout, and constructs the matching binding class. Two
 * lazily built tables answer the reverse queries: tag string to layout id, and BR field id to
 * field name. collectDependencies gives the framework one further mapper from the androidx
 * base-adapters library, which can answer for layouts this one does not know.
 */
package com.fensazo.dubtts;

import app.ui.binding.AppInfoBindingImpl;
import app.ui.binding.ButtonTextBinding;
import app.ui.binding.DialogRecyclerBindingImpl;
import app.ui.binding.DubDetailBinding;
import app.ui.binding.DubbingRecyclerBinding;
import app.ui.binding.DubbingTabItemImpl;
import app.ui.binding.ExportDialogBinding;
import app.ui.binding.MusicBinding;
import app.ui.binding.ProductListBinding;
import app.ui.binding.ProductManageBinding;
import app.ui.binding.RecyclerListBindingImpl;
import app.ui.binding.RecyclerOnlyBindingImpl;
import app.ui.binding.RecyclerScreenBinding;
import app.ui.binding.SplashBinding;
import app.ui.binding.TabPagerBinding;
import app.ui.binding.TabRecyclerBindingImpl;
import app.ui.binding.TitleListBinding;
import app.ui.binding.VipBinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fensazo.dubtts.databinding.ActivityEditBindingImpl;
import com.fensazo.dubtts.databinding.ActivityLoginBindingImpl;
import com.fensazo.dubtts.databinding.ActivityRegisterBindingImpl;
import com.fensazo.dubtts.databinding.ActivitySettingBindingImpl;
import com.fensazo.dubtts.databinding.ActivityTextSampleBindingImpl;
import com.fensazo.dubtts.databinding.FragmentHomeBindingImpl;
import com.fensazo.dubtts.databinding.FragmentMyBindingImpl;
import com.fensazo.dubtts.databinding.ItemDubbingListBindingImpl;
import com.fensazo.dubtts.databinding.ItemLocalmusicListBindingImpl;
import com.fensazo.dubtts.databinding.ItemProductListBindingImpl;
import com.fensazo.dubtts.databinding.ItemSampleListOneBindingImpl;
import com.fensazo.dubtts.databinding.ItemSampleListTwoBindingImpl;
import com.fensazo.dubtts.databinding.ItemTextExampleListBindingImpl;
import com.fensazo.dubtts.databinding.ItemVipBindingImpl;
import com.fensazo.dubtts.databinding.PublicTitle2BindingImpl;
import com.fensazo.dubtts.databinding.PublicTitleBindingImpl;
import com.sc.zlhx.mixing.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, the androidx type through which the data-binding runtime asks a module
 * for its generated bindings. All lookup data sits in static final tables that are filled once, so
 * an instance holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by R.layout id, with values 1 to 34 that are the case labels in getDataBinder. For a
     * layout missing here, SparseIntArray.get returns 0, which getDataBinder reads as a layout
     * this mapper does not handle.
     */
    private static final SparseIntArray layoutIds;

    /**
     * Holder class: its static block runs only when getLayoutId first reads sKeys, so the tag
     * table is built only once a tag lookup happens. JVM class initialization runs that block once
     * even if several threads arrive together.
     */
    private static final class InnerLayoutIdLookup {
        /**
         * Maps a tag string to its R.layout id, the reverse of the tag checks in getDataBinder.
         * Each key must match the literal in the corresponding switch case character for
         * character, or getLayoutId returns 0 for a tag that getDataBinder accepts.
         */
        static final HashMap<String, Integer> sKeys;

        private InnerLayoutIdLookup() {
        }

        static {
            // HashMap rounds a requested capacity of 34 up to a table of 64 buckets, with a resize
            // threshold of 48 at the default load factor, so the 34 entries below go in without a
            // rehash.
            sKeys = new HashMap<>(34);
            // Keys take the form layout/<layout name>_0, the same text the switch compares against
            // a view's tag. For example, a view tagged layout/activity_about_us_0 maps back to
            // R.layout.activity_about_us, and a tag with any other suffix finds nothing.
            sKeys.put("layout/activity_about_us_0", Integer.valueOf(R.layout.activity_about_us));
            sKeys.put("layout/activity_dubbing_list_0", Integer.valueOf(R.layout.activity_dubbing_list));
            sKeys.put("layout/activity_edit_0", Integer.valueOf(R.layout.activity_edit));
            sKeys.put("layout/activity_local_music_0", Integer.valueOf(R.layout.activity_local_music));
            sKeys.put("layout/activity_login_0", Integer.valueOf(R.layout.activity_login));
            sKeys.put("layout/activity_main_0", Integer.valueOf(R.layout.activity_main));
            sKeys.put("layout/activity_musiclist_0", Integer.valueOf(R.layout.activity_musiclist));
            sKeys.put("layout/activity_openvip_0", Integer.valueOf(R.layout.activity_openvip));
            sKeys.put("layout/activity_register_0", Integer.valueOf(R.layout.activity_register));
            sKeys.put("layout/activity_setting_0", Integer.valueOf(R.layout.activity_setting));
            sKeys.put("layout/activity_splash_0", Integer.valueOf(R.layout.activity_splash));
            sKeys.put("layout/activity_text_sample_0", Integer.valueOf(R.layout.activity_text_sample));
            sKeys.put("layout/activity_voice_detail_0", Integer.valueOf(R.layout.activity_voice_detail));
            sKeys.put("layout/dialog_export_0", Integer.valueOf(R.layout.dialog_export));
            sKeys.put("layout/fragment_home_0", Integer.valueOf(R.layout.fragment_home));
            sKeys.put("layout/fragment_my_0", Integer.valueOf(R.layout.fragment_my));
            sKeys.put("layout/fragment_onlinemusic_0", Integer.valueOf(R.layout.fragment_onlinemusic));
            sKeys.put("layout/fragment_product_0", Integer.valueOf(R.layout.fragment_product));
            sKeys.put("layout/fragment_sample_0", Integer.valueOf(R.layout.fragment_sample));
            sKeys.put("layout/fragment_sample_one_0", Integer.valueOf(R.layout.fragment_sample_one));
            sKeys.put("layout/fragment_sample_two_0", Integer.valueOf(R.layout.fragment_sample_two));
            sKeys.put("layout/fragment_text_sample_0", Integer.valueOf(R.layout.fragment_text_sample));
            sKeys.put("layout/item_dubbing_list_0", Integer.valueOf(R.layout.item_dubbing_list));
            sKeys.put("layout/item_dubbing_tab_0", Integer.valueOf(R.layout.item_dubbing_tab));
            sKeys.put("layout/item_localmusic_list_0", Integer.valueOf(R.layout.item_localmusic_list));
            sKeys.put("layout/item_product_list_0", Integer.valueOf(R.layout.item_product_list));
            sKeys.put("layout/item_sample_list_one_0", Integer.valueOf(R.layout.item_sample_list_one));
            sKeys.put("layout/item_sample_list_two_0", Integer.valueOf(R.layout.item_sample_list_two));
            sKeys.put("layout/item_speed_0", Integer.valueOf(R.layout.item_speed));
            sKeys.put("layout/item_text_example_list_0", Integer.valueOf(R.layout.item_text_example_list));
            sKeys.put("layout/item_vip_0", Integer.valueOf(R.layout.item_vip));
            sKeys.put("layout/ppw_speech_0", Integer.valueOf(R.layout.ppw_speech));
            sKeys.put("layout/public_title_0", Integer.valueOf(R.layout.public_title));
            sKeys.put("layout/public_title_2_0", Integer.valueOf(R.layout.public_title_2));
        }
    }

    /**
     * Returns the androidx base-adapters mapper so the data-binding framework can consult it as
     * well. With a single dependency, the list is sized to 1.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        // Runs once when the class loads, before any getDataBinder call. Adding a layout needs
        // three matching edits: a new index here, a case with that index in getDataBinder, and its
        // tag key in InnerLayoutIdLookup. A duplicated index would send two layouts to the same
        // case, and the tag check there would then reject one of them.
        layoutIds = new SparseIntArray(34);
        layoutIds.put(R.layout.activity_about_us, 1);
        layoutIds.put(R.layout.activity_dubbing_list, 2);
        layoutIds.put(R.layout.activity_edit, 3);
        layoutIds.put(R.layout.activity_local_music, 4);
        layoutIds.put(R.layout.activity_login, 5);
        layoutIds.put(R.layout.activity_main, 6);
        layoutIds.put(R.layout.activity_musiclist, 7);
        layoutIds.put(R.layout.activity_openvip, 8);
        layoutIds.put(R.layout.activity_register, 9);
        layoutIds.put(R.layout.activity_setting, 10);
        layoutIds.put(R.layout.activity_splash, 11);
        layoutIds.put(R.layout.activity_text_sample, 12);
        layoutIds.put(R.layout.activity_voice_detail, 13);
        layoutIds.put(R.layout.dialog_export, 14);
        layoutIds.put(R.layout.fragment_home, 15);
        layoutIds.put(R.layout.fragment_my, 16);
        layoutIds.put(R.layout.fragment_onlinemusic, 17);
        layoutIds.put(R.layout.fragment_product, 18);
        layoutIds.put(R.layout.fragment_sample, 19);
        layoutIds.put(R.layout.fragment_sample_one, 20);
        layoutIds.put(R.layout.fragment_sample_two, 21);
        layoutIds.put(R.layout.fragment_text_sample, 22);
        layoutIds.put(R.layout.item_dubbing_list, 23);
        layoutIds.put(R.layout.item_dubbing_tab, 24);
        layoutIds.put(R.layout.item_localmusic_list, 25);
        layoutIds.put(R.layout.item_product_list, 26);
        layoutIds.put(R.layout.item_sample_list_one, 27);
        layoutIds.put(R.layout.item_sample_list_two, 28);
        layoutIds.put(R.layout.item_speed, 29);
        layoutIds.put(R.layout.item_text_example_list, 30);
        layoutIds.put(R.layout.item_vip, 31);
        layoutIds.put(R.layout.ppw_speech, 32);
        layoutIds.put(R.layout.public_title, 33);
        layoutIds.put(R.layout.public_title_2, 34);
    }

    /**
     * Builds the binding for a single root view. For example, a view inflated from
     * R.layout.fragment_home looks up index 15 and carries the tag layout/fragment_home_0, so it
     * passes the case 15 check and gets a new FragmentHomeBindingImpl built from the component and
     * the view. A layout id not in layoutIds returns null without touching the view, which lets
     * other mappers answer.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for a missing key, and every stored value is at least 1, so
        // the check below separates known layouts from unknown ones.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Every case compares this tag, so a known layout is rejected outright when its root
            // view has no tag.
            Object tag = view.getTag();
            if (tag != null) {
                // There is no default branch: every value put into layoutIds has a case, so
                // control falls out to the final return only if the two lists drift apart.
                switch (localizedLayoutId) {
                    // Each case accepts only the exact tag of its own layout and otherwise throws.
                    // A view whose tag belongs to a different layout than the id passed in
                    // therefore fails, rather than getting the wrong binding class.
                    case 1:
                        if ("layout/activity_about_us_0".equals(tag)) {
                            return new AppInfoBindingImpl(component, view);
                        }
                        // The message includes the tag the view actually carried, so the caller
                        // can see which layout produced it.
                        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
                    case 2:
                        if ("layout/activity_dubbing_list_0".equals(tag)) {
                            return new TabRecyclerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_dubbing_list is invalid. Received: " + tag);
                    case 3:
                        if ("layout/activity_edit_0".equals(tag)) {
                            return new ActivityEditBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
                    case 4:
                        if ("layout/activity_local_music_0".equals(tag)) {
                            return new TitleListBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_local_music is invalid. Received: " + tag);
                    case 5:
                        if ("layout/activity_login_0".equals(tag)) {
                            return new ActivityLoginBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                    case 6:
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ProductManageBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                    case 7:
                        if ("layout/activity_musiclist_0".equals(tag)) {
                            return new MusicBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_musiclist is invalid. Received: " + tag);
                    case 8:
                        if ("layout/activity_openvip_0".equals(tag)) {
                            return new VipBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_openvip is invalid. Received: " + tag);
                    case 9:
                        if ("layout/activity_register_0".equals(tag)) {
                            return new ActivityRegisterBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                    case 10:
                        if ("layout/activity_setting_0".equals(tag)) {
                            return new ActivitySettingBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                    case 11:
                        if ("layout/activity_splash_0".equals(tag)) {
                            return new SplashBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                    case 12:
                        if ("layout/activity_text_sample_0".equals(tag)) {
                            return new ActivityTextSampleBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_text_sample is invalid. Received: " + tag);
                    case 13:
                        if ("layout/activity_voice_detail_0".equals(tag)) {
                            return new DubDetailBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_voice_detail is invalid. Received: " + tag);
                    case 14:
                        if ("layout/dialog_export_0".equals(tag)) {
                            return new ExportDialogBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_export is invalid. Received: " + tag);
                    case 15:
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new FragmentHomeBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                    case 16:
                        if ("layout/fragment_my_0".equals(tag)) {
                            return new FragmentMyBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
                    case 17:
                        if ("layout/fragment_onlinemusic_0".equals(tag)) {
                            return new RecyclerScreenBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_onlinemusic is invalid. Received: " + tag);
                    case 18:
                        if ("layout/fragment_product_0".equals(tag)) {
                            return new ProductListBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
                    case 19:
                        if ("layout/fragment_sample_0".equals(tag)) {
                            return new TabPagerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_sample is invalid. Received: " + tag);
                    case 20:
                        if ("layout/fragment_sample_one_0".equals(tag)) {
                            return new RecyclerListBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_sample_one is invalid. Received: " + tag);
                    case 21:
                        if ("layout/fragment_sample_two_0".equals(tag)) {
                            return new DubbingRecyclerBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_sample_two is invalid. Received: " + tag);
                    case 22:
                        if ("layout/fragment_text_sample_0".equals(tag)) {
                            return new RecyclerOnlyBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_text_sample is invalid. Received: " + tag);
                    case 23:
                        if ("layout/item_dubbing_list_0".equals(tag)) {
                            return new ItemDubbingListBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_dubbing_list is invalid. Received: " + tag);
                    case 24:
                        if ("layout/item_dubbing_tab_0".equals(tag)) {
                            return new DubbingTabItemImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_dubbing_tab is invalid. Received: " + tag);
                    case 25:
                        if ("layout/item_localmusic_list_0".equals(tag)) {
                            return new ItemLocalmusicListBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_localmusic_list is invalid. Received: " + tag);
                    case 26:
                        if ("layout/item_product_list_0".equals(tag)) {
                            return new ItemProductListBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
                    case 27:
                        if ("layout/item_sample_list_one_0".equals(tag)) {
                            return new ItemSampleListOneBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_sample_list_one is invalid. Received: " + tag);
                    case 28:
                        if ("layout/item_sample_list_two_0".equals(tag)) {
                            return new ItemSampleListTwoBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_sample_list_two is invalid. Received: " + tag);
                    case 29:
                        if ("layout/item_speed_0".equals(tag)) {
                            return new ButtonTextBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
                    case 30:
                        if ("layout/item_text_example_list_0".equals(tag)) {
                            return new ItemTextExampleListBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_text_example_list is invalid. Received: " + tag);
                    case 31:
                        if ("layout/item_vip_0".equals(tag)) {
                            return new ItemVipBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_vip is invalid. Received: " + tag);
                    case 32:
                        if ("layout/ppw_speech_0".equals(tag)) {
                            return new DialogRecyclerBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for ppw_speech is invalid. Received: " + tag);
                    case 33:
                        if ("layout/public_title_0".equals(tag)) {
                            return new PublicTitleBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for public_title is invalid. Received: " + tag);
                    // Highest index, matching the last layoutIds entry; a new layout would take
                    // index 35 both here and in that table.
                    case 34:
                        if ("layout/public_title_2_0".equals(tag)) {
                            return new PublicTitle2BindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for public_title_2 is invalid. Received: " + tag);
                }
            } else {
                // Reached only for a layout id this mapper knows; unknown ids skip the tag check
                // and return null below.
                throw new RuntimeException("view must have a tag");
            }
        }
        // null means this mapper has no binding for the id, either because the layout is unknown
        // or because no case matched the index.
        return null;
    }

    /**
     * Multi-root variant that does not construct a binding. For a known layout, it only checks
     * that views[0] carries a tag and throws if it does not. Every other path, including a null or
     * empty array or an unknown layout id, returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The null and length tests come first, so views[0] is read only when the array has an
        // element. Views after the first are not inspected.
        if (!(views == null || views.length == 0) && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a view tag to its R.layout id; the first call causes InnerLayoutIdLookup
     * to build its table.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag and a tag absent from sKeys both give 0, the same value that layoutIds yields
        // for a layout this mapper does not know.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Returns the field name for a BR id from 0 to 8; for example, 4 gives model. SparseArray.get
     * returns null for any other id.
     */
    @Override
    public String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    /**
     * Holder for the BR id to name table, built on first use by convertBrIdToString in the same
     * lazy way as InnerLayoutIdLookup.
     */
    private static final class InnerBrLookup {
        static final SparseArray<String> sKeys;

        private InnerBrLookup() {
        }

        static {
            // Capacity 9 matches the nine entries below, from 0 to 8.
            sKeys = new SparseArray<>(9);
            // Id 0 is _all, the name the data-binding runtime uses to signal a change to every
            // property at once.
            sKeys.put(0, "_all");
            sKeys.put(1, "bean");
            sKeys.put(2, "listener");
            sKeys.put(3, "listener_title");
            sKeys.put(4, "model");
            sKeys.put(5, "mpdel");
            sKeys.put(6, "str");
            sKeys.put(7, "view");
            sKeys.put(8, "handler");
        }
    }
}
