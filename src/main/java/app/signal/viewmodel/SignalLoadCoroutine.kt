/*
 * Plays a three-step signal scan on SignalOptViewModel. Each step shows icon_signal_1 on the next
 * icon, switches the previous icon to icon_signal_3, and stamps the matching updateTime. postValue
 * lets this suspend function run off the main thread.
 */
package app.signal.viewmodel

import com.dalritor.server.ctswireless.R
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun SignalOptViewModel.load(scope: CoroutineScope) {
    signalIcon1.postValue(ContextCompat.getDrawable(context, R.drawable.icon_signal_1))
    updateTime1.postValue(System.currentTimeMillis())
    // (3..5).random() yields 3, 4 or 5, so each pause is 3000, 4000 or 5000 ms; cancelling the
    // calling coroutine stops the sequence here.
    delay((3..5).random() * 1000L)
    signalIcon2.postValue(ContextCompat.getDrawable(context, R.drawable.icon_signal_1))
    signalIcon1.postValue(ContextCompat.getDrawable(context, R.drawable.icon_signal_3))
    updateTime2.postValue(System.currentTimeMillis())
    delay((3..5).random() * 1000L)
    signalIcon3.postValue(ContextCompat.getDrawable(context, R.drawable.icon_signal_1))
    signalIcon2.postValue(ContextCompat.getDrawable(context, R.drawable.icon_signal_3))
    updateTime3.postValue(System.currentTimeMillis())
    delay((3..5).random() * 1000L)
    signalIcon3.postValue(ContextCompat.getDrawable(context, R.drawable.icon_signal_3))
    updateTime4.postValue(System.currentTimeMillis())
}
