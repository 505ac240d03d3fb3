/*
 * Reads and writes the app's cached data (FAQ, agreements, merchants and their categories, card
 * payment details, news and deals, partners, service messages, conditions) in a Realm database,
 * implementing DatabaseManager. All access goes through mRealmInstanceProvider. Each writer runs
 * inside a single transaction, and most replace a whole table by deleting before inserting;
 * saveCategories clears only one product code's rows and the conditions setters upsert without
 * deleting. The private helpers take the caller's open Realm and return managed objects, which the
 * public methods copy or modify before closing.
 */
package com.brisavik.prinefen.persistence;

import androidx.annotation.Keep;

import androidx.collection.ArrayMap;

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

import timber.log.Timber;

import app.merchant.model.Merchant;
import app.merchant.model.Product;

import app.di.RealmInstanceProvider;

import storage.DatabaseManager;

/**
 * Realm access layer. Every method opens its own Realm and closes it before returning, so objects
 * are copied out of Realm (copyFromRealm) before close to stay usable afterwards.
 */
@Keep
public class RealmDatabaseManager implements DatabaseManager {

    /**
     * Source of every Realm and of the configuration deleteRealm removes; it is package-private
     * and must be populated before any method here runs.
     */
    RealmInstanceProvider mRealmInstanceProvider;

    @Override
    public void deleteRealm() {
        // Realm refuses to delete files while an instance of this configuration is still open,
        // which is why each method closes the Realm it opened before returning.
        Realm.deleteRealm(mRealmInstanceProvider.getConfiguration());
    }

    @Override
    public List<FaqQuestion> searchFaqEntries(String filter) {
        Realm realm = mRealmInstanceProvider.get();
        // Case-insensitive substring match on each question's explanation, so a filter of "card"
        // matches "Lost Card?"; results are ordered by their category's position.
        RealmQuery<FaqQuestion> query = realm.where(FaqQuestion.class).contains("explanation", filter, Case.INSENSITIVE);
        RealmResults<FaqQuestion> entries = query.sort("category.mPosition", Sort.ASCENDING).findAll();
        List<FaqQuestion> results = realm.copyFromRealm(entries);
        realm.close();
        return results;
    }

    @Override
    public List<Agreement> getAgreements(boolean all) {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<Agreement> query = realm.where(Agreement.class);
        // With all false only non-mandatory agreements are returned; with all true every agreement
        // is, in both cases ordered by mPosition.
        if (!all) {
            query.equalTo("mIsMandatory", false);
        }
        RealmResults<Agreement> agreements = query.sort("mPosition").findAll();
        List<Agreement> result = agreements != null ? realm.copyFromRealm(agreements) : agreements;
        realm.close();
        return result;
    }

    @Override
    public void saveDeliveryAddress(DeliveryAddress deliveryAddress) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // Clearing the table first means that after commit exactly one delivery address is stored,
        // the one just copied in.
        realm.delete(DeliveryAddress.class);
        realm.copyToRealm(deliveryAddress);
        realm.commitTransaction();
        realm.close();
    }


    @Override
    public List<Merchant> getAffiliates(ProductCode productCode, PaymentMethod paymentMethod, double northLatitude, double westLongitude,
                                        double southLatitude, double eastLongitude, List<String> categoryCodes) {
        Realm realm = mRealmInstanceProvider.get();
        // The bounding box is turned into integer micro-degrees, truncated toward zero by the int
        // cast: southLatitude 45.5 becomes 45500000 and westLongitude -2.25 becomes -2250000.
        // Realm's between is inclusive, so merchants lying exactly on an edge are kept.
        RealmQuery<Merchant> query = realm.where(Merchant.class);
        // coordinates are stored as micro-degrees
        query.between("latitudeE6", (int) (southLatitude * 1e6), (int) (northLatitude * 1e6))
                .between("longitudeE6", (int) (westLongitude * 1e6), (int) (eastLongitude * 1e6));
        // Both card filters go through the linked cardConfigurations list, so a merchant matches
        // when any one of its configurations carries the serialized value.
        if (productCode != null) {
            query.equalTo("cardConfigurations.mProductCodeAsString", productCode.serialized());
        }
        if (paymentMethod != null) {
            query.equalTo("cardConfigurations.mPaymentMethodAsString", paymentMethod.serialized());
        }
        if (categoryCodes != null && !categoryCodes.isEmpty()) {
            // Realm's in() takes an array, so the list is copied into one of matching size; a null
            // or empty list applies no category filter.
            String[] values = new String[categoryCodes.size()];
            categoryCodes.toArray(values);
            query.in("categoryName", values);
        }
        // Caches the category found for each label so merchants sharing a label that has a
        // category cost one findCategory query; cached objects stay managed and are valid only
        // until close.
        Map<String, Product> realmCategories = new ArrayMap<>();
        List<Merchant> managedAffiliates = realm.copyFromRealm(query.findAll());
        for (Merchant merchant : managedAffiliates) {
            String code = merchant.getCategoryLabel();
            Product category = realmCategories.get(code);
            if (category == null) {
                category = findCategory(code, realm);
                realmCategories.put(code, category);
            }
            // Each merchant gets its own detached copy of the cached Product; a label with no
            // matching category leaves the merchant's category null.
            if (category != null && category.isManaged()) {
                category = realm.copyFromRealm(category);
            }
            merchant.setCategory(category);
        }
        realm.close();
        return managedAffiliates;
    }

    @Override
    public List<NotificationMethod> getNotificationMethods() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<NotificationMethod> query = realm.where(NotificationMethod.class);
        RealmResults<NotificationMethod> notificationMethods = query.findAll();
        List<NotificationMethod> result = notificationMethods != null ? realm.copyFromRealm(notificationMethods) : notificationMethods;
        realm.close();
        return result;
    }

    @Override
    public Merchant getAffiliate(String code) {
        Realm realm = mRealmInstanceProvider.get();
        // Looks up by merchant name, copies the match, then attaches a copy of the category for
        // its label; a missing category is only logged and no category is set here.
        Merchant result = findAffiliate(code, realm);
        if (result != null) {
            result = realm.copyFromRealm(result);
            Product category = findCategory(result.getCategoryLabel(), realm);
            if (category != null) {
                result.setCategory(realm.copyFromRealm(category));
            } else {
                Timber.i("No category found for affiliate " + result.getBrandText() + ", category code: " + result.getCategoryLabel());
            }
        }
        realm.close();
        return result;
    }

    @Override
    public CardPaymentInfos getCardPaymentInfos(String cardId) {
        Realm realm = mRealmInstanceProvider.get();
        // findCardPaymentInfos turns any query exception into null, so an unknown card and a
        // failed lookup both come back as null.
        CardPaymentInfos result = findCardPaymentInfos(cardId, realm);
        if (result != null) {
            result = realm.copyFromRealm(result);
        }
        realm.close();
        return result;
    }

    @Override
    public List<Product> getCategories(ProductCode productCode) {
        Realm realm = mRealmInstanceProvider.get();
        List<Product> result = realm.copyFromRealm(queryCategories(realm, productCode));
        realm.close();
        return result;
    }

    @Override
    public List<NewsOrDeal> getDeals() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<NewsOrDeal> query = realm.where(NewsOrDeal.class);
        // contains is a case-sensitive substring test on any linked type value: "deal" matches a
        // type of "deals" but not "Deal".
        RealmResults<NewsOrDeal> notificationMethods = query.contains("mTypes.mValue", "deal").findAll();
        List<NewsOrDeal> result = realm.copyFromRealm(notificationMethods);
        realm.close();
        return result;
    }

    @Override
    public List<NewsOrDeal> getDonation() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<NewsOrDeal> query = realm.where(NewsOrDeal.class);
        // Same substring rule as getDeals, here for "donations"; an item carrying several types
        // can appear in the news, deals and donations lists at once.
        RealmResults<NewsOrDeal> notificationMethods = query.contains("mTypes.mValue", "donations").findAll();
        List<NewsOrDeal> result = realm.copyFromRealm(notificationMethods);
        realm.close();
        return result;
    }

    @Override
    public FaqCategory getFaqTopic(int id) {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<FaqCategory> query = realm.where(FaqCategory.class);
        FaqCategory topic = query.equalTo("mId", id).findFirst();
        if (topic != null) {
            topic = realm.copyFromRealm(topic);
        }
        realm.close();
        return topic;
    }

    @Override
    public List<FaqCategory> getFaqTopics() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<FaqCategory> query = realm.where(FaqCategory.class);
        List<FaqCategory> topics = realm.copyFromRealm(query.sort("mPosition").findAll());
        realm.close();
        return topics;
    }

    @Override
    public Conditions getLatestConditions(String offer) {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<Conditions> query = realm.where(Conditions.class);
        // Returns null when no row exists for the offer, otherwise a detached copy of the first
        // match.
        Conditions realmConditions = query.equalTo("mOffer", offer).findFirst();
        Conditions result = realmConditions == null ? null : realm.copyFromRealm(realmConditions);
        realm.close();
        return result;
    }

    @Override
    public List<Conditions> getLatestListConditions(List<String> offerList) {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<Conditions> query = realm.where(Conditions.class);
        // offerList must be non-null since its size is read directly; offers are matched exactly,
        // and an offer with no stored row adds nothing to the result.
        String[] offers = new String[offerList.size()];
        offerList.toArray(offers);
        RealmResults<Conditions> realmConditions = query.in("mOffer", offers).findAll();
        List<Conditions> result = realm.copyFromRealm(realmConditions);
        realm.close();
        return result;
    }

    @Override
    public List<NewsOrDeal> getNews() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<NewsOrDeal> query = realm.where(NewsOrDeal.class);
        RealmResults<NewsOrDeal> notificationMethods = query.contains("mTypes.mValue", "news").findAll();
        List<NewsOrDeal> result = realm.copyFromRealm(notificationMethods);
        realm.close();
        return result;
    }

    @Override
    public List<Partner> getPartners() {
        Realm realm = mRealmInstanceProvider.get();
        // The query and copy run inside a write transaction that changes nothing; the commit only
        // ends it.
        realm.beginTransaction();
        RealmQuery<Partner> query = realm.where(Partner.class);
        RealmResults<Partner> managedPartners = query.findAll();
        List<Partner> unmanagedPartners = realm.copyFromRealm(managedPartners);
        realm.commitTransaction();
        realm.close();
        return unmanagedPartners;
    }

    @Override
    public ServiceMessage getRandomInformationMessage() {
        Realm realm = mRealmInstanceProvider.get();
        RealmQuery<ServiceMessage> query = realm.where(ServiceMessage.class);
        RealmResults<ServiceMessage> list = query.equalTo("mType", "info").findAll();

        ServiceMessage result = null;
        // Only messages whose mType is info are candidates; with none, null is returned without
        // drawing.
        if (!list.isEmpty()) {
            // Math.random() lies in [0, 1), so the index stays within 0..size-1: with 3 messages
            // and a draw of 0.7, 0.7 * 3 = 2.1 truncates to 2, the last one.
            int index = (int) (Math.random() * list.size());
            result = list.get(index);
            if (result != null) {
                result = realm.copyFromRealm(result);
            }
        }
        realm.close();
        return result;
    }

    @Override
    public void saveAffiliateDetails(Merchant affiliate) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // Derived fields are generated before the lookup and save so they are stored with the
        // merchant.
        affiliate.generateDynamicFields();
        // Looked up by title through findAffiliate, which matches on the merchant name.
        Merchant realmAffiliate = findAffiliate(affiliate.getTitle(), realm);
        if (realmAffiliate == null) {
            // An unknown merchant goes in as a new row; a known one is updated in place through
            // its managed object, with copyFrom given true here and false in saveAffiliates.
            realm.insertOrUpdate(affiliate);
        } else {
            realmAffiliate.copyFrom(affiliate, true);
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void saveAffiliates(ProductCode productCode, PaymentMethod paymentMethod, List<Merchant> affiliateList) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // The table is cleared first, so lookups in the loop find only merchants inserted earlier
        // from this same list: two entries with one title end up as one row, the second copied
        // onto the first and addCardConfiguration called for each.
        realm.delete(Merchant.class);
        if (affiliateList != null) {
            // One CardConfiguration built from the two codes is attached to every merchant saved
            // in this call; a null list leaves the merchant table empty.
            CardConfiguration cardConfiguration = new CardConfiguration(productCode, paymentMethod);
            for (Merchant affiliate : affiliateList) {
                affiliate.generateDynamicFields();
                Merchant realmAffiliate = findAffiliate(affiliate.getTitle(), realm);
                if (realmAffiliate == null) {
                    realmAffiliate = realm.copyToRealm(affiliate);
                } else {
                    realmAffiliate.copyFrom(affiliate, false);
                }
                realmAffiliate.addCardConfiguration(cardConfiguration);
            }
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void saveAgreements(List<Agreement> agreements) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        realm.delete(Agreement.class);
        // Whole-table replace: agreements absent from the new list are gone after commit.
        realm.insertOrUpdate(agreements);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void saveCardPaymentInfos(String cardId, CardPaymentInfos cardPaymentInfos) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // The row previously found for this card is removed before the new object is stamped with
        // cardId and upserted.
        CardPaymentInfos realmCardPaymentInfos = findCardPaymentInfos(cardId, realm);
        if (realmCardPaymentInfos != null) {
            realmCardPaymentInfos.deleteFromRealm();
        }
        cardPaymentInfos.setCardId(cardId);
        realm.insertOrUpdate(cardPaymentInfos);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void saveCategories(ProductCode productCode, List<Product> categories) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // Only this product code's categories are deleted, so other codes' categories stay intact;
        // each incoming category is then tagged with the code before insert, and categories must
        // be non-null because it is iterated.
        RealmResults<Product> realmCategories = queryCategories(realm, productCode);
        realmCategories.deleteAllFromRealm();
        for (Product category : categories) {
            category.setProductCode(productCode);
        }
        realm.insertOrUpdate(categories);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void saveNotificationMethods(List<NotificationMethod> notificationMethods) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // A null list clears the notification methods and inserts none.
        realm.delete(NotificationMethod.class);
        if (notificationMethods != null) {
            realm.insertOrUpdate(notificationMethods);
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void setFaqTopics(List<FaqCategory> faqTopics) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        realm.delete(FaqCategory.class);
        realm.delete(FaqQuestion.class);
        // Each category is copied into Realm first and generateDynamicFields then runs on the
        // managed copy inside the transaction, so whatever it sets is persisted; faqTopics must be
        // non-null.
        for (FaqCategory faqCategory : faqTopics) {
            faqCategory = realm.copyToRealm(faqCategory);
            faqCategory.generateDynamicFields();
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void setNewsAndDeals(List<NewsOrDeal> newsAndDeals) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // Image info rows are cleared with the items; here derived fields are generated on the
        // unmanaged objects before insert, the reverse order of setFaqTopics.
        realm.delete(NewsOrDeal.class);
        realm.delete(NewsImageInfo.class);
        if (newsAndDeals != null) {
            for (NewsOrDeal newsOrDeal : newsAndDeals) {
                newsOrDeal.generateDynamicFields();
            }
            realm.insert(newsAndDeals);
        }
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void setPartners(List<Partner> partners) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // Partners and their image info rows are replaced as a whole.
        realm.delete(Partner.class);
        realm.delete(PartnerImageInfo.class);
        realm.insert(partners);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void setServiceMessages(List<ServiceMessage> serviceMessages) {
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        // Replacing every service message resets the pool getRandomInformationMessage draws from.
        realm.delete(ServiceMessage.class);
        realm.insert(serviceMessages);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void setLatestConditions(List<Conditions> listConditions) {
        // Derived fields are prepared before the Realm is opened; rows are upserted without
        // clearing the table, so conditions for offers not in the list stay stored.
        for (Conditions conditions : listConditions) {
            conditions.generateDynamicFields();
        }
        Realm realm = mRealmInstanceProvider.get();
        realm.beginTransaction();
        realm.insertOrUpdate(listConditions);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void setLatestConditions(Conditions latestConditions) {
        // A null argument is ignored and no Realm is opened.
        if (latestConditions != null) {
            latestConditions.generateDynamicFields();
            Realm realm = mRealmInstanceProvider.get();
            realm.beginTransaction();
            realm.insertOrUpdate(latestConditions);
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Matches a Product whose category field equals the merchant's label; null when none does.
     */
    private Product findCategory(String code, Realm realm) {
        return realm.where(Product.class).equalTo("category", code).findFirst();
    }

    private Merchant findAffiliate(String code, Realm realm) {
        // Matches on the name field; getAffiliate passes its code argument and the save methods
        // pass getTitle().
        return realm.where(Merchant.class).equalTo("name", code).findFirst();
    }

    private CardPaymentInfos findCardPaymentInfos(String cardIdentifier, Realm realm) {
        CardPaymentInfos realmCardInfos = null;
        // Any exception from the query is caught and reported as null, the same as no match.
        try {
            realmCardInfos = realm.where(CardPaymentInfos.class).equalTo("mCardId", cardIdentifier).findFirst();
        } catch (Exception exception) {
            realmCardInfos = null;
        }
        return realmCardInfos;
    }

    private RealmResults<Product> queryCategories(Realm realm, ProductCode productCode) {
        RealmQuery<Product> query = realm.where(Product.class);
        // A null productCode matches rows whose mProductCodeAsString is null, otherwise the code's
        // toString(); results are sorted by name, and saveCategories deletes this same set.
        query.equalTo("mProductCodeAsString", productCode == null ? null : productCode.toString());
        return query.sort("name").findAll();
    }
}
