/*
 * Decides whether a TLS peer certificate belongs to the host being connected to, as a
 * javax.net.ssl.HostnameVerifier reached through the shared instance a. verify takes the first
 * peer certificate; hosts matching pattern b are compared case-insensitively with its type-7
 * subject alternative names, and all other hosts are lowercased and matched against type-2 names,
 * where a pattern may hold a wildcard for one label. Only a certificate with no type-2 names falls
 * back to one attribute of its subject distinguished name. Failing to read the session or to parse
 * the names counts as no match.
 */
package com.bytedance.sdk.openadsdk.api.plugin.b;

import com.strings.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class a implements HostnameVerifier {
    /**
     * Holds no state, so one shared instance serves every caller, and the private constructor
     * keeps it the only one.
     */
    public static final a a = new a();
    private static final Pattern b = Pattern.compile(StringDecoder.decodeBytes(new byte[]{}, 58));

    private a() {
    }

    private boolean a(String str, X509Certificate x509Certificate) {
        if (a(str)) {
            return b(str, x509Certificate);
        }
        return c(str, x509Certificate);
    }

    // Subject alternative name type 7 is an IP address
    private boolean b(String str, X509Certificate x509Certificate) {
        List<String> subjectAltNames = a(x509Certificate, 7);
        int size = subjectAltNames.size();
        for (int index = 0; index < size; index++) {
            if (str.equalsIgnoreCase(subjectAltNames.get(index))) {
                return true;
            }
        }
        return false;
    }

    // Subject alternative name type 2 is a DNS name; the subject's name is only checked when there are none
    private boolean c(String str, X509Certificate x509Certificate) {
        boolean hadAltNames;
        // Lowercased once here because the matcher lowercases only the pattern and compares the
        // host as given.
        String lowerCase = str.toLowerCase(Locale.US);
        List<String> subjectAltNames = a(x509Certificate, 2);
        int size = subjectAltNames.size();
        int index = 0;
        boolean seenAltName = false;
        while (true) {
            if (index >= size) {
                hadAltNames = seenAltName;
                break;
            }
            seenAltName = true;
            if (a(lowerCase, subjectAltNames.get(index))) {
                return true;
            }
            index++;
        }
        if (!hadAltNames) {
            // The attribute key is decrypted at run time; a null value means the subject lacks
            // that attribute, and the host is then refused.
            String findValue = new com.bytedance.sdk.openadsdk.api.plugin.security.DistinguishedNameParser(x509Certificate.getSubjectX500Principal()).findValue(StringDecrypt.decrypt2(new byte[]{}, 158));
            if (findValue != null) {
                return a(lowerCase, findValue);
            }
        }
        return false;
    }

    @Override
    public boolean verify(String str, SSLSession sSLSession) {
        try {
            // Per the SSLSession contract, index 0 is the peer's own certificate; an SSLException
            // such as an unverified peer counts as a mismatch.
            return a(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }

    private static boolean a(String str) {
        return b.matcher(str).matches();
    }

    private static List<String> a(X509Certificate x509Certificate, int type) {
        ArrayList arrayList = new ArrayList();
        try {
            // Each entry is a list whose item 0 is the Integer name type and item 1 the value;
            // short entries, other types and null values are skipped. A certificate without the
            // extension gives null here and an empty list results, just as it does on a parsing
            // error.
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List next : subjectAlternativeNames) {
                if (next != null && next.size() >= 2) {
                    Integer num = (Integer) next.get(0);
                    if (num != null && num.intValue() == type) {
                        String str = (String) next.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    private boolean a(String str, String str2) {
        // Null or empty host or pattern is refused, as is either one that starts or ends with the
        // decrypted markers, before any normalization.
        if (str == null || str.length() == 0 || str.startsWith(StringDecrypt.decrypt2(new byte[]{}, 219)) || str.endsWith(StringDecrypt.decrypt2(new byte[]{}, 56)) || str2 == null || str2.length() == 0 || str2.startsWith(StringDecoder.decodeBytes(new byte[]{}, 17)) || str2.endsWith(StringDecoder.decodeBytes(new byte[]{}, 83))) {
            return false;
        }
        // Each side gets a trailing "." unless it already ends with the decrypted suffix, so the
        // comparisons below see both sides with the same ending.
        if (!str.endsWith(StringDecrypt.decrypt2(new byte[]{}, 36))) {
            str = str + ".";
        }
        if (!str2.endsWith(StringDecrypt.decrypt2(new byte[]{}, 169))) {
            str2 = str2 + ".";
        }
        String lowerCase = str2.toLowerCase(Locale.US);
        // A pattern without the decrypted wildcard marker must equal the host exactly.
        if (!lowerCase.contains(StringDecrypt.decrypt2(new byte[]{}, 117))) {
            return str.equals(lowerCase);
        }
        // A wildcard pattern is refused unless it starts with the decrypted prefix, has no further
        // '*' (char 42) from index 1 on, is no longer than the host, and is not the one decrypted
        // form rejected outright.
        if (!lowerCase.startsWith(StringDecoder.decodeBytes(new byte[]{}, 235)) || lowerCase.indexOf(42, 1) != -1 || str.length() < lowerCase.length() || StringDecoder.decodeBytes(new byte[]{}, 128).equals(lowerCase)) {
            return false;
        }
        String substring = lowerCase.substring(1);
        if (!str.endsWith(substring)) {
            return false;
        }
        // The wildcard may only cover a single label
        int length = str.length() - substring.length();
        // In the example length is 3 and lastIndexOf('.', 2) finds no '.' (char 46), so the host
        // matches; a.b.example.com. has a '.' at index 1 before the suffix and is refused.
        if (length <= 0 || str.lastIndexOf(46, length - 1) == -1) {
            return true;
        }
        return false;
    }
}
