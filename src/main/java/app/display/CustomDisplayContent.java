/*
 * Display content that wraps a single JSON value stored under the "custom" key of a JSON map.
 * parse extracts that member and toJsonValue wraps it under the same key again. Parsing the output
 * of toJsonValue therefore yields an equal object. Equality and hashing delegate to the wrapped
 * value.
 */
package app.display;

import app.inappmessaging.DisplayContent;

import com.urbanairship.json.JsonException;
import com.urbanairship.json.JsonMap;
import com.urbanairship.json.JsonValue;

public class CustomDisplayContent implements DisplayContent {

  private final JsonValue content;

  public CustomDisplayContent(JsonValue content) {
    this.content = content;
  }

  /**
   * Keeps only the "custom" member of a map-shaped value; anything that is not a map is rejected
   * with JsonException.
   */
  public static CustomDisplayContent parse(JsonValue json) throws JsonException {
    if (!json.isJsonMap()) {
      throw new JsonException("Invalid custom display content: " + json);
    } else {
      return new CustomDisplayContent(json.optMap().opt("custom"));
    }
  }

  @Override
  public JsonValue toJsonValue() {
    return JsonMap.newBuilder()
        .put("custom", content)
        .build()
        .toJsonValue();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      CustomDisplayContent that = (CustomDisplayContent) o;
      return content.equals(that.content);
    }
  }

  @Override
  public int hashCode() {
    return content.hashCode();
  }
}
