/*
 * Holds the data for one purchase (identifiers, amounts, display text, location, flags and
 * collaborators) as a mutable object that is filled through setters and read through getters.
 * Location uses -1 in both coordinates as the no-location marker: setLocation writes it and
 * hasLocation tests for it. A few getters do not return a field but call into another object:
 * getTrackerCount and getTaskResult use the tracker, getDiagnostics uses the event listener, and
 * getCurrency uses the price info. copy builds a second instance that shares the same referenced
 * objects and payload array but gets its own purchase date. Object.clone is blocked, so copy is
 * the way to duplicate an instance.
 */
package app.crypto3;

import app.support2.Diagnostics;
import request.RequestContext;
import request.TaskResult;
import app.crypto.text.Account;
import repository.BusinessRepository;

import android.location.Location;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

public final class PurchaseDetails {

    private String applicationId;
    /**
     * Written only through the package-private setTaxAmount; within this class, copy is its only
     * reader, since there is no getter for it.
     */
    private BigDecimal taxAmount;
    private Account priceInfo;
    /**
     * Stored and returned as the same array reference, so changes a caller makes through
     * getPayload show up in this instance and in every copy made from it.
     */
    private byte[] payload;
    /**
     * No range check is applied, so setQuantity stores any int, including zero or negative values.
     */
    private int quantity;

    private String orderNumber;
    private String orderId;
    private String transactionId;
    private String merchantName;
    private String paymentMethod = null;
    private String currencyCode = null;
    private String description = null;
    private String title = null;
    private String subtitle = null;
    private String details;
    /**
     * Both coordinates start at -1, the no-location marker, so a new instance reports hasLocation
     * false until a coordinate changes.
     */
    private double latitude = -1;
    private double longitude = -1;
    private String productName;
    private String skuId;
    private String purchaseToken;
    private Date purchaseDate;
    private boolean testMode;
    private BigDecimal price;
    /**
     * getTrackerCount returns -1 when this is null, while getTaskResult calls into it directly and
     * so needs a tracker set first.
     */
    private BaseTask tracker;
    private boolean debugEnabled;
    private String receiptData;
    private BusinessRepository callback;
    private boolean personalized;
    private boolean childDirected;
    private boolean isForChildDirectedFlag;
    private String token;
    private String adUnitId;
    private String hostname;
    /**
     * Source of getDiagnostics; copy shares this same listener object rather than making a new
     * one.
     */
    private CardDisplay eventListener;

    // -1 when no tracker is set
    public final int getTrackerCount()
    {
        if (tracker == null)
        {
            return -1;
        }
        return tracker.count();
    }

    // A null location resets both coordinates to -1 (no location)
    public final void setLocation(Location location)
    {
        if (location != null)
        {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            return;
        }
        latitude = -1.0;
        longitude = -1.0;
    }


    public final void setPaymentMethod(String paramString)
    {
        paymentMethod = paramString;
    }


    public final void setCurrencyCode(String paramString)
    {
        currencyCode = paramString;
    }


    public final void setDescription(String paramString)
    {
        description = paramString;
    }


    public final void setSubtitle(String paramString)
    {
        subtitle = paramString;
    }


    public final void setTitle(String paramString)
    {
        title = paramString;
    }


    public final void setDetails(String paramString)
    {
        details = paramString;
    }


    public final void setLatitude(double paramDouble)
    {
        latitude = paramDouble;
    }


    public final void setLongitude(double paramDouble)
    {
        longitude = paramDouble;
    }

    public final int getQuantity()
    {
        return quantity;
    }

    public final void setAdUnitId(String value) {
        adUnitId = value;
    }

    public final String getAdUnitId() {
        return adUnitId;
    }


    public final void setToken(String paramString)
    {
        this.token = paramString;
    }

    public final void setEventListener(CardDisplay paramCardDisplay) {
        eventListener = paramCardDisplay;
    }



    public final String getHostname()
    {
        return hostname;
    }


    public final void setHostname(String paramString)
    {
        hostname = paramString;
    }


    public final void setPriceInfo(Account paramAccount)
    {
        priceInfo = paramAccount;
    }


    public final void setOrderNumber(String paramString)
    {
        orderNumber = paramString;
    }


    public final void setOrderId(String paramString)
    {
        orderId = paramString;
    }


    public final void setTransactionId(String paramString)
    {
        transactionId = paramString;
    }


    public final void setMerchantName(String paramString)
    {
        merchantName = paramString;
    }


    public final void setProductName(String paramString)
    {
        productName = paramString;
    }


    public final void setSkuId(String paramString)
    {
        skuId = paramString;
    }


    public final void setPurchaseToken(String paramString)
    {
        purchaseToken = paramString;
    }


    public final void setQuantity(int paramInt)
    {
        quantity = paramInt;
    }


    public final void setPurchaseDate(Date paramDate)
    {
        purchaseDate = paramDate;
    }


    public final void setTestMode(boolean paramBoolean)
    {
        testMode = paramBoolean;
    }


    public final void setApplicationId(String paramString)
    {
        applicationId = paramString;
    }


    public final void setPrice(BigDecimal paramDecimal)
    {
        price = paramDecimal;
    }


    final void setTaxAmount(BigDecimal paramDecimal)
    {
        taxAmount = paramDecimal;
    }


    final void setPayload(byte[] paramBytes)
    {
        payload = paramBytes;
    }


    public final void setTracker(BaseTask paramTask)
    {
        tracker = paramTask;
    }


    public final void setDebugEnabled(boolean paramBoolean)
    {
        debugEnabled = paramBoolean;
    }


    public final void setReceiptData(String paramString)
    {
        receiptData = paramString;
    }


    public final void setCallback(BusinessRepository paramRepository)
    {
        callback = paramRepository;
    }


    public final void setPersonalized(boolean paramBoolean)
    {
        personalized = paramBoolean;
    }


    public final void setChildDirected(boolean paramBoolean)
    {
        childDirected = paramBoolean;
    }


    public final void setIsForChildDirectedFlag(boolean paramBoolean)
    {
        isForChildDirectedFlag = paramBoolean;
    }


    // Copies the fields; token, ad unit id, hostname and test mode are not carried over
    public final PurchaseDetails copy()
    {
        // The new instance starts with Java defaults, so the fields not set below come out null or
        // false in the copy.
        PurchaseDetails details = new PurchaseDetails();
        details.setApplicationId(getApplicationId());
        details.setOrderNumber(getOrderNumber());
        details.setPrice(getPrice());
        // Read from the field because this class has no getter for the tax amount.
        details.setTaxAmount(taxAmount);
        details.setPriceInfo(getPriceInfo());
        details.setOrderId(getOrderId());
        details.setTransactionId(getTransactionId());
        details.setMerchantName(getMerchantName());
        details.setProductName(getProductName());
        details.setSkuId(getSkuId());
        details.setPurchaseToken(getPurchaseToken());
        details.setQuantity(quantity);
        // Going through getReceiptData turns a null receipt into an empty string, so the copy
        // holds "" where the source held null.
        details.setReceiptData(getReceiptData());
        details.setPaymentMethod(getPaymentMethod());
        details.setCurrencyCode(getCurrencyCode());
        details.setDescription(getDescription());
        details.setTitle(getTitle());
        details.setSubtitle(getSubtitle());
        details.setLatitude(getLatitude());
        details.setLongitude(getLongitude());
        // getPurchaseDate builds a new Date, so the copy gets its own date object, while tracker,
        // payload, listener, callback and price info stay shared by reference; it reads the stored
        // date, so copy needs a purchase date set beforehand.
        details.setPurchaseDate(getPurchaseDate());
        details.setTracker(tracker);
        details.setPayload(payload);
        details.setEventListener(getEventListener());
        details.setDebugEnabled(debugEnabled);
        details.setPersonalized(personalized);
        details.setChildDirected(childDirected);
        details.setIsForChildDirectedFlag(isForChildDirectedFlag);
        details.setDetails(this.details);
        details.setCallback(callback);
        return details;
    }


    // Returns a defensive copy of the purchase date
    public final Date getPurchaseDate()
    {
        // getTime is called on the stored date, so a purchase date must have been set before this
        // getter is used.
        return new Date(purchaseDate.getTime());
    }


    public final boolean getTestMode()
    {
        return testMode;
    }


    public final BigDecimal getPrice()
    {
        return price;
    }

    public final BaseTask getTracker()
    {
        return tracker;
    }


    // Never null: an unset value is returned as an empty string
    public final String getReceiptData()
    {
        if (receiptData == null)
        {
            return "";
        }
        return receiptData;
    }

    public final String getPaymentMethod()
    {
        return paymentMethod;
    }


    public final String getDetails()
    {
        return details;
    }

    public final Currency getCurrency()
    {
        if (priceInfo != null)
        {
            // Currency.getInstance throws IllegalArgumentException for a code it does not
            // recognise; null is returned only when no price info has been set.
            return Currency.getInstance(priceInfo.getCurrencyCode());
        }
        return null;
    }


    public final String getProductName()
    {
        return productName;
    }


    public final String getOrderNumber()
    {
        return orderNumber;
    }


    public final String getTitle()
    {
        return title;
    }


    public final String getToken()
    {
        return token;
    }


    public final String getTransactionId()
    {
        return transactionId;
    }

    public final String getSubtitle()
    {
        return subtitle;
    }


    public final CardDisplay getEventListener()
    {
        return eventListener;
    }


    public final Diagnostics getDiagnostics()
    {
        // Forwarded without a null check, so an event listener must be set before this is called.
        return eventListener.getDiagnostics();
    }


    public final TaskResult getTaskResult()
    {
        // Forwarded without a null check, unlike getTrackerCount, so a tracker must be set before
        // this is called.
        return tracker.getResult();
    }


    public final String getMerchantName()
    {
        return merchantName;
    }


    public final String getOrderId()
    {
        return orderId;
    }


    public final String getSkuId()
    {
        return skuId;
    }


    public final String getCurrencyCode()
    {
        return currencyCode;
    }


    public final String getDescription()
    {
        return description;
    }


    public final double getLatitude()
    {
        return latitude;
    }


    public final String getOrderNumber1()
    {
        // Returns the same orderNumber field as getOrderNumber.
        return orderNumber;
    }


    public final boolean getDebugEnabled()
    {
        return debugEnabled;
    }


    public final BusinessRepository getCallback()
    {
        return callback;
    }


    public final boolean getChildDirected()
    {
        return childDirected;
    }

    public final boolean getIsForChildDirectedFlag()
    {
        return isForChildDirectedFlag;
    }


    public final boolean getPersonalized()
    {
        return personalized;
    }


    public final RequestContext getCallbackConfig()
    {
        // Each call wraps this instance in a fresh RequestContext; nothing is cached, so two calls
        // give two distinct objects built on the same details.
        RequestContext event = new RequestContext(this);
        return event;
    }


    public final Account getPriceInfo()
    {
        return priceInfo;
    }


    public final String getApplicationId()
    {
        return applicationId;
    }


    public final double getLongitude()
    {
        return longitude;
    }


    public final String getPurchaseToken()
    {
        return purchaseToken;
    }


    // A location is present unless both coordinates are still -1
    public final boolean hasLocation()
    {
        // Only the pair (-1, -1) counts as absent: latitude 10.0 with longitude still -1 returns
        // true, and a real position at exactly (-1, -1) returns false.
        if (longitude == -1.0 && latitude == -1.0)
        {
            return false;
        }
        return true;
    }


    public final byte[] getPayload()
    {
        return payload;
    }

    @Override
    protected final Object clone() throws CloneNotSupportedException
    {
        // Always throws, so Object.clone cannot duplicate this class; copy is the way to make a
        // second instance.
        throw new CloneNotSupportedException();
    }
}
