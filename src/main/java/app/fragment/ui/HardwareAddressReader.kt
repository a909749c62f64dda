/*
 * Builds a hardware address string for the device. It first looks for a network interface whose
 * name matches a decoded value, and otherwise returns the text of a file whose path is decoded at
 * runtime. getHardwareAddress tries the file route only when the interface route returns null.
 */
package app.fragment.ui

import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

object HardwareAddressReader {

    @Throws(IOException::class)
    fun getHardwareAddress(): String? {
        val address = readInterfaceAddress()

        if (address != null) {
            return address
        }
        return readFallbackAddress()
    }

    private fun readInterfaceAddress(): String? {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())

            for (networkInterface in interfaces) {
                if (networkInterface.name == StringDecrypt.decrypt2(byteArrayOf(), 207)) {
                    // A matching interface with no hardware address yields an empty string, not
                    // null, so getHardwareAddress returns it and never reads the file.
                    val mac = networkInterface.hardwareAddress ?: return ""

                    val buf = StringBuilder()
                    for (b in mac) {
                        // Each byte is formatted with a decoded pattern, and the pieces are
                        // appended in address order.
                        buf.append(String.format(StringDecrypt.decrypt2(byteArrayOf(), 81), b))
                    }

                    // Drops the last character of the joined text; the guard keeps an empty
                    // address from throwing.
                    if (buf.isNotEmpty()) buf.deleteCharAt(buf.length - 1)
                    return buf.toString()
                }
            }
        } catch (e: Exception) {
            // Any failure, including during interface enumeration, is only printed, and the method
            // falls through to return null.
            e.printStackTrace()
        }
        // Null here means either that no interface name matched or that an exception occurred;
        // both cases send the caller to the file route.
        return null
    }

    @Throws(IOException::class)
    private fun readFallbackAddress(): String? {
        var result: String? = null
        var inputStream: FileInputStream? = null
        var reader: BufferedReader? = null
        var writer: StringWriter? = null

        try {
            inputStream = FileInputStream(StringDecoder.decodeBytes(byteArrayOf(), 116))
            writer = StringWriter()
            val buffer = CharArray(2048)

            // The charset name is decoded at runtime as well.
            reader = BufferedReader(InputStreamReader(inputStream, StringDecrypt.decrypt2(byteArrayOf(), 210)))

            var bytesRead = 0
            // Reads up to 2048 chars at a time until end of stream, so the writer ends up holding
            // the whole file.
            while (reader.read(buffer).also { bytesRead = it } != -1) {
                writer.write(buffer, 0, bytesRead)
            }

            result = writer.buffer.toString()
        } catch (e: Exception) {
            // A failed open or read leaves result null.
            e.printStackTrace()
        } finally {
            // These close calls run outside the catch, so an IOException they raise reaches the
            // caller, as the @Throws annotation declares.
            reader?.close()
            writer?.close()
            inputStream?.close()
        }

        return result
    }
}
