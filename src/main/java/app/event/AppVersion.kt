/*
 * Parses a dotted version string into major, minor and patch numbers and orders versions by them.
 * Missing or empty parts count as zero and parts after the third are ignored. A non-numeric part
 * makes the constructor log the failure and throw InvalidVersionException. Equality and hashing
 * use only the three numbers, while toString shows the original text.
 */
package app.event

import com.usabilla.sdk.ubform.Logger
import tasks.BaseTask.InvalidVersionException

class AppVersion @Throws(InvalidVersionException::class) constructor(private val version: String) {
    private val major: Int
    private val minor: Int
    private val patch: Int

    init {
        try {
            val versions: List<String> = version.split(".")
            // An empty string splits into one empty element, so "" gives 0.0.0; "2" gives 2.0.0,
            // and "2..5" gives 2.0.5.
            major = if (versions[0].isEmpty()) 0 else versions[0].toInt()
            minor = if (versions.size == 1) 0 else if (versions[1].isEmpty()) 0 else versions[1].toInt()
            patch = if (versions.size > 2 && versions[2].isNotEmpty()) versions[2].toInt() else 0
            Logger.logInfo("major version is $major and minor is $minor and patch $patch")
        } catch (e: ArrayIndexOutOfBoundsException) {
            Logger.logError("Invalid App Version $version")
            throw InvalidVersionException(e, version)
        } catch (e: NumberFormatException) {
            Logger.logError("Invalid App Version $version")
            throw InvalidVersionException(e, version)
        } catch (e: IndexOutOfBoundsException) {
            Logger.logError("Invalid App Version $version")
            throw InvalidVersionException(e, version)
        }
    }

    /**
     * Compares major first, then minor, then patch, and equal versions return false. For example,
     * 1.2.3 is not newer than 1.2.3, while 1.3.0 is newer than 1.2.9.
     */
    fun isNewerThan(other: AppVersion): Boolean {
        if (major > other.major) {
            return true
        }
        if (major == other.major) {
            if (minor > other.minor || (minor == other.minor && patch > other.patch)) {
                return true
            }
        }
        return false
    }

    // Versions are equal when their numeric parts match, whatever the original text
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other.javaClass != AppVersion::class.java) {
            return false
        }
        val otherVersion = other as AppVersion?
        return otherVersion!!.major == major && otherVersion.minor == minor && otherVersion.patch == patch
    }

    override fun hashCode(): Int {
        // Combines the same three numbers that equals compares, so equal versions hash alike; for
        // example, 1.2.3 gives 31*(31*1+2)+3 = 1026.
        return 31 * (31 * major + minor) + patch
    }

    override fun toString(): String {
        return "AppVersion(version=$version)"
    }
}
