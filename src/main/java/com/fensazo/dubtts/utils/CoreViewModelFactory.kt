/*
 * Builds ViewModels by reflection for ViewModelProvider. create() passes the Context given at
 * construction to a public constructor taking only Context, and otherwise uses the public no-arg
 * constructor.
 */
package com.fensazo.dubtts.utils

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.Constructor

class CoreViewModelFactory(private val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // 查找只接受 Context 的公开构造函数，没有则用无参构造
        try {
            val constructors: Array<Constructor<*>> = modelClass.constructors
            for (constructor in constructors) {
                // contentEquals compares the parameter arrays element by element, so a constructor
                // taking Context plus anything else does not match.
                if (constructor.parameterTypes
                        .contentEquals(arrayOf<Class<*>>(Context::class.java))
                ) {
                    return constructor.newInstance(context) as T
                }
            }
            // When there is no Context-only constructor, an instantiation or access failure here
            // is rethrown as a RuntimeException naming the class.
            return modelClass.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
