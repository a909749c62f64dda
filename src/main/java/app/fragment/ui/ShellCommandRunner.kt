package app.fragment.ui

import app.log2.Logger2
import app.text.decrypt.StringDecrypt
import com.b.x.StringDecoder
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

internal object ShellCommandRunner {
    fun run(command: String): CommandResult {
        if (command.isEmpty()) return CommandResult(-1)

        var process: Process? = null
        var exitCode = -1
        // Output builders stay null when the command fails before they are created
        var sb: StringBuilder? = null
        var reader: BufferedReader? = null
        var sbError: StringBuilder? = null
        var errorReader: BufferedReader? = null

        try {
            val runtime = Runtime.getRuntime()
            process = runtime.exec(command)
            exitCode = process.waitFor()
            sb = StringBuilder()
            sbError = StringBuilder()
            reader = BufferedReader(InputStreamReader(process.inputStream, StringDecrypt.decrypt2(byteArrayOf(), 0x42)))
            errorReader = BufferedReader(InputStreamReader(process.errorStream, StringDecoder.decodeBytes(byteArrayOf(), 0x1a)))
            var line: String?

            line = reader.readLine()
            while (line != null) {
                sb.append(line + StringDecrypt.decrypt2(byteArrayOf(), 0x2a))
                line = reader.readLine()
            }
            line = errorReader.readLine()
            while (line != null) {
                sbError.append(line + StringDecoder.decodeBytes(byteArrayOf(), 0xdc))
                line = errorReader.readLine()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (errorReader != null) {
                try {
                    errorReader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            process?.destroy()
        }
        Logger2.logLegacyError(StringDecoder.decodeBytes(byteArrayOf(), 0x46), StringDecoder.decodeBytes(byteArrayOf(), 0xf1) + sb)
        Logger2.logLegacyError(StringDecrypt.decrypt2(byteArrayOf(), 0xbe), StringDecoder.decodeBytes(byteArrayOf(), 0xdd) + sbError)
        return CommandResult(exitCode, sb?.toString(), sbError?.toString())
    }

    internal data class CommandResult(val exitCode: Int, val stdout: String? = null, val stderr: String? = null)
}
