package com.brisavik.prinefen.models

import android.graphics.Color
import android.text.Spanned
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import timber.log.Timber
import app.util.TextNormalizer
import app.util.ViewUtils
import java.util.Date

/**
 * Realm entity for a news item, deal or donation card; the constructor keeps raw strings and
 * generateDynamicFields turns them into the stored color and type list.
 */
open class NewsOrDeal() : RealmObject() {
	@PrimaryKey
	var id: String? = null

	var isFavorite = false

	var format: String? = null

	/**
	 * html formatted title
	 */
	private var mTitle: String? = null

	private var mImageInfo: NewsImageInfo? = null

	private var mCreationDate: Date? = null

	private var mUpdateDate: Date? = null

	private var mStartDate: Date? = null

	private var mEndDate: Date? = null

	/**
	 * html formatted content
	 */
	private var mContent: String? = null

	var buttonLabel: String? = null

	var buttonUrl: String? = null

	private var mIsPublished: Boolean = false

	var backgroundColor: Int = 0
		private set

	var category: String? = null

	private var mTypes: RealmList<RealmString>? = null

	var mTypesAsStrings: List<String>? = null

	private var mBackgroundColorAsString: String? = null

	/**
	 * Throws if generateDynamicFields has not built mTypes or the list is empty; only the first
	 * type counts.
	 */
	val type: String?
		get() = if (mTypes!!.first()!!.value != null) mTypes!!.first()!!.value else null

	constructor(
		id: String?, isFavorite: Boolean, format: String?,
		title: String?, imageInfo: NewsImageInfo?, startDate: Date?, endDate: Date?,
		creationDate: Date?, updateDate: Date?,
		content: String?, buttonLabel: String?, buttonUrl: String?, types: List<String>?,
		category: String?, isPublished: Boolean, backgroundColor: String?
	) : this() {
		this.id = id
		this.isFavorite = isFavorite
		this.format = format
		mTitle = title
		mImageInfo = imageInfo
		mStartDate = startDate
		mEndDate = endDate
		mCreationDate = creationDate
		mUpdateDate = updateDate
		mContent = content
		this.buttonLabel = buttonLabel
		this.buttonUrl = buttonUrl
		mTypesAsStrings = types
		this.category = category
		mIsPublished = isPublished
		mBackgroundColorAsString = backgroundColor
	}

	/**
	 * Call before saving or reading type: the constructor leaves backgroundColor at 0 and mTypes
	 * null.
	 */
	fun generateDynamicFields() {
		// A blank or unparsable color leaves backgroundColor unchanged, 0 on a new object, and
		// only logs the error.
		if (!TextNormalizer.isBlank(mBackgroundColorAsString)) {
			try {
				backgroundColor = Color.parseColor(mBackgroundColorAsString)
			} catch (e: Exception) {
				Timber.e(e, "Cannot parse news or deal color %s", mBackgroundColorAsString)
			}

		}

		// Each run replaces mTypes with a fresh list; a null mTypesAsStrings keeps the previous
		// list.
		if (mTypesAsStrings != null) {
			mTypes = RealmList()
			for (type in mTypesAsStrings!!) {
				mTypes!!.add(RealmString(type))
			}
		}
	}

	val imageUrl: String?
		get() = mImageInfo?.getUrl()

	/**
	 * start timestamp of time frame when deal is valid if exists else 0
	 */
	val startTimestamp: Long
		get() = if (mStartDate != null) mStartDate?.time ?: 0.toLong() else 0.toLong()

	/**
	 * Return Spanned text from mContent
	 * @return Spanned
	 */
	fun getHtmlContent(): Spanned? {
		// Null when there is no content.
		return if (mContent == null) null else ViewUtils.htmlToSpannable(mContent)
	}

	/**
	 * Return Spanned text from mTitle
	 * @return Spanned
	 */
	fun getHtmlTitle(): Spanned? {
		return if (mTitle == null) null else ViewUtils.htmlToSpannable(mTitle)
	}

	companion object {
		const val TYPE_DONS = "donations"
		const val TYPE_NEWS = "news"
		const val TYPE_DEAL = "deal"
		const val FORMAT_TEXT = "text"
		const val FORMAT_IMAGE = "image"
		const val FORMAT_IMAGE_TEXT = "image_text"
	}
}
