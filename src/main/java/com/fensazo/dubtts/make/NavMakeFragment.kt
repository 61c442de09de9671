/*
 * Drives the text-entry screen: binds the layout to an activity-scoped MakeModel, mirrors its
 * LiveData into the views and preference storage, and calls auth() once the observers are in
 * place. A global-layout listener on the input field estimates whether the soft keyboard is open
 * and shows or hides a panel above it, sliding the panel up only the first time. A button inserts
 * a bracketed pause marker at the cursor. Destroying the fragment stops and releases the model's
 * engine.
 */
package com.fensazo.dubtts.make

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils
import com.fensazo.barrage.base.BaseFragmentKt
import app.ui.binding.MakeBindingBase
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.R
import com.fensazo.dubtts.make.model.MakeModel
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.DubTtsUtils

class NavMakeFragment : BaseFragmentKt<MakeBindingBase>() {


    /**
     * Scoped to the activity rather than this fragment, so other fragments of the same activity
     * get the same model and its state outlives this view.
     */
    private val makeModel: MakeModel by lazy {
        ViewModelProviders.of(requireActivity(), CoreViewModelFactory(requireContext()))
            .get(MakeModel::class.java)
    }

    /**
     * Set on the first keyboard opening; once it is true the panel is only shown or hidden, never
     * animated again.
     */
    var flag = false
    /**
     * Looks views up with requireView(), so it must run only after the view exists.
     */
    override fun initView() {
        onSubscribeUi(getBinding())
        val et_input = requireView().findViewById<EditText>(R.id.et_input)
        et_input.getViewTreeObserver()
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    val rect = Rect()
                    requireView().findViewById<RelativeLayout>(R.id.rl_main).getWindowVisibleDisplayFrame(rect)
                    // The keyboard counts as open when the hidden part of the window is more than
                    // a quarter of the root height; e.g. root 2000 px with visible bottom at 1200
                    // gives 800 > 500, so open.
                    val isOpen =
                        requireView().findViewById<RelativeLayout>(R.id.rl_main).rootView.height - rect.bottom > requireView().findViewById<RelativeLayout>(
                            R.id.rl_main
                        ).rootView.height / 4
                    if (isOpen) {
                        // Before the first animation, a zero offset means there is nothing to
                        // slide, so this layout pass is ignored until a later one yields a height.
                        if (DubTtsUtils.get()
                                .getMainHeigth(
                                    requireView().findViewById<LinearLayout>(R.id.ll_keyboard_show),
                                    rect
                                ) == 0 && !flag
                        ) {
                            return
                        }

                        // Measures the bottom navigation with no width constraint to read its
                        // natural height.
                        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
                            .measure(w, 0)
                        val height0 =
                            (requireActivity() as MainActivity).findViewById<BottomNavigationView>(R.id.bottom_navigation_view).measuredHeight
                        if (flag == false) {
                            flag = true

                            requireView().findViewById<LinearLayout>(R.id.ll_keyboard_show).visibility =
                                View.VISIBLE
                            // Moves the panel up by the offset getMainHeigth returns for this
                            // frame, over 100 ms.
                            val objectAnimator = ObjectAnimator.ofFloat(
                                requireView().findViewById<LinearLayout>(R.id.ll_keyboard_show),
                                "translationY",
                                (-DubTtsUtils.get().getMainHeigth(
                                    requireView().findViewById<LinearLayout>(R.id.ll_keyboard_show),
                                    rect
                                )).toFloat()
                            )
                            objectAnimator.duration = 100

                            objectAnimator.start()
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.ll_keyboard_show).visibility =
                                View.VISIBLE
                        }
                    } else {

                        // Hiding leaves flag and the panel's translation unchanged, so the next
                        // opening only shows the panel in its shifted position.
                        requireView().findViewById<LinearLayout>(R.id.ll_keyboard_show).visibility =
                            View.GONE
                    }
                }


            })
        requireView().findViewById<TextView>(R.id.tv_stop)
                .setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View) {
                        // A pause length of 0 means none was chosen, so nothing is inserted and
                        // the user is prompted.
                        if (makeModel.pause_value.value == 0) {
                            ToastUtils.showToast("请选择插入秒数")
                            return
                        }
                        // With pause_value 2 the marker is "[2秒]".
                        val value = "[${makeModel.pause_value.value}秒]"
                        val edit = requireView().findViewById<EditText>(R.id.et_input)
                        val index: Int = edit.selectionStart
                        val editable: Editable = edit.getEditableText()
                        // A negative selection start, or one at the end of the text, falls back to
                        // appending; any other index inserts at the cursor.
                        if (index < 0 || index >= editable.length) {
                            //光标属于选中区域之外是不同的插入方式
                            editable.append(value)
                        } else {
                            editable.insert(index, value)
                        }
                    }
                })


    }

    override fun initData() {
    }





    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(com.sc.zlhx.mixing.R.layout.fragment_home, container, false)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and then releases the model's engine if one exists; the model is shared at
        // activity scope, so this affects every user of it.
        if (makeModel.mEngine != null) {
            makeModel.mEngine?.stop()
            makeModel.mEngine?.release()
        }

    }

    override fun onResume() {
        super.onResume()

    }


    @SuppressLint("UseRequireInsteadOfGet")
    fun onSubscribeUi(binding: MakeBindingBase) {
        binding.model = makeModel
        binding.setLifecycleOwner(this)
        // Swaps both voice animations between their playing and idle images as the playing state
        // changes.
        makeModel.isplaying.observe(this, Observer {
            if (it) {
                binding.ivVoiceLeft.setGifResource(com.sc.zlhx.mixing.R.drawable.voiceleft)
                binding.ivVoiceRight.setGifResource(com.sc.zlhx.mixing.R.drawable.voiceright)
            } else {
                binding.ivVoiceLeft.setGifResource(com.sc.zlhx.mixing.R.drawable.voice_left)
                binding.ivVoiceRight.setGifResource(com.sc.zlhx.mixing.R.drawable.voice_right)
            }
        })
        makeModel.speakerBean.observe(this, Observer {
            // Persists each selected speaker as JSON under AppConfig.SPEAKER.
            SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(it))
        })
        makeModel.string.observe(this, Observer {
            // Writes only when the text differs, because setText would otherwise replace identical
            // content and reset the cursor.
            if (it != requireView().findViewById<EditText>(R.id.et_input).text.toString()) {
                requireView().findViewById<EditText>(R.id.et_input).setText(it)
            }

        })

        binding.setClickListener(makeModel)
        binding.setListener(makeModel)

        // Called after all observers are registered, so any values auth() posts reach them.
        makeModel.auth()
    }
}
