package crypto

import com.google.android.gms.internal.ads.j7_2
import com.google.android.gms.internal.ads.zz0

/** An AES-GCM key: its parameters, its secret bytes and its id requirement (null for none). */
class ParsedKey(val parameters: zz0, val keyBytes: j7_2, val idRequirement: Int?)
