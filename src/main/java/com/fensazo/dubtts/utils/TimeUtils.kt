/*
 * Small time helpers that parse and format local time strings in one fixed pattern, split time
 * differences, and run delayed or countdown work on coroutines.
 */
package com.fensazo.dubtts.utils

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/*
 * 时间相关工具类
 */
//结束时间与本时间之差中不满一小时的分钟数
fun String.minuteDiff(endTime: String): Long {
    // Example: 10:00:00 to 11:25:30 is 5130000 ms, which is one whole hour with 25 minutes left
    // over; a string that fails to parse counts as 0 ms.
    val diff = getTimeMillis(endTime) - getTimeMillis(this)
    val hours = diff / (60 * 60 * 1000) // 整小时数
    val remainderMillis = diff - hours * 60 * 60 * 1000 // 分钟，计算不满一小时的余数
    return remainderMillis / 60 / 1000
}

fun longToMin(value: Long): Long {
    return value % 3600
}

fun longToHour(value: Long): Long {
    return value / 3600
}

fun getTimeMillis(time: String): Long {
    val date: Long = try {
        val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
        val date = dateFormat.parse(time)
        date.time
    } catch (e: Exception) {
        Log.d("日志", ".71: 出错了")
        e.printStackTrace()
        0
    }
    return date
}

fun getCurrentTime(): String {
    val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss")
    val date = Date()
    return sdf.format(date)
}

/**
 * 延迟执行
 * @param time 延迟的时间 单位毫秒
 * @param block 执行的方法
 */
fun delayed(time: Long, block: () -> Unit) {
    // The scope is not kept, so the caller cannot cancel the launched job; block runs on a Default
    // dispatcher thread.
    CoroutineScope(Dispatchers.Default).launch {
        delay(time)
        block()
    }
}

//倒计时 协程
//@param time 传入时间为秒
//@param delay 每循环接收数值时间
fun countDown(time: Long, delay: Long = 1000L): Flow<Long> {
    return flow {
        var s = time
        // Each value is emitted after waiting delay ms and the count goes down to 0 inclusive, so
        // time 3 gives 3, 2, 1, 0 over four waits.
        while (s >= 0L) {
            delay(delay)
            emit(s--)
        }
    }
}
