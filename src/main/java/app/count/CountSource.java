package app.count;

import eo.f_2;

import java.util.List;

/**
 * Each call returns an f_2 wrapping the result rather than the value itself.
 */
public interface CountSource {

  f_2<Integer> fetchCount();

  f_2<Integer> countMatching(List<String> ids);

  f_2<List<String>> getAll();
}
