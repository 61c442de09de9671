/*
 * Stand-in for the kotlinx.android.synthetic views of fragment_sample_one (the Kotlin Android
 * Extensions plugin is gone): the view the app reads, looked up in the fragment's view by id.
 */
package kotlinx.android.synthetic.main.fragment_sample_one

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sc.zlhx.mixing.R

/**
 * Looked up anew on each read; the plugin cached views.
 */
val Fragment.recyclerView: RecyclerView
    get() = requireView().findViewById(R.id.recyclerView)
