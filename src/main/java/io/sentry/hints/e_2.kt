/*
 * Gathers many unrelated single-purpose behaviours behind one class that implements a long list of
 * callback interfaces, so one instance can be handed to any of them. Most instance methods are
 * pass-throughs, no-ops or fixed returns. The ones with real logic do the following: attach
 * lifecycle reporting to an activity, read a system property by reflection, remove an entry from a
 * persistent linked set with a compare-and-set retry, pack layout constraints into a long, build
 * AES-GCM key parameters from a key template, collect package signatures and log profile-install
 * results. Instances keep no fields of their own. The only shared state is the nullable companion
 * field r and the reflection handles cached in AndroidComposeView's static fields.
 */
package io.sentry.hints

import android.app.Activity
import android.app.FragmentManager
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.TransformationMethod
import android.util.Log
import android.util.SparseIntArray
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.g0_2
import androidx.lifecycle.u_2
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import com.google.android.gms.internal.ads.a21
import com.google.android.gms.internal.ads.b01
import com.google.android.gms.internal.ads.b91
import com.google.android.gms.internal.ads.cj
import com.google.android.gms.internal.ads.d11
import com.google.android.gms.internal.ads.d21
import com.google.android.gms.internal.ads.di1
import com.google.android.gms.internal.ads.fn0
import com.google.android.gms.internal.ads.fs
import com.google.android.gms.internal.ads.g41
import com.google.android.gms.internal.ads.h81
import com.google.android.gms.internal.ads.i11
import com.google.android.gms.internal.ads.ii1
import com.google.android.gms.internal.ads.j7_2
import com.google.android.gms.internal.ads.k71
import com.google.android.gms.internal.ads.lx
import com.google.android.gms.internal.ads.ni1
import com.google.android.gms.internal.ads.oi1
import com.google.android.gms.internal.ads.qm1
import com.google.android.gms.internal.ads.tm1
import com.google.android.gms.internal.ads.ul0
import com.google.android.gms.internal.ads.w0_2
import com.google.android.gms.internal.ads.x1_2
import com.google.android.gms.internal.ads.yz0
import com.google.android.gms.internal.ads.z10
import com.google.android.gms.internal.ads.zi
import com.google.android.gms.internal.ads.zz0
import common.ChainEnd
import common.Disposable
import common.Metadata
import crypto.ParsedKey
import enums.EnumValues
import flows.Symbols
import fonts.SignatureReader
import hashmap.TrieMap
import hashmap.TrieNode
import holders.IntHolder
import inject.ValueProvider
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.f0_2
import io.sentry.android.ndk.NativeModuleListLoader
import io.sentry.b3_2
import io.sentry.d0_2
import io.sentry.d2_2
import io.sentry.j0_2
import io.sentry.m0_2
import io.sentry.o1_2
import io.sentry.r3_2
import io.sentry.transport.g_2
import java.io.BufferedInputStream
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.OutputStream
import java.io.Reader
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import layout.ConstraintsBits
import listeners.ReleaseListener
import ordered.Links
import ordered.OrderedSet
import org.json.JSONObject
import prefs.SummarySource
import profiles.InstallCallback
import recomposer.RecomposerEntry
import runtime.RecomposerState
import se.bonniernewslocal.nvp.R
import signing.SignatureBytes
import support.Checks
import support.ResultCallback
import tasks.AsyncResult
import tasks.ResultMapper
import text.Strings

class e_2 : ValueProvider, ResultCallback, InstallCallback, SummarySource, SignatureReader, zi, com.google.android.gms.internal.ads.c_2, z10, ReleaseListener, lx, ResultMapper, i11, d11, ii1, ni1, qm1, d0_2, j0_2, m0_2, r3_2, f0_2, io.sentry.util.thread.b_2, g_2 {
    companion object {
        /**
         * Starts as null and is never assigned anywhere in this class.
         */
        @JvmField
        var r: e_2? = null
        /**
         * Each of these is a separate instance with no state of its own, so they differ only by
         * identity.
         */
        @JvmField
        val q = e_2()
        @JvmField
        val s = e_2()
        @JvmField
        val t_3 = e_2()
        @JvmField
        val u = e_2()
        @JvmField
        val v = e_2()
        @JvmField
        val w = e_2()
        @JvmField
        val x = e_2()
        @JvmField
        val y = e_2()
        @JvmField
        val z = e_2()
        @JvmField
        val A = e_2()
        @JvmField
        val B = e_2()
        @JvmField
        val C = e_2()
        @JvmField
        val D = e_2()
        @JvmField
        val E = e_2()
        @JvmField
        val F = IntHolder(5)
        @JvmField
        val G = e_2()
        @JvmField
        val H = e_2()
        @JvmField
        val I = e_2()
        @JvmField
        val J = e_2()
        @JvmField
        val K = e_2()
        @JvmField
        val L = e_2()
        @JvmField
        val M = e_2()
        @JvmField
        val N = e_2()

        /**
         * Builds a new Path holding one straight segment from (x1, y1) to (x2, y2). Each call
         * allocates its own Path, so callers may change it freely.
         */
        @JvmStatic
        fun D(
            x1: Float,
            y1: Float,
            x2: Float,
            y2: Float
        ): Path {
            val path = Path()
            path.moveTo(x1, y1)
            path.lineTo(x2, y2)
            return path
        }

        /**
         * On API 29 and above, lifecycle callbacks are also registered directly on the activity.
         * On every version, a g0_2 fragment is added under the fixed tag, at most once per
         * activity, because the tag lookup finds an existing one.
         */
        @JvmStatic
        fun E(activity: Activity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.registerActivityLifecycleCallbacks(androidx.lifecycle.f0_2())
            }
            var fragmentManager: FragmentManager = activity.getFragmentManager()
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction().add(g0_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                // Runs the commit at once, so a second call in the same pass finds the tag and
                // does not add a duplicate fragment.
                fragmentManager.executePendingTransactions()
            }
        }

        /**
         * Reads the boolean system property debug.layout through reflection and falls back to
         * false. It also returns false when any exception occurs or the result is not a Boolean.
         * The Class and Method lookups are cached on first use.
         */
        @JvmStatic
        fun t(): Boolean {
            var value: Boolean = false
            try {
                if (AndroidComposeView.F0 == null) {
                    val systemProperties = Class.forName("android.os.SystemProperties")
                    // F0 is stored before the method lookup. If getDeclaredMethod throws, F0 stays
                    // set while G0 stays null, so later calls skip the lookup and return false.
                    AndroidComposeView.F0 = systemProperties
                    AndroidComposeView.G0 = systemProperties.getDeclaredMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                }
                val method: Method? = AndroidComposeView.G0
                // Passes a null receiver because getBoolean is static.
                val result: Any? = if (method != null) method.invoke(null, "debug.layout", false) else null
                val flag: Boolean? = result as? Boolean
                if (flag != null) {
                    value = flag
                }
            } catch (e: Exception) {
            }
            return value
        }

        /**
         * Removes [entry] from the ordered set held in the running state flow,
         * relinking its neighbours, and retries until the compare-and-set succeeds.
         */
        @JvmStatic
        fun u(entry: RecomposerEntry?) {
            do {
                val stateFlow = RecomposerState.runningRecomposers
                val current: Any? = stateFlow.value
                var updated: OrderedSet = current as OrderedSet
                var map: TrieMap = updated.map
                // When entry is absent, updated stays identical to current, and the check below
                // returns without writing anything.
                val links: Links? = map.get(entry) as Links?
                if (links != null) {
                    val hash: Int = if (entry != null) entry.hashCode() else 0
                    val root: TrieNode = map.root
                    val newRoot: TrieNode? = root.remove(hash, entry, 0)
                    // The node is compared by reference: an unchanged root means nothing was
                    // removed, so the map is kept. Otherwise the size drops by one, and an emptied
                    // trie becomes the shared EMPTY map.
                    if (root !== newRoot) {
                        if (newRoot == null) {
                            map = TrieMap.EMPTY
                        } else {
                            map = TrieMap(newRoot, map.size - 1)
                        }
                    }
                    // ChainEnd marks a missing neighbour. For A<->B<->C, removing B rewrites A's
                    // links to (A.previous, C) and C's links to (A, C.next). Removing the head A
                    // instead makes B the new first.
                    val end = ChainEnd.INSTANCE
                    val previous: Any? = links.previous
                    val next: Any? = links.next
                    if (previous !== end) {
                        val previousLinks: Links = map.get(previous) as Links
                        map = map.put(previous, Links(previousLinks.previous, next))
                    }
                    if (next !== end) {
                        val nextLinks: Links = map.get(next) as Links
                        map = map.put(next, Links(previous, nextLinks.next))
                    }
                    val first: Any? = if (previous === end) next else updated.first
                    val last: Any? = if (next === end) previous else updated.last
                    updated = OrderedSet(first, last, map)
                }
                if (current === updated) {
                    return
                }
                // A null current value is swapped for Symbols.NULL_VALUE before the compare. When
                // l reports failure, the loop re-reads the flow and redoes the removal against the
                // newer set.
                var expected: Any? = current
                if (expected == null) {
                    expected = Symbols.NULL_VALUE
                }
            } while (!stateFlow.l(expected, updated))
        }

        /**
         * Picks how many bits a size needs. The cut-offs sit one below 2^13, 2^15, 2^16 and 2^18,
         * so size + 1 still fits. For example, 1000 gives 13, 20000 gives 15, 100000 gives 18, and
         * 300000 throws.
         */
        @JvmStatic
        fun w(size: Int): Int {
            return if (size < 8191) {
                13
            } else if (size < 32767) {
                15
            } else if (size < 65535) {
                16
            } else if (size < 262143) {
                18
            } else {
                throw IllegalArgumentException("Can't represent a size of ${size} in Constraints")
            }
        }

        /**
         * Packs min/max width and height into a single long; the low two bits
         * tell how many bits the width takes.
         */
        @JvmStatic
        fun x(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            // An unbounded max (Int.MAX_VALUE) falls back to the min value when choosing a field
            // width.
            var heightValue: Int = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            var heightBits: Int = w(heightValue)
            var widthValue: Int = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            var widthBits: Int = w(widthValue)
            // Width and height bits together may not exceed 31. A width needing 18 bits with a
            // height needing 13 fits; 18 with 15 throws.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException("Can't represent a width of $widthValue and height of $heightValue in Constraints")
            }
            // Maps each of the four widths to a 2-bit code stored in the lowest bits of the
            // result.
            var widthBitsCode: Long = when (widthBits) {
                13 -> {
                    0x3L
                }
                15 -> {
                    0x2L
                }
                16 -> {
                    0x0L
                }
                18 -> {
                    0x1L
                }
                else -> {
                    throw IllegalStateException("Should only have the provided constants.")
                }
            }
            // Max values are stored plus one, so 0 can mean unbounded. For x(0, 100, 0, 200), both
            // sides need 13 bits, the code is 3, and the stored maxima are 101 and 201.
            var maxWidthEncoded: Int = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            var maxHeightEncoded: Int = if (maxHeight == Int.MAX_VALUE) 0 else maxHeight + 1
            // The width code selects where the height fields start, so the height fields begin
            // right after the width fields.
            var heightOffset: Int = ConstraintsBits.minHeightOffsets[widthBitsCode.toInt()]
            // Layout: widthBitsCode in bits 0–1, minWidth from bit 2, maxWidth from bit 33, and minHeight
            // and maxHeight at the looked-up offset and 31 above it.
            return (maxWidthEncoded.toLong() shl 33) or
                (widthBitsCode or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl heightOffset) or
                (maxHeightEncoded.toLong() shl (heightOffset + 31))
        }

        /**
         * Forwards the event only when the activity implements s_2 and its e() returns a u_2.
         * Otherwise the call does nothing.
         */
        @JvmStatic
        fun y(
            activity: Activity,
            event: androidx.lifecycle.l_2
        ) {
            if (activity is androidx.lifecycle.s_2) {
                val lifecycle = activity.e()
                if (lifecycle is u_2) {
                    lifecycle.l1(event)
                }
            }
        }

    }

    constructor() {
    }

    /**
     * Each call returns a new array holding three newly created objects.
     */
    fun N(): Array<tm1> {
        // read to make sure the class is initialised
        val counter = fs.J
        return arrayOf<tm1>(x1_2(), w0_2(), com.google.android.gms.internal.ads.t1_2())
    }

    override fun o(jsonObject: JSONObject): Any {

        // Serializes the JSON text to bytes with charset cj.a and serves them from memory.
        return ByteArrayInputStream(jsonObject.toString().toByteArray(cj.a))
    }

    override fun d(reader: Reader?, type: Class<*>?): Any? {

        return null
    }

    override fun g() {

    }

    override fun get(): Any {

        return "com.google.android.datatransport.events"
    }

    constructor(first: ByteArray?, second: ByteArray?, mode: Int) {
        if (mode != 1) {
            k71.a(first)
            k71.a(second)
        } else {
            k71.a(first)
            k71.a(second)
        }
    }

    /**
     * Rejects any template whose type URL is not the AES-GCM one. Otherwise it decodes the
     * serialized format, accepts only version 0 and key sizes of 16, 24 or 32. It then fills the
     * parameters builder with the key size and the fixed values 12 and 16.
     */
    @Throws(java.security.GeneralSecurityException::class)
    override fun z(keyTemplate: d21): ParsedKey? {
        // read to make sure the class is initialised
        val registry = b01.a
        if ((keyTemplate as a21).q != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }
        try {
            var keyFormat: g41 = g41.z(keyTemplate.s, h81.b)
            var version: Int = keyFormat.w()
            if (version != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            var parametersBuilder: ul0 = ul0(null as Any?)
            var keySize: Int = keyFormat.A().o()
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", keySize))
            }
            parametersBuilder.q = keySize
            parametersBuilder.r = 12
            parametersBuilder.s = 16
            var outputPrefixType: Int = keyTemplate.u
            var prefixIndex: Int = EnumValues.ordinal(outputPrefixType)
            // Output prefix ordinals 2 and 4 both map to yz0.c, 1 maps to yz0.b and 3 maps to
            // yz0.d. Any other ordinal throws, with the type's name in the message.
            var variant: yz0 = if (prefixIndex == 1) yz0.b else if (prefixIndex == 2) yz0.c else if (prefixIndex == 3) yz0.d else if (prefixIndex == 4) yz0.c else throw GeneralSecurityException("Unable to parse OutputPrefixType: " + Strings.outputPrefixTypeName(outputPrefixType))
            parametersBuilder.t = variant
            var parameters: zz0 = parametersBuilder.x0()
            var keyBuilder: fn0 = fn0(null as Any?)
            keyBuilder.r = parameters
            keyBuilder.s = j7_2.e(keyFormat.A().f())
            keyBuilder.t = keyTemplate.v
            return keyBuilder.z()
        } catch (e: b91) {
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }

    fun v(activity: Activity?) {
    }

    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun a(): Constructor<*> {
        // Throws ClassNotFoundException when the class is absent and ClassCastException when it is
        // not a tm1. Otherwise it returns the public no-argument constructor, from which callers
        // create instances.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(tm1::class.java).getConstructor()
    }

    /**
     * A null or non-Disposable argument fails the cast and throws before anything is disposed.
     */
    override fun f_4(o: Any?) {
        (o as Disposable).dispose()
    }

    /**
     * Returns the filters unchanged. B, G and M follow the same pass-through pattern for their
     * arguments.
     */
    fun A(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }

    fun B(listener: KeyListener?): KeyListener? {
        return listener
    }

    override fun k(envelope: b3_2?) {

    }

    override fun i(stream: BufferedInputStream?): d2_2? {

        return null
    }


    fun C(): Array<SparseIntArray>? {
        return null
    }

    fun F(): Boolean {
        return false
    }

    fun G(
        connection: InputConnection?,
        info: EditorInfo?
    ): InputConnection? {
        return connection
    }

    fun H(activity: Activity?): Array<SparseIntArray>? {
        return null
    }

    override fun b(): Boolean {

        return true
    }

    fun I(): Array<SparseIntArray>? {
        return null
    }

    fun J(b: Boolean) {

    }

    fun K(b: Boolean) {

    }

    fun L(): Array<SparseIntArray>? {
        return null
    }

    fun M(method: TransformationMethod?): TransformationMethod? {
        return method
    }

    override fun c(l0: io.sentry.l0_2?, list: List<Any?>?): o1_2? {

        return null
    }

    override fun h(d2: d2_2?, stream: OutputStream?) {

    }

    override fun p(stream: BufferedInputStream?): d2_2? {

        return null
    }

    /**
     * Returns the task's result; anything getResult throws propagates to the caller.
     */
    override fun l(task: AsyncResult): Any? {

        return task.getResult()
    }

    override fun q(o: Any?, writer: BufferedWriter?) {

    }

    override fun j(headers: Map<String, String>?): String {

        return ""
    }

    constructor(mode: Int) {

    }

    /**
     * Only checks that options is non-null; neither argument is kept on the instance.
     */
    constructor(options: SentryAndroidOptions?, loader: NativeModuleListLoader?) {
        Checks.requireNonNull(options, "The SentryAndroidOptions is required.")
    }

    override fun a_3(): Metadata? {

        return null
    }

    /**
     * Throws NameNotFoundException for an unknown package. If any signature converts to null, the
     * whole result is null rather than a partial list. A package with no signatures yields an
     * empty list.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun e(
        manager: PackageManager,
        packageName: String
    ): ArrayList<ByteArray>? {
        var packageInfo: PackageInfo = manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        var signatureList: ArrayList<ByteArray> = ArrayList(packageInfo.signatures.size)
        var signatures: Array<Signature> = packageInfo.signatures
        for (signature: Signature in signatures) {
            var bytes: ByteArray? = SignatureBytes.toBytes(signature)
            if (bytes == null) {
                return null
            }
            signatureList.add(bytes)
        }
        return signatureList
    }

    /**
     * Scores a di1 as 1 when its a field starts with OMX.google and 0 otherwise. Any other type
     * fails the cast.
     */
    override fun f(o: Any?): Int {
        val codecInfo = o as di1
        // read to make sure the class is initialised
        val pattern = oi1.a
        return if (codecInfo.a.startsWith("OMX.google")) 1 else 0
    }

    override fun m() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Ignores both the uri and the map and returns the same fresh array that N builds.
     */
    override fun n(uri: Uri?, map: Map<String, List<String>>?): Array<tm1> {
        // read to make sure the class is initialised
        val marker = com.google.android.gms.internal.ads.b_2.a
        return N()
    }

    /**
     * TextUtils.isEmpty treats null and empty text alike, so both show the not_set string.
     * Preferences that are not EditTextPreference fail the cast.
     */
    override fun r(preference: Preference): CharSequence? {
        val editTextPreference = preference as EditTextPreference
        return if (TextUtils.isEmpty(editTextPreference.text)) editTextPreference.q.getString(R.string.not_set) else editTextPreference.text
    }

    override fun s(resultCode: Int, data: Any?) {
        // Codes 1 to 8, 10 and 11 get a name. Code 9 and any other value get an empty message.
        val str: String = if (resultCode == 1) "RESULT_INSTALL_SUCCESS" else if (resultCode == 2) "RESULT_ALREADY_INSTALLED" else if (resultCode == 3) "RESULT_UNSUPPORTED_ART_VERSION" else if (resultCode == 4) "RESULT_NOT_WRITABLE" else if (resultCode == 5) "RESULT_DESIRED_FORMAT_UNSUPPORTED" else if (resultCode == 6) "RESULT_BASELINE_PROFILE_NOT_FOUND" else if (resultCode == 7) "RESULT_IO_EXCEPTION" else if (resultCode == 8) "RESULT_PARSE_EXCEPTION" else if (resultCode == 10) "RESULT_INSTALL_SKIP_FILE_SUCCESS" else if (resultCode == 11) "RESULT_DELETE_SKIP_FILE_SUCCESS" else ""
        // Codes 6, 7 and 8 log at error level with data as the throwable, so data must then be a
        // Throwable or null. For example, s(7, e) logs RESULT_IO_EXCEPTION with e. All other codes
        // log at debug level.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", str, (data as Throwable?))
        } else {
            Log.d("ProfileInstaller", str)
        }
    }
}
