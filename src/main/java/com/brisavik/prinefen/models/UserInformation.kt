package com.brisavik.prinefen.models

import android.content.Context
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import app.util.HashUtils
import app.util.TextNormalizer
import java.io.File
import kotlin.jvm.Transient

/**
 * User profile; fields marked FieldAlias map to the server names, and isNewUser is Transient so it
 * is never serialized.
 */
class UserInformation @JvmOverloads constructor(
	emailAddress: String? = null
) {
	// region  --- FIELDS ---
	@SerializedName("email")
	var emailAddress: String? = emailAddress
		private set

	@Transient
	var isNewUser: Boolean = false
		private set

	// from server
	@SerializedName("id")
	private var mId: Int = 0

	@SerializedName("uuid")
	var uuid: String? = null
		private set

	@SerializedName("ciam_uuid")
	var ciamUuid: String? = null
		private set

	@SerializedName("first_name")
	private var mFirstName: String? = null

	@SerializedName("last_name")
	var lastName: String? = null
		private set

	@SerializedName("phone_number")
	var phoneNumber: String? = null
		private set

	@SerializedName("international_phone_number")
	private var mInternationalPhoneNumber: String? = null

	@SerializedName("agreements")
	var agreements: List<UserAgreement>? = null
		private set

	@SerializedName("notifications")
	var notificationConfigurations: List<NotificationConfiguration>? = null
		private set

	var profileImageUpdateTimestamp: Long = 0
		private set

	var profileImageUrl: String? = null
		private set

	@SerializedName("is_new_consumer")
	private var isNewConsumer: Boolean? = null

	@SerializedName("tokenized_link")
	var tokenizedLink: Boolean? = null
		private set

	// end region


	// region --- GETTER SETTER ---
	val fullName: String
		get() = mFirstName + " " + lastName

	/**
	 * Returns the first agreement with a matching code; a null code only matches a null agreement
	 * code. False when nothing matches.
	 */
	fun isAgreementActive(code: String?): Boolean {
		if (agreements != null) {
			for (agreement in agreements!!) {
				if (TextUtils.equals(code, agreement.getCode())) return agreement.isActive()
			}
		}
		return false
	}

	// region --- LOCAL TO USER  ---
	fun buildProfileImagePath(context: Context): String {
		// mkdirs creates the profile folder if needed; its result is not checked.
		val localImagePath = File(context.filesDir, "profile").apply {
			mkdirs()
		}
		// The file name is the md5 of the email, so changing emailAddress points to another file.
		return File(localImagePath, HashUtils.md5(emailAddress) + ".jpg").absolutePath
	}

	fun setIsNewUser() {
		isNewUser = true
	}

	/**
	 * Only a new local image updates the timestamp, which lets callers tell a fresh picture from a
	 * server URL.
	 */
	fun setProfileImageUrl(imageUrl: String?, doCreateProfileImage: Boolean) {
		this.profileImageUrl = imageUrl
		if (doCreateProfileImage) {
			profileImageUpdateTimestamp = System.currentTimeMillis()
		}
	}
	// end region --- LOCAL TO USER  ---

	fun getFirstName(): String {
		return if (TextNormalizer.isBlank(mFirstName)) "" else mFirstName!!
	}

	/**
	 * Never returns null, despite the nullable type; a missing server value counts as false.
	 */
	fun isNewConsumer(): Boolean? {
		return isNewConsumer ?: false
	}
	// end region --- GETTER SETTER ---

	// region --- DERIVED ---
	val internationalPhoneNumber: String?
		get() = if (TextUtils.isEmpty(mInternationalPhoneNumber)) null else mInternationalPhoneNumber


	/**
	 * Needs a server id (not 0) plus a non-blank first and last name.
	 */
	val isComplete: Boolean
		get() = mId != 0 && !TextNormalizer.isBlank(lastName) && !TextNormalizer.isBlank(mFirstName)


	/**
	 * First configuration whose code equals the channel wins; null if none match.
	 */
	fun getNotificationMethod(notificationChannel: String?): String? {
		if (notificationConfigurations != null) {
			for (config in notificationConfigurations!!) {
				if (TextUtils.equals(config.getCode(), notificationChannel)) {
					return config.getMethod()
				}
			}
		}
		return null
	}
	// end region --- DERIVED ---
}
