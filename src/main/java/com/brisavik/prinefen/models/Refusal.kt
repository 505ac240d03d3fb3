package com.brisavik.prinefen.models

data class Refusal(
	val refusalType: RefusalType?,
	val code: String
) {
	companion object {
		/**
		 * Codes not in RefusalType give UNKNOWN while keeping the raw code, so it can still be
		 * logged or shown.
		 */
		fun build(code: String): Refusal {
			RefusalType.entries.firstOrNull { it.code == code }?.let {
				return Refusal(it, code)
			} ?: return Refusal(RefusalType.UNKNOWN, code)
		}
	}
}
