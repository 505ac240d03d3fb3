package com.brisavik.prinefen.persistence;

import annotations.Keep;

import collection.KeyValueMap;

import com.brisavik.prinefen.models.Agreement;
import com.brisavik.prinefen.models.CardConfiguration;
import com.brisavik.prinefen.models.CardPaymentInfos;
import com.brisavik.prinefen.models.Conditions;
import com.brisavik.prinefen.models.DeliveryAddress;
import com.brisavik.prinefen.models.NewsImageInfo;
import com.brisavik.prinefen.models.NewsOrDeal;
import com.brisavik.prinefen.models.NotificationMethod;
import com.brisavik.prinefen.models.Partner;
import com.brisavik.prinefen.models.PartnerImageInfo;
import com.brisavik.prinefen.models.PaymentMethod;
import com.brisavik.prinefen.models.ProductCode;
import com.brisavik.prinefen.models.ServiceMessage;

import app.faq.FaqCategory;
import app.faq.FaqQuestion;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;
import java.util.Map;

import logging.Logger2;

import app.merchant.model.Merchant;
import app.merchant.model.Product;

import app.di.RealmInstanceProvider;

import storage.DatabaseManager;

/**
 * Realm access layer. Every method opens its own Realm and closes it before returning, so objects
 * are copied out of Realm (R or J) before close to stay usable afterwards.
 */
@Keep
public class RealmDatabaseManager implements DatabaseManager {

    RealmInstanceProvider mRealmInstanceProvider;

    @Override
    public void deleteRealm() {
        Realm.d(mRealmInstanceProvider.getConfiguration());
    }

    @Override
    public List<FaqQuestion> searchFaqEntries(String filter) {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<FaqQuestion> query = realm.c1(FaqQuestion.class).e("mNormalizedDescription", filter, Case.INSENSITIVE);
        RealmResults<FaqQuestion> entries = query.v("mParentTopic.mPosition", Sort.ASCENDING).m();
        // Results are copied to plain objects before close, because managed objects become invalid
        // once the Realm is closed.
        List<FaqQuestion> results = realm.R(entries);
        realm.close();
        return results;
    }

    @Override
    public List<Agreement> getAgreements(boolean all) {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<Agreement> query = realm.c1(Agreement.class);
        // When all is false, only agreements whose mIsMandatory is false are returned.
        if (!all) {
            query.i("mIsMandatory", false);
        }
        RealmResults<Agreement> agreements = query.u("mPosition").m();
        List<Agreement> result = agreements != null ? realm.R(agreements) : agreements;
        realm.close();
        return result;
    }

    @Override
    public void saveDeliveryAddress(DeliveryAddress deliveryAddress) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // Any previous delivery address is deleted first, so at most one is stored.
        realm.z0(DeliveryAddress.class);
        realm.W(deliveryAddress);
        realm.c();
        realm.close();
    }


    @Override
    public List<Merchant> getAffiliates(ProductCode productCode, PaymentMethod paymentMethod, double northLatitude, double westLongitude,
                                        double southLatitude, double eastLongitude, List<String> categoryCodes) {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<Merchant> query = realm.c1(Merchant.class);
        // coordinates are stored as micro-degrees
        query.b("mLatitude", (int) (southLatitude * 1e6), (int) (northLatitude * 1e6))
                .b("mLongitude", (int) (westLongitude * 1e6), (int) (eastLongitude * 1e6));
        if (productCode != null) {
            query.k("mCardConfigurations.mProductCodeAsString", productCode.serialized());
        }
        if (paymentMethod != null) {
            query.k("mCardConfigurations.mPaymentMethodAsString", paymentMethod.serialized());
        }
        if (categoryCodes != null && !categoryCodes.isEmpty()) {
            String[] values = new String[categoryCodes.size()];
            categoryCodes.toArray(values);
            query.q("categoryCode", values);
        }
        // Caches category lookups by code, so each distinct code hits the database once. A cached
        // null is found as a miss again and looked up again.
        Map<String, Product> realmCategories = new KeyValueMap<>();
        List<Merchant> managedAffiliates = realm.R(query.m());
        for (Merchant merchant : managedAffiliates) {
            String code = merchant.getCategoryLabel();
            Product category = realmCategories.get(code);
            if (category == null) {
                category = findCategory(code, realm);
                realmCategories.put(code, category);
            }
            // Managed categories are copied out before close, because the merchants returned are
            // detached copies.
            if (category != null && category.isManaged()) {
                category = realm.J(category);
            }
            merchant.setCategory(category);
        }
        realm.close();
        return managedAffiliates;
    }

    @Override
    public List<NotificationMethod> getNotificationMethods() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<NotificationMethod> query = realm.c1(NotificationMethod.class);
        RealmResults<NotificationMethod> notificationMethods = query.m();
        List<NotificationMethod> result = notificationMethods != null ? realm.R(notificationMethods) : notificationMethods;
        realm.close();
        return result;
    }

    @Override
    public Merchant getAffiliate(String code) {
        Realm realm = mRealmInstanceProvider.get();
        Merchant result = findAffiliate(code, realm);
        if (result != null) {
            result = realm.J(result);
            Product category = findCategory(result.getCategoryLabel(), realm);
            if (category != null) {
                result.setCategory(realm.J(category));
            } else {
                // A missing category is only logged, and the merchant is returned without one.
                Logger2.log("No category found for affiliate " + result.getBrandText() + ", category code: " + result.getCategoryLabel());
            }
        }
        realm.close();
        return result;
    }

    @Override
    public CardPaymentInfos getCardPaymentInfos(String cardId) {
        Realm realm = mRealmInstanceProvider.get();
        CardPaymentInfos result = findCardPaymentInfos(cardId, realm);
        if (result != null) {
            result = realm.J(result);
        }
        realm.close();
        return result;
    }

    @Override
    public List<Product> getCategories(ProductCode productCode) {
        Realm realm = mRealmInstanceProvider.get();
        List<Product> result = realm.R(queryCategories(realm, productCode));
        realm.close();
        return result;
    }

    @Override
    public List<NewsOrDeal> getDeals() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<NewsOrDeal> query = realm.c1(NewsOrDeal.class);
        RealmResults<NewsOrDeal> notificationMethods = query.d("mTypes.mValue", "deal").m();
        List<NewsOrDeal> result = realm.R(notificationMethods);
        realm.close();
        return result;
    }

    @Override
    public List<NewsOrDeal> getDonation() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<NewsOrDeal> query = realm.c1(NewsOrDeal.class);
        RealmResults<NewsOrDeal> notificationMethods = query.d("mTypes.mValue", "donations").m();
        List<NewsOrDeal> result = realm.R(notificationMethods);
        realm.close();
        return result;
    }

    @Override
    public FaqCategory getFaqTopic(int id) {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<FaqCategory> query = realm.c1(FaqCategory.class);
        FaqCategory topic = query.j("mId", id).n();
        if (topic != null) {
            topic = realm.J(topic);
        }
        realm.close();
        return topic;
    }

    @Override
    public List<FaqCategory> getFaqTopics() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<FaqCategory> query = realm.c1(FaqCategory.class);
        List<FaqCategory> topics = realm.R(query.u("mPosition").m());
        realm.close();
        return topics;
    }

    @Override
    public Conditions getLatestConditions(String offer) {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<Conditions> query = realm.c1(Conditions.class);
        Conditions realmConditions = query.k("mOffer", offer).n();
        Conditions result = realmConditions == null ? null : realm.J(realmConditions);
        realm.close();
        return result;
    }

    @Override
    public List<Conditions> getLatestListConditions(List<String> offerList) {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<Conditions> query = realm.c1(Conditions.class);
        String[] offers = new String[offerList.size()];
        offerList.toArray(offers);
        RealmResults<Conditions> realmConditions = query.q("mOffer", offers).m();
        List<Conditions> result = realm.R(realmConditions);
        realm.close();
        return result;
    }

    @Override
    public List<NewsOrDeal> getNews() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<NewsOrDeal> query = realm.c1(NewsOrDeal.class);
        RealmResults<NewsOrDeal> notificationMethods = query.d("mTypes.mValue", "news").m();
        List<NewsOrDeal> result = realm.R(notificationMethods);
        realm.close();
        return result;
    }

    @Override
    public List<Partner> getPartners() {
        Realm realm = mRealmInstanceProvider.get();
        // The read runs inside a transaction that is committed without any writes.
        realm.beginTransaction();
        RealmQuery<Partner> query = realm.c1(Partner.class);
        RealmResults<Partner> managedPartners = query.m();
        List<Partner> unmanagedPartners = realm.R(managedPartners);
        realm.c();
        realm.close();
        return unmanagedPartners;
    }

    @Override
    public ServiceMessage getRandomInformationMessage() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<ServiceMessage> query = realm.c1(ServiceMessage.class);
        RealmResults<ServiceMessage> list = query.k("mType", "info").m();

        ServiceMessage result = null;
        if (!list.isEmpty()) {
            // Picks a uniform index in [0, size), since Math.random() is below 1; the empty case
            // is excluded above.
            int index = (int) (Math.random() * list.size());
            result = list.get(index);
            if (result != null) {
                result = realm.J(result);
            }
        }
        realm.close();
        return result;
    }

    @Override
    public void saveAffiliateDetails(Merchant affiliate) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        affiliate.generateDynamicFields();
        // Looked up by title through findAffiliate, which matches on affiliateCode.
        Merchant realmAffiliate = findAffiliate(affiliate.getTitle(), realm);
        if (realmAffiliate == null) {
            realm.j0(affiliate);
        } else {
            // The true flag here and false in saveAffiliates make copyFrom behave differently for
            // a single detail save and a bulk list save.
            realmAffiliate.copyFrom(affiliate, true);
        }
        realm.c();
        realm.close();
    }

    @Override
    public void saveAffiliates(ProductCode productCode, PaymentMethod paymentMethod, List<Merchant> affiliateList) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // All merchants are cleared before insertion, so the lookup below only finds duplicates
        // within this list. A merchant repeated in the list is merged and has the configuration
        // added.
        realm.z0(Merchant.class);
        if (affiliateList != null) {
            CardConfiguration cardConfiguration = new CardConfiguration(productCode, paymentMethod);
            for (Merchant affiliate : affiliateList) {
                affiliate.generateDynamicFields();
                Merchant realmAffiliate = findAffiliate(affiliate.getTitle(), realm);
                if (realmAffiliate == null) {
                    realmAffiliate = realm.W(affiliate);
                } else {
                    realmAffiliate.copyFrom(affiliate, false);
                }
                realmAffiliate.addCardConfiguration(cardConfiguration);
            }
        }
        realm.c();
        realm.close();
    }

    @Override
    public void saveAgreements(List<Agreement> agreements) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        realm.z0(Agreement.class);
        realm.m0(agreements);
        realm.c();
        realm.close();
    }

    @Override
    public void saveCardPaymentInfos(String cardId, CardPaymentInfos cardPaymentInfos) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        CardPaymentInfos realmCardPaymentInfos = findCardPaymentInfos(cardId, realm);
        // Any existing entry for the card is deleted first, so one row per card id remains.
        if (realmCardPaymentInfos != null) {
            realmCardPaymentInfos.deleteFromRealm();
        }
        cardPaymentInfos.setCardId(cardId);
        realm.j0(cardPaymentInfos);
        realm.c();
        realm.close();
    }

    @Override
    public void saveCategories(ProductCode productCode, List<Product> categories) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        RealmResults<Product> realmCategories = queryCategories(realm, productCode);
        // Only categories for this product code are deleted, leaving other codes intact.
        realmCategories.c();
        for (Product category : categories) {
            category.setProductCode(productCode);
        }
        realm.m0(categories);
        realm.c();
        realm.close();
    }

    @Override
    public void saveNotificationMethods(List<NotificationMethod> notificationMethods) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        realm.z0(NotificationMethod.class);
        if (notificationMethods != null) {
            realm.m0(notificationMethods);
        }
        realm.c();
        realm.close();
    }

    @Override
    public void setFaqTopics(List<FaqCategory> faqTopics) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        realm.z0(FaqCategory.class);
        // Questions are cleared together with topics so that no orphaned questions remain.
        realm.z0(FaqQuestion.class);
        for (FaqCategory faqCategory : faqTopics) {
            faqCategory = realm.W(faqCategory);
            faqCategory.generateDynamicFields();
        }
        realm.c();
        realm.close();
    }

    @Override
    public void setNewsAndDeals(List<NewsOrDeal> newsAndDeals) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        realm.z0(NewsOrDeal.class);
        // Image infos are cleared too, since they are stored with the news items.
        realm.z0(NewsImageInfo.class);
        if (newsAndDeals != null) {
            for (NewsOrDeal newsOrDeal : newsAndDeals) {
                newsOrDeal.generateDynamicFields();
            }
            realm.d0(newsAndDeals);
        }
        realm.c();
        realm.close();
    }

    @Override
    public void setPartners(List<Partner> partners) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        realm.z0(Partner.class);
        realm.z0(PartnerImageInfo.class);
        realm.d0(partners);
        realm.c();
        realm.close();
    }

    @Override
    public void setServiceMessages(List<ServiceMessage> serviceMessages) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        realm.z0(ServiceMessage.class);
        realm.d0(serviceMessages);
        realm.c();
        realm.close();
    }

    @Override
    public void setLatestConditions(List<Conditions> listConditions) {
        // Only upserted, without clearing, so conditions for offers not in the list persist.
        for (Conditions conditions : listConditions) {
            conditions.generateDynamicFields();
        }
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        realm.m0(listConditions);
        realm.c();
        realm.close();
    }

    @Override
    public void setLatestConditions(Conditions latestConditions) {
        if (latestConditions != null) {
            latestConditions.generateDynamicFields();
            Realm realm = mRealmInstanceProvider.get();
            realm.beginTransaction();
            realm.j0(latestConditions);
            realm.c();
            realm.close();
        }
    }

    private Product findCategory(String code, Realm realm) {
        return realm.c1(Product.class).k("code", code).n();
    }

    private Merchant findAffiliate(String code, Realm realm) {
        return realm.c1(Merchant.class).k("affiliateCode", code).n();
    }

    private CardPaymentInfos findCardPaymentInfos(String cardIdentifier, Realm realm) {
        CardPaymentInfos realmCardInfos = null;
        try {
            realmCardInfos = realm.c1(CardPaymentInfos.class).k("mCardId", cardIdentifier).n();
        } catch (Exception exception) {
            realmCardInfos = null;
        }
        return realmCardInfos;
    }

    private RealmResults<Product> queryCategories(Realm realm, ProductCode productCode) {
        RealmQuery<Product> query = realm.c1(Product.class);
        // A null product code queries for a null stored code.
        query.k("mProductCodeAsString", productCode == null ? null : productCode.toString());
        return query.u("name").m();
    }
}
