package app.inappmessaging;

import com.urbanairship.json.JsonSerializable;

/**
 * Marker interface that adds no members to JsonSerializable.
 */
public interface DisplayContent extends JsonSerializable {
}
