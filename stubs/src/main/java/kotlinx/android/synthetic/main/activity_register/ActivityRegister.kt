/*
 * Stand-in for the kotlinx.android.synthetic views of activity_register (the Kotlin Android
 * Extensions plugin is gone): the views the app reads, looked up in the activity by id.
 */
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import android.widget.EditText
import com.sc.zlhx.mixing.R

/**
 * Each read looks the view up anew; the plugin cached found views.
 */
val Activity.et_email: EditText
    get() = findViewById(R.id.et_email)

val Activity.et_passwprd: EditText
    get() = findViewById(R.id.et_passwprd)

val Activity.et_passwprd_two: EditText
    get() = findViewById(R.id.et_passwprd_two)
