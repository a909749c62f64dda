package app.cache.group

import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import java.io.ByteArrayInputStream
import java.util.Locale
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import okio.source

/**
 * Line-based parser for animation specs, reading the input through okio
 */
object SpecParser {
    private const val CLOSE_PAREN = ')'
    private const val OPEN_PAREN = '('

    @JvmStatic
    @PublishedApi internal val nullChar: Char = '\u0000'

    private const val COMMA = ','
    private const val BACKSLASH = '\\'
    private const val QUOTE = '"'

    /** Parses a text string, successful results are collected from the parsed stream */
    fun parseText(text: String): Result<List<AnimationAction>> {
        val input = ByteArrayInputStream(text.encodeUtf8().toByteArray())
        return parseStream(input)
    }

    /** Parses a stream; only successful results are included */
    fun parseStream(inputStream: java.io.InputStream): Result<List<AnimationAction>> {
        val parser = LineParser()
        return try {
            val results = mutableListOf<AnimationAction>()
            inputStream.source().use { source ->
                source.buffer().use { bufferedSource ->
                    while (true) {
                        val line = bufferedSource.readUtf8Line() ?: break
                        val result = parser.parse(line)
                        if (result.isSuccess) {
                            results.add(result.getOrThrow())
                        }
                    }
                }
            }
            Result.success(if (results.isEmpty()) emptyList() else results)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun parseWith(lineParser: LineParser, text: String): Result<AnimationAction> = lineParser.parse(text)

    private fun isTerminalState(s: Int): Boolean = s == 2 || s == 4 || s == 6

    /**
     * Parses one spec line at a time; its buffers are reused between calls
     */
    class LineParser {
        // State fields (private to this instance)
        private var state = 0
        private var isText = false
        private var isEscaped = false

        private val buffer = StringBuilder(32)

        private fun reset() {
            kind = ""
            name = ""
            tokens.clear()
            state = 0
            buffer.setLength(0)
            isEscaped = false
            isText = false
        }

        private fun isTerminalState(s: Int): Boolean =
            s == 2 || s == 4 || s == 6

        private fun takeToken(): String {
            val s = buffer.toString().trim()
            buffer.setLength(0)
            return s
        }

        // Returns the first char that is not blank outside quotes and its index,
        // or nullChar and the index of the last skipped char at the end of the text
        private fun nextNonSpace(text: String, from: Int): Pair<Char, Int> {
            var i = from
            var lastIdx = from
            while (true) {
                if (i >= text.length) return nullChar to lastIdx
                val c = text[i]
                if (!isText && c.isWhitespace()) {
                    lastIdx = i
                    i++
                    continue
                }
                return c to i
            }
        }

        // Reads comma-separated arguments; returns the index before the closing parenthesis,
        // or of the last character read
        private fun readArgs(text: String, startIdx: Int): Int {
            var i = startIdx
            var lastIdx = startIdx - 1
            while (i < text.length) {
                val c = text[i]
                val skip = if (isText) {
                    if (c != SpecParser.QUOTE) { buffer.append(c); true } else false
                } else {
                    // skip leading whitespace when not inside quotes and buffer is empty
                    c.isWhitespace() && buffer.isEmpty()
                }
                if (!skip) {
                    if (c == SpecParser.CLOSE_PAREN) {
                        lastIdx = i - 1; break
                    }
                    if (c == SpecParser.QUOTE) {
                        isText = !isText
                    } else if (c == SpecParser.COMMA) {
                        tokens.add(takeToken())
                    } else {
                        buffer.append(c)
                    }
                }
                lastIdx = i
                i++
            }
            if (buffer.isNotEmpty()) tokens.add(takeToken())
            return lastIdx
        }

        // Parses each parenthesized spec into out; returns the index before an unmatched ")",
        // or of the last character read
        private fun readNestedSpecs(text: String, startIdx: Int, out: MutableList<AnimationAction>): Int {
            val subParser = LineParser()
            var i = startIdx
            var lastIdx = startIdx - 1
            var startSub = -1
            var inStr = 0
            var localNesting = 0
            while (i < text.length) {
                val c = text[i]
                if (c == SpecParser.QUOTE) {
                    if (inStr == 0) inStr = 1 else if (inStr > 0) inStr = 0
                }
                if (inStr <= 0) {
                    if (c == SpecParser.OPEN_PAREN) {
                        localNesting++
                        if (localNesting == 1) {
                            startSub = i + 1
                        }
                    } else if (c == SpecParser.CLOSE_PAREN) {
                        localNesting--
                        if (localNesting == 0) {
                            val nestedSource = text.substring(startSub, i)
                            val res = subParser.parse(nestedSource)
                            if (res.isSuccess) {
                                out.add(res.getOrThrow())
                            } else {
                                res.exceptionOrNull()?.printStackTrace()
                            }
                        }
                    }
                    if (localNesting == -1) {
                        // the parameter set ended
                        return i - 1
                    }
                }
                lastIdx = i
                i++
            }
            return lastIdx
        }

        // Reads one token; returns the index before the next comma, or of the last character read
        fun readToken(text: String, startIdx: Int): Int {
            var i = startIdx
            var lastIdx = startIdx - 1
            while (i < text.length) {
                val c = text[i]
                val skip = if (isText) {
                    if (c != SpecParser.QUOTE) { buffer.append(c); true } else false
                } else {
                    c.isWhitespace() && buffer.isEmpty()
                }
                if (!skip) {
                    if (c == SpecParser.COMMA) {
                        lastIdx = i - 1; break
                    }
                    if (c == SpecParser.QUOTE) {
                        isText = !isText
                    } else {
                        buffer.append(c)
                    }
                }
                lastIdx = i
                i++
            }
            if (buffer.isNotEmpty()) tokens.add(takeToken())
            return lastIdx
        }

        // values filled in by parse
        private var kind = ""
        private var name = ""
        private val tokens = ArrayList<String>(2)

        fun parse(line: String): Result<AnimationAction> {
            reset()
            if (line.isEmpty()) return Result.failure(RuntimeException(StringDecoder.decode(byteArrayOf(), 51)))

            // read the first token (kind)
            state = 1
            var idx = readToken(line, 0)
            kind = tokens.firstOrNull() ?: return Result.failure(RuntimeException(StringDecoder.decode(byteArrayOf(), 240)))
            tokens.clear()
            state = 2

            // read a non-blank char - should be a ","
            val idStart = nextNonSpace(line, idx + 1)
            if (idStart.first == nullChar) return Result.failure(RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 69)))
            idx = idStart.second
            if (idStart.first != COMMA) return Result.failure(RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 220) + idStart.first + "]"))
            // skip , symbol
            val nameStart = nextNonSpace(line, idx + 1)
            if (nameStart.first == nullChar) return Result.failure(RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 96) + nameStart.first + "]"))
            idx = nameStart.second
            state = 3
            // a name follows, or ( opens nested specs
            if (nameStart.first != OPEN_PAREN) {
                idx = readToken(line, idx)
                name = tokens.firstOrNull() ?: return Result.failure(RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 44) + nameStart.first + "]"))
                tokens.clear()
            }

            if (nameStart.first == OPEN_PAREN) {
                // nested specs inside group parentheses
                val nestedStates = ArrayList<AnimationAction>(4)
                idx = readNestedSpecs(line, idx + 1, nestedStates)
                // after nested parsing, expect closing paren
                val after = nextNonSpace(line, idx + 1)
                if (after.first != CLOSE_PAREN) return Result.failure(RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 245) + after.first + "]"))
                state = 4
                idx = after.second
                // only treat as special group when type recognized as special
                val kt = AnimationTypeHelper.fromString(kind.lowercase(Locale.ROOT))
                val r = GroupNode(kt, nestedStates)
                if (!AnimationTypeHelper.isSpecialType(r.type)) return Result.failure(RuntimeException(StringDecrypt.decrypt(byteArrayOf(), 222) + kind + "]"))
                return Result.success(r)
            } else {
                state = 4
                state = 5
                var nextChar = nextNonSpace(line, idx + 1)
                if (nextChar.first == COMMA) {
                    // skip COMMA
                    nextChar = nextNonSpace(line, nextChar.second + 1)
                }
                idx = nextChar.second
                if (nextChar.first == OPEN_PAREN) {
                    // the parameters are in parentheses
                    idx += 1
                    idx = readArgs(line, idx)
                } else if (nextChar.first != nullChar) {
                    // the rest is a parameter to end, the parentheses
                    // are optional in this case
                    idx = readToken(line, idx)
                }

                if (idx == line.length - 1) {
                    // the parameter set ended
                    state = 6
                } else {
                    val after = nextNonSpace(line, idx + 1)
                    if (after.first == CLOSE_PAREN || after.first == nullChar) {
                        // the parameter set ended as expected
                        state = 6
                    } else {
                        return Result.failure(RuntimeException(StringDecoder.decode(byteArrayOf(), 169) + after.first + "]"))
                    }
                }

                if (isTerminalState(state)) {
                    val r = AnimationAction(AnimationTypeHelper.fromString(kind.lowercase(Locale.ROOT)), name, tokens.toTypedArray())
                    return Result.success(r)
                }

                return Result.failure(RuntimeException(StringDecoder.decode(byteArrayOf(), 92)))
            }
        }
    }
}
