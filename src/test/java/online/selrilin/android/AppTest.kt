package online.selrilin.android

import android.widget.*
import java.io.IOException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun visitorChoosesAServiceAndSendsQuotes() {
        val server = ProcessBuilder("java", "stubs/QuoteServer.java", "0").start()
        Runtime.getRuntime().addShutdownHook(Thread(server::destroy))
        System.setProperty("quote.endpoint", server.inputReader().readLine())
        val page = (Robolectric.setupActivity(MainActivity::class.java).findViewById<FrameLayout>(android.R.id.content)!!.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout
        fun view(i: Int) = page.getChildAt(i) as TextView
        fun send(shown: String) {
            view(18).performClick()
            repeat(900) { if ("${view(19).text}" != shown) { ShadowLooper.idleMainLooper(); Thread.sleep(10) } }
            assertEquals(shown, "${view(19).text}")
        }
        fun fill() {
            view(8).text = "Jean"
            view(9).text = "j@a.fr"
            view(16).text = "Un terrain à sécuriser"
            view(17).performClick()
        }
        view(7).performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick() // the service's cta
        ShadowLooper.idleMainLooper()
        assertEquals("Expertise : Accompagnement foncier", "${view(12).text}")
        fill()
        send("Référence : DEV-1")
        fill()
        send("Référence : DEV-2")
        send("Indiquez votre nom (2 à 100 caractères).")
    }

    @Test
    fun retriesKeepTheRequestKeyUntilTheDraftChanges() {
        val keys = mutableListOf<String>()
        val model = QuoteViewModel(object : QuoteGateway {
            override suspend fun submit(draft: QuoteDraft, requestKey: String) = throw IOException(requestKey.also(keys::add))
        })
        model.update { QuoteDraft("Jo", "j@a.fr", message = "x".repeat(20), consent = true) }
        model.submit()
        model.submit()
        model.choose("autre")
        model.submit()
        assertEquals(listOf(keys[0], keys[0], model.state.value.error), keys)
        assertNotEquals(keys[0], keys[2])
    }
}
