package app.count;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

/**
 * Each call returns a Flow wrapping the result rather than the value itself.
 */
public interface CountSource {

  Flow<Integer> fetchCount();

  Flow<Integer> countMatching(List<String> ids);

  Flow<List<String>> getAll();
}
