/*
 * Holds one shared set of payment settings: getInstance creates the object on its first call,
 * switches debug, analytics and strict mode on, and returns that same object on every call.
 * Because all callers share this one object, a value written through any setter is seen by all of
 * them. configure writes the environment, merchant id and merchant key together and resets the
 * callback URL to null, so setCallbackUrl has to be called after configure for its value to
 * remain. The nested Environment enum maps each environment to an Integer code and back.
 */
package app.config5;

public class PaymentConfig {

    public enum Environment {
        // The Stage environment
        Stage(0),
        // The Production environment
        Production(1);

        protected final Integer code;

        Environment(final Integer code)
        {
            this.code = code;
        }

        /**
         * Compares the argument with each constant's code using equals, so 0 gives Stage and 1
         * gives Production. Any other code returns null, and a null argument throws
         * NullPointerException at the first equals call.
         */
        public static Environment fromCode(final Integer code)
        {
            if (code.equals(Stage.getCode()))
            {
                return Stage;
            }
            else if (code.equals(Production.getCode()))
            {
                return Production;
            }

            return null;
        }

        public Integer getCode() {
            return this.code;
        }
    }


    /**
     * Stays null until the first getInstance call, and nothing in this class sets it back to null.
     */
    private static PaymentConfig INSTANCE = null;

    private Environment environment;
    private String merchantKey;
    private String merchantId;
    private String callbackUrl;

    private boolean strictMode;
    private boolean analyticsEnabled;
    private boolean debugEnabled;


    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private PaymentConfig() {}

    /**
     * Gets the singleton instance
     * @return PaymentConfig
     */
    public static PaymentConfig getInstance() {
        if(PaymentConfig.INSTANCE == null) {
            PaymentConfig.INSTANCE = new PaymentConfig();
            // These three defaults are applied only when the instance is created, so a later
            // setter call overrides them for good.
            PaymentConfig.INSTANCE.setDebugEnabled(true);
            PaymentConfig.INSTANCE.setAnalyticsEnabled(true);
            PaymentConfig.INSTANCE.setStrictMode(true);
        }
        return PaymentConfig.INSTANCE;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public String getMerchantKey() {
        return merchantKey;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    public void configure(Environment environment, String merchantId, String merchantKey){
        this.setEnvironment(environment);
        this.setMerchantId(merchantId);
        this.setMerchantKey(merchantKey);
        // Any callback URL set earlier is erased here, so set it again after each configure call.
        this.setCallbackUrl(null);
    }

    public void setEnvironment(Environment environment) {
        this.environment = environment;
    }

    public void setMerchantKey(String merchantKey) {
        this.merchantKey = merchantKey;
    }

    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public void setAnalyticsEnabled(boolean analyticsEnabled) {
        this.analyticsEnabled = analyticsEnabled;
    }

    public void setDebugEnabled(boolean debugEnabled) {
        this.debugEnabled = debugEnabled;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

}
