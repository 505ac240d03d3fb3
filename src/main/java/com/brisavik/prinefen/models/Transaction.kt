package com.brisavik.prinefen.models

class Transaction(
	var date: Long? = null,
	var amount: Double = 0.0,
	var topUpAmount: Double = 0.0,
	var merchant: String? = null,
	var operation: Operation? = null,
	var type: Type,
	var refusal: Refusal? = null,
	var vdqAmount: Double? = null,
	var vdqUnitCount: Double? = null,
) {
	enum class Type {
		CREDIT,
		DEBIT
	}

	val isCredit: Boolean
		get() = type == Type.CREDIT

	/**
	 * True only for DEBIT_BALANCE operations, whatever the credit or debit type.
	 */
	val isFenvavel: Boolean
		get() = operation == Operation.DEBIT_BALANCE
}
