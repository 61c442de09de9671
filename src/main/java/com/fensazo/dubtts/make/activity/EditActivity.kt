/*
 * Sets up an editing screen around EditModel, which is bound to the layout together with this
 * activity as handler. initData fills the model's c_path and string from the intent extras "path"
 * and "str". After that, every change to speakerBean is written to shared preferences as JSON
 * under AppConfig.SPEAKER. Leaving the screen releases the MusicPlayer singleton.
 */
package com.fensazo.dubtts.make.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.util.SharedPrefsManager
import com.fensazo.barrage.base.BaseActivity
import com.fensazo.dubtts.make.bean.DubbingBean
import com.fensazo.dubtts.make.model.EditModel
import com.fensazo.dubtts.utils.AppConfig
import com.fensazo.dubtts.utils.CoreViewModelFactory
import com.fensazo.dubtts.utils.MusicPlayer
import com.sc.zlhx.mixing.R
import app.ui.binding.EditBindingBase

class EditActivity : BaseActivity<EditBindingBase>() {

    /**
     * CoreViewModelFactory receives this activity so it can build the model; the lazy delegate
     * creates the model only once.
     */
    private val editModel: EditModel by lazy {
        ViewModelProviders.of(this, CoreViewModelFactory(this))
            .get(EditModel::class.java)
    }

    override fun initData() {
        binding.setModel(editModel)
        // A missing extra leaves null in the LiveData and does not raise an error.
        editModel.c_path.value = intent.getStringExtra("path")
        editModel.string.value = intent.getStringExtra("str")
    }

    override fun initView() {
        binding.titleBar.rightText.visibility = View.INVISIBLE
        binding.titleBar.titleText.setText("效果编辑")
        binding.setHandler(this)
        binding.titleBar.backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // Persist every change of the speaker settings
        editModel.speakerBean.observe(this, object : Observer<DubbingBean?> {
            override fun onChanged(bean: DubbingBean?) {
                // Gson writes a null bean as the JSON literal null, which replaces any speaker
                // stored earlier.
                SharedPrefsManager.getInstance().putString(AppConfig.SPEAKER, Gson().toJson(bean))
            }
        })
        }

        override fun onCreate (savedInstanceState: Bundle ?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_edit)
        }

        override fun onDestroy () {
            super.onDestroy()
            // Playback started from this screen is released together with the screen.
            MusicPlayer.get().release()
        }

    }
