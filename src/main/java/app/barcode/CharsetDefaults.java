/*
 * Captures the JVM default charset name at class load and flags whether it equals SJIS or EUC_JP.
 */
package app.barcode;

import java.nio.charset.Charset;

public final class CharsetDefaults {
    public static final String DEFAULT_CHARSET_NAME = Charset.defaultCharset().name();
    public static final boolean IS_SHIFT_JIS_OR_EUC = ("SJIS".equalsIgnoreCase(DEFAULT_CHARSET_NAME) || "EUC_JP".equalsIgnoreCase(DEFAULT_CHARSET_NAME));
}
