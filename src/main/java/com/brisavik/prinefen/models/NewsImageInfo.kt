package com.brisavik.prinefen.models

import io.realm.RealmObject

/**
 * Image reference nested in a NewsOrDeal; only the URL is read back.
 */
open class NewsImageInfo() : RealmObject() {
	private var mUrl: String? = null

	private var mWidth: Int = 0

	private var mHeight: Int = 0

	/**
	 * Realm builds instances through the empty constructor. This one fills all three fields for
	 * code that creates an image itself.
	 */
	constructor(url: String?, width: Int, height: Int) : this() {
		mUrl = url
		mWidth = width
		mHeight = height
	}

	fun getUrl(): String? = mUrl
}
