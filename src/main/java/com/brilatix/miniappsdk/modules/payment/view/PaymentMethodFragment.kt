/*
 * Dialog listing the payment_methods string array. Tapping an entry passes its text to the
 * callback set through setOnClick, then closes the dialog.
 */
package com.brilatix.miniappsdk.modules.payment.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import com.brilatix.R
import kotlinx.android.synthetic.main.fragment_payment_method.*

class PaymentMethodFragment : DialogFragment() {

    // Held only in memory. After the fragment is recreated, it stays null until setOnClick is
    // called again, and taps then only dismiss.
    private var onClick: ((String) -> Unit)? = null

    fun setOnClick(callback: (String) -> Unit) {
        onClick = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_payment_method, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val methods = resources.getStringArray(R.array.payment_methods)
        payment_methods.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, methods)
        // position indexes the same array given to the adapter, so the text passed on matches the
        // tapped row.
        payment_methods.setOnItemClickListener { _, _, position, _ ->
            onClick?.invoke(methods[position])
            // Runs whether or not a callback is set.
            dismiss()
        }
    }

    companion object {
        /**
         * Takes no arguments, so the callback has to be set separately with setOnClick.
         */
        fun newInstance() = PaymentMethodFragment()
    }
}
