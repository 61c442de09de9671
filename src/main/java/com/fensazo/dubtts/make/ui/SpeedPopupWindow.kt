/*
 * Shows a focusable, full-width popup that lists five fixed speech speeds and stores the one
 * picked in both shared preferences and the view model's speaker data. The constructor inflates
 * the layout, keeps the context and model, then calls setPopWindow. That method wires the touch,
 * item and close handlers, fills the list and dims the host window right away. The dismiss
 * listener restores full opacity, so every way of closing (tapping an item, the close view, or the
 * area above the panel) undoes the dimming.
 */
package com.fensazo.dubtts.make.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DialogRecyclerBinding
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.dubtts.make.adapter.SpeedAdapter
import com.fensazo.dubtts.make.model.MakeModel
import com.fensazo.dubtts.utils.AppConfig
import com.sc.zlhx.mixing.R

class SpeedPopupWindow(
    mcontext: Context?,
    viewModel: MakeModel
):PopupWindow(mcontext){
    var bind:DialogRecyclerBinding?
    var mcontext:Context?
    var c_viewModel:MakeModel?
    init {
        bind = DataBindingUtil.inflate(LayoutInflater.from(mcontext), R.layout.ppw_speech, null, false);
        this.mcontext = mcontext!!
        c_viewModel=viewModel
        setPopWindow()
    }
    /**
     * Casts the context to Activity, so the popup must be built with an Activity context or this
     * throws; 0.5 dims the whole window behind the popup and 1 restores it.
     */
    fun bgAlpha(context: Context, alpha: Float) {
        //获取当前的activity的Window
        val window: Window = (context as Activity).window
        //获取WindowManager.LayoutParams
        val lp = window.attributes
        //改变透明度 范围0.0f到1.0f (完全透明到完全不透明)
        lp.alpha = alpha
        //设置给Window
        window.attributes = lp
    }

    fun setPopWindow(){
        // Adapter positions index straight into this list, e.g. tapping position 2 selects "1.0";
        // the same list is submitted to the adapter below.
        val speeds= arrayListOf<String>("0.6","0.8","1.0","1.2","1.4")
        //设置内容
        setContentView(bind?.root)
        //设置宽度
        width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置高度
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        //设置popwindow出现和消失动画
        isFocusable = true;
        animationStyle = R.style.boardpopwindow_anim_style
        //设置背景颜色透明
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A finger lifted above the top edge of pop_layout counts as a tap outside the panel and
        // closes the popup; returning true consumes every touch on the root, whatever its
        // position.
        bind?.root?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                val popLayout = bind?.root?.findViewById<LinearLayout>(R.id.pop_layout)
                val y = popLayout?.top
                val clickY = event?.y?.toInt()
                if (event?.action == MotionEvent.ACTION_UP) {
                    if (clickY!! < y!!) {
                        dismiss()
                    }
                }
                return true
            }
        })

        //设置适配器
        var speedAdapter = SpeedAdapter(mcontext!!,object :SpeedAdapter.OnclickListenterItem{
            override fun onclick(position: Int) {
                dismiss()
                // Dismisses first, then saves the speed string, copies the current speaker value,
                // sets its speed and writes it back so observers of speakerBean see the change; if
                // that value is null, only the two preference writes happen.
                var speakerBean = c_viewModel?.speakerBean
                var value = speakerBean?.value
                SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER_SPEED, speeds[position])
                value?.speed=speeds[position]
                c_viewModel?.speakerBean?.value=value
                // The NEEDMAKE flag is raised only after the new speed has been stored.
                SharedPrefsManager.getInstance().putBoolean(AppConfig.NEEDMAKE,true);
            }

        })
        contentView.findViewById<RecyclerView>(R.id.recyclerView).adapter=speedAdapter
        contentView.findViewById<TextView>(R.id.tv_close).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }

        })
        speedAdapter.submitList(speeds)
        // Dimming happens here, while the popup is being built, not when it is shown; the dismiss
        // listener below is the only place that sets the opacity back to 1.
        bgAlpha(mcontext!!, 0.5f)
        setOnDismissListener(object :OnDismissListener{
            override fun onDismiss() {
                bgAlpha(mcontext!!, 1f)
            }

        })
    }

}
