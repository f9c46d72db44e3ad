// Stands in for the ads library's obfuscated callback interfaces that e_2 implements.
package com.google.android.gms.internal.ads

import android.net.Uri
import crypto.ParsedKey
import java.io.BufferedWriter
import java.io.Reader
import java.lang.reflect.Constructor
import java.security.GeneralSecurityException
import org.json.JSONObject

interface zi {
    fun o(jsonObject: JSONObject): Any
}

interface c_2 {
    fun g()
}

interface z10 {
    fun d(reader: Reader?, type: Class<*>?): Any?
}

interface lx {
    fun q(o: Any?, writer: BufferedWriter?)
}

interface i11 {
    @Throws(GeneralSecurityException::class)
    fun z(keyTemplate: d21): ParsedKey?
}

interface d11 {
    fun j(headers: Map<String, String>?): String
}

interface ii1 {
    fun f(o: Any?): Int
}

interface ni1 {
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    fun a(): Constructor<*>
}

interface qm1 {
    fun n(uri: Uri?, map: Map<String, List<String>>?): Array<tm1>
}
