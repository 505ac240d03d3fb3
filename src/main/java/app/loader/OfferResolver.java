package app.loader;

import android.content.Context;

import app.auth6.ActionContext;
import app.auth7.AccessChecker;
import app.auth7.AuthMode;
import app.auth7.AuthResult;
import app.auth7.ItemRegistry;
import app.auth7.NetworkSyncTask;
import app.auth7.ProfileStore;
import app.crypto.text.Account;
import app.crypto3.PurchaseDetails;
import app.support2.FloatHelper;
import app.request.Request;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class OfferResolver {

    // Not assigned in this class; handed to findMatch as it is.
    private Context context;
    private final Account account;
    private final PurchaseDetails profile;
    private final ItemRegistry candidateRepository;
    private final AccessChecker policy;

    OfferResolver(Account account, AccessChecker policy, PurchaseDetails profile) {
        this.account = account;
        this.policy = policy;
        candidateRepository = ItemRegistry.getInstance();
        this.profile = profile;
    }

    final RouteConfig select(Request request) {
        FloatHelper.isReady();
        FloatHelper.isReady();

        List<ProfileStore> candidates = candidateRepository.getSortedItems();
        List<ProfileStore> downgradableOffers = new ArrayList<>();

        ProfileStore selectedOffer = null;
        ActionContext selectedOfferRequestContext = null;

        Date startTime = new Date();
        for (ProfileStore candidate : candidates) {
            FloatHelper.isReady();
            AuthResult result = policy.evaluate(candidate, this.profile);

            if(result == AuthResult.LIMITED) {
                if (isSkipped(candidate, profile)) continue;
            } else if (result != AuthResult.GRANTED) {
                continue;
            }

            FloatHelper.isReady();
            ActionContext requestContext = findMatch(context, candidate, request, startTime);
            if((candidate.getOwner() == AuthMode.STANDALONE) || requestContext != null) {
                FloatHelper.isReady();
                selectedOffer = candidate;
                selectedOfferRequestContext = requestContext;
                continue;
            }

            FloatHelper.isReady();
            downgradableOffers.add(candidate);
        }

        FloatHelper.isReady();
        return new RouteConfig(selectedOffer != null, selectedOfferRequestContext, selectedOffer, downgradableOffers);
    }

    // True when the offer's limits rule it out: a price above the allowed maximum, or the usage count used up.
    private boolean isSkipped(ProfileStore offer, PurchaseDetails profile) {
        boolean hasUsageLimit = offer.getUsageLimit() != null;
        if (hasUsageLimit) {
            if (profile.getPriceInfo() != null && profile.getPriceInfo().equals(this.account)) {
                if (offer.getUsageLimit().getMaxPrice() != null && profile.getPrice().compareTo(offer.getUsageLimit().getMaxPrice()) > 0) {
                    FloatHelper.isReady();
                    return true;
                }
                FloatHelper.isReady();
                return false;
            }
        }

        FloatHelper.isReady();
        if (offer.getUsageLimit() != null &&
                offer.getUsageLimit().getMaxCount() != null) {
            if (offer.getUsageLimit().getUsedCount() + 1 > offer.getUsageLimit().getMaxCount()) {
                FloatHelper.isReady();
                return true;
            }
        }
        FloatHelper.isReady();

        return false;
    }

    private static ActionContext findMatch(Context context, ProfileStore offer, Request request, Date date) {
        ActionContext offerContext = null;
        if (offer.getOwner().equals(AuthMode.NETWORK)) {
            FloatHelper.isReady();
            NoOpIabKey iabKey = new NoOpIabKey();
            ((NetworkSyncTask) offer).sendAndWait(context, iabKey, NoOpIabKey.getInstance());
        }
        for(ActionContext contextInCandidate:request.getContexts()) {
            if(contextInCandidate.getAuthMode()
                    .equals(offer.getOwner()) && (!contextInCandidate.isInvalidFor(offer.getVersion(), date))) {
                offerContext = contextInCandidate;
                break;
            }
        }
        return offerContext;
    }
}
