/*
 * Stand-in for the kotlinx.android.synthetic views of activity_setting (the Kotlin Android
 * Extensions plugin is gone): the view the app reads, looked up in the activity by id.
 */
package kotlinx.android.synthetic.main.activity_setting

import android.app.Activity
import android.widget.TextView
import com.sc.zlhx.mixing.R

/**
 * Looked up anew on each read; the plugin cached views.
 */
val Activity.tv_version: TextView
    get() = findViewById(R.id.tv_version)
