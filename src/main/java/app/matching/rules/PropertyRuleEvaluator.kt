package app.matching.rules

import android.content.Context
import app.cache.group.AnimationAction
import app.cache.group.AnimationType
import app.cache.group.GroupNode
import app.cache.store.CacheFiles

class PropertyRuleEvaluator(context: Context) : RuleEvaluator {
    // Passed as ignoreCase to every string comparison.
    private var addproperty: Boolean = true

    private val context: Context

    private var values: Map<String, String> = emptyMap()

    init {
        this.context = context.applicationContext
    }

    private fun toResult(matched: Boolean, animation: AnimationAction?): RuleEvaluator.EvaluationResult {
        return if (matched) RuleEvaluator.EvaluationResult.matchedOn(animation!!) else RuleEvaluator.EvaluationResult.noMatch
    }

    private fun loadValues() {
        values = CacheFiles.readCachedPairs(this.context).toMap()
    }

    override fun evaluate(animation: AnimationAction): RuleEvaluator.EvaluationResult {
        if (values.isEmpty()) {
            loadValues()
        }
        return runCatching {
            when (animation.type) {
                AnimationType.EQUALS -> {
                    if (animation.hasNoArgs()) return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    val actual = values.get(animation.target)
                    toResult(actual != null && actual.equals(animation.firstArg, addproperty), animation)
                }

                AnimationType.NOT_EQUALS -> {
                    if (animation.hasNoArgs()) return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    val actual = values.get(animation.target)
                    toResult(actual != null && !actual.equals(animation.firstArg, addproperty), animation)
                }

                AnimationType.LESS_THAN -> {
                    if (animation.hasNoArgs()) return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    val actual = values.get(animation.target)?.toDoubleOrNull()
                    val expected = animation.firstArg!!.toDoubleOrNull()
                    toResult(actual != null && expected != null && actual < expected, animation)
                }

                AnimationType.LESS_THAN_OR_EQUAL -> {
                    if (animation.hasNoArgs()) return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    val actual = values.get(animation.target)?.toDoubleOrNull()
                    val expected = animation.firstArg!!.toDoubleOrNull()
                    toResult(actual != null && expected != null && actual <= expected, animation)
                }

                AnimationType.GREATER_THAN -> {
                    if (animation.hasNoArgs()) return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    val actual = values.get(animation.target)?.toDoubleOrNull()
                    val expected = animation.firstArg!!.toDoubleOrNull()
                    toResult(actual != null && expected != null && actual > expected, animation)
                }

                AnimationType.GREATER_THAN_OR_EQUAL -> {
                    if (animation.hasNoArgs()) return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    val actual = values.get(animation.target)?.toDoubleOrNull()
                    val expected = animation.firstArg!!.toDoubleOrNull()
                    toResult(actual != null && expected != null && actual >= expected, animation)
                }

                AnimationType.CONTAINS -> {
                    if (animation.hasNoArgs()) return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    val actual = values.get(animation.target)
                    toResult(actual != null && actual.contains(animation.firstArg!!, addproperty), animation)
                }

                AnimationType.ONE_OF -> {
                    if (animation.hasNoArgs()) return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    val actual = values.get(animation.target)
                    val matches =
                        actual != null && animation.args.any { candidate -> actual.equals(candidate, addproperty) }
                    toResult(matches, animation)
                }

                AnimationType.EMPTY -> {
                    // Matches when a non-empty value is stored for the target key.
                    val actual = values.get(animation.target)
                    toResult(!actual.isNullOrEmpty(), animation)
                }

                AnimationType.STARTS_WITH -> toResult(
                    values.keys.any { it.startsWith(animation.target, addproperty) },
                    animation
                )

                AnimationType.ENDS_WITH -> toResult(
                    values.keys.any { it.endsWith(animation.target, addproperty) },
                    animation
                )

                AnimationType.ALL_MATCH -> {
                    val group: GroupNode = animation as? GroupNode ?: return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    if (group.children.isEmpty()) RuleEvaluator.EvaluationResult.noMatch
                    else toResult(group.children.all { child -> evaluate(child).isMatched }, animation)
                }

                AnimationType.ANY_MATCH -> {
                    val group: GroupNode = animation as? GroupNode ?: return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    if (group.children.isEmpty()) RuleEvaluator.EvaluationResult.noMatch
                    else toResult(group.children.any { child -> evaluate(child).isMatched }, animation)
                }

                AnimationType.NOT_FIRST_MATCH -> {
                    val group: GroupNode = animation as? GroupNode ?: return@runCatching RuleEvaluator.EvaluationResult.noMatch
                    if (group.children.isEmpty()) RuleEvaluator.EvaluationResult.noMatch
                    else toResult(
                        !evaluate(group.children.first()).isMatched,
                        animation
                    )
                }

                else -> RuleEvaluator.EvaluationResult.noMatch
            }
        }.getOrNull() ?: RuleEvaluator.EvaluationResult.noMatch
    }

    override fun evaluateFirst(animations: List<AnimationAction>): RuleEvaluator.EvaluationResult {
        if (values.isEmpty()) {
            loadValues()
        }
        var match: RuleEvaluator.EvaluationResult? = null

        for (animation in animations) {
            val result = evaluate(animation)

            if (result.isMatched) {
                match = result
                break
            }
        }

        return match ?: RuleEvaluator.EvaluationResult.noMatch
    }
}
