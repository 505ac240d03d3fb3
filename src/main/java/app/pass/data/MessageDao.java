/*
 * Declares paged and keyed transaction reads taking a currency string, plus insert and clear.
 */
package app.pass.data;

import app.pass.TransactionEntity;

import java.util.List;

public interface MessageDao {

    List<TransactionEntity> findPage(String currency, int offset);

    List<TransactionEntity> findByKey(String currency);

    void insert(TransactionEntity message);

    void clear();
}
