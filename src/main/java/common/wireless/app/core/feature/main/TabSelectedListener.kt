package common.wireless.app.core.feature.main

import android.view.MenuItem
import app.cleaner.tools.MainTab
import app.cleaner.tools.MainTabController
import com.dalritor.server.ctswireless.R
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * A tap on the bottom navigation shows that tab's page and tells the controller's listeners.
 */
class TabSelectedListener(private val controller: MainTabController) :
    BottomNavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val tab = if (item.itemId == R.id.tab_tools) MainTab.TOOLS else MainTab.HOME
        controller.mBinding.viewPager.setCurrentItem(tab.ordinal, false)
        controller.listeners.forEach { it(tab.ordinal, tab) }
        return true
    }
}
