package app.matching.rules

import app.cache.group.AnimationAction

interface RuleEvaluator {
    fun evaluate(animation: AnimationAction): EvaluationResult

    fun evaluateFirst(animations: List<AnimationAction>): EvaluationResult

    class EvaluationResult {
        private val matched: Boolean
        val condition: AnimationAction?

        constructor(matched: Boolean, condition: AnimationAction?) {
            this.matched = matched
            this.condition = condition
        }

        val isMatched: Boolean get() = matched

        companion object {
            private val NO_MATCH = EvaluationResult(false, null)

            @JvmStatic
            val noMatch: EvaluationResult
                get() = NO_MATCH

            @JvmStatic
            fun matchedOn(condition: AnimationAction): EvaluationResult {
                return EvaluationResult(true, condition)
            }
        }
    }
}
