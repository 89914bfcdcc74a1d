/*
 * Robolectric tests for the payment web view presenter, with the test class itself acting as the
 * view. The fake repository, building and token providers read this class's fields.
 */
package com.brilatix.modules.webview.payment.presenter

import android.net.ConnectivityManager
import android.webkit.WebView
import com.brilatix.app.data.payments.entities.*
import com.brilatix.modules.webview.payment.contract.PaymentWebViewContract
import com.brilatix.utils.colorsprovider.ColorsProviderImpl
import io.reactivex.Single
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class PaymentWebViewPresenterTest : PaymentWebViewContract.View {
    val context = RuntimeEnvironment.getApplication()
    val preferences = context.getSharedPreferences("p", 0)
    // Ordered log of repository inputs and view callbacks. Its size also picks the fake
    // repository's result.
    val calls = mutableListOf<Any>()
    var building: String? = null
    val presenter =
        PaymentWebViewPresenter(context, { Single.fromCallable { calls.add(it) && listOf(true, false)[calls.size / 2] } }, { building }, { "t" }, preferences)
            .also { it.view = this }

    override fun hideLoading() { calls += "hide" }
    override fun onSaveCardSuccess() { calls += "success" }
    override fun error() { calls += "error" }

    @Test fun defaultTextColour() = assertEquals(0xFF212121.toInt(), ColorsProviderImpl(context).getDefaultTextColor())

    // A null building, language and URL leave only the token, the brand and an en-US locale.
    // Setting them adds buildingUuid, the stored locale and apiUrl.
    @Test fun parametersMap() {
        val map = mapOf("authToken" to "t", "appBrand" to "madison540")
        assertEquals(map + ("locale" to "en-US"), presenter.getParametersMap(null))
        building = "b"
        preferences.edit().putString("language", "de").commit()
        assertEquals(map + mapOf("buildingUuid" to "b", "locale" to "de", "apiUrl" to "u"), presenter.getParametersMap("u"))
    }

    // When online the fallback runs. When offline the presenter instead hides loading and loads a
    // page that links to the URL.
    @Test fun noConnectionPage() {
        val webView = WebView(context)
        presenter.onReceivedErrorAction(webView, "u") { calls += "default" }
        Shadows.shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        presenter.onReceivedErrorAction(webView, "u") { calls += "default" }
        assertEquals(listOf("default", "hide"), calls)
        assertTrue("href=\"u\"" in Shadows.shadowOf(webView).lastLoadDataWithBaseURL.data)
    }

    // Save one reaches size 1, index 0, true, so success. Save two reaches size 3, index 1, false,
    // so error. Save three reaches size 5, where index 2 throws, so also error.
    @Test fun savePaymentCard() {
        repeat(3) { presenter.savePaymentCard(PaymentCardScript("t", "42")) }
        val entity = PaymentAddCardEntity("t", "42")
        assertEquals(listOf(entity, "success", entity, "error", entity, "error"), calls)
    }
}
