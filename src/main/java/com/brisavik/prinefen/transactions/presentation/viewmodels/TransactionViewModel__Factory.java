/*
 * Builds TransactionViewModel from three use cases: the current card lookup, all card
 * transactions, and max daily expenditure. Lookups go through the root scope, and the scope and
 * singleton flags are both true, so Toothpick keeps one view model there and hands it to every
 * scope that asks.
 */
package com.brisavik.prinefen.transactions.presentation.viewmodels;

import com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase;
import com.brisavik.prinefen.transactions.domain.usecase.GetCardAllTransactionsUseCase;
import com.brisavik.prinefen.transactions.domain.usecase.GetMaxDailyExpenditureUseCase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class TransactionViewModel__Factory implements Factory<TransactionViewModel> {
  @Override
  @SuppressWarnings("unchecked")
  public TransactionViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The two transaction use cases have unscoped factories that use whatever scope they get, so
    // here they are built against root-scope repositories, and only once, since the view model
    // itself is cached.
    GetCurrentCardUseCase getCurrentCardUseCase = targetScope.getInstance(com.brisavik.prinefen.core.domain.usecases.GetCurrentCardUseCase.class);
    GetCardAllTransactionsUseCase getCardAllTransactionsUseCase = targetScope.getInstance(com.brisavik.prinefen.transactions.domain.usecase.GetCardAllTransactionsUseCase.class);
    GetMaxDailyExpenditureUseCase getMaxDailyExpenditureUseCase = targetScope.getInstance(com.brisavik.prinefen.transactions.domain.usecase.GetMaxDailyExpenditureUseCase.class);
    return new TransactionViewModel(
        getCurrentCardUseCase, 
        getCardAllTransactionsUseCase, 
        getMaxDailyExpenditureUseCase);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // With the root scope as target, bindings added only in a child scope are invisible to this
    // view model's dependencies.
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
