/*
 * Builds the single PluxeePayViewModel for Toothpick by resolving each of its use-case
 * dependencies and passing them to its constructor in a fixed positional order. getTargetScope
 * redirects every request to the root scope, so the lookups run there no matter which scope the
 * fragments asked from. The factory reports both a scope annotation and singleton, so Toothpick
 * keeps the created view model in the root scope. The fragment member injectors that request
 * PluxeePayViewModel therefore all hold that one instance for the life of the root scope.
 */
package com.brisavik.prinefen.pluxeePay.presentation.viewmodel;

import com.brisavik.prinefen.core.domain.usecases.GetCleanPhoneUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetLatestConditionsByOfferUseCase;
import com.brisavik.prinefen.core.domain.usecases.GetRemoteConfigBooleanUseCase;
import com.brisavik.prinefen.dashboard.domain.usecase.GetActiveCardIdUseCase;
import com.brisavik.prinefen.loading.domain.usecases.GetUserWrapperUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.CanStartPaymentUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.CancelPaymentUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.ExecuteActionForCardUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.FixNfcUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.FixPaymentConfigurationUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.FixPermissionsUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.FixPluxeePayUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetCanAppBeUsedForPaymentUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetExpectedVirtualCardTokenUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetHasMandatoryPermissionsUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetHasTwoActiveCardsUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsDeviceSecureUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsNfcActiveUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsUserConsentCredentialsGranted;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetIsUserScreenCredentialsGranted;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetPluxeePayActiveCardsIdsUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetPluxeePayPaymentStatusUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetPluxeePayStatusFlowUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetTokenListUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetVirtualCardStatusForCardUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.GetVirtualCardTokenUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.OnProvisioningFailedUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.OnProvisioningSuccessUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.OnScreenUnlockConfirmationUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.OnSignOutUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.OnUserReadyUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.PrepareForPaymentUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.RefreshVirtualCardsUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.RegisterApplicationForNextPaymentUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.RemoveCardFromPluxeePayUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.ResetPaymentCardUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.SetIsWalletActivatedUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.SetPaymentStatusUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.SetUserConsentCredentialsGranted;
import com.brisavik.prinefen.pluxeePay.domain.usecases.SetUserScreenUnlockCredentialsGranted;
import com.brisavik.prinefen.pluxeePay.domain.usecases.StartCardCreationProcessUseCase;
import com.brisavik.prinefen.pluxeePay.domain.usecases.ValidateConditionsUseCase;
import com.brisavik.prinefen.topup.domain.usecase.SetLatestConditionsUseCase;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Unlike the fragment factories, this one has no member injector, so every dependency arrives
 * through the constructor and no field injection follows creation.
 */
public final class PluxeePayViewModel__Factory implements Factory<PluxeePayViewModel> {
  @Override
  public PluxeePayViewModel createInstance(Scope scope) {
    // Using the root scope here, rather than the argument, means a use case bound only in a child
    // scope is not visible to these lookups, since Toothpick searches a scope and its parents and
    // the root has no parent.
    Scope targetScope = getTargetScope(scope);
    // Lookups run one after another in constructor order; if any getInstance call throws, the
    // method exits before the view model is built and nothing is cached.
    GetCleanPhoneUseCase paramGetCleanPhone = targetScope.getInstance(GetCleanPhoneUseCase.class);  // from scope
    GetPluxeePayStatusFlowUseCase paramGetPluxeePayStatusFlow = targetScope.getInstance(GetPluxeePayStatusFlowUseCase.class);  // from scope
    GetPluxeePayPaymentStatusUseCase paramGetPluxeePayPaymentStatus = targetScope.getInstance(GetPluxeePayPaymentStatusUseCase.class);  // from scope
    // Local names follow the constructor's parameters, not the types: FixNfcUseCase feeds the
    // parameter named for fixing NFC if needed, and matching is by position in the call below, not
    // by name.
    FixNfcUseCase paramFixNfcIfNeeded = targetScope.getInstance(FixNfcUseCase.class);  // from scope
    OnSignOutUseCase paramOnSignOut = targetScope.getInstance(OnSignOutUseCase.class);  // from scope
    OnUserReadyUseCase paramOnUserReady = targetScope.getInstance(OnUserReadyUseCase.class);  // from scope
    // GetTokenListUseCase goes into the slot named for tokens and their associated app ids; only
    // its position in the argument list decides which constructor parameter receives it.
    GetTokenListUseCase paramGetTokensAndAssociatedAppId = targetScope.getInstance(GetTokenListUseCase.class);  // from scope
    FixPluxeePayUseCase paramFixPluxeePay = targetScope.getInstance(FixPluxeePayUseCase.class);  // from scope
    CancelPaymentUseCase paramCancelPayment = targetScope.getInstance(CancelPaymentUseCase.class);  // from scope
    FixPermissionsUseCase paramFixPermissions = targetScope.getInstance(FixPermissionsUseCase.class);  // from scope
    GetIsNfcActiveUseCase paramGetIsNfcActive = targetScope.getInstance(GetIsNfcActiveUseCase.class);  // from scope
    CanStartPaymentUseCase paramCanStartPayment = targetScope.getInstance(CanStartPaymentUseCase.class);  // from scope
    // GetActiveCardIdUseCase comes from the dashboard package. It is one of six dependencies here
    // taken from outside the pluxeePay packages, together with GetCleanPhoneUseCase,
    // GetUserWrapperUseCase, GetRemoteConfigBooleanUseCase, GetLatestConditionsByOfferUseCase and
    // SetLatestConditionsUseCase, so all of them must also be resolvable from the root scope.
    GetActiveCardIdUseCase paramGetActiveCardId = targetScope.getInstance(GetActiveCardIdUseCase.class);  // from scope
    SetPaymentStatusUseCase paramSetPaymentStatus = targetScope.getInstance(SetPaymentStatusUseCase.class);  // from scope
    ResetPaymentCardUseCase paramResetPaymentCard = targetScope.getInstance(ResetPaymentCardUseCase.class);  // from scope
    PrepareForPaymentUseCase paramPrepareForPayment = targetScope.getInstance(PrepareForPaymentUseCase.class);  // from scope
    GetIsDeviceSecureUseCase paramGetIsDeviceSecure = targetScope.getInstance(GetIsDeviceSecureUseCase.class);  // from scope
    RefreshVirtualCardsUseCase paramRefreshVirtualCards = targetScope.getInstance(RefreshVirtualCardsUseCase.class);  // from scope
    GetVirtualCardTokenUseCase paramGetTokenForAppId = targetScope.getInstance(GetVirtualCardTokenUseCase.class);  // from scope
    GetUserWrapperUseCase paramGetUserWrapper = targetScope.getInstance(GetUserWrapperUseCase.class);  // from scope
    GetHasTwoActiveCardsUseCase paramGetHasTwoActiveCards = targetScope.getInstance(GetHasTwoActiveCardsUseCase.class);  // from scope
    // Some locals keep a UseCase suffix and others drop it; this has no effect, because each value
    // is passed by position.
    SetIsWalletActivatedUseCase paramSetIsWalletActivatedUseCase = targetScope.getInstance(SetIsWalletActivatedUseCase.class);  // from scope
    ExecuteActionForCardUseCase paramExecuteActionForCard = targetScope.getInstance(ExecuteActionForCardUseCase.class);  // from scope
    OnProvisioningFailedUseCase paramOnProvisioningFailedUseCase = targetScope.getInstance(OnProvisioningFailedUseCase.class);  // from scope
    OnProvisioningSuccessUseCase paramOnProvisioningSuccess = targetScope.getInstance(OnProvisioningSuccessUseCase.class);  // from scope
    GetRemoteConfigBooleanUseCase paramGetRemoteConfigBooleanUseCase = targetScope.getInstance(GetRemoteConfigBooleanUseCase.class);  // from scope
    RemoveCardFromPluxeePayUseCase paramRemoveCardFromPluxeePay = targetScope.getInstance(RemoveCardFromPluxeePayUseCase.class);  // from scope
    FixPaymentConfigurationUseCase paramFixPaymentConfigurationIfNeeded = targetScope.getInstance(FixPaymentConfigurationUseCase.class);  // from scope
    StartCardCreationProcessUseCase paramStartCardCreationProcess = targetScope.getInstance(StartCardCreationProcessUseCase.class);  // from scope
    GetCanAppBeUsedForPaymentUseCase paramGetCanAppBeUsedForPayment = targetScope.getInstance(GetCanAppBeUsedForPaymentUseCase.class);  // from scope
    // Screen-unlock and consent credentials each come as a getter and a setter, resolved as
    // separate objects from the scope and kept in distinct constructor slots, with the getters
    // here and among the consent lines and the setters further down.
    GetIsUserScreenCredentialsGranted paramGetIsUserScreenCredentialsGranted = targetScope.getInstance(GetIsUserScreenCredentialsGranted.class);  // from scope
    OnScreenUnlockConfirmationUseCase paramOnScreenUnlockConfirmation = targetScope.getInstance(OnScreenUnlockConfirmationUseCase.class);  // from scope
    GetLatestConditionsByOfferUseCase paramGetLatestConditionsByOffer = targetScope.getInstance(GetLatestConditionsByOfferUseCase.class);  // from scope
    ValidateConditionsUseCase paramValidateConditions = targetScope.getInstance(ValidateConditionsUseCase.class);  // from scope
    SetLatestConditionsUseCase paramSetLatestConditions = targetScope.getInstance(SetLatestConditionsUseCase.class);  // from scope
    GetPluxeePayActiveCardsIdsUseCase paramGetPluxeePayActiveCards = targetScope.getInstance(GetPluxeePayActiveCardsIdsUseCase.class);  // from scope
    GetHasMandatoryPermissionsUseCase paramGetHasMandatoryPermissions = targetScope.getInstance(GetHasMandatoryPermissionsUseCase.class);  // from scope
    SetUserConsentCredentialsGranted paramSetUserConsentCredentialsGranted = targetScope.getInstance(SetUserConsentCredentialsGranted.class);  // from scope
    GetIsUserConsentCredentialsGranted paramGetIsUserConsentCredentialsGranted = targetScope.getInstance(GetIsUserConsentCredentialsGranted.class);  // from scope
    GetExpectedVirtualCardTokenUseCase paramGetExpectedVirtualCardTokenUseCase = targetScope.getInstance(GetExpectedVirtualCardTokenUseCase.class);  // from scope
    GetVirtualCardStatusForCardUseCase paramGetVirtualCardStatusForCardUseCase = targetScope.getInstance(GetVirtualCardStatusForCardUseCase.class);  // from scope
    SetUserScreenUnlockCredentialsGranted paramSetUserScreenUnlockCredentialsGranted = targetScope.getInstance(SetUserScreenUnlockCredentialsGranted.class);  // from scope
    RegisterApplicationForNextPaymentUseCase paramRegisterApplicationForNextPayment = targetScope.getInstance(RegisterApplicationForNextPaymentUseCase.class);  // from scope
    // The constructor takes the 43 resolved use cases positionally, so adding, removing or
    // reordering a view model dependency means changing both the lookup list above and this
    // argument order together.
    PluxeePayViewModel pluxeePayViewModel = new PluxeePayViewModel(paramGetCleanPhone, paramGetPluxeePayStatusFlow, paramGetPluxeePayPaymentStatus, paramFixNfcIfNeeded, paramOnSignOut, paramOnUserReady, paramGetTokensAndAssociatedAppId, paramFixPluxeePay, paramCancelPayment, paramFixPermissions, paramGetIsNfcActive, paramCanStartPayment, paramGetActiveCardId, paramSetPaymentStatus, paramResetPaymentCard, paramPrepareForPayment, paramGetIsDeviceSecure, paramRefreshVirtualCards, paramGetTokenForAppId, paramGetUserWrapper, paramGetHasTwoActiveCards, paramSetIsWalletActivatedUseCase, paramExecuteActionForCard, paramOnProvisioningFailedUseCase, paramOnProvisioningSuccess, paramGetRemoteConfigBooleanUseCase, paramRemoveCardFromPluxeePay, paramFixPaymentConfigurationIfNeeded, paramStartCardCreationProcess, paramGetCanAppBeUsedForPayment, paramGetIsUserScreenCredentialsGranted, paramOnScreenUnlockConfirmation, paramGetLatestConditionsByOffer, paramValidateConditions, paramSetLatestConditions, paramGetPluxeePayActiveCards, paramGetHasMandatoryPermissions, paramSetUserConsentCredentialsGranted, paramGetIsUserConsentCredentialsGranted, paramGetExpectedVirtualCardTokenUseCase, paramGetVirtualCardStatusForCardUseCase, paramSetUserScreenUnlockCredentialsGranted, paramRegisterApplicationForNextPayment);
    // The instance is returned as is; caching it in the root scope is left to Toothpick, driven by
    // the annotation flags below.
    return pluxeePayViewModel;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // Reporting singleton makes Toothpick reuse the first instance created instead of calling
    // createInstance again, so the view model's state is shared by every consumer in the scope
    // tree.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    // False: the created object is itself the singleton, and no provider's outputs need to be
    // cached separately.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Always the root scope, whatever scope made the request; for example, a request from a
    // fragment's child scope still builds and stores the view model at the root.
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // Not releasable, so releasing the scope does not discard the cached view model.
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True pairs with the root target scope: because the factory declares a scope, Toothpick binds
    // the instance to the scope returned by getTargetScope rather than to whichever scope asked
    // first.
    return true;
  }
}
