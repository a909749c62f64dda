/*
 * Probes the network in three separate ways. It runs a shell command built from a count and a
 * target and reports success by exit code. It compares a host's sorted resolved addresses with an
 * expected list. It also pulls numbers out of command output text into a ScanState. The methods
 * share no state: resolveAddresses feeds only the DNS check, and parseResult gets its text from
 * the caller, not from runPing.
 */
package app.fragment.ui

import app.download.model2.ScanState
import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import app.text.util.LogHelper
import com.b.x.StringDecoder
import java.net.InetAddress
import java.net.UnknownHostException
import kotlin.math.roundToInt

object NetworkProbe {
    val tag = StringDecoder.decode(byteArrayOf(), 254)

    /**
     * Returns the host's addresses as text, or null when the lookup throws UnknownHostException or
     * yields nothing, so callers never see an empty array.
     */
    private fun resolveAddresses(hostname: String): Array<String>? {
        var addresses: Array<String>? = null
        try {
            val inetAddresses = InetAddress.getAllByName(hostname)
            if (inetAddresses != null && inetAddresses.size != 0) {
                addresses = Array(inetAddresses.size) { inetAddresses[it].hostAddress }
            }
        } catch (ex: UnknownHostException) {
            ex.printStackTrace()
        }
        return addresses
    }

    /**
     * The session count is placed between two fixed command pieces, so the default puts 3 into the
     * command. Success means only that the process exited with code 0.
     */
    fun runPing(session: Int = 3): Boolean {
        LogHelper.logInfo(StringDecrypt.decrypt(byteArrayOf(), 193), StringDecoder.decode(byteArrayOf(), 42) + session)
        val target = StringDecoder.decode(byteArrayOf(), 37)
        val cmd = StringDecrypt.decrypt(byteArrayOf(), 28) + session + StringDecrypt.decrypt(byteArrayOf(), 102) + target
        val callback = ShellCommandRunner.run(cmd)
        LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 19), StringDecrypt.decrypt(byteArrayOf(), 126) + callback)
        return callback.exitCode == 0
    }

    // Compares the resolved addresses of a host against the expected list
    fun checkDnsConsistency(): Boolean {
        LogHelper.logInfo(StringDecrypt.decrypt(byteArrayOf(), 183), StringDecrypt.decrypt(byteArrayOf(), 5))
        val host = StringDecrypt.decrypt(byteArrayOf(), 83)
        val expectedAddresses: Array<String> = arrayOf()
        val resolvedAddresses = resolveAddresses(host)
        // Both lists are sorted so the comparison ignores the resolver's order. A null result from
        // resolveAddresses never equals the non-null expected array, so a failed lookup returns
        // false.
        expectedAddresses.sort()
        if (resolvedAddresses != null) {
            resolvedAddresses.sort()
        }
        LogHelper.logInfo(StringDecrypt.decrypt(byteArrayOf(), 185), StringDecrypt.decrypt(byteArrayOf(), 70) + expectedAddresses.contentToString())
        LogHelper.logInfo(StringDecrypt.decrypt(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 177) + resolvedAddresses.contentToString())
        val z = expectedAddresses.contentEquals(resolvedAddresses)
        LogHelper.logInfo(StringDecoder.decode(byteArrayOf(), 209), StringDecrypt.decrypt(byteArrayOf(), 53) + z)
        return z
    }

    fun parseResult(taskId: String, icmpLine: String?): ScanState {
        val state = ScanState(taskId, "")
        // startIndex flags the input: -1 for null or empty text and 0 otherwise. The other fields
        // keep ScanState's defaults unless they are parsed below.
        if (icmpLine == null || icmpLine.isEmpty()) {
            state.startIndex=-1
            return state
        }
        state.startIndex=0

        var startIdx = icmpLine.lastIndexOf(StringDecrypt.decrypt(byteArrayOf(), 225), ignoreCase = true)
        // A match at index 0 counts as not found. Otherwise the value starts 10 characters after
        // the match, so a match at 20 gives a start of 30, and it must end before the last end
        // marker.
        if (startIdx > 0) {
            startIdx += 10
        }
        val endIdx = icmpLine.lastIndexOf(StringDecoder.decode(byteArrayOf(), 113), ignoreCase = true)
        if (startIdx > 0 && endIdx > 0 && startIdx < endIdx) {
            val underlying=icmpLine.substring(startIdx, endIdx)
            Logger2.logLegacyError(StringDecrypt.decrypt(byteArrayOf(), 194), StringDecrypt.decrypt(byteArrayOf(), 112)+underlying)

            try {
                state.timeout=underlying.toInt()
            } catch (ex: Exception) {
                Logger2.logLegacyDebugInfo(
                    StringDecrypt.decrypt(byteArrayOf(), 102),
                    StringDecoder.decode(byteArrayOf(), 245) + underlying + StringDecrypt.decrypt(byteArrayOf(), 168)
                )
            }
        }
        var pingLinesIdx_s = icmpLine.lastIndexOf(StringDecoder.decode(byteArrayOf(), 119))
        if (pingLinesIdx_s > 0) {
            pingLinesIdx_s=pingLinesIdx_s + 8
            val pingLinesIdx_e=icmpLine.lastIndexOf(StringDecrypt.decrypt(byteArrayOf(), 59))
            val statsText=icmpLine.substring(pingLinesIdx_s, pingLinesIdx_e)
            // The text 8 characters past the marker is split, and its first four parts are read as
            // floats and rounded to the nearest integer, so 2.5 becomes 3.
            val statsParts=statsText.split(StringDecoder.decode(byteArrayOf(), 179))

            try {
                state.rowCount=statsParts[0].toFloat().roundToInt()
                state.columnCount=statsParts[1].toFloat().roundToInt()
                state.pageIndex=statsParts[2].toFloat().roundToInt()
                state.selectedIndex=statsParts[3].toFloat().roundToInt()
            } catch (ex: Exception) {
                Logger2.logLegacyDebugInfo(
                    StringDecrypt.decrypt(byteArrayOf(), 132),
                    StringDecrypt.decrypt(byteArrayOf(), 193)+statsText+StringDecrypt.decrypt(byteArrayOf(), 35)
                )
            }
        }
        return state
    }
}
