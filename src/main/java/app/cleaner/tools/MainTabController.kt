/*
 * Holds the main screen's binding and activity, both assigned later, along with a single-page flag
 * and the tab-change listeners. Its inner pager adapter decides how many pages there are and which
 * fragment each position gets.
 */
package app.cleaner.tools

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalritor.server.ctswireless.function.tools.ToolsFragment
import common.wireless.app.core.databinding.ActivityMainBinding

/**
 * The main screen's tabs: the home (cleaner) page and the tools page, or the home page alone in
 * single-page mode; listeners hear of each tab change.
 */
class MainTabController {
    /**
     * Both are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityMainBinding
    lateinit var mActivity: FragmentActivity
    var singlePageMode = false
    val listeners: MutableList<(Int, MainTab) -> Unit> = mutableListOf()

    inner class TabPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val singlePage: Boolean
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        // Single-page mode shows one page; otherwise there is one page per MainTab constant, two
        // at present.
        override fun getItemCount() = if (singlePage) 1 else MainTab.values().size

        // Position 0 is the cleaner page; every other position is the tools page.
        override fun createFragment(position: Int): Fragment =
            if (MainTab.HOME.isHome(position)) CleanerFragment() else ToolsFragment()
    }
}
