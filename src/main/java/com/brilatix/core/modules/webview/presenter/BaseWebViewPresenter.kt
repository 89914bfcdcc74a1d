/*
 * Base class for web view presenters. It holds the attached view and leaves building the page's
 * parameter map to subclasses.
 */
package com.brilatix.core.modules.webview.presenter

import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebView

import com.brilatix.modules.webview.payment.contract.PaymentWebViewContract

abstract class BaseWebViewPresenter(context: Context, sharedPreferences: SharedPreferences) {

    @JvmField var view: PaymentWebViewContract.View? = null

    fun getView() = view

    abstract fun getParametersMap(apiUrl: String?): Map<String, String>

    /**
     * By default this runs the supplied fallback, and subclasses may override it to handle load
     * errors another way.
     */
    open fun onReceivedErrorAction(view: WebView?, url: String, defaultImplementation: () -> Unit) =
        defaultImplementation()
}
