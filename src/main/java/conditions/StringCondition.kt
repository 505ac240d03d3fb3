/*
 * Matches a user's language against a fixed string and wraps the outcome in a result built by the
 * checker.
 */
package conditions

import evaluation.ConditionChecker
import evaluation.ConnectionInfo
import targeting.Comparison
import targeting.Condition
import targeting.ConditionResult
import targeting.ConditionType
import targeting.Operator

class StringCondition(
    override val value: String,
    override val comparison: Comparison,
    override val rule: Operator,
    private val priority: Int,
) : Condition<String> {
    /**
     * Always reports the user-language type, whatever the constructor received.
     */
    override val type: ConditionType get() = ConditionType.USER_LANGUAGE
    val operator: Operator get() = Operator.AND

    /**
     * Combines the given rule with the fixed AND operator; a null result from createResult throws.
     */
    override suspend fun evaluate(checker: ConditionChecker): ConditionResult {
        // Only checkers that expose the user's language can match; all others report no match
        return checker.createResult(
            if (checker is ConnectionInfo) checker.language == value else false,
            rule.combine(operator)
        )!!
    }

    override val extras: Map<String, String> get() = emptyMap()

}
