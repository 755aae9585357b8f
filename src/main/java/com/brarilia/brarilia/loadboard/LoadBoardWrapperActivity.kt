/*
 * Hosts the load board by inflating a layout with a fragment container and applying system bar
 * insets and the default status bar. It then puts LoadBoardNavFragment into that container.
 */
package com.brarilia.brarilia.loadboard

import android.os.Bundle
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityLoadBoardWrapperBinding
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.loadboard.fragment.LoadBoardNavFragment

class LoadBoardWrapperActivity : BaseActivity() {
    private lateinit var binding: ActivityLoadBoardWrapperBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadBoardWrapperBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)

        setDefaultStatusBar()

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(binding.fragmentContainer.id, LoadBoardNavFragment(), "LoadBoardNavFragment")
                .commit()
        }
    }
}
