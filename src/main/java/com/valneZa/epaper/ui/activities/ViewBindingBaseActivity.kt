/*
 * Inflates a view binding in onCreate and drops it in onDestroy. Subclasses supply the inflater
 * and reach their views through the nullable binding, which is null before super.onCreate has run
 * and after destruction.
 */
package com.valneZa.epaper.ui.activities

import android.os.Bundle
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

abstract class ViewBindingBaseActivity<VB : ViewBinding> : BaseActivity() {
    private var _binding: VB? = null

    protected val binding: VB?
        get() = _binding

    abstract val bindingInflater: (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: VB? = bindingInflater.invoke(layoutInflater)
        _binding = binding
        setContentView(requireNotNull(binding).root)
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }
}
