/*
 * Orders ScanResult items by signal level, strongest first, because the arguments are compared in
 * swapped order.
 */
package app.wifi.scan

import android.net.wifi.ScanResult

class SignalStrengthComparator<T> : Comparator<T> {
    /**
     * An element that is not a ScanResult throws ClassCastException.
     */
    override fun compare(p0: T, p1: T): Int =
        compareValues((p1 as ScanResult).level, (p0 as ScanResult).level)

}
