/*
 * Shows saved products in a RecyclerView and connects each row's buttons to actions on the shared
 * ProductModel and the hosting MainActivity. onBindViewHolder builds a new listener for each row
 * that captures the bound position and item, then hands it to the row's data binding along with
 * the item. Actions do one of four things: call the server through HttpDefine and then reload the
 * model; write a rebuilt DubbingBean into shared preferences and switch to the home tab; open a
 * dialog or the detail screen; or toggle flags on an item and redraw the list. Several handlers
 * cast the context to MainActivity, so the adapter must be created with one.
 */
package com.fensazo.dubtts.product.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductItemBinding
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.DataManager
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.dubtts.MainActivity
import com.fensazo.dubtts.base.CallbackListenter
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.product.activity.VoiceDetailActivity
import com.fensazo.dubtts.product.bean.ProductBean
import com.fensazo.dubtts.product.model.ProductModel
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.DubTtsUtils
import com.fensazo.dubtts.utils.HttpDefine
import com.fensazo.dubtts.utils.MusicPlayer
import com.fensazo.dubtts.utils.checkVipOutOffTime
import com.fensazo.dubtts.utils.withArguments
import com.fensazo.dubtts.view.EditNameDialog
import com.fensazo.dubtts.view.ExportDialog
import com.fensazo.dubtts.view.VipDialog
import com.sc.zlhx.mixing.R

/**
 * Submitted lists are diffed with ProductDiffCallback.
 */
class ProductAdapter(val context:Context,var cModel:ProductModel) : ListAdapter<ProductBean, ProductAdapter.FavouriteViewHolder>(ProductDiffCallback()) {

    // Binding of the most recently created view holder
    var bind:ProductItemBinding?=null
    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val item = getItem(position)
        // Gives the row layout access to the shared model as well as to its item.
        holder.binding.productModel=cModel


        // A new listener is built on every bind, so each row's handlers use that row's position
        // and item.
        val listener = onCreateListener(position, item)
        holder.bind(listener,item)
        holder.itemView.tag = item


    }

    private fun onCreateListener(position: Int,bean:ProductBean): AdapterProductListenter {
        val listener = object : AdapterProductListenter {
            override fun onclickDelete(view: View) {
                (context as MainActivity).dialog_load?.show()
                // The uuid is read from the model's current list at the captured position. On
                // success the list is reloaded, and on error only the loading dialog is closed.
                HttpDefine.get().deleteProduct(cModel.lisdata.value!![position].uuid,object:HttpDefine.CallbackListenter{
                    override fun onSuccess() {
                        cModel.loadData()
                        (context as MainActivity).dialog_load?.dismiss()
                    }

                    override fun onError(msg: String?) {
                        (context as MainActivity).dialog_load?.dismiss()
                    }

                })


            }

            override fun onclickEdit(view: View) {
                (context as MainActivity).dialog_load?.show()
                val bean = getItem(position)
                // Resolves the background-music path for this product from its source and URL, and
                // continues in the callback with that path.
                DubTtsUtils.get().findbackMusicPath(bean.music_source,context,bean.music_url,object:CallbackListenter{
                    override fun callback(path:String) {
                        (context as MainActivity).dialog_load?.dismiss()
                        val gson = Gson()
                        // The stored speaker settings are read, overwritten field by field from
                        // this product and written back. The make screen then holds this product's
                        // text, narrators, speed, volumes, delays, image and music.
                        val json = SharedPrefsManager.getInstance().getString(AppConfig.SPEAKER)
                         val speaker = gson.fromJson(json, DubbingBean::class.java)
                        speaker.c_speaker=bean.narrators
                        speaker.speed=bean.speed
                        speaker.c_speaker_str=bean.text
                        speaker.c_background_music_path=path
                        speaker.c_background_music_name=bean.music_name
                        speaker.music_source=bean.music_source
                        speaker.music_url=bean.music_url
                        speaker.c_speaker_path=""
                        speaker.c_name=bean.narrators1
                        speaker.c_anchor_volume=bean.voice_sound
                        speaker.c_bacgroup_volume=bean.music_sound
                        speaker.c_tex_delay=bean.play_delay
                        speaker.c_back_delay=bean.music_duration
                        speaker.c_path=bean.img_url
                        SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER,Gson().toJson(speaker))
                        (context as MainActivity).binding.bottomNavigationView.setSelectedItemId(R.id.navHomeFragment)
                        (context as MainActivity).makeModel.refreshtwo()
                        // The pending-make flag is saved after the tab switch and the refreshtwo
                        // call.
                        SharedPrefsManager.getInstance().putBoolean(AppConfig.NEEDMAKE,true)
                    }

                })

            }

            override fun onclickExport(view: View) {

                // If the stored isOpen flag is false, export opens without any VIP check. If it is
                // true, an expired VIP status shows the VIP dialog instead of the export dialog.
                val open =
                    SharedPrefsManager.getInstance().getBoolean("isOpen")
                if (open){
                    val updateBean = DataManager.getInstance().update
                    val flag = updateBean.checkVipOutOffTime()
                    if (flag){
                        VipDialog(context as Activity).show()
                    }else{
                        ExportDialog(context as Activity,position,cModel).show()
                    }
                }else{
                    ExportDialog(context as Activity,position,cModel).show()
                }

            }

            override fun onclickItem(view: View) {

                // In delete mode a click toggles the selection, otherwise it opens the detail page
                val select = cModel.is_delete.value!!
                if (select){
                    // This is the bean captured at bind time. After its selection flips, every row
                    // is redrawn and the model recounts the selected items.
                    bean.c_select=!bean.c_select
                    notifyDataSetChanged()
                    cModel.notifiDeleteSize()
                }else{
                    // The item reaches the detail screen under the key "bean".
                    val  argument= "bean" to getItem(position)
                    val intent = Intent(context, VoiceDetailActivity::class.java)
                    intent.withArguments(argument)
                    context.startActivity(intent)
                }

            }

            override fun onclickMore(view: View) {
                // Flips the row's expanded state and redraws every row.
                bean.c_open=!bean.c_open
                notifyDataSetChanged()
            }

            override fun onclickPlay(view: View) {

                // Playback is limited to one row at a time: current audio is released, the
                // previously playing row is cleared and this row's flag is flipped. For example,
                // with play_position 2 and a tap on row 5, row 2 becomes false, row 5 becomes true
                // and play_position becomes 5. A second tap on row 5 flips it to false, so nothing
                // is played.
                val lisdata = cModel.lisdata.value!!
                MusicPlayer.get().release()
                if (position!=cModel.play_position){
                    lisdata[cModel.play_position].c_play=false
                }
                lisdata[position].c_play=!lisdata[position].c_play
                cModel.lisdata.value=lisdata
                cModel.play_position=position
                if (lisdata[position].c_play){
                    // The callback passed to play clears this row's flag and reassigns the list.
                    MusicPlayer.get().play(lisdata[position].mp3_url,context){
                        lisdata[position].c_play = false
                        cModel.lisdata.value=lisdata
                    }

                }



            }

            override fun onclickUpdateName(view: View) {
                val item = getItem(position)
                // The dialog starts with the current name. On confirm, the new name is sent for
                // this item's uuid, and on success the MainActivity's product model reloads.
                EditNameDialog(context as Activity,position,item.opus_name,object:EditNameDialog.CallbackListenter{
                    override fun onCallback(name: String) {
                        (context as MainActivity).dialog_load?.show()
                       HttpDefine.get().UpdateProductName(item.uuid,name,object:HttpDefine.CallbackListenter{
                           override fun onSuccess() {
                               (context as MainActivity).dialog_load?.dismiss()
                               (context as MainActivity).producmodel.loadData()
                           }

                           override fun onError(msg: String?) {
                               (context as MainActivity).dialog_load?.dismiss()
                           }

                       })
                    }

                }).show()
            }

        }
        return listener
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        bind =  ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavouriteViewHolder(bind!!)
    }

  class FavouriteViewHolder(val binding: ProductItemBinding): RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings applies the new listener and item at once, so a recycled row does
         * not briefly show the previous item.
         */
        fun bind(listener: AdapterProductListenter,item: ProductBean){
            binding.listener = listener
            binding.product = item
            binding.executePendingBindings()
        }
    }
    /**
     * Click handlers called from the row layout. Each receives the clicked view, and none of the
     * adapter's implementations use it.
     */
    interface AdapterProductListenter{
        fun onclickMore(view: View)
        fun onclickItem(view: View)
        fun onclickUpdateName(view: View)
        fun onclickEdit(view: View)
        fun onclickDelete(view: View)
        fun onclickExport(view: View)
        fun onclickPlay(view: View)
    }
}
