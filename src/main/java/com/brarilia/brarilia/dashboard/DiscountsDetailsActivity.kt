/*
 * Shows two swipeable tabs under a toolbar. The first holds a progress fragment built from the
 * "discounts_data" extra; the second holds a web fragment loading the monthly discounts URL. Each
 * fragment is created lazily. It first looks for an existing instance in the fragment manager, so
 * a recreated activity reuses restored fragments instead of making duplicates. The tab order in
 * tabs fixes both each page's position and its title.
 */
package com.brarilia.brarilia.dashboard

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.dashboard.adapter.DashboardPagerAdapter
import com.brarilia.brarilia.dashboard.fragment.DiscountsProgressFragment
import com.brarilia.brarilia.databinding.TabsPagerBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import com.brarilia.brarilia.web.CustomWebFragment

class DiscountsDetailsActivity : BaseActivity() {

    companion object {}

    lateinit var binding: TabsPagerBinding

    private val progressFragment: DiscountsProgressFragment by lazy {
        // First touched in onCreate after super.onCreate, so restored fragments are already in the
        // manager. find returns the first match only. If the extra is absent, model is null and a
        // null argument is stored.
        supportFragmentManager.fragments.find { it is DiscountsProgressFragment }
            ?.let { it as DiscountsProgressFragment }
            ?: run {
                val model = intent.extras?.getParcelable<MonthlyDiscountProgramModel>("discounts_data")
                DiscountsProgressFragment().apply {
                    arguments = Bundle().apply { putParcelable("discounts_data", model) }
                }
            }
    }

    private val howItWorksFragment: CustomWebFragment by lazy {
            // Same reuse-or-create lookup as progressFragment; a new instance gets the URL under
            // the "page_url" key.
            supportFragmentManager.fragments.find { it is CustomWebFragment }
                ?.let { it as CustomWebFragment }
                ?: run {
                    val url = getString(R.string.monthly_discounts_url)
                    CustomWebFragment().apply {
                        arguments = Bundle().apply { putString("page_url", url) }
                    }
                }
    }

    private val tabs by lazy {
        // Position 0 is the progress tab and position 1 is the how-it-works tab; the mediator's
        // titles index this same list.
        listOf(
            getString(R.string.title_progress) to progressFragment,
            getString(R.string.title_how_it_works) to howItWorksFragment
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_discount_details, null, false)
        binding = TabsPagerBinding.bind(view)
        setContentViewApplyingSystemBarsInsets(binding.root)

        setDefaultStatusBar()
        setSupportActionBar(binding.toolbar)
        enableHomeButton()

        with(binding) {
            viewPager.adapter = DashboardPagerAdapter(supportFragmentManager, lifecycle, tabs)
            // Links the tab strip to the pager, titling each tab from the tabs list
            TabLayoutMediator(tabLayout, viewPager) { tab, position -> tab.text = tabs[position].first }.attach()
        }
        // Back always closes this screen; onSupportNavigateUp routes Up through the same action.
        addBackPressedAction { finish() }
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return onNavigateUp()
    }
}
