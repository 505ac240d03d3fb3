package storage;

import app.faq.FaqCategory;
import app.faq.FaqQuestion;

import app.merchant.model.Merchant;
import app.merchant.model.Product;

import com.brisavik.prinefen.models.Agreement;
import com.brisavik.prinefen.models.CardPaymentInfos;
import com.brisavik.prinefen.models.Conditions;
import com.brisavik.prinefen.models.DeliveryAddress;
import com.brisavik.prinefen.models.NewsOrDeal;
import com.brisavik.prinefen.models.NotificationMethod;
import com.brisavik.prinefen.models.Partner;
import com.brisavik.prinefen.models.PaymentMethod;
import com.brisavik.prinefen.models.ProductCode;
import com.brisavik.prinefen.models.ServiceMessage;

import java.util.List;

/**
 * The content cached on the device (FAQ, agreements, conditions, merchants and their categories,
 * news, partners, messages, card payment settings, delivery address).
 */
public interface DatabaseManager {
    void deleteRealm();

    List<FaqQuestion> searchFaqEntries(String filter);

    List<Agreement> getAgreements(boolean all);

    void saveDeliveryAddress(DeliveryAddress deliveryAddress);

    /**
     * The area is a box given by its north, west, south and east edges. categoryCodes is passed
     * with it.
     */
    List<Merchant> getAffiliates(ProductCode productCode, PaymentMethod paymentMethod, double northLatitude, double westLongitude, double southLatitude, double eastLongitude, List<String> categoryCodes);

    List<NotificationMethod> getNotificationMethods();

    Merchant getAffiliate(String code);

    CardPaymentInfos getCardPaymentInfos(String cardId);

    List<Product> getCategories(ProductCode productCode);

    List<NewsOrDeal> getDeals();

    List<NewsOrDeal> getDonation();

    FaqCategory getFaqTopic(int id);

    List<FaqCategory> getFaqTopics();

    /**
     * Looks up one offer, while getLatestListConditions takes several offers at once.
     */
    Conditions getLatestConditions(String offer);

    List<Conditions> getLatestListConditions(List<String> offerList);

    List<NewsOrDeal> getNews();

    List<Partner> getPartners();

    ServiceMessage getRandomInformationMessage();

    void saveAffiliateDetails(Merchant affiliate);

    /**
     * Affiliates are stored per product code and payment method, the same pair getAffiliates
     * takes.
     */
    void saveAffiliates(ProductCode productCode, PaymentMethod paymentMethod, List<Merchant> affiliateList);

    void saveAgreements(List<Agreement> agreements);

    void saveCardPaymentInfos(String cardId, CardPaymentInfos cardPaymentInfos);

    void saveCategories(ProductCode productCode, List<Product> categories);

    void saveNotificationMethods(List<NotificationMethod> notificationMethods);

    void setFaqTopics(List<FaqCategory> faqTopics);

    void setNewsAndDeals(List<NewsOrDeal> newsAndDeals);

    void setPartners(List<Partner> partners);

    void setServiceMessages(List<ServiceMessage> serviceMessages);

    /**
     * There are two overloads: one takes a list, the other a single Conditions.
     */
    void setLatestConditions(List<Conditions> listConditions);

    void setLatestConditions(Conditions latestConditions);
}
