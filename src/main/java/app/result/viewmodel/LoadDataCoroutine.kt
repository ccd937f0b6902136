/*
 * Fills liveResultItems with up to six ResultItem values taken from
 * FreResultViewModel.mTotalInfoItem in random key order. An entry is left out when its skip
 * condition returns true, when its category equals the provider's category, or when it is already
 * in the list.
 */
package app.result.viewmodel

import com.dalritor.server.ctswireless.function.result.FreResultProvider
import java.util.Random
import timber.log.Timber

fun FreResultViewModel.loadData(provider: FreResultProvider) {
    val list = mutableListOf<ResultItem>()
    val tempList = mutableListOf<ResultCategory>()
    FreResultViewModel.mTotalInfoItem.forEach { (key, _) ->
        tempList.add(key)
    }

    fun pickCategory(): ResultCategory {
        return if (tempList.size > 1) {
            tempList[Random().nextInt(tempList.size)]
        } else {
            // With one key left there is nothing to choose between, so index 0 is used without
            // drawing a random number.
            tempList[0]
        }
    }

    // Picks at most six items at random from the remaining keys
    while (list.size < 6 && tempList.size > 0) {
        val entryKey = pickCategory()
        val entryValue = FreResultViewModel.mTotalInfoItem[entryKey]!!
        Timber.v("entryKey -> $entryKey")

        val skip = FreResultViewModel.mSkipConditions[entryKey]?.invoke() ?: false

        val add =
            (list.size < 6 && !skip && provider.getCategory() != entryValue.category && !list.contains(
                entryValue
            ))
        if (add) {
            list.add(entryValue)
        }
        Timber.v("entryKey -> $entryKey ->>add $add")

        // The key is removed even when its item was not added, so each key is tried once and the
        // loop ends once keys run out.
        tempList.remove(entryKey)
    }

    liveResultItems.value = list
}
