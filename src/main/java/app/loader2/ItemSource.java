/*
 * Contract for fetching NodeContext items one at a time or as a list; fetchAll also takes a
 * Document request and may throw PayloadException.
 */
package app.loader2;

import java.util.List;

import welvivik.session.PayloadException;
import app.crypto.error.Document;
import app.runtime.NodeContext;

// Interface for item source resolution.
public interface ItemSource<T extends NodeContext> {
  T fetchOne(String tableName, final String cacheKey, int ttl, String key);

  List<T> fetchAll(String tableName, final String cacheKey, int ttl, String key, Document request) throws PayloadException;
}
