/*
 * Tests e_2's callback methods one at a time under Robolectric, each against the Android or stub
 * classes it works with. The tests cover path bounds, lifecycle reporting through a fragment, the
 * debug.layout property, constraint packing, extractor lists and JSON streams. They also cover
 * package signatures, codec scores, preference summaries and profile-install logging. The rest
 * check task mapping, disposal, the options check and the methods that return their input or
 * nothing. Instance methods go through one e_2 built with no arguments, and static ones are called
 * on the class.
 */
package io.sentry.hints

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.RectF
import android.util.Log
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.l_2
import androidx.preference.EditTextPreference
import com.google.android.gms.internal.ads.di1
import com.google.android.gms.internal.ads.t1_2
import com.google.android.gms.internal.ads.w0_2
import com.google.android.gms.internal.ads.x1_2
import common.Disposable
import io.sentry.android.core.SentryAndroidOptions
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemProperties
import tasks.AsyncResult

@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    /**
     * JUnit makes a new test object for each test method, so every test gets its own instance.
     */
    private val callbacks = e_2()

    @Test
    fun drawsALine() {
        val bounds = RectF()
        // The path D returns has bounds from (1, 2) to (3, 5), that is, left 1, top 2, right 3 and
        // bottom 5.
        e_2.D(1f, 2f, 3f, 5f).computeBounds(bounds, true)
        assertEquals(RectF(1f, 2f, 3f, 5f), bounds)
    }

    @Test
    fun reportsAnActivitysLifecycleThroughOneFragment() {
        val controller = Robolectric.buildActivity(OwnerActivity::class.java).create()
        val activity = controller.get()
        // OwnerActivity already calls E in onCreate, so the registry has seen ON_CREATE before the
        // explicit call.
        assertEquals(l_2.ON_CREATE, activity.registry.state)
        e_2.E(activity)
        // A second E on the same activity still leaves one fragment, so E adds the report fragment
        // only once.
        assertEquals(1, activity.fragmentManager.fragments.size)
        val steps = listOf(controller::start, controller::resume, controller::pause, controller::stop, controller::destroy)
        val events = listOf(l_2.ON_START, l_2.ON_RESUME, l_2.ON_PAUSE, l_2.ON_STOP, l_2.ON_DESTROY)
        // After each step the registry must hold the matching event, in the order start, resume,
        // pause, stop, destroy.
        for ((step, event) in steps.zip(events)) {
            step()
            assertEquals(event, activity.registry.state)
        }
    }

    @Test
    fun handsAnEventOnlyToAnOwnersRegistry() {
        val owner = Robolectric.buildActivity(OwnerActivity::class.java).get()
        // y hands the event to an activity that is a lifecycle owner, so its registry's state
        // becomes that event.
        e_2.y(owner, l_2.ON_PAUSE)
        assertEquals(l_2.ON_PAUSE, owner.registry.state)
        // A plain Activity is no owner, so the call must simply return without throwing.
        e_2.y(Robolectric.buildActivity(Activity::class.java).get(), l_2.ON_PAUSE)
    }

    @Test
    fun readsTheDebugLayoutProperty() {
        // debug.layout starts unset, so t is false. The call also leaves the reflected method in
        // AndroidComposeView.G0, and the later call reads the overridden property again.
        assertFalse(e_2.t())
        assertNotNull(AndroidComposeView.G0)
        ShadowSystemProperties.override("debug.layout", "true")
        assertTrue(e_2.t())
    }

    @Test
    fun packsConstraints() {
        // 13 width bits: low bits 3, minHeight from bit 15; maxima are stored as value + 1.
        assertEquals((21L shl 33) or 3L or (10L shl 2) or (30L shl 15) or (41L shl 46), e_2.x(10, 20, 30, 40))
        // Unbounded maxima are 0 and size by the minima: 18 width bits put minHeight at bit 20.
        assertEquals(1L or (100000L shl 2) or (5L shl 20), e_2.x(100000, Int.MAX_VALUE, 5, Int.MAX_VALUE))
        // Stored maxima are value + 1 and the widest width field is 18 bits, so 262143 + 1 = 2^18
        // does not fit and x throws.
        assertThrows(IllegalArgumentException::class.java) { e_2.x(0, 262143, 0, 10) }
        // Height fields are at most 18 bits (paired with 13-bit widths), so a max height of 262143
        // + 1 fails the same way.
        assertThrows(IllegalArgumentException::class.java) { e_2.x(0, 10, 0, 262143) }
        // 100001 needs 17 bits, which forces 18 width bits and so 13 height bits (31 - 18). Those
        // top out at 8191, below the 20001 that the max height needs.
        assertThrows(IllegalArgumentException::class.java) { e_2.x(0, 100000, 0, 20000) }
    }

    @Test
    fun makesNewExtractorsOnEachCall() {
        // With null arguments, n returns one x1_2, one w0_2 and one t1_2, in that order.
        val first = callbacks.n(null, null)
        assertEquals(listOf(x1_2::class, w0_2::class, t1_2::class), first.map { it::class })
        // N's first extractor is a different object from n's, so each call builds new instances.
        assertNotSame(first[0], callbacks.N()[0])
        // On this classpath, a throws ClassNotFoundException instead of returning a constructor.
        assertThrows(ClassNotFoundException::class.java) { callbacks.a() }
    }

    @Test
    fun streamsJsonAsUtf8() {
        // The non-ASCII ö checks that o encodes the JSON text as UTF-8, byte for byte.
        val json = JSONObject().put("name", "Göteborg")
        assertArrayEquals(json.toString().toByteArray(Charsets.UTF_8), (callbacks.o(json) as java.io.InputStream).readBytes())
    }

    @Test
    fun readsSignatures() {
        val manager = RuntimeEnvironment.getApplication().packageManager
        val info = PackageInfo()
        info.packageName = "signed.app"
        // Robolectric's shadow package manager serves this PackageInfo, so e reads its single
        // signature back as bytes.
        info.signatures = arrayOf(Signature(byteArrayOf(1, 2, 3)))
        shadowOf(manager).installPackage(info)
        assertArrayEquals(byteArrayOf(1, 2, 3), callbacks.e(manager, "signed.app")!!.single())
        // A package that is not installed throws NameNotFoundException rather than giving null.
        assertThrows(PackageManager.NameNotFoundException::class.java) { callbacks.e(manager, "absent.app") }
    }

    @Test
    fun scoresGoogleCodecs() {
        // A name matching OMX\.google\..* scores 1, and the c2.android name does not match and
        // scores 0.
        assertEquals(1, callbacks.f(di1("OMX.google.aac.decoder")))
        assertEquals(0, callbacks.f(di1("c2.android.aac.decoder")))
    }

    @Test
    fun summarisesWithTextOrNotSet() {
        val preference = EditTextPreference(RuntimeEnvironment.getApplication())
        // A preference with null text is summarised as Not set, and once text is set, r returns
        // that text.
        assertEquals("Not set", callbacks.r(preference))
        preference.text = "Stockholm"
        assertEquals("Stockholm", callbacks.r(preference))
    }

    @Test
    fun logsProfileInstallResults() {
        val failure = Exception("disk")
        // Code 1 logs at DEBUG, code 7 logs at ERROR with the passed throwable, and code 9 gives
        // an empty DEBUG message. m then adds one DEBUG line.
        callbacks.s(1, null)
        callbacks.s(7, failure)
        callbacks.s(9, null)
        callbacks.m()
        // Each line under the ProfileInstaller tag is compared as level, message and throwable, in
        // call order.
        val logs = ShadowLog.getLogsForTag("ProfileInstaller").map { Triple(it.type, it.msg, it.throwable) }
        val expected = listOf(
            Triple(Log.DEBUG, "RESULT_INSTALL_SUCCESS", null),
            Triple(Log.ERROR, "RESULT_IO_EXCEPTION", failure),
            Triple(Log.DEBUG, "", null),
            Triple(Log.DEBUG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED", null)
        )
        assertEquals(expected, logs)
    }

    @Test
    fun mapsTasksAndDisposes() {
        // l returns the task's own result unchanged.
        assertEquals("done", callbacks.l(object : AsyncResult { override fun getResult(): Any? = "done" }))
        var disposed = 0
        // f_4 calls dispose on its argument exactly once.
        callbacks.f_4(object : Disposable { override fun dispose() { disposed++ } })
        assertEquals(1, disposed)
        assertEquals("com.google.android.datatransport.events", callbacks.get())
    }

    @Test
    fun requiresOptions() {
        // Null options throw NullPointerException with this message, while real options with a
        // null second argument are accepted.
        val error = assertThrows(NullPointerException::class.java) { e_2(null, null) }
        assertEquals("The SentryAndroidOptions is required.", error.message)
        e_2(SentryAndroidOptions(), null)
    }

    @Test
    fun passesThroughAndDoesNothingElse() {
        // These constructors need only finish without throwing.
        e_2(1)
        e_2(null, byteArrayOf(1), 1)
        e_2(byteArrayOf(1), null, 0)
        val filters = arrayOf<android.text.InputFilter>()
        // A returns the very array it was given, not a copy.
        assertSame(filters, callbacks.A(filters))
        // Every one of these calls gives null for null or missing input.
        val results = listOf(callbacks.B(null), callbacks.G(null, null), callbacks.M(null), callbacks.C(), callbacks.H(null), callbacks.I(), callbacks.L(),
            callbacks.d(null, null), callbacks.i(null), callbacks.p(null), callbacks.c(null, null), callbacks.a_3())
        assertEquals(listOf<Any?>(), results.filterNotNull())
        // F gives false, b gives true, and j gives an empty string for null headers.
        assertEquals(listOf(false, true, ""), listOf(callbacks.F(), callbacks.b(), callbacks.j(null)))
        // The remaining calls return nothing and must finish without throwing.
        callbacks.g()
        callbacks.k(null)
        callbacks.h(null, null)
        callbacks.q(null, null)
        callbacks.J(true)
        callbacks.K(false)
        callbacks.v(null)
    }
}
