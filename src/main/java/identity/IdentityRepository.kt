package identity

import com.brisavik.prinefen.core.data.dtos.BFFIdentityDto

/**
 * The user's identities as the backend returns them; a failure comes back inside the Result.
 */
interface IdentityRepository {
    /**
     * Failures come back inside the Result, so callers check it instead of catching.
     */
    suspend fun loadIdentities(): Result<List<BFFIdentityDto>>
}
