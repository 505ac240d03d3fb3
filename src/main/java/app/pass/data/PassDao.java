/*
 * Declares pass lookups by id or code, listing, insert, delete by id, saving a status and last
 * activity, and two yes-or-no checks.
 */
package app.pass.data;

import app.pass.PassEntity;
import app.pass.PassStatus;

import java.util.List;

public interface PassDao {
    PassEntity findById(String passId);

    PassEntity findByCode(String passCode);

    List<PassEntity> getAll();

    void insert(PassEntity pass);

    void deleteById(String passId);

    void save(String passId, PassStatus status, Long lastActivity);

    boolean isEmpty();

    boolean hasPendingChanges();
}
