package billing;

/** The outcome of a billing operation: Play's response code, or one of IabHelper's own. */
public class BillingResult {
    public int responseCode;
    public String message;

    public BillingResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message + " (response: " + IabHelper.getResponseDesc(responseCode) + ")";
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
