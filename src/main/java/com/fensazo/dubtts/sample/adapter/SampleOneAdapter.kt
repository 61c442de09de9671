/*
 * Binds ProductBean rows to a RecyclerView and handles each row's tap, play and export actions
 * through a listener made for the bound position. Play state is shared in SampleModel: onclickPlay
 * flips c_play in lisdata, records play_position and starts MusicPlayer, and its completion
 * callback clears the flag again. Export is gated by a stored VIP flag and an expiry check.
 */
package com.fensazo.dubtts.sample.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SampleListOneBinding
import com.gtdev5.geetolsdk.mylibrary.util.DataManager
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.dubtts.make.listener.AdapterSampleListenter
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.product.adapter.ProductDiffCallback
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.sample.model.SampleModel
import com.fensazo.dubtts.utils.checkVipOutOffTime
import com.fensazo.dubtts.utils.withArguments
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.view.ExportDialogSample
import com.fensazo.dubtts.view.VipDialog

class SampleOneAdapter(val context: Context, model: SampleModel) :
    ListAdapter<ProductBean, SampleOneAdapter.FavouriteViewHolder>(ProductDiffCallback()) {

    /**
     * This model is also handed to ExportDialogSample, and its lisdata is the list that the play
     * toggles write back to.
     */
    var cModel: SampleModel

    init {
        cModel = model
    }

    /**
     * Each listener closes over the position it was bound for, and both getItem and the index into
     * lisdata use that position.
     */
    private fun onCreateListener(position: Int): AdapterSampleListenter {
        return object : AdapterSampleListenter {
            override fun onclickItem(view: View) {
                Intent(context, VoiceDetailActivity::class.java).withArguments(
                    "bean" to getItem(position)
                ).apply {
                    context.startActivity(this)
                }


            }

            override fun onclickPlay(view: View) {
                // var: captured and shared with the completion listener
                var data: ArrayList<ProductBean>? = cModel.lisdata.value
                // Any current sound is released before the toggle, so pressing play on a row that
                // is already playing only stops it.
                MusicPlayer.get().release()
                // Switching rows clears the flag of the row played before: with play_position 2, a
                // tap on row 5 sets row 2 to false.
                if (position != cModel.play_position) {
                    data!![cModel.play_position].c_play = false
                }
                data!![position].c_play =
                    !data!![position].c_play
                // Reassigning lisdata.value lets whatever observes it pick up the new flags.
                cModel.lisdata.value = data
                cModel.play_position = position

                if (data!![position].c_play) {

                    MusicPlayer.get().play(
                        data!![position].mp3_url,
                        context,
                        MediaPlayer.OnCompletionListener {
                            data!![position].c_play =
                                false
                            cModel.lisdata.value = data
                        }
                    )
                }
            }

            override fun onclickExport(view: View) {
                //校验用户是否开通vip
                val openVip = SharedPrefsManager.getInstance().getBoolean("isOpen")
                // Only users with the isOpen flag are checked for expiry, and an expired one gets
                // VipDialog instead of export; without the flag, export opens directly.
                if (openVip) {//开通了
                    val mUpdateVipBean = DataManager.getInstance().getUpdate()
                    if (mUpdateVipBean.checkVipOutOffTime()) {
                        //当前user表示到期时间
                        val supportFragmentManager =
                            (context as Activity)
                        VipDialog(supportFragmentManager).show()
                        return
                    }
                }
                // context must be an Activity here, otherwise the cast throws.
                ExportDialogSample(context as Activity, position, cModel).show()
            }
        }
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val bean = getItem(position)
        val listener = onCreateListener(position)
        holder.bind(listener, bean)
        holder.itemView.tag = bean
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SampleListOneBinding.inflate(layoutInflater, parent, false)
        return FavouriteViewHolder(binding)
    }


    class FavouriteViewHolder(private val binding: SampleListOneBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: AdapterSampleListenter, item: ProductBean) {
            binding.listener = listener
            binding.product = item
            // executePendingBindings applies the new values at once, so a recycled row never shows
            // its previous item.
            binding.executePendingBindings()
        }
    }
}
