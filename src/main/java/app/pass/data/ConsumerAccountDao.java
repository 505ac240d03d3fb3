/*
 * Declares insert, lookup by id, full listing and the daily expenditure limit query for consumer
 * accounts.
 */
package app.pass.data;

import app.pass.ConsumerAccount;

import java.util.List;

public interface ConsumerAccountDao {
    void insert(ConsumerAccount consumerAccount);

    ConsumerAccount findById(long id);

    List<ConsumerAccount> getAll();

    Integer getMaxDailyExpenditure(long localUserId);
}
