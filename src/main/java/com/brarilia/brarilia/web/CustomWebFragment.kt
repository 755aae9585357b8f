/*
 * Loads the page_url argument into a WebView inside a swipe container and, when a context is
 * available, wires refresh to reload that same argument.
 */
package com.brarilia.brarilia.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.facebook.appevents.codeless.i
import com.brarilia.brarilia.databinding.FragmentCustomWebBinding

class CustomWebFragment : Fragment() {

    private var binding: FragmentCustomWebBinding by i.i0(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCustomWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a page_url argument the WebView stays empty.
        arguments?.getString("page_url")?.let {
            binding.swipeWeb.webView.loadUrl(it)
        }
        // Refresh is only wired when a context is available.
        context?.let {
            com.amplitude.experiment.storage.e.J(
                binding.swipeWeb,
                it,
                binding.progressIndicator,
                lifecycle
            ) {
                // The arguments are read again on each refresh, so a refresh returns to the
                // original address.
                arguments?.getString("page_url")?.let { url ->
                    binding.swipeWeb.webView.loadUrl(url)
                }
            }
        }
    }

    companion object
}
