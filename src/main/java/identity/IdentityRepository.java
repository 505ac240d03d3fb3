/*
 * Kotlin suspend call, seen from Java as taking a Continuation and returning Object.
 */
package identity;

import com.brisavik.prinefen.core.data.dtos.BFFIdentityDto;

import common.Resource;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface IdentityRepository {
    Object fetchIdentities(Continuation<? super Resource<? extends List<BFFIdentityDto>>> $completion);
}
