/*
 * Parses a text list of threshold conditions into rules and later checks them all against a state
 * object. parseRules splits the text into sections and reads each as a field name, a comparison
 * and a whole-number limit. It maps the field name to a reader that pulls one number from the
 * state. evaluate stores the state in a shared field and then runs each rule. Both methods are
 * synchronized on the instance, so a reparse cannot clear the rule list while it is being checked.
 */
package app.cache.handles.key

import app.bundle.store.Converter2 as Converter
import app.logging.AdStatLogger
import app.text.ByteStringCodec
import com.b.x.StringDecoder

/**
 * Any character with a code at or below 32 (space and control characters) is ignored while a
 * section is read.
 */
private const val OPEN_SEPARATOR = 32.toChar()
class RuleSet: Evaluator {

    // Returns one of three results: one when a rule fails, another when every rule holds, and a
    // third when no rules are parsed.
    @Synchronized
    override fun evaluate(state: GsonHolder): String {
        // The readers built in operatorFor read this field when a rule is checked, so it must be
        // set before any rule runs.
        this.state = state
        if (rules.isNotEmpty()) {
            for (rule in rules) {
                // Stops at the first failing rule and logs its text together with the value read
                // for it, so later rules are not checked.
                if (!rule.isSatisfied()) {
                    getLogger().warn(ByteStringCodec.decode(byteArrayOf(), 73), ByteStringCodec.decode(byteArrayOf(), 2) + rule.metric + ByteStringCodec.decode(byteArrayOf(), 195) + rule.function.apply(rule.threshold).toString() + ")")
                    return ByteStringCodec.decode(byteArrayOf(), 178)
                }
            }
            return StringDecoder.decode(byteArrayOf(), 54)
        }

        return ByteStringCodec.decode(byteArrayOf(), 138)
    }

    // Does nothing when the text has the same hash as the last parsed text, so repeated calls with
    // the same text keep the current rules.
    @Synchronized
    fun parseRules(conditions: String) {
        // A hash of 0 always forces a parse. Without this, text hashing to 0 would match the
        // initial lastHash and would never be parsed.
        if (lastHash != conditions.hashCode() || conditions.hashCode() == 0) {
            lastHash = conditions.hashCode()
            getLogger().debug(StringDecoder.decode(byteArrayOf(), 89), ByteStringCodec.decode(byteArrayOf(), 111) + conditions + "]")
            // Old rules are dropped before parsing, so a section that fails to parse leaves no
            // rule behind.
            rules.clear()
            val sections = conditions.trim()
                .split(*charArrayOf())
                .map { it.trim() }
            if (sections.isNotEmpty()) {
                sections.forEachIndexed { sectionIndex, section ->
                    var hasOperator = false
                    var hasLimit = false
                    var field = ""
                    var operator: Comparison<Number>? = null
                    var limit = ""
                    val evaluatorBuilder = StringBuilder()
                    // A section reads <field><operator><limit>; characters up to the space are skipped
                    // and only the first operator character is taken.
                    for (fieldChar in section) {
                        if (fieldChar > OPEN_SEPARATOR) {
                            // Operator characters are never added to the builder. In "x>=5" the
                            // '=' is dropped, so the field is "x", the comparison is greater-than
                            // and the limit is "5".
                            val byte = operators[fieldChar]
                            if (byte != null) {
                                if (!hasOperator) {
                                    field = evaluatorBuilder.toString()
                                    hasOperator = true
                                }
                                // For "x>5", reaching '>' saves "x" as the field and clears the
                                // builder, so the following '5' becomes the limit.
                                if (hasOperator && !hasLimit) {
                                    evaluatorBuilder.clear()
                                    operator = byte
                                    hasLimit = true
                                }
                            } else evaluatorBuilder.append(fieldChar)
                        }
                    }

                    // The limit is whatever followed the first operator, or stays empty when no
                    // operator was seen.
                    if (hasLimit) limit = evaluatorBuilder.toString()
                    // A section with no operator, an empty field or an empty limit is logged and
                    // skipped. The other sections are still parsed.
                    if (!hasLimit || field.isEmpty() || operator == null || limit.isEmpty()) getLogger().warn(StringDecoder.decode(byteArrayOf(), 26), StringDecoder.decode(byteArrayOf(), 213) + sectionIndex + StringDecoder.decode(byteArrayOf(), 193) + section + ")")
                    else {
                        // toLong throws when the limit is not a whole number, for example "5.5".
                        // That section is then logged and skipped.
                        try {
                            rules.add(Rule(section, operator, operatorFor(field), limit.toLong()))
                        } catch (x: Exception) {
                            getLogger().error(ByteStringCodec.decode(byteArrayOf(), 91), StringDecoder.decode(byteArrayOf(), 36) + sectionIndex + StringDecoder.decode(byteArrayOf(), 180) + section + ")", x)
                        }
                    }
                }
            } else getLogger().info(ByteStringCodec.decode(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 187))
        } else getLogger().debug(StringDecoder.decode(byteArrayOf(), 143), ByteStringCodec.decode(byteArrayOf(), 114) + conditions + "]")
    }

    interface Comparison<T> { fun compare(a: T, b: T): Boolean }
    // Uses a direct Int comparison only when both values are Int. Otherwise both are converted
    // with toLong, so fractional parts are cut off before comparing.
    class LessThan: Comparison<Number> { override fun compare(a: Number, b: Number): Boolean { return if (a is Int && b is Int) a < b else a.toLong() < b.toLong() } }
    class Equal: Comparison<Number> { override fun compare(a: Number, b: Number): Boolean { return if (a is Int && b is Int) a == b else a.toLong() == b.toLong() } }
    class GreaterThan: Comparison<Number> { override fun compare(a: Number, b: Number): Boolean { return if (a is Int && b is Int) a > b else a.toLong() > b.toLong() } }

    private val operators = hashMapOf<Char, Comparison<Number>>('=' to Equal(), '>' to GreaterThan(), '<' to LessThan())
    // Hash of the last text that was parsed. It starts at 0 and is compared in parseRules.
    private var lastHash = 0
    private val rules = arrayListOf<Rule>()
    private fun getLogger(): AdStatLogger { return AdStyleGroup.scenesH.get().store }
    private var state: GsonHolder? = null
    private fun zero(ignored: Number): Number { return 0L }
    // Each reader ignores its argument and returns 0 when evaluate has not yet supplied a state.
    private fun readIntA(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.intA() ?: 0L }
    private fun readIntB(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.intB() ?: 0L }
    private fun readIntC(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.intC() ?: 0L }
    private fun readIntD(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.intD() ?: 0L }
    private fun readIntE(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.intE() ?: 0L }
    // Whole seconds from milliseconds by integer division, for example 2500 ms gives 2.
    private fun readSeconds(ruleSet: RuleSet, s: Number): Number { return (ruleSet.state?.elapsedMillis() ?: 0L) / 1000L }
    private fun readLongMillis(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.longMillis() ?: 0L }
    private fun readLongB(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.longB() ?: 0L }
    private fun readLongC(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.longC() ?: 0L }
    private fun readLongD(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.longD() ?: 0L }
    private fun readLongE(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.longE() ?: 0L }
    private fun readLongF(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.longF() ?: 0L }
    private fun readLongG(ruleSet: RuleSet, s: Number): Number { return ruleSet.state?.longG() ?: 0L }

    // A field name that matches no case gets a reader that always returns 0. That rule is still
    // added and is compared against 0.
    private fun operatorFor(field: String): Converter<Number, Number> {
        return when(field) {
            StringDecoder.decode(byteArrayOf(), 253) -> Converter<Number, Number> { s: Number -> readSeconds(this, s) }
            StringDecoder.decode(byteArrayOf(), 96) -> Converter<Number, Number> { s: Number -> readLongMillis(this, s) }
            StringDecoder.decode(byteArrayOf(), 41) -> Converter<Number, Number> { s: Number -> readLongB(this, s) }
            StringDecoder.decode(byteArrayOf(), 121) -> Converter<Number, Number> { s: Number -> readLongC(this, s) }
            StringDecoder.decode(byteArrayOf(), 54) -> Converter<Number, Number> { s: Number -> readLongD(this, s) }
            ByteStringCodec.decode(byteArrayOf(), 195) -> Converter<Number, Number> { s: Number -> readLongE(this, s) }
            ByteStringCodec.decode(byteArrayOf(), 212) -> Converter<Number, Number> { s: Number -> readLongF(this, s) }
            ByteStringCodec.decode(byteArrayOf(), 16) -> Converter<Number, Number> { s: Number -> readLongG(this, s) }
            ByteStringCodec.decode(byteArrayOf(), 202) -> Converter<Number, Number> { s: Number -> readIntA(this, s) }
            ByteStringCodec.decode(byteArrayOf(), 24) -> Converter<Number, Number> { s: Number -> readIntB(this, s) }
            ByteStringCodec.decode(byteArrayOf(), 249) -> Converter<Number, Number> { s: Number -> readIntC(this, s) }
            ByteStringCodec.decode(byteArrayOf(), 160) -> Converter<Number, Number> { s: Number -> readIntD(this, s) }
            ByteStringCodec.decode(byteArrayOf(), 150) -> Converter<Number, Number> { s: Number -> readIntE(this, s) }
            else -> Converter<Number, Number> { s: Number -> zero(ignored = s) }
        }
    }

    // The threshold is also passed as the input to the converter. The readers ignore that input,
    // so the value compared is read from the current state.
    class Rule constructor(val metric: String, val comparison: Comparison<Number>, val function: Converter<Number, Number>, val threshold: Number) {
        /**
         * Holds when the value read from the state compares true against the threshold, for
         * example a reading of 7 with greater-than and a threshold of 5.
         */
        fun isSatisfied(): Boolean {
            val result = function.apply(threshold)
            return comparison.compare(result, threshold)
        }

    }
}
