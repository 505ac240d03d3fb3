/*
 * Declares lookup by pass id and insert for stored account balances.
 */
package app.pass.data;

import app.pass.AccountBalance;

public interface CardBalanceDao {
    AccountBalance findByPassId(String passId);

    void insert(AccountBalance balance);
}
