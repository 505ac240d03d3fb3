/*
 * Reads fraud-screening data and turns it into a FraudScreening holding scoring, result and
 * review. Validity needs a JSON or Bundle reader with both a raw "result" string and an integer
 * "scoring". Any other reader, including a Uri reader, is judged invalid. The two conversion
 * methods have identical bodies.
 */
package app.fraud;

import model.FraudScreening;
import data.reader.BundleReader;
import data.reader.JsonReader;

public class CardParams extends BaseParams {

    public CardParams(Object source) {
        super(source);
    }

    @Override
    protected boolean isValid() {
        // The JSON and Bundle branches test the same two keys. Any other reader type falls through
        // to false.
        if (this.getSource() instanceof JsonReader) {
            if (this.getRawString("result") != null && this.getInteger("scoring") != null) {
                return true;
            } else {
                return false;
            }
        } else {
            if (this.getSource() instanceof BundleReader) {
                if (this.getRawString("result") != null && this.getInteger("scoring") != null) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return false;
    }

    /**
     * Works the same on any reader. For example, scoring 80 with a "result" text that
     * Result.fromValue does not match and no matching "review" gives scoring 80,
     * FraudScreeningResultUnknown and FraudScreeningReviewNone.
     */
    public FraudScreening toFraudScreening() {
        FraudScreening screening = new FraudScreening();
        Integer scoring = this.getInteger("scoring");
        screening.setScoring(scoring);

        // Validation reads "result" raw, but this conversion reads it through getStringOrNull. The
        // text matched here may therefore differ from the one checked.
        FraudScreening.Result result = FraudScreening.Result.fromValue(this.getStringOrNull("result"));
        if (result == null) {
            result = FraudScreening.Result.FraudScreeningResultUnknown;
        }

        screening.setResult(result);
        FraudScreening.Review review = FraudScreening.Review.fromValue(this.getStringOrNull("review"));
        if (review == null) {
            review = FraudScreening.Review.FraudScreeningReviewNone;
        }

        screening.setReview(review);
        return screening;
    }

    /**
     * Same steps as toFraudScreening; any change to one should be mirrored in the other.
     */
    public FraudScreening toFraudScreeningBundle() {
        FraudScreening screening = new FraudScreening();
        Integer scoring = this.getInteger("scoring");
        screening.setScoring(scoring);

        FraudScreening.Result result = FraudScreening.Result.fromValue(this.getStringOrNull("result"));
        if (result == null) {
            result = FraudScreening.Result.FraudScreeningResultUnknown;
        }

        screening.setResult(result);
        FraudScreening.Review review = FraudScreening.Review.fromValue(this.getStringOrNull("review"));
        if (review == null) {
            review = FraudScreening.Review.FraudScreeningReviewNone;
        }

        screening.setReview(review);
        return screening;
    }
}
